/*
 * Hosts the app's four-tab main screen, which switches fragments by hiding the previous one and
 * adding or showing the next. It also starts the startup work: the network-state receiver, the
 * patch check, remote tab styling, the update check, an ad load and push-channel setup. Push
 * messages reach handleApnMessage either through a ShowAlertEvnet or through a notification intent
 * that onResume examines. That method parses the message's JSON uri and shows a dialog whose
 * buttons route to other screens or to getDetailInfo. doUpdate and the version dialog both end in
 * showIntegralReward, which fetches its popup at most once per instance. EventBus handlers refresh
 * the message badge, force a logout or reconnect Huawei push.
 */
package com.sylevo.cp365.ui.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.eguan.monitor.EguanMonitorAgent;
import com.google.gson.Gson;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.mosads.adslib.MosCustomAD;
import com.mosads.adslib.MosCustomADListener;
import com.mosads.adslib.MosTADSize;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.AppElementsData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.HomeScreenAdData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.MessageNoticeNo;
import com.sylevo.cp365.caibodata.UpdateData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.IntegralRewardDialog;
import com.sylevo.cp365.dialog.BaoxianDialog;
import com.sylevo.cp365.dialog.GroupWelfareDialog;
import com.sylevo.cp365.dialog.JumpId21Dialog;
import com.sylevo.cp365.dialog.VersionUpdateDialog;
import com.sylevo.cp365.events.ConnectHuaweiPushEvent;
import com.sylevo.cp365.events.DownloadIconsBean;
import com.sylevo.cp365.events.JumpLoginEvent;
import com.sylevo.cp365.events.MessageNotifyEvent;
import com.sylevo.cp365.events.UpdateMessageEvent;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.H5Contract;
import com.sylevo.cp365.receiver.NetBroadcastReceiver;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.service.apn.ShowAlertEvnet;
import com.sylevo.cp365.shortcutbadger.util.ShortcutBadger;
import com.sylevo.cp365.ui.fragment.DiscoveryFragment;
import com.sylevo.cp365.ui.fragment.HealthFragment;
import com.sylevo.cp365.ui.fragment.HomeFragmentNew;
import com.sylevo.cp365.ui.fragment.InquiryFragmentNew;
import com.sylevo.cp365.ui.fragment.MallFragment;
import com.sylevo.cp365.ui.fragment.PersonalCenterFragment;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.MGPatchDownloadUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Implements the home fragment's banner callback, the base activity's Freash hook and both Huawei
 * connection callbacks. This is why connectHuawei can pass this activity as the listener to
 * connectHuaweiPushClient.
 */
public class MainActivity extends BaseActivity implements
        HomeFragmentNew.OnBannarSelectListener, BaseActivity.Freash, HuaweiApiClient.ConnectionCallbacks, HuaweiApiClient.OnConnectionFailedListener{

    public static final String APP_NAME = "doctorcareforuser";
    /**
     * Request code 2341 (1000 + 1341). onActivityResult reacts to it, together with RESULT_OK, by
     * checking the home tab.
     */
    public static final int REQUEST_CODE_ORDERLIST = 1000 + 1341;

    public static final String TAG = LogUtils.makeLogTag(MainActivity.class);

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It is static, so it
     * lasts for the life of the process rather than this instance. It starts at 0, so the first
     * press after launch cannot exit.
     */
    private static long DOUBLE_CLICK_TIME = 0;
    /**
     * Set to true when the home tab is chosen and to false for the other tabs and in
     * onBannarSelect; the tab listener calls invalidateOptionsMenu after each change.
     */
    private boolean homePageSelect = true;
    MallFragment mallFragment;
    PersonalCenterFragment personalCenterFragment;
    InquiryFragmentNew inquiryFragment;
    DiscoveryFragment discoveryFragment;
    HomeFragmentNew homeFragment;
    HealthFragment healthFragment;
    private static final String fileName = "predata.json";
    /**
     * External-storage folder built once when the class loads. Its hidden .imageloaderCache child
     * holds the disc cache that initImageLoader gives to the image loader.
     */
    private static final File WHISPER_EXT_DIR = new File(
            Environment.getExternalStorageDirectory() + "/"
                    + "doctorcareforuser");
    private static final File WHISPER_EXT_DIR_PIC_CACHE = new File(
            WHISPER_EXT_DIR, ".imageloaderCache");
    /**
     * These fields are filled by MainActivity$$ViewBinder.bind and cleared by its unbind. onCreate
     * uses mGroup and the buttons directly, so binding must have happened before that point.
     */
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

    @Bind(R.id.update_img)
    public ImageView updateImg;

    /**
     * Starts empty and is assigned from the current account in onResume. Work done in onCreate,
     * such as updatePushConnect, therefore still sees the empty string. getMessageNoticeNo and the
     * per-user group welfare preference key read the value set here.
     */
    private String userId = "";
    private String key_9_image1;
    /**
     * Guards the APK download in the version dialog, so repeated confirm clicks enqueue at most
     * one download per activity instance; nothing in this class resets it.
     */
    private boolean ISUPDATEDOWN = false;
    /**
     * Holds the last value carried by a MessageNotifyEvent. handleApnMessage reads it when
     * deciding whether a jumpId "12" push skips its popup.
     */
    boolean isShowNotifyDialog = false;
    String city = "";
    String city_code = "";
    String province = "";
    private String addressDetail = "";

    public String getKey_9_image1() {
        return key_9_image1;
    }

    private IntegralRewardDialog integralRewardDialog;
    /**
     * Set before the interstitial request goes out, so showIntegralReward sends one request at
     * most. This holds even when doUpdate and the update dialog's dismiss listener both call it.
     */
    private boolean hasGetIntegralRewardDialog = false; // 是否已获取积分奖励弹窗

    /**
     * Order matters here: the tab listener is installed before any button is checked, so
     * rbtn_home.setChecked(true) runs the listener and adds the home fragment. Later setChecked
     * calls on other tabs then hide home and show the chosen fragment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        CaiboApp.getInstance().setShowDealingNum(true);
        // Registered here and unregistered in onDestroy. setBroadcast skips registration when
        // receiver is already set, so calling it twice cannot register twice.
        setBroadcast();
        setNetStatus(this);
        checkPatch();
        CaiboApp.getInstance().initMap();
        getAppElements();

        // ImageLoader is a process-wide singleton, so only the first MainActivity that finds it
        // uninitialised configures it. Passing null makes initImageLoader fall back to
        // buildImageOptions.
        if (!ImageLoader.getInstance().isInited()) {
            initImageLoader(this, null);
        }

        // Each case reuses one lazily created fragment per tab. Returning to a tab therefore shows
        // the existing instance with its state instead of building a new one.
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.maintab_rbtn_home:
                        homePageSelect = true;
                        invalidateOptionsMenu();

                        if (homeFragment == null) {
                            homeFragment = new HomeFragmentNew();
                        }
                        addFragmentToStack(homeFragment);

                        break;
                    case R.id.maintab_rbtn_todoor:
                        homePageSelect = false;
                        invalidateOptionsMenu();

                        if (discoveryFragment == null) {
                            discoveryFragment = new DiscoveryFragment();
                        }
                        addFragmentToStack(discoveryFragment);

                        break;
                    case R.id.maintab_rbtn_inquiry:
                        homePageSelect = false;
                        invalidateOptionsMenu();
                        if (mallFragment == null) {
                            mallFragment = new MallFragment();
                        }
                        addFragmentToStack(mallFragment);

                        break;
                    case R.id.maintab_rbtn_mine:
                        homePageSelect = false;
                        invalidateOptionsMenu();
                        if (personalCenterFragment == null) {
                            personalCenterFragment = new PersonalCenterFragment();
                        }
                        addFragmentToStack(personalCenterFragment);

                        break;
                    default:
                        break;
                }
            }
        });

        rbtn_home.setChecked(true);

        // The FragmentId extra "1" opens the personal tab instead of home. onResume checks the
        // same extra again and then resets it to "0".
        String fragmentId = getIntent().getStringExtra("FragmentId");
        if ((!StringUtil.checkNull(fragmentId)) && fragmentId.equals("1")) {
            rbtn_mine.setChecked(true);
        }
        // type "order_payment" reselects home. When FragmentId did not switch tabs, home is
        // already checked, so the RadioGroup listener does not fire again.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))
                && "order_payment".equals(getIntent().getStringExtra("type"))) {
            rbtn_home.setChecked(true);
        }

        // Starts the update check. Its result decides whether the update dialog appears before the
        // integral reward popup.
        doUpdate();

        if (!isOPen(this)){
            showOpenGps(this);
        }

        // Picks one push channel from the device's system string and stops the others.
        updatePushConnect();
        getAd();
    }

    /**
     * Requests remote UI elements for keys 1, 2, 3, 4 and 9. On code "0000" the response supplies
     * tab icons from keys 1 to 4, tab text colours from key 13 and key_9_image1 from key 9. A
     * different code or null data leaves the layout's own styling untouched, and failures go to
     * ErrorAction.
     */
    public void getAppElements(){
        String keys = "1,2,3,4,9";
        Observable<AppElementsData> observable = mAppClient.getAppElements(keys);
        bindObservable(observable, new Action1<AppElementsData>() {
            @Override
            public void call(AppElementsData appElementsData) {
                if (appElementsData.getCode().equals("0000")){
                    AppElementsData.ElementBean resultData = appElementsData.getData();
                    if (resultData != null){
                        final SparseArray<String> urls = new SparseArray<String>();
                        urls.append(0,resultData.getKey_1_image1());
                        urls.append(1,resultData.getKey_1_image2());
                        urls.append(2,resultData.getKey_2_image1());
                        urls.append(3,resultData.getKey_2_image2());
                        urls.append(4,resultData.getKey_3_image1());
                        urls.append(5,resultData.getKey_3_image2());
                        urls.append(6,resultData.getKey_4_image1());
                        urls.append(7,resultData.getKey_4_image2());

                        GlideUtil.downloadImageList(MainActivity.this,urls);

                        // The colours are applied only when both strings are non-empty.
                        // Color.parseColor throws IllegalArgumentException for text it cannot
                        // parse.
                        if (!TextUtils.isEmpty(resultData.getKey_13_color1())&&!TextUtils.isEmpty(resultData.getKey_13_color2())){
                            // ColorStateList uses the first row whose states match, so a checked
                            // or selected button gets color2 and any other button gets color1.
                            // Example: a checked but unselected tab fails row one, matches row two
                            // and shows color2.
                            final int[][] states = new int[][]{
                                    new int[]{android.R.attr.state_checked}, //选中
                                    new int[]{android.R.attr.state_selected}, //选中
                                    new int[]{-android.R.attr.state_checked}, //默认
                                    new int[]{-android.R.attr.state_selected} //默认
                            };
                            final int[] colors = new int[]{
                                    Color.parseColor(resultData.getKey_13_color2()),
                                    Color.parseColor(resultData.getKey_13_color2()),
                                    Color.parseColor(resultData.getKey_13_color1()),
                                    Color.parseColor(resultData.getKey_13_color1())
                            };
                            ColorStateList colorStateList = new ColorStateList(states, colors);
                            rbtn_home.setTextColor(colorStateList);
                            rbtn_todoor.setTextColor(colorStateList);
                            btn_inquiry.setTextColor(colorStateList);
                            rbtn_mine.setTextColor(colorStateList);
                        }
                        // Stored for callers of getKey_9_image1; it stays null until this response
                        // arrives with code "0000".
                        key_9_image1 = resultData.getKey_9_image1();
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    /**
     * Loads one custom ad with placement name "T1" through the MosCustomAD library. Both the error
     * callback and the loaded views are only logged; nothing is added to the layout here.
     */
    public void getAd(){
        MosCustomAD nativeADDemo = new MosCustomAD(MainActivity.this, "T1", "", getADSize(), new MosCustomADListener() {
            @Override
            public void onADError(AdError error) {
                Log.i("AdsLog", String.format("createCustomT1Stlye onNoAD，eCode = %d, eMsg = %s", error.getErrorCode(), error.getErrorMsg()));
            }

            @Override
            public void onLoadViews(List<View> viewlist) {
                Log.i("AdsLog", "onLoadExpressViews");
                if(viewlist.size()>1){
                }
            }
        });

        nativeADDemo.load(1);

    }

    private MosTADSize getADSize(){
        int nw = -1;
        int nh = -2;
        return new MosTADSize(nw,nh);
    }

    /**
     * Chooses a push channel from the system string. On "xiaomi" it stops the ServiceManager
     * service and any connected Huawei client, then initialises MiPush when there is no
     * registration id yet and an access token exists. On "huawei", when both version thresholds
     * are met, it stops the ServiceManager service, unregisters MiPush and connects Huawei push if
     * a token exists. Every other device unregisters MiPush, disconnects Huawei and starts the
     * ServiceManager service when a token exists.
     */
    private void updatePushConnect(){
        if (CaiboApp.getInstance().getSystemSys().equals("xiaomi")){
            ServiceManager serviceManager = new ServiceManager(this);
            serviceManager.stopService();
            if (client != null && client.isConnected()) {
                client.disconnect();
            }

            if(TextUtils.isEmpty(MiPushClient.getRegId(getApplicationContext())) && !TextUtils.isEmpty(CaiboApp.getInstance().getAccesstoken())) {
                CaiboApp.getInstance().miPushInit();
            }
        }else if (CaiboApp.getInstance().getSystemSys().equals("huawei") && CaiboApp.getInstance().getEmuiApiLevel() >= 9 && CaiboApp.getInstance().getHwid() >= 20401300){
            ServiceManager serviceManager = new ServiceManager(this);
            serviceManager.stopService();
            MiPushClient.unregisterPush(this);

            if (!TextUtils.isEmpty(CaiboApp.getInstance().getAccesstoken())){
                connectHuawei();
            }
        }else{
            MiPushClient.unregisterPush(this);
            if (client != null && client.isConnected()) {
                client.disconnect();
            }

            if (!TextUtils.isEmpty(CaiboApp.getInstance().getAccesstoken())){
                ServiceManager apnService = new ServiceManager(CaiboApp.getContext());
                // The nested conditional passes the account's nickName, or "" when there is no
                // current account or the account has no nickname, so startService never receives
                // null for that argument.
                apnService.startService(userId,CaiboApp.getInstance().getCurrentAccount()==null?"":
                        CaiboApp.getInstance().getCurrentAccount().nickName==null?"":CaiboApp.getInstance().getCurrentAccount().nickName);
            }
        }
    }

    private void connectHuawei(){
        connectHuaweiPushClient(this,this,this);
    }

    BroadcastReceiver receiver;

    private void setBroadcast() {
        if (receiver == null) {
            receiver = new NetBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            // Listens for Wi-Fi network state, Wi-Fi enable state and general connectivity
            // changes; what each change does is decided inside NetBroadcastReceiver.
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Mirrors Util.getNetStatus into the "netStatus" preference and the error banner. When
     * ll_network_error_new is null, neither the preference nor any view changes.
     */
    private void setNetStatus(BaseActivity currActivity){
        if (!Util.getNetStatus(currActivity)) {
            if (ll_network_error_new != null) {
                CaiboSetting.setBooleanAttr(currActivity, "netStatus", false);
                ll_network_error_new.setVisibility(View.VISIBLE);
            }
        }else{
            if (ll_network_error_new != null) {
                CaiboSetting.setBooleanAttr(currActivity, "netStatus", true);
                ll_network_error_new.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only marks the home fragment for reloading. If the home tab has not been created yet, the
     * event has no effect.
     */
    public void onEventMainThread(FreshHomeListEvent event) {
        if (homeFragment != null)
            homeFragment.needRefreshData = true;
    }

    /**
     * Builds one StateListDrawable per tab from the icon slots filled in getAppElements. A tab
     * changes only when its normal icon (even index) exists. If its checked icon (odd index) is
     * missing, the normal icon is used for every state. Example: slot 2 present and slot 3 null
     * give rbtn_todoor the slot-2 icon whether checked or not.
     */
    public void onEventMainThread(DownloadIconsBean event) {
        SparseArray<Drawable> drawables = event.getList();

        if (drawables != null) {
            Log.i("icons", "" + drawables.size());

            // The selected and checked entries come first because StateListDrawable returns the
            // first entry that matches. If the negative entries came first, a checked but
            // unselected button would match -state_selected and show the normal icon.
            StateListDrawable drawable1 = new StateListDrawable();
            if (drawables.get(0) != null) {
                if (drawables.get(1) != null) {
                    drawable1.addState(new int[]{android.R.attr.state_selected}, drawables.get(1));
                    drawable1.addState(new int[]{android.R.attr.state_checked}, drawables.get(1));
                } else {
                    drawable1.addState(new int[]{android.R.attr.state_selected}, drawables.get(0));
                    drawable1.addState(new int[]{android.R.attr.state_checked}, drawables.get(0));
                }
                drawable1.addState(new int[]{-android.R.attr.state_selected}, drawables.get(0));
                drawable1.addState(new int[]{-android.R.attr.state_checked}, drawables.get(0));
                // setCompoundDrawables draws each drawable with its own bounds, so the bounds are
                // set from the minimum size first. Without them the icon would have empty bounds
                // and not appear.
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                rbtn_home.setCompoundDrawables(null, drawable1, null, null);
            }

            StateListDrawable drawable2 = new StateListDrawable();
            if (drawables.get(2) != null) {
                if (drawables.get(3) != null) {
                    drawable2.addState(new int[]{android.R.attr.state_selected}, drawables.get(3));
                    drawable2.addState(new int[]{android.R.attr.state_checked}, drawables.get(3));
                } else {
                    drawable2.addState(new int[]{android.R.attr.state_selected}, drawables.get(2));
                    drawable2.addState(new int[]{android.R.attr.state_checked}, drawables.get(2));
                }
                drawable2.addState(new int[]{-android.R.attr.state_selected}, drawables.get(2));
                drawable2.addState(new int[]{-android.R.attr.state_checked}, drawables.get(2));
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                rbtn_todoor.setCompoundDrawables(null, drawable2, null, null);
            }

            StateListDrawable drawable3 = new StateListDrawable();
            if (drawables.get(4) != null) {
                if (drawables.get(5) != null) {
                    drawable3.addState(new int[]{android.R.attr.state_selected}, drawables.get(5));
                    drawable3.addState(new int[]{android.R.attr.state_checked}, drawables.get(5));
                } else {
                    drawable3.addState(new int[]{android.R.attr.state_selected}, drawables.get(4));
                    drawable3.addState(new int[]{android.R.attr.state_checked}, drawables.get(4));
                }
                drawable3.addState(new int[]{-android.R.attr.state_selected}, drawables.get(4));
                drawable3.addState(new int[]{-android.R.attr.state_checked}, drawables.get(4));
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                btn_inquiry.setCompoundDrawables(null, drawable3, null, null);
            }

            StateListDrawable drawable4 = new StateListDrawable();
            if (drawables.get(6) != null) {
                if (drawables.get(7) != null) {
                    drawable4.addState(new int[]{android.R.attr.state_selected}, drawables.get(7));
                    drawable4.addState(new int[]{android.R.attr.state_checked}, drawables.get(7));
                } else {
                    drawable4.addState(new int[]{android.R.attr.state_selected}, drawables.get(6));
                    drawable4.addState(new int[]{android.R.attr.state_checked}, drawables.get(6));
                }
                drawable4.addState(new int[]{-android.R.attr.state_selected}, drawables.get(6));
                drawable4.addState(new int[]{-android.R.attr.state_checked}, drawables.get(6));
                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                rbtn_mine.setCompoundDrawables(null, drawable4, null, null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful REQUEST_CODE_ORDERLIST result switches back to the home tab. Other
        // codes and cancelled results change nothing here after the superclass has handled them.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ORDERLIST:
                    rbtn_home.setChecked(true);
                    break;
            }

        }
    }

    /**
     * Push messages posted on the EventBus go through the same handler as notification intents
     * replayed in onResume.
     */
    public void onEventMainThread(ShowAlertEvnet event) {
        Intent i = event.getIntent();
        handleApnMessage(i);
    }

    /**
     * Handles one push message carried as intent extras and does nothing when there is no message
     * text. Otherwise it acknowledges the packet, plays the notification sound, and shows a plain
     * alert when uri is empty. A non-empty uri is parsed as JSON: an unread count updates the
     * launcher badge, logout types log out, and popupId and jumpId choose between no dialog, one
     * of two image dialogs or a confirm dialog. The message is then reported as read unless it is
     * a logout, system005 or system013 kind.
     */
    private void handleApnMessage(Intent i) {
        String message = i.getStringExtra("message");
        String title = i.getStringExtra("title");
        String packetId = i.getStringExtra("packetId");
        String from = i.getStringExtra("from");

        String uri = i.getStringExtra("uri");
        if(message != null) {
            ServiceManager serviceManager = new ServiceManager(this);
            serviceManager.feedBack(packetId, from);

            // 播放提示音
            MediaPlayer player = MediaPlayer.create(MainActivity.this,
                    Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.notification));
            // MediaPlayer.create returns null when the resource cannot be prepared, hence the
            // check. The completion listener releases each player once its sound ends.
            if (player != null) {
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                player.start();
            }

            // A message without a JSON uri gets showAlert and skips the badge, popup and
            // read-report steps below.
            if(uri == null || uri.length() == 0) {
                showAlert(message, title);
                return;
            }

            Gson json = new Gson();
            ArrayList<BaseData> mlist = new ArrayList<BaseData>();
            String friendsJson = json.toJson(mlist);
            // Gson fills an untyped HashMap with Strings, Doubles, Booleans, lists and nested
            // maps, so a JSON number such as 1 comes back as the Double 1.0. This is why orderType
            // is compared with "1.0", "9.0" and "7.0", and why unreadMessages goes through
            // parseDouble.
            HashMap<String, Object> data = json.fromJson(uri, HashMap.class);
            if (data.get("msg_type") != null) {

                try {
                    if (data.get("unreadMessages") != null) {
                        // Example: unreadMessages 5 arrives as 5.0; toString gives "5.0",
                        // parseDouble gives 5.0 and the cast gives 5. That 5 goes to the launcher
                        // badge and into an UpdateMessageEvent. Text that is not a number throws
                        // NumberFormatException, which is caught so the rest of the message is
                        // still handled.
                        int num = (int) Double.parseDouble(data.get("unreadMessages").toString());
                        boolean result = ShortcutBadger.applyCount(MainActivity.this, num);
                        EventBus.getDefault().post(new UpdateMessageEvent(num));
                        Log.i(TAG, "###############" + result + "+++++++++++" + num);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // system002 and system003 log out at once through doMGLogout, before any dialog;
                // the confirm and cancel handlers below react to these types again.
                String msgType = data.get("msg_type").toString();
                if (msgType.equals("system002") || msgType.equals("system003")) {
                    CaiboApp.getInstance().doMGLogout();
                } else if (msgType.equals("system005")) {
                } else if (msgType.equals("system013")) {
                }
            }
            // No popup is built when popupId is missing, empty or "0". The same holds when jumpId
            // is the string "12" and either msg_type is system013 or isShowNotifyDialog is false.
            // In those cases an UpdateMessageEvent is posted so getMessageNoticeNo reloads the
            // count. The jumpId tests compare an Object with a String, so they match only when the
            // JSON held a string, not a number.
            if (data.get("popupId") == null || TextUtils.isEmpty(data.get("popupId").toString())||data.get("popupId").toString().equals("0")
                    ||(data.get("jumpId")!= null && data.get("jumpId").equals("12") && !(!data.get("msg_type").equals("system013") && isShowNotifyDialog))){
                EventBus.getDefault().post(new UpdateMessageEvent());
            }else{
                // jumpId "20" shows BaoxianDialog with the URL-decoded picUrl and url; a missing
                // value is passed as an empty string, and the checked encoding exception is only
                // printed.
                if (data.get("jumpId") != null && data.get("jumpId").equals("20")) {
                    String url="";
                    final String outurl;
                    String picurl = "";
                    final String outpicurl;
                    if (data.get("url") != null) {
                        url = data.get("url").toString();
                    }
                    if (data.get("picUrl") != null){
                        picurl = data.get("picUrl").toString();
                    }
                    try {
                        outpicurl = URLDecoder.decode(picurl, "utf-8");
                        outurl = URLDecoder.decode(url, "utf-8");
                        new BaoxianDialog(currActivity, outpicurl, outurl).show();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }else if(data.get("jumpId")!=null && data.get("jumpId").equals("21")){
                    // jumpId "21" reads jumpUrl, picUrl1 and picUrl2, each defaulting to an empty
                    // string, and shows JumpId21Dialog with the decoded values.
                    String url="",picUrl1="",picUrl2="";
                    if (data.get("jumpUrl") != null) {
                        url = data.get("jumpUrl").toString();
                    }
                    if (data.get("picUrl1") != null){
                        picUrl1 = data.get("picUrl1").toString();
                    }
                    if (data.get("picUrl2") != null){
                        picUrl2 = data.get("picUrl2").toString();
                    }
                    try {
                        String mOutpicurl1 = URLDecoder.decode(picUrl1, "utf-8");
                        String mOutpicurl2 = URLDecoder.decode(picUrl2, "utf-8");
                        String mOutUrl = URLDecoder.decode(url, "utf-8");
                        new JumpId21Dialog(currActivity, mOutpicurl1, mOutpicurl2, mOutUrl).show();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any other jumpId, or none, gets a confirm/cancel dialog built on
                    // currActivity. Both buttons parse uri again inside their click handlers
                    // instead of reusing data.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(currActivity);
                    String tt = "";
                    if (TextUtils.isEmpty(title)) {
                        tt = "";
                    } else {
                        tt = title;
                    }
                    dialog.setTitle(tt);
                    dialog.setMessage(message);
                    dialog.setPositiveButton(
                            R.string.common_confirm,
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                    dialog.dismiss();
                                    Gson json = new Gson();
                                    // Reads each routing field into a String that defaults to "",
                                    // so the comparisons below never meet null. Numbers appear in
                                    // their Double form, for example orderType "1.0".
                                    HashMap<String, Object> data = json.fromJson(uri, HashMap.class);
                                    String orderType = "";
                                    String url = "";
                                    if (data.get("orderType") != null) {
                                        orderType = data.get("orderType").toString();
                                    }
                                    String jumpId = "";
                                    if (data.get("jumpId") != null) {
                                        jumpId = data.get("jumpId").toString();
                                    }
                                    String msgId = "";
                                    if (data.get("msg_id") != null) {
                                        msgId = data.get("msg_id").toString();
                                    }

                                    String msgType = "";
                                    if (data.get("msg_type") != null) {
                                        msgType = data.get("msg_type").toString();
                                    }

                                    String orderId = "";
                                    if (data.get("orderId") != null) {
                                        orderId = data.get("orderId").toString();
                                    }
                                    if (data.get("url") != null) {
                                        url = data.get("url").toString();
                                    }
                                    String title = "";
                                    if (data.get("title") != null) {
                                        title = data.get("title").toString();
                                    }
                                    // With a jumpId, the target comes from jumpId alone, and "0",
                                    // "5", "9", "10" and unknown values do nothing. Without a
                                    // jumpId, msgType and orderType pick the target in the order
                                    // written. For example, a patient010 message opens delivery
                                    // details even when its orderType is "1.0".
                                    if (!jumpId.equals("")) {
                                        if (jumpId.equals("1")) {//跳转挂号订单详情
                                            // jumpId "1" opens order details through
                                            // getDetailInfo, which only looks up orderType "1" or
                                            // "1.0".
                                            if (orderId.length() > 0) {
                                                getDetailInfo(orderId, orderType);
                                            }

                                        } else if (jumpId.equals("0")) {

                                        } else if (jumpId.equals("2")) {//跳转在线问诊列表
                                            // jumpId "2" opens the online ask list and is the only
                                            // branch here that also finishes MainActivity.
                                            Intent intent =
                                                    MyOnlineAskListActivity
                                                            .getAskListIntent(MainActivity.this);
                                            startActivity(intent);
                                            finish();
                                        } else if (jumpId.equals("3")) {//跳转指定我的详情消息
                                            Intent intent =
                                                    new Intent(MainActivity.this,
                                                            MessageDetailActivity.class);
                                            intent.putExtra("title", "在线问诊");
                                            intent.putExtra("msgId", orderId);
                                            startActivity(intent);
                                        } else if (jumpId.equals("4")) {//跳转指定服务产品
                                            if (!StringUtil.checkNull(url)) {
                                                Intent intent =
                                                        new Intent(MainActivity.this, ServiceProductionActivity.class);
                                                intent.putExtra("h5_url", url);
                                                if (data.get("title") != null){
                                                    intent.putExtra("title", url);
                                                }
                                                startActivity(intent);
                                            }
                                        } else if (jumpId.equals("6")) //挤下线
                                        {
                                            // jumpId "6" and "15" log out through doLogout and
                                            // open the login screen. The cancel button repeats
                                            // this, so the user is logged out whichever button is
                                            // pressed.
                                            CaiboApp
                                                    .getInstance().doLogout();
                                            Intent intent =
                                                    new Intent(MainActivity.this,
                                                            MGNewLoginActivity.class);
                                            startActivity(intent);

                                        } else if (jumpId.equals("7")) {//跳转指定网址
                                            Intent intent =
                                                    new Intent(MainActivity.this,
                                                            WebviewCanGoBackActivity.class);
                                            intent.putExtra("h5_url", url);
                                            intent.putExtra("title", "在线问诊");
                                            startActivity(intent);
                                        } else if (jumpId.equals("8")) {
                                            Intent intent =
                                                    new Intent(MainActivity.this,
                                                            MyAccountActivity.class);
                                            startActivity(intent);
                                        } else if (jumpId.equals("11")) {
                                            Intent intent =
                                                    new Intent(MainActivity.this,
                                                            QrCodeActivity.class);
                                            intent.putExtra("personal_imgurl",
                                                    CaiboApp.getInstance()
                                                            .getCurrentAccount().userHeadPicUrl);
                                            intent.putExtra("personal_name",
                                                    CaiboApp.getInstance()
                                                            .getCurrentAccount().nickName);
                                            startActivity(intent);
                                        } else if (jumpId.equals("12")) {
                                            if (orderId.length() > 0) {
                                                getDetailInfo(orderId, orderType);
                                            } else {
                                                if (msgType.equals("system013")) {

                                                }
                                            }
                                        } else if (jumpId.equals("13")) {
                                            Intent intent = new Intent(MainActivity.this, ChangePassWordActivity.class);
                                            startActivity(intent);
                                        } else if (jumpId.equals("14")) {
                                            Intent intent = new Intent(MainActivity.this, FindPasswordConfirmActivity.class);
                                            startActivity(intent);
                                        } else if (jumpId.equals("15")) //挤下线
                                        {
                                            CaiboApp
                                                    .getInstance().doLogout();
                                            Intent intent =
                                                    new Intent(MainActivity.this,
                                                            MGNewLoginActivity.class);
                                            startActivity(intent);

                                        } else if (jumpId.equals("16")) {

                                            Intent intent = MyCouponsActivity.getMyCouponsInfoIntent(MainActivity.this, "0", "", "", "", "", "", "", "");
                                            startActivity(intent);

                                        } else if (jumpId.equals("17")) {
                                            // jumpId "17" handles two message types. patient021
                                            // with an orderId fetches the appointment behind a
                                            // progress dialog, which both the success and the
                                            // error path close, and passes it to
                                            // MGMakeAppoimentActivityFactory. patient015 opens the
                                            // online consultation page for the account's mobile
                                            // number.
                                            if (msgType.equals("patient021") && orderId.length() > 0) {
                                                showDialog("请稍等...");
                                                Observable<MakeAppointmentDetailData> observable = mAppClient.getMakeAppointmentDetailData(orderId, "0");
                                                bindObservable(observable, new Action1<MakeAppointmentDetailData>() {
                                                    @Override
                                                    public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                                                        closeDialog();
                                                        if (makeAppointmentDetailData.getCode().equals("0000")) {
                                                            MGMakeAppoimentActivityFactory.startActivity(MainActivity.this, makeAppointmentDetailData.getData());
                                                        } else {
                                                            showToast(makeAppointmentDetailData.getMessage());
                                                        }

                                                    }
                                                }, new ErrorAction(MainActivity.this) {
                                                    @Override
                                                    public void call(Throwable throwable) {
                                                        super.call(throwable);
                                                        closeDialog();
                                                    }
                                                });
                                            }
                                            if (msgType.equals("patient015")) {
                                                Intent intent = new Intent(MainActivity.this,
                                                        WebviewCanGoBackActivity.class);
                                                intent.putExtra("h5_url", H5Contract.getOlineWenZhenUrl() + CaiboApp.getInstance().getCurrentAccount().userMobile);
                                                intent.putExtra("title", "在线问诊");
                                                startActivity(intent);
                                            }
                                        } else if (jumpId.equals("5") || jumpId.equals("9") || jumpId.equals("10")) {
                                        } else if (jumpId.equals("18")) {
                                            Intent intent = new Intent(MainActivity.this, PersonalHealthPlanListActivity.class);
                                            startActivity(intent);
                                        } else if (jumpId.equals("19")) {
                                            // jumpId "19" needs an orderId and a login. It opens
                                            // the mall order page in MallWebActivity with the
                                            // session id and getScreenHeight() in the query. An
                                            // empty orderId shows a toast instead.
                                            if (!TextUtils.isEmpty(orderId)) {
                                                if (BaseActivity.isLogin()) {
                                                    String mainUrl;
                                                    // 正式环境与测试环境的订单详情地址
                                                    if ("http://app.medcare.example".equals("http://app.medcare.example")) {
                                                        mainUrl = "http://h5.medcare.example/page/mall/orderDetails.jsp?orderId=" + orderId + "&source=" + CaiboApp.getInstance().getSid() + "&screenheight=" + getScreenHeight();
                                                    } else {
                                                        mainUrl = AppClient.endpoint("http://203.0.113.10:8082/page/mall/orderDetails.jsp?orderId=" + orderId + "&source=" + CaiboApp.getInstance().getSid() + "&screenheight=" + getScreenHeight());
                                                    }
                                                    Intent intent = new Intent(MainActivity.this, MallWebActivity.class);
                                                    intent.putExtra("h5_url", mainUrl);
                                                    startActivity(intent);
                                                }

                                            } else {
                                                showToast("订单号为空");
                                            }
                                        }

                                    } else {
                                        // Without a jumpId: patient010 and patient011 open
                                        // medicine delivery details by orderId. patient017 first
                                        // posts UpdateMessageEvent(999) and then, like patient016,
                                        // loads order details as orderType "1.0".
                                        if (msgType.equals("patient010") || msgType.equals("patient011")) {
                                            Intent i = new Intent(MainActivity.this,
                                                    MedicineDeliverDetailActivity.class);
                                            i.putExtra("orderid", orderId);
                                            startActivity(i);
                                        } else if (msgType.equals("patient017")) {
                                            EventBus.getDefault().post(new UpdateMessageEvent(999));
                                            if (orderId.length() > 0) {
                                                getDetailInfo(orderId, "1.0");
                                            }
                                        } else if (msgType.equals("patient016")) {
                                            if (orderId.length() > 0) {
                                                getDetailInfo(orderId, "1.0");
                                            }
                                        } else if (orderType.equals("1.0")) {
                                            if (orderId.length() > 0) {
                                                getDetailInfo(orderId, orderType);
                                            }
                                        } else if (orderType.equals("0.0")) {
                                            Intent intent = MyOnlineAskListActivity.getAskListIntent(MainActivity.this);
                                            startActivity(intent);
                                        } else if (orderType.equals("9.0") || orderType.equals("9")) {
                                            // orderType "9" or "9.0" clears key_isnewanswer to "0"
                                            // before opening the ask list; onResume and doUpdate
                                            // read that value when deciding whether updateImg is
                                            // shown.
                                            CaiboSetting.setStringAttr(MainActivity.this, "key_isnewanswer", "0");
                                            Intent intent = MyOnlineAskListActivity.getAskListIntent(MainActivity.this);
                                            startActivity(intent);
                                        } else if (msgType.equals("system002") || msgType.equals("system003")) {

                                            CaiboApp
                                                    .getInstance().doLogout();
                                            Intent intent =
                                                    new Intent(MainActivity.this,
                                                            MGNewLoginActivity.class);
                                            startActivity(intent);

                                        } else if (msgType.equals("system004")) {
                                            Intent intent = MyOnlineAskListActivity.getAskListIntent(MainActivity.this);
                                            startActivity(intent);
                                        } else if (msgType.equals("patient012")) {
                                            if (BaseActivity.isLogin()) {
                                                Intent intent = new Intent(MainActivity.this, PedometerActivity.class);
                                                startActivity(intent);
                                            }

                                        } else if (orderType.equals("7") || orderType.equals("7.0")) {
                                            Intent intent =
                                                    new Intent(MainActivity.this,
                                                            WebviewCanGoBackActivity.class);
                                            intent.putExtra("h5_url", url);
                                            intent.putExtra("title", "在线问诊");
                                            startActivity(intent);
                                        }
                                        else if (msgType.equals("system005")) {
                                        }
                                    }
                                }//end onClick
                            });
                    // The cancel button still acts on forced-logout messages. jumpId "6" or "15"
                    // logs out and opens login; when there is no jumpId at all, msg_type system002
                    // or system003 does the same. Every other message is only dismissed.
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            Gson json = new Gson();
                            HashMap<String, Object> data = json.fromJson(uri, HashMap.class);
                            if (data.get("jumpId") != null) {//跳转相对应界面
                                String jumpId = data.get("jumpId").toString();
                                if (jumpId.equals("6") || jumpId.equals("15")) {
                                    CaiboApp
                                            .getInstance().doLogout();
                                    Intent intent =
                                            new Intent(MainActivity.this,
                                                    MGNewLoginActivity.class);
                                    startActivity(intent);
                                }
                            } else if (data.get("msg_type") != null) {
                                String msgType = data.get("msg_type").toString();
                                if (msgType.equals("system002") || msgType.equals("system003")) {
                                    CaiboApp
                                            .getInstance().doLogout();
                                    Intent intent =
                                            new Intent(MainActivity.this,
                                                    MGNewLoginActivity.class);
                                    startActivity(intent);
                                }
                            }

                        }
                    });
                    dialog.show();

                }//end alert
            }
            // Logout kinds (jumpId "6" or "15", msg_type system002 or system003) and system005 or
            // system013 skip the read report. Every other parsed message, with or without a
            // dialog, is reported through getUpdateMessageForNotify using its msg_id, and both the
            // result and any error are ignored.
            if ((data.get("jumpId") != null && (data.get("jumpId").toString().equals("6") || data.get("jumpId").toString().equals("15")))
                    || data.get("msg_type") != null && (data.get("msg_type").toString().equals("system002") || data.get("msg_type").toString().equals("system003") || data.get("msg_type").toString().equals("system005") || data.get("msg_type").toString().equals("system013"))) {
            } else {
                AppClient.getInstance().bindObservable(AppClient.getInstance().getUpdateMessageForNotify(String.valueOf(data.get("msg_id"))), this, new Action1<FeedBackData>() {
                    @Override
                    public void call(FeedBackData feedBackData) {

                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
            }

        }
    }


    /**
     * Opens the detail screen for an order after looking it up on the server. Only orderType "1"
     * or "1.0" triggers the lookup; any other type closes the progress dialog straight away. On
     * code "0000", roleType picks the screen and an unknown roleType opens nothing; any other code
     * shows the server's message as a toast.
     */
    private void getDetailInfo(String orderid,String orderType) {
        showDialog("获取订单详情");
        if (orderType.equals("1.0") || orderType.equals("1")) {
            Observable<MakeAppointmentDetailData> observable = mAppClient.getMakeAppointmentDetailData(orderid, "0");
            bindObservable(observable, new Action1<MakeAppointmentDetailData>() {
                @Override
                public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                    closeDialog();
                    if (makeAppointmentDetailData.getCode().equals("0000")) {
                        // roleType "001" and "006" share OrderDetailActivity, "004" and "005"
                        // share HyOrderNewActivity, and "003" splits on serviceCode "005".
                        String roleType = makeAppointmentDetailData.getData().getRoleType();
                        if (roleType.equals("003")) {
                            if (makeAppointmentDetailData.getData().getServiceCode().equals("005")) {
                                Intent intent = new Intent(getApplicationContext(), TzRegistrationOrderInfoActivity.class);
                                intent.putExtra("orderid", orderid);
                                intent.putExtra("formappoint", "1");

                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getApplicationContext(), MGRegistrationOrderActivity.class);
                                intent.putExtra("orderid", orderid);
                                startActivity(intent);
                            }
                        } else if (roleType.equals("001")) {
                            Intent intent = new Intent(MainActivity.this, OrderDetailActivity.class);
                            intent.putExtra("orderid", orderid);
                            startActivity(intent);
                        } else if (roleType.equals("002")) {
                            Intent intent = new Intent(MainActivity.this, NurseOrderDetailActivity.class);
                            intent.putExtra("orderid", orderid);
                            startActivity(intent);
                        } else if (roleType.equals("004") || roleType.equals("005")) {
                            Intent intent = new Intent(MainActivity.this, HyOrderNewActivity.class);
                            intent.putExtra("orderid", orderid);
                            startActivity(intent);
                        } else if (roleType.equals("006")) {
                            Intent intent = new Intent(MainActivity.this, OrderDetailActivity.class);
                            intent.putExtra("orderid", orderid);
                            startActivity(intent);
                        } else if (roleType.equals("011")) {
                            // When currActivity is already the examination details screen,
                            // UpdateMessageEvent(666) is posted instead of starting a second copy
                            // of that screen.
                            if (currActivity instanceof TzMedicallyExamineOrderDetailsActivity) {
                                EventBus.getDefault().post(new UpdateMessageEvent(666));
                            } else {
                                Intent intent = new Intent(MainActivity.this, TzMedicallyExamineOrderDetailsActivity.class);
                                intent.putExtra("orderid", orderid);
                                startActivity(intent);
                            }
                        } else if (roleType.equals("019")) {
                            Intent intent = new Intent(MainActivity.this, TzPzServiceOrderInfoActivity.class);
                            intent.putExtra("orderid", orderid);
                            startActivity(intent);
                        }
                    } else {
                        showToast(makeAppointmentDetailData.getMessage());
                    }

                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    closeDialog();
                }
            });
        } else {
            closeDialog();
        }
    }

    /**
     * Configures the shared ImageLoader. It uses 5 loader threads at NORM_PRIORITY - 2 (5 - 2 = 3)
     * and takes the newest requests first (LIFO). It keeps one size per image in a weakly held
     * memory cache limited to 30 MB (1024 * 1024 * 30 = 31,457,280 bytes). The unlimited disc
     * cache lives in getImageLoaderCacheDir() and names its files by MD5 hash of the image URI.
     */
    private void initImageLoader(Context mContext,
                                 DisplayImageOptions defaultOptions) {
        DisplayImageOptions options = defaultOptions == null ? buildImageOptions(mContext) : defaultOptions;
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                mContext).threadPoolSize(5).defaultDisplayImageOptions(options)
                .threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(
                        QueueProcessingType.LIFO).memoryCache(new WeakMemoryCache()).memoryCacheSize(1024 * 1024 * 30)
                .discCache(new UnlimitedDiscCache(getImageLoaderCacheDir())).build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * Creates the cache folder on first use. The result of mkdirs is not checked, so the same File
     * is returned even when it could not be created.
     */
    private File getImageLoaderCacheDir()
    {
        if(!WHISPER_EXT_DIR_PIC_CACHE.exists())
            WHISPER_EXT_DIR_PIC_CACHE.mkdirs();

        return WHISPER_EXT_DIR_PIC_CACHE;
    }

    /**
     * The defaults turn off memory caching per display, turn on disc caching and apply EXIF
     * orientation when decoding.
     */
    private DisplayImageOptions buildImageOptions(Context mContext)
    {
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().considerExifParams(
                true).cacheInMemory(false).cacheOnDisc(true).build();
        return defaultOptions;
    }

    /**
     * The fragment currently visible in main_content; addFragmentToStack hides it before showing
     * the next one.
     */
    Fragment lastshowFragment;

    /**
     * Shows one tab fragment at a time. It hides the previous fragment, then adds the new one to
     * main_content on first use or shows it again later. No fragment is removed here, so each
     * keeps its views and state. Example: home, then discovery, then home gives add home; hide
     * home and add discovery; hide discovery and show home.
     */
    private void addFragmentToStack(Fragment fragment) {
        // Reselecting the visible fragment does nothing. This is why onBannarSelect can call this
        // method and then setChecked without causing a second transaction.
        if (lastshowFragment == null || lastshowFragment != fragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            if (lastshowFragment != null) {
                transaction.hide(lastshowFragment);
            }

            if (!fragment.isAdded()) {
                LogUtils.LOGD(TAG, "add fragment " + fragment);
                transaction.add(R.id.main_content, fragment);
            } else {
                LogUtils.LOGD(TAG, "show fragment " + fragment);
                transaction.show(fragment);
            }

            // Recorded before commit, so the next call hides this fragment.
            lastshowFragment = fragment;
            transaction.commit();
        }
    }

    /**
     * Handles a banner tap from the home fragment by switching straight to the discovery fragment,
     * then checking its tab so the radio state matches. The listener's repeat call finds discovery
     * already shown and only invalidates the menu.
     */
    @Override
    public void onBannarSelect() {
        homePageSelect = false;
        if (discoveryFragment == null) {
            discoveryFragment = new DiscoveryFragment();
        }
        addFragmentToStack(discoveryFragment);
        rbtn_todoor.setChecked(true);
    }

    @Override
    public void freash() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Runs on every return to this screen. It refreshes the server config and, when an account
     * exists, reloads userId and the message count. It then sets the update badge, replays actions
     * carried by the intent and may show the group welfare dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();

        AppClient.getInstance().getServerConfig();


        if (CaiboApp.getInstance().getCurrentAccount() != null){
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
            getMessageNoticeNo();
        }
        // updateImg is hidden only when the last update check found no update ("hasupdate" true)
        // and key_isnewanswer is not "0". getMessageNoticeNo's response may change it again
        // afterwards.
        if (CaiboSetting.getBooleanAttr(this, "hasupdate") &&
                !CaiboSetting.getStringAttr(MainActivity.this, "key_isnewanswer", "1").equals("0")) {
            updateImg.setVisibility(View.GONE);
        } else {
            updateImg.setVisibility(View.VISIBLE);
        }

        Intent i = getIntent();
        if (i != null && i.getStringExtra("FragmentId") != null && i.getStringExtra("FragmentId").equals("1")){
            mGroup.check(R.id.maintab_rbtn_mine);
            // Resetting the extra to "0" keeps the personal tab from being forced again on the
            // next resume with the same intent.
            i.putExtra("FragmentId", "0");
        }else if (i != null && i.hasExtra("message") && i.hasExtra("title") && i.hasExtra("uri")
                && i.hasExtra("formNotification") && i.getBooleanExtra("formNotification", false)) {
            // A notification intent with an orderId goes straight to getDetailInfo with its
            // orderType extra; without one, the extras are handled as a push message.
            // formNotification is set to false afterwards so a later resume does not repeat the
            // action.
            if (i.hasExtra("orderId") && !TextUtils.isEmpty(i.getStringExtra("orderId"))) {
                getDetailInfo(i.getStringExtra("orderId"), i.getStringExtra("orderType"));
            } else {
                handleApnMessage(i);
            }
            i.putExtra("formNotification", false);
        }

        // The preference is keyed per user and defaults to true, so each logged-in user sees the
        // group welfare dialog until its callback stores false.
        if (BaseActivity.isLogin() && CaiboSetting.getBooleanAttr(this,"siShowGroupWelfareDialog" + userId,true)){
            queryEmployee();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back needs two presses within 2000 ms. Example: a press at 10,000 ms with a stored
            // time of 0 gives 10,000 > 2000, so a toast appears and 10,000 is stored. A press at
            // 11,500 ms then gives 1,500, so the app exits. Other keys go to the superclass.
            if (System.currentTimeMillis() - DOUBLE_CLICK_TIME > 2 * 1000) {
                showToast(getString(R.string.double_click_exit));
                DOUBLE_CLICK_TIME = System.currentTimeMillis();
            } else {
                // The analytics agents are told the process is ending before finish() and
                // System.exit(0); System.exit stops the whole process, not just this activity.
                MobclickAgent.onKillProcess(getApplicationContext());
                EguanMonitorAgent.getInstance().onKillProcess(this);
                finish();
                System.exit(0);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    VersionUpdateDialog versionUpdateDialog;
    GroupWelfareDialog groupWelfareDialog;
    /**
     * True from a forced update response ("2") until the user confirms the download in the version
     * dialog.
     */
    boolean isNeedForceUpdate = false;

    /**
     * Delegates the patch check to MGPatchDownloadUtil; it is called once from onCreate.
     */
    void checkPatch() {
        MGPatchDownloadUtil patchDownloadUtil = new MGPatchDownloadUtil(this);
        patchDownloadUtil.checkPatch();
    }

    /**
     * Sends the fixed version name "2.22" and acts on the server's isUpdate value: "0" means no
     * update, "2" a forced update and anything else an optional one. Only a "0000" code is acted
     * on, and errors are ignored. When no update dialog opens, the integral reward popup follows
     * directly; otherwise it waits until the dialog is dismissed.
     */
    void doUpdate() {
        isNeedForceUpdate = false;
        String versionname = "2.22";
        Observable<UpdateData> observable = mAppClient.getUpdate(versionname);
        bindObservable(observable, new Action1<UpdateData>() {
            @Override
            public void call(UpdateData updateData) {
                if (updateData.getCode().equals("0000")) {
                    if (updateData != null) {
                        // With no update, "hasupdate" is recorded as true and updateImg is shown
                        // only when key_isnewanswer is "0", the same rule that onResume applies.
                        if (updateData.getIsUpdate().equals("0")) {
                            if (!CaiboSetting.getStringAttr(MainActivity.this, "key_isnewanswer", "1").equals("0")) {
                                updateImg.setVisibility(View.GONE);
                            } else {
                                updateImg.setVisibility(View.VISIBLE);
                            }
                            CaiboSetting.setBooleanAttr(MainActivity.this,
                                    "hasupdate", true);
                        } else if (updateData.getIsUpdate().equals("2")) {
                            // Release notes become numbered lines. Example: two info lines "A" and
                            // "B" give "1.A\n2.B\n", and a null info list gives empty text.
                            isNeedForceUpdate = true;
                            StringBuilder sb = new StringBuilder("");
                            int index = 0;
                            if (updateData.getInfo() != null) {
                                for (UpdateData.UpdateInfo info : updateData.getInfo()) {
                                    index++;
                                    sb.append(index).append(".")
                                            .append(info.getLine()).append("\n");
                                }
                            }
                            // Passing isCancleShow false keeps the dialog open after an outside
                            // touch and after confirm. The early return skips showIntegralReward,
                            // which then runs from the dialog's dismiss listener.
                            showVersionUpdateDialog(updateData, sb, false);
                            return;
                        } else {
                            // For an optional update, "hasupdate" is stored as false, which also
                            // keeps updateImg visible in onResume.
                            CaiboSetting.setBooleanAttr(MainActivity.this,
                                    "hasupdate", false);
                            updateImg.setVisibility(View.VISIBLE);
                            StringBuilder sb = new StringBuilder("");
                            int index = 0;
                            if (updateData.getInfo() != null) {
                                for (UpdateData.UpdateInfo info : updateData.getInfo()) {
                                    index++;
                                    sb.append(index).append(".")
                                            .append(info.getLine()).append("\n");
                                }
                            }
                            // A version the user chose to ignore, stored as "isignoreversion" by
                            // the dialog's cancel path, suppresses the dialog; control then falls
                            // through to showIntegralReward.
                            if (!CaiboSetting.getStringAttr(MainActivity.this,
                                    "isignoreversion", "").equals(
                                    updateData.getVersion())) {
                                showVersionUpdateDialog(updateData, sb, true);
                                return;
                            }
                        }
                    } else {
                        showToast("检测失败");

                    }
                    showIntegralReward();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    /**
     * Builds and shows the version dialog. In the callback, callCode 0 downloads the APK at
     * updateData.getAdd() into the public Downloads folder through DownloadManager. callCode -1 on
     * an optional update remembers the version so that doUpdate stops offering it, then closes the
     * dialog.
     */
    private void showVersionUpdateDialog(final UpdateData updateData, StringBuilder sb, final boolean isCancleShow) {
        versionUpdateDialog =
                new VersionUpdateDialog(MainActivity.this, new IRespCallBack() {

                    @Override
                    public boolean callback(int callCode, Object... param) {
                        if (callCode == 0) {
                            if (updateData.getIsUpdate().equals("2")) {
                                isNeedForceUpdate = false;
                            }
                            // Only an optional dialog closes on confirm; a forced one stays open
                            // while the download runs.
                            if (isCancleShow) {
                                versionUpdateDialog.dismiss();
                            }
                            if (!ISUPDATEDOWN) {
                                ISUPDATEDOWN = true;
                                // The saved file name is the last path segment of the address.
                                // Example: ".../files/app-release.apk" gives "app-release.apk". An
                                // address without "/" keeps the whole string, because lastIndexOf
                                // returns -1 and substring then starts at 0.
                                String filename = updateData.getAdd().substring(updateData.getAdd().lastIndexOf("/") + 1);
                                File fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                                File downFile = new File(fileDir, filename);
                                // Any older file with the same name is removed first, so the new
                                // download does not meet an existing file of that name.
                                if (downFile.exists()) {
                                    downFile.delete();
                                }

                                DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(updateData.getAdd()));
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename); // a public folder must be a standard one
                                MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                                // The MIME type comes from the file's extension. An extension that
                                // MimeTypeMap does not know yields null.
                                String extension = MimeTypeMap.getFileExtensionFromUrl(updateData.getAdd());
                                String mimeString = mimeTypeMap.getMimeTypeFromExtension(extension);
                                request.setMimeType(mimeString);
                                // The system download notification stays visible while the
                                // download runs and after it completes.
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                manager.enqueue(request);
                            }

                        } else if (callCode == -1) {
                            // Only isUpdate "1" is remembered as ignored; any other value just
                            // closes the dialog.
                            if (updateData.getIsUpdate().equals("1")) {
                                CaiboSetting.setStringAttr(MainActivity.this,
                                        "isignoreversion", updateData.getVersion());
                            }
                            versionUpdateDialog.dismiss();

                        }
                        return true;
                    }
                }, updateData.getTitle(), sb.toString(), isCancleShow);
        if (isCancleShow) {
            versionUpdateDialog.setCanceledOnTouchOutside(true);
        } else {
            versionUpdateDialog.setCanceledOnTouchOutside(false);
        }
        versionUpdateDialog.show();
        // The listener is attached after show(). Any later dismissal, from a button or an outside
        // touch, calls showIntegralReward, which still fetches its popup at most once.
        versionUpdateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                showIntegralReward();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that onResume, which runs after this, reads its FragmentId and
        // notification extras instead of the ones from creation.
        setIntent(intent);
    }

    @Override
    public <T> void handleNetworkError(Throwable errorException,
                                       Observable<T> observable,
                                       Action1<T> function,
                                       Action1<Throwable> errorAction) {
        super.handleNetworkError(errorException, observable, function,
                errorAction);
    }

    /**
     * Requires a login and a userId. On code "0000", data "0" hides updateImg and any other value
     * shows it. The personal center fragment, if created, then reloads its own count for the same
     * user.
     */
    private void getMessageNoticeNo(){
        if (isLogin() && userId != null) {
            Observable<MessageNoticeNo> observable = mAppClient.getMessageNoticeNo(userId);
            bindObservable(observable, new Action1<MessageNoticeNo>() {
                @Override
                public void call(MessageNoticeNo messageNoticeNo) {
                    if (messageNoticeNo.getCode().equals("0000")){
                        // 判断是否有系统新消息
                        if ("0".equals(messageNoticeNo.getData())){
                            updateImg.setVisibility(View.GONE);
                        }else{
                            updateImg.setVisibility(View.VISIBLE);
                        }
                        if (personalCenterFragment!=null){
                            personalCenterFragment.getMessageNoticeNo(userId);
                        }

                    }

                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                }
            });
        }
    }

    public void JumpToLogin() {
        Intent intent = new Intent(this, MGNewLoginActivity.class);
        startActivity(intent);
    }

    /**
     * A forced-login event shows its message, logs out through doMGLogout and opens the login
     * screen.
     */
    public void onEventMainThread(JumpLoginEvent event) {
        showToast(event.getMessage());
        CaiboApp.getInstance().doMGLogout();
        Intent intent = new Intent(this, MGNewLoginActivity.class);
        startActivity(intent);
    }

    /**
     * Every UpdateMessageEvent, including the ones this class posts for push messages, reloads the
     * unread count.
     */
    public void onEventMainThread(UpdateMessageEvent event) {
        getMessageNoticeNo();
    }

    /**
     * Shows the group welfare dialog only when the stored employeeFlag is exactly "1", using the
     * stored employeeName.
     */
    private void queryEmployee(){
        String employeeflag = CaiboSetting.getStringAttr(this,"employeeFlag");
        if (TextUtils.equals("1", employeeflag)){//如果员工是1
            showGroupWelfareDialog(CaiboSetting.getStringAttr(this, "employeeName"));
        }
    }

    private void showGroupWelfareDialog(String name){
        groupWelfareDialog = new GroupWelfareDialog(this, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                // Either button stores false under the per-user key, so onResume does not show the
                // dialog again for this user. callCode 0 also opens MyDiscountActivity.
                CaiboSetting.setBooleanAttr(MainActivity.this,"siShowGroupWelfareDialog" + userId,false);
                if (callCode == 0 ){
                    Intent intent = new Intent(MainActivity.this,MyDiscountActivity.class);
                    startActivity(intent);
                    groupWelfareDialog.dismiss();
                }else{
                    groupWelfareDialog.dismiss();
                }
                return true;
            }
        },name);
        groupWelfareDialog.show();
        // The window attributes are changed after show(), so the dialog takes the display's full
        // width and height in pixels.
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = groupWelfareDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度为屏幕宽度
        p.height = d.getHeight(); //高度为屏幕高度
        groupWelfareDialog.getWindow().setAttributes(p);     //设置生效
    }

    /**
     * Lets other code ask for a Huawei push connection through the same path that
     * updatePushConnect uses.
     */
    public void onEventMainThread(ConnectHuaweiPushEvent event) {
        connectHuawei();
    }

    /**
     * Once the Huawei client connects, the push token is requested through getTokenAsyn;
     * suspension and failure below are only logged.
     */
    @Override
    public void onConnected() {
        Log.d(TAG, "onConnected:");
        getTokenAsyn();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.d(TAG, "cause:" + cause);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.d(TAG, "result:" + result.getErrorCode());
    }

    public void onEventMainThread(MessageNotifyEvent event){
        // The value read here changes the jumpId "12" popup decision in handleApnMessage for later
        // messages.
        isShowNotifyDialog = event.isNeedShowDialog();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in setBroadcast before the superclass tears down, so
        // the receiver does not outlive this activity.
        if (receiver != null){
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /** 显示积分奖励弹窗 */
    public void showIntegralReward() {
        // Requests interstitial data with the arguments "2", "0" and "3". A "0000" code with a
        // non-empty list shows IntegralRewardDialog. Any other result, including an error, shows
        // nothing and is not retried, because the flag stays true.
        if (!hasGetIntegralRewardDialog) {
            hasGetIntegralRewardDialog = true;
            bindObservable(mAppClient.getADSInterstitial("2", "0", "3"), new Action1<HomeScreenAdData>() {
                @Override
                public void call(HomeScreenAdData resultData) {
                    if ("0000".equals(resultData.getCode()) && resultData.getData() != null && !resultData.getData().isEmpty()) {
                        integralRewardDialog = new IntegralRewardDialog(MainActivity.this, resultData.getData());
                        integralRewardDialog.show();
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                }
            });
        }
    }
}
