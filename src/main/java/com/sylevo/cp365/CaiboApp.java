package com.sylevo.cp365;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.di.component.AppComponent;
import com.sylevo.cp365.di.component.DaggerAppComponent;
import com.sylevo.cp365.di.module.AppModule;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.service.BackGroundService;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.util.AccountManager;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.net.NetworkInterface;
import java.util.UUID;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/** The application: the logged-in account, device and location state that screens and requests share. */
public class CaiboApp extends Application {
    private static final String TAG = LogUtils.makeLogTag(CaiboApp.class);
    /** Channel id of this build, sent as "sid"/"source" with requests and H5 links. */
    private static final String SID = "80000000000";
    private static final String MI_APP_ID = "YOUR_MI_APP_ID";
    private static final String MI_APP_KEY = "YOUR_MI_APP_KEY";

    private static CaiboApp instance;

    private AppComponent component;
    private Account currentAccount;
    private boolean showDealingNum;

    // Current location, as chosen by the user or last located.
    public String city;
    public String province = "";
    public String district;
    public String addressDetail;
    public String latitude = "";
    public String longitude = "";

    public static CaiboApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        currentAccount = new AccountManager(this).loadAccount();
    }

    public AppComponent getComponent() {
        return component;
    }

    /** The logged-in account, or null. */
    public Account getCurrentAccount() {
        return currentAccount;
    }

    public void setCurrentAccount(Account account) {
        currentAccount = account;
    }

    public boolean isLogin() {
        return currentAccount != null;
    }

    public String getAccesstoken() {
        return CaiboSetting.getStringAttr(this, "accesstoken");
    }

    public void setAccesstoken(String accesstoken) {
        CaiboSetting.setStringAttr(this, "accesstoken", accesstoken);
    }

    public String getSessionId() {
        return PreferenceManager.getDefaultSharedPreferences(this).getString("sessionId", "");
    }

    /** Ends the local session: stored account, token and server session. */
    public void doLogout() {
        new AccountManager(this).removeAccounts();
        currentAccount = null;
        setAccesstoken("");
        CaiboSetting.setStringAttr(this, "userid", "");
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("sessionId", "").commit();
    }

    /** Log-out by the user or the server: the session, the push registration and the background service. */
    public void doMGLogout() {
        doLogout();
        new ServiceManager(this).stopService();
        stopService(new Intent(this, BackGroundService.class));
    }

    public String getCityCode() {
        return CaiboSetting.getStringAttr(this, "CITYCODE", "");
    }

    public void setCityCode(String cityCode) {
        CaiboSetting.setStringAttr(this, "CITYCODE", cityCode);
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getSid() {
        return SID;
    }

    /** Customer line for registration and escort, as the server config last sent it. */
    public String getRegisterMoble() {
        return CaiboSetting.getStringAttr(this, "registerMoble");
    }

    public String getVersionName() {
        try {
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** This installation's device code, made once and kept. */
    public String getMacCode() {
        String code = CaiboSetting.getStringAttr(this, "macCode");
        if (code.length() == 0) {
            code = UUID.randomUUID().toString().replace("-", "");
            CaiboSetting.setStringAttr(this, "macCode", code);
        }
        return code;
    }

    /** The Wi-Fi hardware address, or "" when there is none. */
    public String getMacAddress() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public boolean isShowDealingNum() {
        return showDealingNum;
    }

    public void setShowDealingNum(boolean showDealingNum) {
        this.showDealingNum = showDealingNum;
    }

    /** Phone maker in lower case, e.g. "xiaomi" or "huawei"; chooses the push channel. */
    public static String getSystemSys() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** EMUI API level from the system property, 0 off Huawei systems. */
    public int getEmuiApiLevel() {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            String level = (String) c.getMethod("get", String.class, String.class)
                    .invoke(null, "ro.build.hw_emui_api_level", "0");
            return Integer.parseInt(level);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Version code of Huawei Mobile Services, 0 when not installed. */
    public int getHwid() {
        try {
            return getPackageManager().getPackageInfo("com.huawei.hwid", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public void miPushInit() {
        MiPushClient.registerPush(this, MI_APP_ID, MI_APP_KEY);
    }

    /** Keeps the push registration id and reports it to the backend for the logged-in user. */
    public void savePushDeviceRegId(String regId) {
        CaiboSetting.setStringAttr(this, "pushRegId", regId);
        if (!isLogin()) {
            return;
        }
        Observable<BaseData> observable = AppClient.getInstance().getIosDeviceToken(getAccesstoken(), getCityCode(), regId);
        observable.subscribeOn(Schedulers.io()).subscribe(new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                LogUtils.LOGD(TAG, "push id saved: " + baseData.getCode());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtils.LOGE(TAG, "push id not saved: " + throwable);
            }
        });
    }

    /** The map SDK is a stand-in here: there is no location service to start. */
    public void initMap() {
    }

    /** Leaves the current flow and returns to the main screen. */
    public void closeActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
