/*
 * Drives the splash screen from launch to the next screen. onCreate registers the device with the
 * server when needed, starts the Mos ad SDK and checks runtime permissions. Once they are granted,
 * loadingHandler runs 200 ms later, may show an update dialog for one sid value, and then calls
 * getAdData. getAdData hands off to MosSplashActivityNew, shows a cached ad image with a
 * countdown, downloads a new image in the background, or moves straight on. Every route forward
 * ends in loadingNext, getUserState and goLogin, which open MainActivity or DummyActivity. The
 * fields date, hasClickAd, intents, jumpIntent, timer and bitmap carry state between these
 * callbacks.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.aiupdatesdk.AIUpdateSDK;
import com.baidu.aiupdatesdk.CheckUpdateCallback;
import com.baidu.aiupdatesdk.UpdateInfo;
import com.mosads.adslib.MosAdsListener;
import com.mosads.adslib.MosAdsTool;
import com.mosads.adslib.MosError;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.CountADPicData;
import com.sylevo.cp365.caibodata.StartADPicData;
import com.sylevo.cp365.caibodata.UserData;
import com.sylevo.cp365.events.JumpLoginEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.service.BackGroundService;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class StartActivity extends BaseActivity {

    /**
     * The cached start-ad image is stored at ALBUM_PATH + picName, that is "<external
     * storage>/mypic_data/startadpic.png", and the same path is used both when reading and when
     * writing it.
     */
    private static final String ALBUM_PATH
            = Environment.getExternalStorageDirectory() + "/mypic_data/";
    private Activity mCurAct = null;
    private Context mContext = this;
    private String city_code = "";
    private String version = "";
    private CountDownTimer timer;
    /**
     * This is only a message code: it is sent to handler and compared there with msg.what, and it
     * has no other meaning.
     */
    private int GETPIC_OK = 291;
    private Bitmap bitmap;
    private String picName = "startadpic.png";
    @Bind(R.id.rl_start_ad_mian)
    RelativeLayout RlstartAdMain;
    @Bind(R.id.start_time)
    TextView start_time;
    @Bind(R.id.start_img)
    ImageView start_img;
    /**
     * Holds the ad config from the latest getAdData response. It stays null until that response
     * arrives, so a tap on the image before then does nothing.
     */
    private StartADPicData.DataBean date;
    /**
     * When this is true, startActivitiesNew launches both intents instead of jumpIntent alone.
     */
    boolean hasClickAd = false;
    /**
     * goLogin fills slot 0 with the next screen and goAdvertDetial fills slot 1 with the ad web
     * page. startActivities puts the last intent on top, so the ad page shows first and Back
     * returns to the next screen.
     */
    Intent[] intents = new Intent[2];
    Intent intentAdvertisement = null;

    /**
     * Skips the countdown and ignores login state and any ad tap. The first tap ever opens
     * DummyActivity and sets isDummy, so later taps open MainActivity; finish then lets onDestroy
     * cancel the timer.
     */
    @OnClick(R.id.start_time)
    void goHome() {
        if (CaiboSetting.getBooleanAttr(this, "isDummy", false)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, DummyActivity.class);
            startActivity(intent);
            CaiboSetting.setBooleanAttr(this, "isDummy", true);
        }
        finish();
    }

    /**
     * Acts only when ad data has loaded and has a non-empty jump URL. It reports the click, whose
     * result is ignored and whose errors go to ErrorAction, queues the web page as the second
     * intent, and continues at once.
     */
    @OnClick(R.id.start_img)
    void goAdvertDetial() {
        if (date != null && !StringUtil.checkNull(date.getAdpositionPageJumpUrl())) {
            bindObservable(mAppClient.countStartADPic(date.getAdvertisementPageId(), "0")
                    , new Action1<CountADPicData>() {
                        @Override
                        public void call(CountADPicData countADPicData) {
                        }
                    }, new ErrorAction(StartActivity.this));
            hasClickAd = true;
            intentAdvertisement = new Intent(StartActivity.this, AdWebViewActivity.class);
            intentAdvertisement.putExtra("h5_url", date.getAdpositionPageJumpUrl());
            intents[1] = intentAdvertisement;
            // Cancelling stops the countdown's onFinish from calling loadingNext a second time
            // after this call has already done so.
            if (timer != null) {
                timer.cancel();
            }
            loadingNext();
        }
    }

    /**
     * Runs once, 200 ms after the permission check passes. Only when the app's sid equals the
     * literal value does it ask AIUpdateSDK for an update. The no-update path, the other sid
     * values and both dialog buttons each lead to getAdData, so the splash flow goes on after the
     * dialog closes.
     */
    Handler loadingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (CaiboApp.getInstance().getSid().equals("80001100000")) {
                AIUpdateSDK.updateCheck(StartActivity.this, new CheckUpdateCallback() {
                    @Override
                    public void onCheckUpdateCallback(final UpdateInfo info) {
                        if (info != null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(StartActivity.this);
                            // The title joins the version and its size, so for example 13107200
                            // bytes becomes ", 12.50MB" after the version text.
                            builder.setTitle(info.getVersion() + ", " + byteToMb(info.getSize()))
                                    .setMessage(Html.fromHtml(info.getChangeLog()))
                                    .setPositiveButton("智能升级", null)
                                    .setCancelable(false)
                                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                                        @Override
                                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                            return keyCode == KeyEvent.KEYCODE_BACK;
                                        }
                                    });

                            // A forced update gets no negative button, which leaves only the
                            // upgrade choice.
                            if (!info.isForceUpdate()) {
                                builder.setNegativeButton("暂不升级", null);
                            }

                            final AlertDialog dialog = builder.show();

                            // getButton only returns buttons once the dialog is shown, so the
                            // listeners are set after show(). They replace the builder's null
                            // listeners and must dismiss the dialog themselves.
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    getAdData();
                                    // getAdData starts before the download, so the splash flow
                                    // goes on while the SDK downloads.
                                    AIUpdateSDK.updateDownload(StartActivity.this);
                                }
                            });

                            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    getAdData();
                                }
                            });
                        } else {
                            getAdData();
                        }
                    }
                });
            } else {
                getAdData();
            }

        }
    };

    /**
     * Divides by 1048576 (1024 × 1024) and keeps two decimals; for example 5242880 bytes gives
     * "5.00MB".
     */
    private String byteToMb(long fileSize) {
        float size = fileSize / 1048576f;
        return String.format("%.2fMB", size);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is made fullscreen before setContentView, so the layout is drawn without a
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);

        mCurAct = StartActivity.this;

        // city_code changes only when a non-empty CITYCODE is stored; otherwise it stays "".
        if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(this, "CITYCODE", ""))) {
            city_code = CaiboSetting.getStringAttr(this, "CITYCODE", "");
        }

        // The registration runs on each launch until the server answers "0000", because only then
        // does doInsertMacCode store isFirstUse as true.
        if (!CaiboSetting.getBooleanAttr(this, "isFirstUse", false)) {
            LogUtils.LOGD("TAG", "--oncreate----doInsertMacCode----------");
            doInsertMacCode();
        }

        // Stores the app version for which the same registration call last succeeded. When it
        // differs from the running version, the call is repeated. Success stores the current
        // version, while any other code writes the old value back so the next launch tries again.
        version = CaiboSetting.getStringAttr(this, "isVersionUpdate", "");


        if (!version.equals(CaiboApp.getInstance().getVersionName())) {
            bindObservable(mAppClient.getInsertUcMacCode()
                    , new Action1<BaseData>() {
                        @Override
                        public void call(BaseData baseData) {
                            if (baseData.getCode().equals("0000")) {
                                CaiboSetting.setStringAttr(StartActivity.this, "isVersionUpdate", CaiboApp.getInstance().getVersionName());
                            } else {
                                CaiboSetting.setStringAttr(StartActivity.this, "isVersionUpdate", version);
                            }

                        }
                    }, new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                        }
                    });
        }
        // initMosSDK runs the permission check right after starting the SDK init. adsShow is
        // therefore reached only if onSuccess has already set isInitMosSDKSuccess by then.
        initMosSDK();
    }

    /**
     * isInitMosSDKSuccess is written by the Mos init listener, and canShowAd is set only by
     * adsShow.
     */
    boolean isInitMosSDKSuccess = false;
    boolean canShowAd = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PHONE_PERMISSIONS:
                // Only the result for the first requested permission decides whether the flow goes
                // on or stops in permissionFail.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (isInitMosSDKSuccess) {
                        adsShow();
                    }
                    loadingHandler.sendEmptyMessageDelayed(0, 200);
                } else {
                    permissionFail();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * This is the shared exit from the splash screen, reached from the ad-data branches, the
     * countdown end, an ad tap and errors. A logged-in user is refreshed first; otherwise the next
     * screen opens directly.
     */
    private void loadingNext() {
        if (isLogin()) {
            getUserState();
        } else {
            goLogin();
        }
    }

    /**
     * Fetches the user and, on code "0000" with a user present, copies the fields into an Account,
     * stores it with mAccountManager and starts BackGroundService. A non-"0000" code, a missing
     * user, a request error and an exception thrown while building the request all still reach
     * goLogin.
     */
    private void getUserState() {
        try {
            bindObservable(mAppClient.getUserInfo(getUserId_2()),
                    new Action1<UserData>() {
                        @Override
                        public void call(UserData userData) {
                            if (userData.getCode().equals("0000")) {
                                if (userData.getUser() != null) {

                                    UserData.UserEntity userInfo = userData.getUser();

                                    Account account = new Account();
                                    // Prefixing "" turns the id into a String whatever type
                                    // getUserId returns.
                                    account.userId = "" + userInfo.getUserId();
                                    account.userMobile = userInfo.getUserMobile();
                                    account.nickName = userInfo.getNickName();
                                    account.trueName = userInfo.getUserRealName();
                                    account.userType = userInfo.getUserType();
                                    account.userName = userInfo.getUserName();
                                    account.userAccountStatus = userInfo.getUserAccountStatus();
                                    account.userHeadPicUrl = userInfo.getUserHeadPicUrl();
                                    account.userSex = userInfo.getUserSex()
                                    ;
                                    account.userIdCardNo = userInfo.getUserIdCardNo();
                                    account.userStatus = userInfo.getUserStatus();
                                    account.height = userInfo.getHeight();
                                    account.weight = userInfo.getWeight();
                                    account.passwordStatus = userInfo.getPasswordStatus();
                                    account.equipmentFlag = userData.getEquipmentFlag();
                                    //账户信息
                                    mAccountManager.addAccount(account);

                                    Intent intentBG = new Intent(StartActivity.this, BackGroundService.class);
                                    startService(intentBG);

                                    goLogin();
                                } else {
                                    showToast(userData.getMessage());
                                    goLogin();
                                }
                            } else {
                                goLogin();
                            }
                        }
                    }, new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                            goLogin();

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            goLogin();
        }

    }

    /**
     * goLogin sets this intent and startActivitiesNew reads it.
     */
    Intent jumpIntent = null;

    /**
     * Opens DummyActivity the first time and sets isDummy, so later calls open MainActivity. It
     * then finishes this activity, so it must be the last step of the splash flow.
     */
    private void goLogin() {
        if (CaiboSetting.getBooleanAttr(this,"isDummy", false)) {
            jumpIntent = new Intent(StartActivity.this, MainActivity.class);
        } else {
            jumpIntent = new Intent(StartActivity.this, DummyActivity.class);
            CaiboSetting.setBooleanAttr(this, "isDummy", true);
        }

        startActivitiesNew();
        finish();
    }

    private void startActivitiesNew() {
        if (!hasClickAd) {
            startActivity(jumpIntent);
        } else {
            // intents[1] was filled in goAdvertDetial before hasClickAd could be read here, so
            // both slots are set when startActivities runs.
            intents[0] = jumpIntent;
            startActivities(intents);
        }
    }

    /**
     * Creates the cache folder if it is missing and writes the bitmap as PNG, replacing any
     * earlier file. PNG is lossless, so the quality value 80 has no effect. The finally block
     * closes the stream even when compress throws.
     */
    public void saveFile(Bitmap bm, String myFileName) throws IOException {
        File dirFile = new File(ALBUM_PATH);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File myCaptureFile = new File(ALBUM_PATH + myFileName);
        BufferedOutputStream bos = new BufferedOutputStream(
                new FileOutputStream(myCaptureFile));
        try {
            bm.compress(Bitmap.CompressFormat.PNG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
        }
    }

    /**
     * Sends the last stored ad page id, and the response's id is compared with it to decide
     * whether the cached image still matches.
     */
    public void getAdData() {
        // The stored id can be null, and it is mapped to "" so that the equals check later never
        // runs on null.
        final String adID = CaiboSetting.getStringAttr(this, "advertisementPageId") == null ? "" :
                CaiboSetting.getStringAttr(this, "advertisementPageId");
        bindObservable(mAppClient.getStartADPic(adID, "0000")
                , new Action1<StartADPicData>() {
                    @Override
                    public void call(final StartADPicData startADPicData) {
                        if (startADPicData.getCode().equals("0000")) {
                            date = startADPicData.getData();
                            //没有启动页广告数据
                            if (StringUtil.checkNull(startADPicData.getData())) {
                                loadingNext();
                            } else {
                                // The id, type and state are saved for the next launch, and the
                                // saved id becomes the adID sent next time.
                                CaiboSetting.setStringAttr(StartActivity.this, "advertisementPageId"
                                        , date.getAdvertisementPageId());
                                CaiboSetting.setStringAttr(StartActivity.this, "advertisementPageType"
                                        , date.getAdvertisementPageType());
                                CaiboSetting.setStringAttr(StartActivity.this, "advertisementPageState", TextUtils.isEmpty(date.getState()) ? "" : date.getState());

                                Log.i("ALBUM_PATH", ALBUM_PATH + picName);
                                //无内容
                                if (!date.getAdvertisementPageType().equals("0") && !date.getAdvertisementPageType().equals("1")) {
                                    loadingNext();
                                }
                                else {
                                    //mos ad
                                    if (!TextUtils.isEmpty(date.getState()) && date.getState().equals("1")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("advertisementPageId", startADPicData.getData().getAdvertisementPageId());
                                        readyGo(MosSplashActivityNew.class, bundle);
                                        finish();
                                    }
                                    //caibo ad
                                    else {
                                        //本地文件存在且广告未变，当前时间在endTime内（或=endTime），就使用本地图片并开始倒计时
                                        if (filesExits(ALBUM_PATH + picName)
                                                && adID.equals(startADPicData.getData().getAdvertisementPageId())) {
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            long endTimes = 0;
                                            try {
                                                // A parse failure leaves endTimes at 0, which counts
                                                // as expired and leads to loadingNext.
                                                endTimes = sdf.parse(startADPicData.getData().getEndTime()).getTime();
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                            if (endTimes >= System.currentTimeMillis()) {
                                                try {
                                                    FileInputStream fs = new FileInputStream(ALBUM_PATH + picName);
                                                    bitmap = BitmapFactory.decodeStream(fs);
                                                    // The bitmap is decoded on the main thread and the
                                                    // message shows it on a later loop pass. A failed
                                                    // decode gives a null bitmap and so an empty image.
                                                    handler.sendEmptyMessage(GETPIC_OK);
                                                    fs.close();
                                                } catch (FileNotFoundException e) {
                                                    e.printStackTrace();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                                // The countdown starts even when reading the file
                                                // failed, so the screen waits the full three seconds
                                                // either way.
                                                startCountDown();
                                            } else {
                                                loadingNext();
                                            }
                                        }
                                        //本地文件不存在或广告已更换，就在后台下载图片
                                        else {
                                            // The download runs on its own thread and only saves
                                            // the file; loadingNext does not wait for it. The new
                                            // image shows on a later launch, once the stored id
                                            // matches and the file exists.
                                            final String picURL = date.getAdpositionPagePictureUrl();
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        URL url = new URL(picURL);
                                                        InputStream is = url.openStream();
                                                        try {
                                                            bitmap = BitmapFactory.decodeStream(is);
                                                            // decodeStream returns null for data it cannot
                                                            // decode, and in that case nothing is written and
                                                            // any older cached file stays.
                                                            if (bitmap != null) {
                                                                saveFile(bitmap, picName);
                                                            }
                                                        } finally {
                                                            is.close();
                                                        }
                                                    } catch (MalformedURLException e) {
                                                        e.printStackTrace();
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }).start();
                                            loadingNext();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        // After ErrorAction handles the error, the flow moves on so a failed
                        // request does not leave the splash screen stuck.
                        super.call(throwable);
                        loadingNext();
                    }
                });
    }

    /**
     * Shows the countdown text and calls loadingNext once it ends. onTick shows whole seconds:
     * about 3050, 2050 and 1050 ms remaining display 3, 2 and 1. The extra 50 ms keeps a slightly
     * late tick from dropping below a whole second and skipping a number.
     */
    private void startCountDown() {
        start_time.setVisibility(View.VISIBLE);
        timer = new CountDownTimer(3050, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                start_time.setText(String.format(getString(R.string.start_countdown), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // This does not run if goAdvertDetial or onDestroy has cancelled the timer first.
                loadingNext();
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onFinish from starting the next screen after this activity is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The handler is created during construction on the main thread, so setImageBitmap runs on
     * that thread's looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GETPIC_OK) {
                start_img.setImageBitmap(bitmap);
            }
        }
    };


    /**
     * Sets isFirstUse to true only on code "0000" and to false on other codes. Errors leave the
     * flag unchanged, so onCreate calls this again on the next launch.
     */
    public void doInsertMacCode() {
        LogUtils.LOGD("TAG", "--doInsertMacCode----");
        bindObservable(mAppClient.getInsertUcMacCode()
                , new Action1<BaseData>() {
                    @Override
                    public void call(BaseData baseData) {
                        if (baseData.getCode().equals("0000")) {
                            LogUtils.LOGD("TAG", "--doInsertMacCode-call---");
                            CaiboSetting.setBooleanAttr(StartActivity.this, "isFirstUse", true);
                        } else {
                            LogUtils.LOGD("TAG", "--doInsertMacCode-else---");
                            CaiboSetting.setBooleanAttr(StartActivity.this, "isFirstUse", false);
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
     * Returns false both when the path does not exist and when checking it throws.
     */
    private boolean filesExits(String path) {
        boolean flag = false;
        try {
            File f = new File(path);
            if (f.exists()) {
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * When a JumpLoginEvent reaches this method, it logs the user out through CaiboApp and then
     * leaves through goLogin like the normal flow.
     */
    public void onEventMainThread(JumpLoginEvent event) {
        CaiboApp.getInstance().doMGLogout();
        goLogin();
    }

    /**
     * The init listener only records success or failure in isInitMosSDKSuccess. The permission
     * check runs right after init is called, not from the listener.
     */
    private void initMosSDK() {
        MosAdsTool.setMosKey("YOUR_MOS_APP_ID", "YOUR_MOS_APP_KEY", "1");
        Log.d("AdsLog", "MosAdsTool init call");
        MosAdsTool.init(this, new MosAdsListener() {
            @Override
            public void onFail(MosError err) {
                Log.d("AdsLog", "MosAdsTool init onFail code:" + err.getErrorCode() + err.getErrorMsg());
                isInitMosSDKSuccess = false;
            }

            @Override
            public void onSuccess() {
                Log.d("AdsLog", "MosAdsTool onSuccess:");
                isInitMosSDKSuccess = true;
            }
        });
        checkAndRequestPermission();
    }

    /**
     * This only sets canShowAd to true.
     */
    private void adsShow() {
        Log.d("AdsLog", "MosAdsTool adsShow:");
        canShowAd = true;
    }

    /**
     * Shows a toast, opens this app's system settings page and finishes, so the splash flow stops
     * until the app is launched again.
     */
    private void permissionFail() {
        Log.d("AdsLog", "MosAdsTool permissionFail:");
        Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
        finish();
    }

    /**
     * On API 23 and above, it collects whichever of the three permissions are not granted. If none
     * are missing, it proceeds as if all were granted; otherwise it requests them, and the answer
     * arrives in onRequestPermissionsResult. Below API 23 permissions are granted at install time,
     * so it proceeds directly.
     */
    private void  checkAndRequestPermission(){
        if ((Build.VERSION.SDK_INT >= 23)) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if (permissionsList.size() == 0) {
                if (isInitMosSDKSuccess) {
                    adsShow();
                }
                loadingHandler.sendEmptyMessageDelayed(0, 200);
            } else {
                //请求权限方法
                String[] permissions = permissionsList.toArray(new String[permissionsList.size()]);//将List转为数组
                requestPermissions(permissions, REQUEST_PHONE_PERMISSIONS);
            }
        } else {
            loadingHandler.sendEmptyMessageDelayed(0, 200);
            if (isInitMosSDKSuccess) {
                adsShow();
            }
        }

    }
    /**
     * The list is filled only by checkAndRequestPermission, which onCreate calls once through
     * initMosSDK.
     */
    private List<String> permissionsList = new ArrayList();
    /**
     * onRequestPermissionsResult matches this request code to pick the splash-screen branch.
     */
    private final int REQUEST_PHONE_PERMISSIONS = 0;


}
