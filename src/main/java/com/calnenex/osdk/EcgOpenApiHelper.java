/*
 * Exposes the SDK's public API as one lazily created singleton that forwards nearly every call to
 * the shared EcgSdkManager, its device config or its device session. initOsdk must run first. It
 * stores credentials and the callback. On its first successful run it also wires the config,
 * session, data buffers, local stores, HTTP client and cache directory, then starts the background
 * upload thread unless the stored value is "1". Login and registration check that state and run
 * their network work on new threads. createBluetoothDiscovery must precede the Bluetooth enable
 * and scan calls, because it is where the Bluetooth manager is assigned.
 */
package com.calnenex.osdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.ecg.device.BluetoothEcgDevice;
import com.ecg.core.DeviceDataHandler;
import com.ecg.core.DeviceSession;
import com.ecg.core.EcgDevice;
import com.media.core.buffer.DeviceDataListener;
import com.media.core.buffer.DisplayReadMainBuffer;
import com.ecg.data.MapEncoder;
import com.calnenex.bluetooth.BluetoothDiscovery;
import com.calnenex.config.EcgDeviceConfig;
import com.calnenex.osdk.net.http.RecordCallbackAdapter;
import com.calnenex.cache.ItemStore;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import test.com.TestCallEcgActivity;

/**
 * Holds no state of its own. Every method reads or mutates fields of the manager it captured at
 * construction.
 */
public class EcgOpenApiHelper {

    /**
     * Captured once, when the singleton is built. Calls through any reference to this class
     * therefore share the same manager.
     */
    private EcgSdkManager sdkState = EcgSdkManager.getInstance();

    /**
     * SDK工作模式
     */
    public enum RECORD_MODE {
        /**
         * 30秒模式
         */
        RECORD_MODE_30,

        /**
         * 一分钟模式
         */
        RECORD_MODE_60,
        /**
         * 10分钟模式
         */
        RECORD_MODE_600,
        /**
         * 30分钟模式
         */
        RECORD_MODE_1800,

        /**
         * 60分钟模式
         */
        RECORD_MODE_3600,

        /**
         * 手动模式
         */
        RECORD_MODE_MANUAL
    };

    /**
     * 心电设备连接类型
     */
    public enum DEVICE {
        CONNECT_TYPE_USB,
        CONNECT_TYPE_BLUETOOTH_DUAL
    }

    /**
     * Private, so the holder's instance is the only one.
     */
    private EcgOpenApiHelper() {
    }

    /**
     * Holder idiom: the JVM initializes this class on the first getInstance call, which gives
     * lazy, thread-safe creation without locking.
     */
    private static final class InstanceHolder {
        private static final EcgOpenApiHelper instance = new EcgOpenApiHelper();
    }

    /**
     * @return api实例
     */
    public static final EcgOpenApiHelper getInstance() {
        return InstanceHolder.instance;
    }

    public static final String BLUETOOTH_DEVICE_OBJECT = "BluetoothDeviceObject";
    public static final String FEATURE_USB_HOST = "android.hardware.usb.host";
    public static final String PERMISSION_ACCESS_NETWORK_STATE = "android.permission.ACCESS_NETWORK_STATE";
    public static final String PERMISSION_ACCESS_WIFI_STATE = "android.permission.ACCESS_WIFI_STATE";
    public static final String PERMISSION_INTERNET = "android.permission.INTERNET";
    public static final String PERMISSION_MOUNT_UNMOUT_FILESYSTEMS = "android.permission.MOUNT_UNMOUT_FILESYSTEMS";
    public static final String PERMISSION_READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    public static final String doc = "1.3.2";
    // SDK版本
    public static final String ver = "";

    /**
     * @return OSDK版本号
     */
    public static String getOsdkVer() {
        // The same value goes into the encoded header map under the "openSdk" key during initOsdk.
        return ver;
    }

    /**
     * 初始化SDK中相关对象，对象在SDK生命周期中存在，退出时调用finishSdk
     *
     * @param context --使用外部application实例
     * @param appId --鉴参数
     * @param clientKey --鉴参数
     * @param clientSecret --鉴参数
     * @param channel --鉴参数
     * @param eventListener --SDK回调接口
     * @param multiPackageName
     * @throws Exception
     */
    public void initOsdk(Context context, String appId, String clientKey,
                         String clientSecret, String channel,
                         EcgOpenApiCallback.OsdkCallback eventListener, String multiPackageName)
            throws Exception{
        // All argument checks run before any state is touched, so a rejected call leaves the
        // manager unchanged. clientSecret and multiPackageName are not checked and may be null or
        // empty.
        if (context == null) {
            throw new Exception("context==null");
        }
        if (eventListener == null) {
            throw new Exception("sdkCallback==null");
        }
        if (TextUtils.isEmpty((appId))) {
            throw new Exception("appId==null");
        }
        if (TextUtils.isEmpty(clientKey)) {
            throw new Exception("thirdPartyId==null");
        }
        if (TextUtils.isEmpty(channel)) {
            throw new Exception("userOrgName==null");
        }
        EcgSdkManager sdkState = this.sdkState;
        // After release has set the released flag, the call returns silently. Otherwise the
        // credentials and callback are overwritten on every call, so a second initOsdk replaces
        // them.
        if (!sdkState.released.get()) {
            sdkState.appContext = context.getApplicationContext();
            // multiPackageName is used only when the manager's useTestServer flag is on and the
            // argument is non-empty. Otherwise the host app's own package name is used. This name
            // later forms the cache directory and drives the label and version lookups.
            sdkState.packageName = !EcgSdkManager.useTestServer || TextUtils.isEmpty(multiPackageName)
                    ? sdkState.appContext.getPackageName() : multiPackageName;
            sdkState.clientKey = clientKey;
            sdkState.clientSecret = clientSecret;
            sdkState.channel = channel;
            sdkState.appId = appId;
            sdkState.osdkCallback = eventListener;
            Context appContext = sdkState.appContext;
            // The one-time wiring below runs until initialized is set at its end. Repeated calls
            // therefore reuse the same config, session, stores and directory.
            if (!sdkState.initialized) {
                sdkState.sdkCore = EcgDeviceConfig.getInstance();
                sdkState.sdkCore.context = appContext.getApplicationContext();
                // 400000 is the same value that setDeviceType passes to setSampleTimeout for
                // CONNECT_TYPE_USB.
                sdkState.sdkCore.setTimeout(400000);
                sdkState.sdkCore.setDeviceFlag(true);
                sdkState.ecgCore = EcgDeviceConfig.getSession();
                DeviceSession core = sdkState.ecgCore;
                // The session and its device are given the manager's main handler.
                Handler handler = core.handler = sdkState.mainHandler;
                core.device.setHandler(handler);

                // 所有数据回调共用同一个监听器
                DisplayReadMainBuffer.CombinedListener dataListener = sdkState.recordEventListener;
                DisplayReadMainBuffer buffer = sdkState.ecgCore.dataHandler.displayBuffer;
                buffer.setListeners(dataListener);

                DeviceDataListener displayListener = sdkState.sampleListener;
                DeviceDataHandler display = sdkState.ecgCore.dataHandler;
                display.dataListener = displayListener;
                // The read buffer may not exist yet. In that case only the handler's dataListener
                // field carries the listener.
                if (display.readBuffer != null) {
                    display.readBuffer.setDataListener(displayListener);
                }
                // The permission check result is cached once in an atomic flag. This path does not
                // re-check it later.
                sdkState.hasRequiredPermissions.set(sdkState.hasRequiredPermissions());
                sdkState.loginStore = new SessionStore(sdkState.appContext);
                sdkState.httpClient = new RecordCallbackAdapter(sdkState.serverConfig);
                // The mounted external storage root is preferred; otherwise the app's cache dir is
                // used. The fixed osdk subpath and the package name are then appended, giving each
                // package its own folder.
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    sdkState.cacheDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                } else {
                    sdkState.cacheDirPath = sdkState.appContext.getCacheDir().getAbsolutePath();
                }
                sdkState.cacheDirPath = sdkState.cacheDirPath + "/mhealth365/osdk/" + sdkState.packageName;
                File file = new File(sdkState.cacheDirPath);
                // The mkdirs result is ignored. If creation fails, the later stores still receive
                // the path.
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The manager's useCustomDbPath flag decides whether the ItemStore is opened with
                // the cache directory or with its default location.
                if (EcgSdkManager.useCustomDbPath) {
                    sdkState.database = new ItemStore(sdkState.appContext, sdkState.cacheDirPath);
                } else {
                    sdkState.database = new ItemStore(sdkState.appContext);
                }
                sdkState.checkRemovedUser();
                String packageName = sdkState.packageName;
                PackageManager packageManager = sdkState.appContext.getPackageManager();
                try {
                    // If the package is not found, the stack trace is printed and appName keeps
                    // its earlier value. With useTestServer on, an empty label then falls back to
                    // the package name.
                    sdkState.appName = (String) packageManager.getApplicationLabel(
                            packageManager.getApplicationInfo(packageName, 0));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                sdkState.appName = EcgSdkManager.useTestServer && TextUtils.isEmpty(sdkState.appName)
                        ? sdkState.packageName : sdkState.appName;
                try {
                    // A lookup failure here also only prints a trace, leaving the version fields
                    // at their earlier values for the header entry below.
                    sdkState.appVersionCode = sdkState.appContext.getPackageManager().getPackageInfo(packageName, 0).versionCode;
                    sdkState.appVersionName = sdkState.appContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("", Build.MODEL);
                map.put("", Build.MANUFACTURER);
                map.put("", "Android");
                map.put("", Build.VERSION.RELEASE);
                map.put("", sdkState.appVersionName + "(" + sdkState.appVersionCode + ")");
                map.put("", sdkState.appName);
                // Carries the SDK version string from getOsdkVer.
                map.put("openSdk", getOsdkVer());
                map.put("", String.valueOf(TestCallEcgActivity.ECG_getVersion()));
                // The encoded map is kept on the manager as headerBytes.
                sdkState.headerBytes = MapEncoder.encode(map);
                sdkState.trimRecordCache();
                // Set last. If any step above throws, initialized stays false and the next
                // initOsdk call redoes the whole wiring.
                sdkState.initialized = true;
            }
            // Any earlier upload manager is stopped first, so a repeated initOsdk does not leave
            // two upload loops running. When the stored value is "1" the old one is stopped and no
            // replacement is made.
            if (sdkState.uploadTask != null) {
                sdkState.uploadTask.stop();
            }
            if (!"1".equals(sdkState.loginStore.getStoredValue())) {
                sdkState.uploadTask = new UploadManager(sdkState.cacheDirPath, sdkState.database,
                        sdkState.httpClient, sdkState.loginStore, sdkState.uploadListener);
                UploadManager uploadManager = sdkState.uploadTask;
                // running is set before the thread starts, because the worker loop exits as soon
                // as it reads running as false.
                if (!uploadManager.running.get()) {
                    uploadManager.running.set(true);
                    uploadManager.thread = new Thread(uploadManager.worker, "upload");
                    uploadManager.thread.start();
                }
                // syncStarted is only ever set here, never cleared. The RepairManager is therefore
                // built at most once along this path, even across repeated initOsdk calls.
                if (!sdkState.syncStarted.get()) {
                    sdkState.syncTask = new RepairManager(sdkState.cacheDirPath, sdkState.database, sdkState.loginStore);
                    sdkState.syncStarted.set(true);
                }
            }
        }
    }

    /**
     * 监测是否登陆，token
     *
     * @return 是否登陆
     */
    public boolean hasLogin() {
        // Reads an atomic flag that this class never writes.
        return this.sdkState.loggedIn.get();
    }

    /**
     * @param userId
     *            --鉴参数 不能为空
     * @param listener
     *            --登录返回接口
     */
    public void login(String userId, EcgOpenApiCallback.LoginCallback listener) {
        EcgSdkManager sdkState = this.sdkState;
        // Before initOsdk or after release, the raw listener receives INIT_ERROR directly, so
        // listener must be non-null in that case.
        if (sdkState.initialized && !sdkState.released.get()) {
            // The outcomes in the branches below go to this adapter, built with the manager,
            // rather than straight to listener.
            EcgOpenApiCallback.LoginCallback callback = new LoginCallbackAdapter(sdkState, listener);
            // Check order: an empty userId fails first. With network, a thread named "login" runs
            // LoginTask. Offline, loginOk is reported only when isSameUser matches userId; any
            // other user fails with NO_NET.
            if (EcgSdkManager.isEmpty(userId)) {
                callback.loginFailed(EcgOpenApiCallback.LOGIN_FAIL_MSG.LOGIN_FAIL_NO_OPENID);
            } else if (sdkState.isNetworkAvailable()) {
                new Thread(new LoginTask(sdkState, userId, callback), "login").start();
            } else if (sdkState.isSameUser(userId)) {
                callback.loginOk();
            } else {
                callback.loginFailed(EcgOpenApiCallback.LOGIN_FAIL_MSG.LOGIN_FAIL_NO_NET);
            }
        } else {
            listener.loginFailed(EcgOpenApiCallback.LOGIN_FAIL_MSG.LOGIN_FAIL_OSDK_INIT_ERROR);
        }
    }

    /**
     * 用户注册
     *
     * @param info
     * @param listener
     */
    public void registerUser(UserInfo info, EcgOpenApiCallback.RegisterCallback listener) {
        EcgSdkManager sdkState = this.sdkState;
        // Only age, height and weight are checked here, and only for negative values; info must be
        // non-null. For example, weight -1 reports USER_INFO_ERROR even before the init state is
        // looked at. The full field validation lives in UserInfo.checkParams and is not called
        // here.
        if (info.weight >= 0 && info.age >= 0 && info.height >= 0) {
            // "Never initialized" and "already released" report the same INIT_ERROR code.
            if (!sdkState.initialized) {
                listener.registerFailed(EcgOpenApiCallback.REGISTER_FAIL_MSG.REGISTER_FAIL_OSDK_INIT_ERROR);
            } else if (sdkState.released.get()) {
                listener.registerFailed(EcgOpenApiCallback.REGISTER_FAIL_MSG.REGISTER_FAIL_OSDK_INIT_ERROR);
            } else if (!sdkState.isNetworkAvailable()) {
                listener.registerFailed(EcgOpenApiCallback.REGISTER_FAIL_MSG.REGISTER_FAIL_NO_NET);
            } else {
                new Thread(new RegisterTask(sdkState, info, listener), "register").start();
            }
        } else {
            listener.registerFailed(EcgOpenApiCallback.REGISTER_FAIL_MSG.REGISTER_FAIL_USER_INFO_ERROR);
        }
    }

    /**
     * @return --SDK是否准备好
     */
    public boolean isDeviceReady() {
        // 判断sdk是否准备好, 准备好了才会设置为true
        return this.sdkState.deviceReady.get();
    }



    /**
     * 是否具有usb host feature
     *
     * @return
     */
    public boolean hasSystemFeature_USB_HOST() {
        // Relies on appContext, which is assigned in initOsdk.
        return this.sdkState.appContext.getPackageManager().hasSystemFeature(FEATURE_USB_HOST);
    }

    /**
     * SDK内部自锁实现单例，需要调用此方法
     *
     * @throws IOException
     */
    public synchronized void finishSdk() throws IOException {
        // Synchronized on the singleton, so release cannot run at the same time as stopRecord.
        this.sdkState.release();
    }

    /**
     * 关闭心电设备
     *
     * @throws IOException
     */
    public void close() throws IOException {
        // Goes straight to the session without checking initialized or released.
        this.sdkState.ecgCore.close();
    }

    public void setCountdownTime(long times) {
        // Zero or negative values clamp to 0. For example, -5 becomes 0 and 3000 stays 3000,
        // stored as startDelayMs.
        sdkState.startDelayMs = times <= 0L ? 0L : times;
    }

    /**
     * 开始测量
     *
     * @param recordCallback
     *            --测量回调接口
     */
    public void startRecord(RECORD_MODE recordMode, EcgOpenApiCallback.RecordCallback recordCallback) {
        // No init check here; validation, if any, is left to the manager's startRecord.
        this.sdkState.startRecord(recordMode, recordCallback);
    }

    /**
     * 停止当前测量，SDK内部自锁实现单例，需要调用此方法
     *
     * @throws IOException
     */
    public synchronized void stopRecord() throws IOException {
        // Uses the same monitor as finishSdk, so finishing a record and releasing the SDK are
        // serialized.
        this.sdkState.finishRecord();
    }

    /**
     * @return 是否正在测量
     */
    public boolean isRunningRecord() {
        return this.sdkState.recording.get();
    }

    /**
     * 返回使用的采样率
     *
     * @return
     */
    public int getEcgSample() {
        return this.sdkState.sampleRate;
    }

    /**
     * @return 获取当前心电设备型号
     */
    public DEVICE getDeviceType() {
        DEVICE deviceType;
        // Maps the session device's status code. 100000 gives BLUETOOTH_DUAL; 400000 and any other
        // value give USB, so an unrecognized status reads as USB.
        switch (this.sdkState.ecgCore.device.status) {
            case 100000:
                deviceType = DEVICE.CONNECT_TYPE_BLUETOOTH_DUAL;
                break;
            case 400000:
                deviceType = DEVICE.CONNECT_TYPE_USB;
                break;
            default:
                deviceType = DEVICE.CONNECT_TYPE_USB;
                break;
        }
        return deviceType;
    }

    /**
     * @param type
     *            --要设置的心电设备型号
     */
    public void setDeviceType(DEVICE type) {
        // Only the manager's sample timeout is set: USB gets 400 * 1000 = 400000 and Bluetooth
        // gets 100 * 1000 = 100000.
        switch (type) {
            case CONNECT_TYPE_USB:
                this.sdkState.setSampleTimeout(400 * 1000);
                break;
            case CONNECT_TYPE_BLUETOOTH_DUAL:
                this.sdkState.setSampleTimeout(100 * 1000);
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否连接上设备
     *
     * @return
     */
    public boolean isDeviceConnected() {
        return this.sdkState.ecgCore.device.isConnected();
    }

    /**
     * 开始播放
     *
     * @return
     */
    public boolean play() {
        // Returns the manager's isDeviceOpen result; no start call is made in this method.
        return this.sdkState.isDeviceOpen();
    }

    /**
     * 停止显示波形
     */
    public void displayOff() {
        this.sdkState.ecgCore.stopDisplay();
    }

    /**
     * 播放波形
     */
    public void displayOn() {
        DeviceDataHandler display = this.sdkState.ecgCore.dataHandler;
        // Buffered data is processed up to the main buffer's current read position first, and the
        // display buffer is started only after that.
        display.displayBuffer.processBuffered(display.mainBuffer.readPosition);
        display.displayBuffer.start();
    }

    /**
     * 是否支持蓝牙
     *
     * @return
     */
    public boolean isSupportBluetooth() {
        // bluetoothManager is assigned only by createBluetoothDiscovery, so that must be called
        // before this and the other Bluetooth methods.
        return this.sdkState.bluetoothManager.isSupportBluetooth();
    }

    /**
     * 此方法必须先于startDiscovery执行
     *
     * @param blueToothListener
     *            蓝牙状态、扫描、数据等回调
     */
    public void createBluetoothDiscovery(EcgOpenApiCallback.BluetoothCallback blueToothListener) {
        EcgSdkManager sdkState = this.sdkState;
        EcgDeviceConfig config = sdkState.sdkCore;
        // Each call builds a new discovery object on the config's context, set during initOsdk,
        // and replaces any earlier one. Its state listener is the manager's shared
        // deviceStateListener. The caller's callback is stored separately on the manager.
        sdkState.bluetoothManager = new BluetoothDiscovery(config.context);
        sdkState.bluetoothManager.stateListener = sdkState.deviceStateListener;
        sdkState.bluetoothCallback = blueToothListener;
    }

    /**
     * 连接蓝牙设备
     *
     * @param mac
     *            蓝牙设备地址
     * @param type
     *            连接类型
     */
    public void connectBluetooth(String mac, int type) {
        EcgDeviceConfig config = this.sdkState.sdkCore;
        // The address is stored on the config even when it is null or empty. A connect is
        // attempted only for a non-empty mac, a device status of 100000 and a BluetoothEcgDevice;
        // every other case returns silently.
        config.macAddress = mac;
        new StringBuilder("---connectBluetooth--- mac:").append(mac).append(",type:").append(config.deviceType);
        if (mac != null && !mac.equals("")) {
            // The device comes from DeviceSession.getInstance(), not from the manager's ecgCore
            // field.
            EcgDevice device = DeviceSession.getInstance().device;
            switch (device.status) {
                case 100000:
                    if (device instanceof BluetoothEcgDevice) {
                        ((BluetoothEcgDevice) device).connect(mac, type);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * @return 判断当前设备是否连接网络
     */
    public boolean isNetConnect() {
        return this.sdkState.isNetworkAvailable();
    }

    /**
     * 打开蓝牙
     */
    public void enableBluetooth() {
        EcgSdkManager sdkState = this.sdkState;
        // Without an adapter, the call does nothing.
        if (sdkState.bluetoothManager.adapter != null) {
            sdkState.bluetoothManager.adapter.enable();
        }
    }

    /**
     * 开始扫描蓝牙
     */
    public void startDiscovery() {
        this.sdkState.bluetoothManager.startDiscovery();
    }

    /**
     * 停止扫描
     */
    public void stopDiscovery() {
        this.sdkState.bluetoothManager.stopDiscovery();
    }

    /**
     * 设置成漂移开启状态
     *
     * @param isOpenBaseLineRebuild
     *            是否开启
     */
    public void setOpenBaseLineRebuild(boolean isOpenBaseLineRebuild) {
        // Uses the same setDeviceFlag call that initOsdk made with true, so baseline rebuild
        // starts switched on.
        this.sdkState.sdkCore.setDeviceFlag(isOpenBaseLineRebuild);
    }

    /**
     * 设置40赫兹滤波器的打开状态
     *
     * @param is40HzOpen
     *            是否打开
     */
    public void set40hzFilter(boolean is40HzOpen) {
        // Each of the 40, 35 and 25 Hz setters writes one flag on the shared config and then calls
        // the static, argument-free apply.
        this.sdkState.sdkCore.filter40hz = is40HzOpen;
        EcgDeviceConfig.apply();
    }

    /**
     * 设置35赫兹滤波器的打开状态
     *
     * @param is35HzOpen
     *            是否打开
     */
    public void set35hzFilter(boolean is35HzOpen) {
        this.sdkState.sdkCore.filter35hz = is35HzOpen;
        EcgDeviceConfig.apply();
    }

    /**
     * 设置25赫兹滤波器的打开状态
     *
     * @param is25HzOpen
     *            是否打开
     */
    public void set25hzFilter(boolean is25HzOpen) {
        this.sdkState.sdkCore.filter25hz = is25HzOpen;
        EcgDeviceConfig.apply();
    }

    /**
     * 设置50赫兹滤波器的打开状态
     *
     * @param is50HzOpen
     *            是否打开
     */
    public void set50hzFilter(boolean is50HzOpen) {
        EcgSdkManager sdkState = this.sdkState;
        if (is50HzOpen) {
            // The 50 and 60 Hz setters both go through applyFrequency with a single NotchFilter
            // value, and switching either one off passes NO.
            sdkState.applyFrequency(TestCallEcgActivity.NotchFilter._50HZ);
        } else {
            sdkState.applyFrequency(TestCallEcgActivity.NotchFilter.NO);
        }
    }

    /**
     * 设置60赫兹滤波器的打开状态
     *
     * @param is60HzOpen
     *            是否打开
     */
    public void set60hzFilter(boolean is60HzOpen) {
        EcgSdkManager sdkState = this.sdkState;
        if (is60HzOpen) {
            sdkState.applyFrequency(TestCallEcgActivity.NotchFilter._60HZ);
        } else {
            sdkState.applyFrequency(TestCallEcgActivity.NotchFilter.NO);
        }
    }

    /**
     * 设置0.5赫兹滤波器打开关闭状态
     * @param mIsOpen 是否打开
     */
    public void set05hzFilter(boolean mIsOpen) {
        // Does nothing unless the device exists and is connected. When it runs, it blocks the
        // caller for about 400 ms through the two sleeps.
        EcgDevice device = this.sdkState.ecgCore.device;
        if (device != null && device.isConnected()) {
            // 设置滤波前先停止设备，设置后再重新启动
            device.stopStream();
            try {
                // An interrupt only prints a trace, and the sequence continues. Catching the
                // exception clears the thread's interrupt status.
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            device.setHighPassFilter(mIsOpen);
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            device.startStream();
        }
    }

    /**
     * 获取0.5滤波器打开关闭状态
     */
    public boolean get05hzFilterIsOpen(){
        return this.sdkState.get05hzFilterIsOpen();
    }

    /**
     * 获取50滤波器打开关闭状态
     */
    public boolean get50hzFilterIsOpen(){
        // True only when the login store's saved filter is exactly _50HZ.
        return this.sdkState.loginStore.getFilter() == TestCallEcgActivity.NotchFilter._50HZ;
    }

    /**
     * rr指标：当前rr值相对上一次rr值的变化百分比
     *
     * @param nowRRValue
     *            根据当前的rr值
     *
     * @return 变化百分比，首次调用返回0
     */
    public int rrIndicator(int nowRRValue) {
        EcgSdkManager sdkState = this.sdkState;
        // previousValue -1 is the "no earlier value" marker, so the first call returns 0. For
        // example, with previous 800 and now 880: (880-800)/800*100 = 10; with now 720 the result
        // is -10. A stored 0 makes the float division infinite, or NaN for 0/0, which Math.round
        // turns into Integer.MAX_VALUE, Integer.MIN_VALUE or 0.
        int indicator = sdkState.previousValue != -1.0F
                ? Math.round((nowRRValue - sdkState.previousValue) / sdkState.previousValue * 100.0F)
                : 0;
        // Every value is stored, the first one included, so each call compares against the call
        // before it.
        sdkState.previousValue = nowRRValue;
        return indicator;
    }


    /**
     * 消息通知usb接入,用于重新连接usb设备
     */
    public void notifyUSBDeviceAttach() {
        // Ignored once release has set the released flag.
        if (!this.sdkState.released.get()) {
            EcgDeviceConfig.notifyUsbAttached();
        }
    }

    /**
     * 在 {@link #initOsdk} 调用后有效
     *
     * @return SDK context
     */
    public Context getAppContext() {
        return this.sdkState.appContext;
    }

    /**
     * @return 设备序列号
     */
    public String getDeviceSN() {
        return this.sdkState.getDeviceSerial();
    }

}
