package com.sylevo.cp365.ui.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DealingOrderCount;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.MessageNoticeNo;
import com.sylevo.cp365.caibodata.UpdateData;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.service.apn.ShowAlertEvnet;
import com.sylevo.cp365.ui.fragment.HomeFirstPageFragment;
import com.sylevo.cp365.ui.fragment.HomeRegisterExpertFragment;
import com.sylevo.cp365.ui.fragment.InquiryFragment;
import com.sylevo.cp365.ui.fragment.PersonalCenterFragment;
import com.sylevo.cp365.ui.fragment.ReadyToDoorFragment;
import com.sylevo.cp365.ui.fragment.VisitDoorFragment;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.MGPatchDownloadUtil;
import com.sylevo.cp365.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import rx.functions.Action1;

public class MainActivityOld extends BaseActivity implements
        HomeFirstPageFragment.OnBannarSelectListener, BaseActivity.Freash {

    public static final String TAG = LogUtils.makeLogTag(MainActivityOld.class);
    public static final String APP_NAME = "doctorcareforuser";
    private static long DOUBLE_CLICK_TIME = 0;
    private static final File WHISPER_EXT_DIR = new File(Environment.getExternalStorageDirectory() + "/"
            + APP_NAME);
    private static final File WHISPER_EXT_DIR_PIC_CACHE = new File(WHISPER_EXT_DIR, ".imageloaderCache");

    @Bind(R.id.maintab_rgroup)
    RadioGroup mGroup;
    @Bind(R.id.maintab_rbtn_home)
    RadioButton rbtn_home;
    @Bind(R.id.maintab_rbtn_todoor)
    RadioButton rbtn_todoor;
    @Bind(R.id.maintab_rbtn_inquiry)
    RadioButton btn_inquiry;
    @Bind(R.id.maintab_rbtn_mine)
    RadioButton rbtn_mine;
    @Bind(R.id.iv_message)
    ImageView iv_message;
    @Bind(R.id.iv_message_new)
    ImageView iv_message_new;
    @Bind(R.id.tv_message_number)
    TextView tv_message_number;
    @Bind(R.id.rl_message)
    RelativeLayout rl_message;
    @Bind(R.id.rl_message_number)
    RelativeLayout rl_message_number;
    @Bind(R.id.ll_message)
    LinearLayout ll_message;
    @Bind(R.id.message_info)
    TextView tvMessageInfo;
    @Bind(R.id.main_location_tv)
    TextView locationTv;
    @Bind(R.id.main_title_tv)
    TextView titleTv;
    @Bind(R.id.update_img)
    ImageView updateImg;
    HomeFirstPageFragment homeFragment;
    ReadyToDoorFragment readyToDoorFragment;
    VisitDoorFragment visitDoorFragment;
    InquiryFragment inquiryFragment;
    PersonalCenterFragment personalCenterFragment;
    HomeRegisterExpertFragment homeRegisterExpertFragment;
    Fragment lastshowFragment;

    @OnClick(R.id.ll_message)
    void onMessageClick() {
        if (!TextUtils.isEmpty(numInquiry) && !numInquiry.equals("0") && (TextUtils.isEmpty(num) || num.equals("0"))) {
            Intent intent = MyOnlineAskListActivity.getAskListIntent(MainActivityOld.this);
            startActivity(intent);
        } else {
            Intent intent = MyOrderListActivity.getOrderListIntent(MainActivityOld.this, 1);
            startActivity(intent);
        }
    }

    @OnClick(R.id.close)
    void onMessageClose() {
        if (ll_message != null) {
            ll_message.setVisibility(View.GONE);
            CaiboApp.getInstance().setShowDealingNum(false);
        }
    }

    @OnClick(R.id.main_location_tv)
    void jumpToChangeCity() {
        startActivityForResult(new Intent(this, MGBaiduMapActivity.class), 1000);
    }

    String numInquiry = "", num = "";
    private boolean homePageSelect = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_old);
        CaiboApp.getInstance().setShowDealingNum(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        //先查找补丁升级
        checkPatch();
        String http = "file:///res/assets/ql_ic_launcher.png";
        Uri u = Uri.parse(http);

        FileProvider fp = new FileProvider();
        if (!ImageLoader.getInstance().isInited()) {
            initImageLoader(this, null);
        }
        locationTv.setText(CaiboApp.getInstance().city);
        if (CaiboSetting.getBooleanAttr(this, "hasupdate")) {
            String s = CaiboSetting.getStringAttr(this, "key_isnewanswer", "1");
            if (!s.equals("0")) {
                updateImg.setVisibility(View.GONE);
            } else {
                updateImg.setVisibility(View.VISIBLE);
            }
        } else {
            updateImg.setVisibility(View.VISIBLE);
        }
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.maintab_rbtn_home:
                        homePageSelect = true;
                        invalidateOptionsMenu();
                        titleTv.setText(getResources().getString(R.string.home_title));

                        if (!TextUtils.isEmpty(locationTv.getText().toString())) {
                            locationTv.setVisibility(View.VISIBLE);
                        }
                        if (null == homeFragment) {
                            homeFragment = new HomeFirstPageFragment();
                        }

                        addFragmentToStack(homeFragment);
                        getDealingNum();
                        break;
                    case R.id.maintab_rbtn_mine:
                        homePageSelect = false;
                        ll_message.setVisibility(View.GONE);
                        invalidateOptionsMenu();
                        titleTv.setText(getResources().getString(R.string.label_personal));
                        locationTv.setVisibility(View.INVISIBLE);
                        if (null == personalCenterFragment) {
                            personalCenterFragment = new PersonalCenterFragment();
                        }
                        addFragmentToStack(personalCenterFragment);
                        break;
                    case R.id.maintab_rbtn_todoor:
                        homePageSelect = false;
                        invalidateOptionsMenu();
                        titleTv.setText(getResources().getString(R.string.todoor));
                        ll_message.setVisibility(View.GONE);
                        locationTv.setVisibility(View.INVISIBLE);
                        if (null == visitDoorFragment) {
                            visitDoorFragment = new VisitDoorFragment();
                        }
                        addFragmentToStack(visitDoorFragment);
                        break;
                    case R.id.maintab_rbtn_inquiry:
                        homePageSelect = false;
                        ll_message.setVisibility(View.GONE);
                        invalidateOptionsMenu();
                        titleTv.setText(getResources().getString(R.string.inquiry));
                        locationTv.setVisibility(View.INVISIBLE);
                        if (null == inquiryFragment) {
                            inquiryFragment = new InquiryFragment();
                        }
                        addFragmentToStack(inquiryFragment);
                        break;
                    default:
                        break;
                }
            }
        });
        rbtn_home.setChecked(true);

        String fragmentId = getIntent().getStringExtra("FragmentId");
        if (!StringUtil.checkNull(fragmentId) && fragmentId.equals("1")) {
            rbtn_mine.setChecked(true);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            String type = getIntent().getStringExtra("type");
            if ("order_payment".equals(type)) {
                rbtn_home.setChecked(true);
            }
        }
        rl_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseActivity.isLogin()) {
                    Intent intent = new Intent(MainActivityOld.this, MessageCenterActivity.class);
                    startActivity(intent);
                    dismissMessageNofity();
                } else {
                    Intent intent = new Intent(MainActivityOld.this, MGNewLoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        doUpdate();
        if (!isOPen(this)) {
            showOpenGps(this);
        }
    }

    private String number = "";
    private String userId = "";
    String city = "";
    String city_code = "";
    String province = "";
    private String addressDetail = "";

    private void getMessageNoticeNo(String userId) {
        bindObservable(mAppClient.getMessageNoticeNo(userId), new Action1<MessageNoticeNo>() {
            @Override
            public void call(MessageNoticeNo messageNoticeNo) {
                if (messageNoticeNo.getCode().equals("0000")) {
                    number = messageNoticeNo.getData();
                    if ("0".equals(number)) {
                        rl_message_number.setVisibility(View.GONE);
                        iv_message.setVisibility(View.VISIBLE);
                        iv_message_new.setVisibility(View.GONE);
                    } else {
                        iv_message.setVisibility(View.GONE);
                        iv_message_new.setVisibility(View.VISIBLE);
                        rl_message_number.setVisibility(View.GONE);
                    }
                    if (number == null || number.length() <= 2) {
                        tv_message_number.setText(number);
                    } else {
                        tv_message_number.setText("99+");
                    }
                } else {
                    showToast(messageNoticeNo.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    public void onEventMainThread(FreshHomeListEvent event) {
        if (null != homeFragment) {
            homeFragment.initRecyclerView();
            homeFragment.getBannerData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                CaiboApp.getInstance().city = data.getStringExtra("city");
                CaiboApp.getInstance().longitude = String.valueOf(data.getDoubleExtra("Lon", 0));
                CaiboApp.getInstance().latitude = String.valueOf(data.getDoubleExtra("Lan", 0));
                CaiboApp.getInstance().setCityCode(data.getStringExtra("city_code"));
                CaiboApp.getInstance().addressDetail = data.getStringExtra("Address");
                CaiboApp.getInstance().province = data.getStringExtra("province");
                CaiboApp.getInstance().district = data.getStringExtra("district");
                locationTv.setText(CaiboApp.getInstance().city);
                if (null != homeFragment) {
                    homeFragment.initRecyclerView();
                }
            }
        }
    }

    public void onEventMainThread(ShowAlertEvnet event) {

        Intent i = event.getIntent();
        handleApnMessage(i);
    }

    private void handleApnMessage(Intent i) {
        final String message = i.getStringExtra("message");
        final String title = i.getStringExtra("title");
        final String packetId = i.getStringExtra("packetId");
        final String from = i.getStringExtra("from");
        String alerttext = i.getStringExtra("message");
        String createTime = i.getStringExtra("createTime");
        final String uri = i.getStringExtra("uri");
        if (message == null) {
            return;
        } else {
            ServiceManager serviceManager = new ServiceManager(this);
            serviceManager.feedBack(packetId, from);

            Uri notification = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.notification);
            MediaPlayer mp = MediaPlayer.create(this, notification);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            mp.start();
        }
        if (uri == null || uri.length() == 0) {
            showAlert(message, title);
        } else {
            Gson json = new Gson();


            HashMap<String, Object> dictMap = json.fromJson(uri, HashMap.class);
            String msg_id = String.valueOf(dictMap.get("msg_id"));

            AppClient.getInstance().bindObservable(AppClient.getInstance().getUpdateMessageForNotify(msg_id), this, new Action1<FeedBackData>() {
                @Override
                public void call(FeedBackData feedBackData) {
                }
            }, new ErrorAction(this));
            if (dictMap.get("msg_type") != null) {
                String msgType = dictMap.get("msg_type").toString();
                if (msgType.equals("system002") || msgType.equals("system003")) {
                    CaiboApp.getInstance().doMGLogout();
                }
            }
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(currActivity).setTitle(TextUtils.isEmpty(title) ? "" : title).setMessage(message);
            dialogBuilder.setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    Gson json = new Gson();
                    HashMap<String, Object> dictMap = json.fromJson(uri, HashMap.class);


                    String orderType = "";
                    String orderIdOut = "";
                    String msg_type = "";
                    String orderId = "";
                    if (dictMap.get("orderType") != null)
                        orderType = dictMap.get("orderType").toString();
                    if (dictMap.get("msg_id") != null)
                        orderIdOut = dictMap.get("msg_id").toString();
                    if (dictMap.get("msg_type") != null)
                        msg_type = dictMap.get("msg_type").toString();
                    if (dictMap.get("orderId") != null)
                        orderId = dictMap.get("orderId").toString();
                    if (msg_type.equals("patient010") || msg_type.equals("patient011")) {
                        Intent i = new Intent(MainActivityOld.this, MedicineDeliverDetailActivity.class);
                        i.putExtra("orderid", orderId);
                        startActivity(i);
                    } else {
                        if (orderType.equals("1.0")) {
                            if (orderId.length() > 0) {
                                getDetailInfo(orderId, orderType);
                            }
                        } else if (orderType.equals("0.0")) {
                            Intent intent = MyOnlineAskListActivity.getAskListIntent(MainActivityOld.this);
                            startActivity(intent);
                        } else if (orderType.equals("9.0") || orderType.equals("9")) {
                            CaiboSetting.setStringAttr(MainActivityOld.this, "key_isnewanswer", "0");
                            updateImg.setVisibility(View.VISIBLE);
                            for (int m = 0; m < getSupportFragmentManager().getFragments().size(); m++) {

                                if (getSupportFragmentManager().getFragments().get(m) instanceof PersonalCenterFragment) {
                                }

                            }
                            Intent intent = MyOnlineAskListActivity.getAskListIntent(MainActivityOld.this);
                            startActivity(intent);
                        } else {
                            if (msg_type.equals("system002") || msg_type.equals("system003")) {
                                Intent intent = new Intent(MainActivityOld.this, MGNewLoginActivity.class);
                                startActivity(intent);
                            } else if (msg_type.equals("system004")) {
                                Intent intent = MyOnlineAskListActivity.getAskListIntent(MainActivityOld.this);
                                startActivity(intent);
                            } else if (msg_type.equals("patient012")) {
                                if (BaseActivity.isLogin()) {
                                    Intent intent = new Intent(MainActivityOld.this, PedometerActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }
            });
            dialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();

                    Gson json = new Gson();
                    HashMap<String, Object> dictMap = json.fromJson(uri, HashMap.class);
                    if (dictMap.get("msg_type") != null) {
                        String msgType = dictMap.get("msg_type").toString();
                        if (msgType.equals("system002") || msgType.equals("system003")) {
                            Intent intent = new Intent(MainActivityOld.this, MGNewLoginActivity.class);
                            startActivity(intent);
                        }
                    }

                }
            });
            dialogBuilder.show();
        }
    }

    private void getDetailInfo(final String orderid, String orderType) {
        showDialog("获取定单详情");
        if (orderType.equals("1.0")) {
            bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "0"), new Action1<MakeAppointmentDetailData>() {
                @Override
                public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                    closeDialog();

                    if (makeAppointmentDetailData.getCode().equals("0000")) {
                        String roleType = makeAppointmentDetailData.getData().getRoleType();
                        if (roleType.equals("003")) {
                            Intent intent = new Intent(getApplicationContext(), MGRegistrationOrderActivity.class);
                            intent.putExtra("orderid", orderid);
                            startActivity(intent);
                        } else if (roleType.equals("001")) {
                            Intent intent = new Intent(MainActivityOld.this, OrderDetailActivity.class);
                            intent.putExtra("orderid", orderid);
                            startActivity(intent);
                        } else if (roleType.equals("002")) {
                            Intent intent = new Intent(MainActivityOld.this, NurseOrderDetailActivity.class);
                            intent.putExtra("orderid", orderid);
                            startActivity(intent);
                        } else if (roleType.equals("004") || roleType.equals("005")) {
                            Intent intent = new Intent(MainActivityOld.this, HyOrderNewActivity.class);
                            intent.putExtra("orderid", orderid);
                            startActivity(intent);
                        } else if (roleType.equals("006")) {
                            Intent intent = new Intent(MainActivityOld.this, OrderDetailActivity.class);
                            intent.putExtra("orderid", orderid);
                            startActivity(intent);
                        }
                    } else {
                        showToast(makeAppointmentDetailData.getMessage());
                    }
                }
            }, new ErrorAction(this));
        } else if (orderType.equals("0.0")) {
            closeDialog();
        }
    }

    /**
     * 图片缓存初始化
     *
     * @param mContext
     */
    private void initImageLoader(Context mContext, DisplayImageOptions defaultOptions) {
        DisplayImageOptions options = null;
        if (null == defaultOptions) {
            options = buildImageOptions(mContext);
        } else {
            options = defaultOptions;
        }
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext).threadPoolSize(5)
                .defaultDisplayImageOptions(options).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCache(new WeakMemoryCache()).memoryCacheSize(30 * 1024 * 1024)
                .discCache(new UnlimitedDiscCache(getImageLoaderCacheDir()))// 自定义缓存路径
                .build();
        ImageLoader.getInstance().init(config);
    }

    private File getImageLoaderCacheDir() {
        if (!WHISPER_EXT_DIR_PIC_CACHE.exists()) {
            WHISPER_EXT_DIR_PIC_CACHE.mkdirs();
        }
        return WHISPER_EXT_DIR_PIC_CACHE;
    }

    private DisplayImageOptions buildImageOptions(Context mContext) {
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_default_for_list1).showImageForEmptyUri(R.drawable.ic_default_for_list1).showImageOnFail(R.drawable.ic_default_for_list1).considerExifParams(true).cacheInMemory(false).cacheOnDisc(true).build();
        return defaultOptions;
    }

    private void addFragmentToStack(Fragment fragment) {
        if (lastshowFragment == null || lastshowFragment != fragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (lastshowFragment != null) transaction.hide(lastshowFragment);
            if (!fragment.isAdded()) {
                LogUtils.LOGD(TAG, "add fragment " + fragment);
                transaction.add(R.id.main_content, fragment);
            } else {
                LogUtils.LOGD(TAG, "show fragment " + fragment);
                transaction.show(fragment);
            }
            lastshowFragment = fragment;
            transaction.commit();
        }
    }

    private void initMap() {
        LogUtils.LOGD(TAG, "initMap");
    }

    @Override
    public void onBannarSelect() {
        homePageSelect = false;
        invalidateOptionsMenu();
        getSupportActionBar().setTitle(getResources().getString(R.string.todoor));
        if (null == visitDoorFragment) {
            visitDoorFragment = new VisitDoorFragment();
        }
        addFragmentToStack(visitDoorFragment);
        rbtn_todoor.setChecked(true);
    }

    @Override
    public void freash() {
        if (null != userId)
            getMessageNoticeNo(userId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    private void showMessageNofity(String number) {
        if (View.GONE == rl_message_number.getVisibility()) {
            rl_message_number.setVisibility(View.VISIBLE);
        }
    }

    private void dismissMessageNofity() {
        if (rl_message_number.getVisibility() == View.VISIBLE) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        AppClient.getInstance().getServerConfig();
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
            getMessageNoticeNo(userId);
        }
        if (homePageSelect) {
            getDealingNum();
        }
        if (CaiboSetting.getBooleanAttr(this, "hasupdate")) {
            String s = CaiboSetting.getStringAttr(this, "key_isnewanswer", "1");
            if (!s.equals("0")) {
                updateImg.setVisibility(View.GONE);
            } else {
                updateImg.setVisibility(View.VISIBLE);
            }
        } else {
            updateImg.setVisibility(View.VISIBLE);
        }
        Intent i = getIntent();
        if (i != null && i.getStringExtra("FragmentId") != null && i.getStringExtra("FragmentId").equals("1")) {
            mGroup.check(R.id.maintab_rbtn_mine);
            i.putExtra("FragmentId", "0");
        } else if (i != null && i.hasExtra("message") && i.hasExtra("title") && i.hasExtra("uri") && i.hasExtra("formNotification") && i.getBooleanExtra("formNotification", false)) {
            handleApnMessage(i);
            i.putExtra("formNotification", false);
        }
    }

    boolean isNeedForceUpdate = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsumed = true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!isNeedForceUpdate) {
                if (System.currentTimeMillis() - DOUBLE_CLICK_TIME > 2000) {
                    showToast(getString(R.string.double_click_exit));
                    DOUBLE_CLICK_TIME = System.currentTimeMillis();
                } else {
                    finish();
                    System.exit(0);
                }
            }
        } else {
            isConsumed = super.onKeyDown(keyCode, event);
        }
        return isConsumed;
    }

    /**
     * 检测是否有补丁包 需要安装补丁包
     */
    void checkPatch() {
        //下载补丁包
        MGPatchDownloadUtil patchDownloadUtil = new MGPatchDownloadUtil(this);
        patchDownloadUtil.checkPatch();
    }

    void doUpdate() {
        isNeedForceUpdate = false;
        String versionname = "2.22";
        bindObservable(mAppClient.getUpdate(versionname), new Action1<UpdateData>() {
            @Override
            public void call(final UpdateData updateData) {
                if (updateData.getCode().equals("0000")) {
                    if (updateData != null) {
                        if (updateData.getIsUpdate().equals("0")) {
                            String s = CaiboSetting.getStringAttr(MainActivityOld.this, "key_isnewanswer", "1");
                            if (!s.equals("0")) {
                                updateImg.setVisibility(View.GONE);
                            } else {
                                updateImg.setVisibility(View.VISIBLE);
                            }
                            CaiboSetting.setBooleanAttr(MainActivityOld.this, "hasupdate", true);
                        } else if (updateData.getIsUpdate().equals("2")) {
                            isNeedForceUpdate = true;
                            StringBuilder sb = new StringBuilder("当前版本:" + CaiboApp.getInstance().getVersionName());
                            sb.append(",发现新版本");
                            if (!TextUtils.isEmpty(updateData.getVersion())) {
                                sb.append(":").append(updateData.getVersion());
                            }
                            sb.append("\n");
                            if (updateData.getInfo() != null) {
                                int index = 0;
                                for (UpdateData.UpdateInfo info : updateData.getInfo()) {
                                    index++;
                                    sb.append(index).append(".");
                                    sb.append(info.getLine()).append("\n");
                                }
                            }
                            new AlertDialog.Builder(MainActivityOld.this).setTitle("软件更新").setMessage(sb.toString()).setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    isNeedForceUpdate = false;
                                    String filename = updateData.getAdd().substring(updateData.getAdd().lastIndexOf("/") + 1);
                                    //监测文件在文件系统里的位置，如果也存在就删除，重新下载
                                    File fileDir = Environment.getExternalStoragePublicDirectory("sylevo");
                                    File downFile = new File(fileDir, filename);
                                    if (downFile.exists()) {
                                        downFile.delete();
                                    }
                                    DownloadManager downloadManager = (DownloadManager) MainActivityOld.this.getSystemService(Context.DOWNLOAD_SERVICE);
                                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(updateData.getAdd()));
                                    request.setDestinationInExternalPublicDir("sylevo", filename);
                                    request.setMimeType("application/vnd.android.package-archive");
                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                    downloadManager.enqueue(request);
                                    MainActivityOld.this.finish();
                                    System.exit(0);
                                }
                            }).setCancelable(false).show();
                        } else {
                            CaiboSetting.setBooleanAttr(MainActivityOld.this, "hasupdate", false);
                            updateImg.setVisibility(View.VISIBLE);
                            StringBuilder sb = new StringBuilder("当前版本:" + CaiboApp.getInstance().getVersionName());
                            sb.append(",发现新版本");
                            if (!TextUtils.isEmpty(updateData.getVersion())) {
                                sb.append(":").append(updateData.getVersion());
                            }
                            sb.append(",是否更新?\n");
                            if (updateData.getInfo() != null) {
                                int index = 0;
                                for (UpdateData.UpdateInfo info : updateData.getInfo()) {
                                    index++;
                                    sb.append(index).append(".");
                                    sb.append(info.getLine()).append("\n");
                                }
                            }
                            new AlertDialog.Builder(MainActivityOld.this).setTitle("软件更新").setMessage(sb.toString()).setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String filename = updateData.getAdd().substring(updateData.getAdd().lastIndexOf("/") + 1);
                                    //监测文件在文件系统里的位置，如果也存在就删除，重新下载
                                    File fileDir = Environment.getExternalStoragePublicDirectory("sylevo");
                                    File downFile = new File(fileDir, filename);
                                    if (downFile.exists()) {
                                        downFile.delete();
                                    }
                                    DownloadManager downloadManager = (DownloadManager) MainActivityOld.this.getSystemService(Context.DOWNLOAD_SERVICE);
                                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(updateData.getAdd()));
                                    request.setDestinationInExternalPublicDir("sylevo", filename);
                                    request.setMimeType("application/vnd.android.package-archive");
                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                    downloadManager.enqueue(request);
                                }
                            }).setNegativeButton("稍后更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        }
                    } else {
                        showToast("检测失败");
                    }
                }
            }

        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    protected void getDealingNum() {
        if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().isShowDealingNum()) {
            bindObservable(mAppClient.getDealingOrderCount(CaiboApp.getInstance().getCurrentAccount().userId),
                    new Action1<DealingOrderCount>() {
                        @Override
                        public void call(DealingOrderCount dealingOrderCount) {

                            if (homePageSelect) {
                                numInquiry = dealingOrderCount.svData.svNumInquiry;
                                num = dealingOrderCount.svData.svNum;
                                if (!TextUtils.isEmpty(numInquiry) && !TextUtils.isEmpty(num)) {
                                    if (dealingOrderCount.svData.svNum.equals("0") && dealingOrderCount.svData.svNumInquiry.equals("0")) {
                                        ll_message.setVisibility(View.GONE);
                                    } else {
                                        ll_message.setVisibility(View.VISIBLE);
                                        if (dealingOrderCount.svData.svNum.equals("0")) {
                                            tvMessageInfo.setText(String.format("您当前有%s个待处理的预约，点击查看", dealingOrderCount.svData.svNumInquiry));
                                        } else {
                                            tvMessageInfo.setText(String.format("您当前有%s个待处理的预约，点击查看", dealingOrderCount.svData.svNum));
                                        }


                                    }
                                }
                            } else {
                                ll_message.setVisibility(View.GONE);
                            }
                        }
                    }, new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                            ll_message.setVisibility(View.GONE);
                        }
                    });

        } else {
            ll_message.setVisibility(View.GONE);
        }
    }

}
