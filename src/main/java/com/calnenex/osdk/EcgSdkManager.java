/*
 * Central singleton for an ECG SDK on Android, wiring a device session, its data buffers, a local
 * record database, an HTTP client and an upload worker into one object. Callers set the static
 * flags, call getInstance(), then run initialization, which fills the shared device config,
 * attaches listeners and builds a device-info header used when a recording starts. Register and
 * login run on background threads that first query the server version and then call the server; a
 * login result is kept in loginStore. startRecord checks a stored validation string, the login
 * state and the device-ready flag, then posts a delayed start task. Each sample calls
 * onRecordTick, which counts seconds and calls stopCollecting and finishRecord once the mode's
 * limit is reached.
 */
package com.calnenex.osdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ecg.core.CollectParams;
import com.ecg.core.DeviceDataHandler;
import com.ecg.core.DeviceSession;
import com.ecg.core.EcgDevice;
import com.ecg.core.buffer.DataReadBuffer;
import com.media.core.buffer.DeviceDataListener;
import com.media.core.buffer.DisplayBuffer;
import com.media.core.buffer.DisplayReadMainBuffer;
import com.media.core.buffer.BufferListeners;
import com.ecg.core.buffer.RecordSegment;
import com.ecg.data.MapEncoder;
import com.ecg.data.PacketParser;
import com.ecg.data.RecordData;
import com.ecg.data.RecordParams;
import com.ecg.data.error.PacketDataException;
import com.ecg.data.error.PacketFormatException;
import com.ecg.device.BluetoothEcgDevice;
import com.ecg.device.PacketStream;
import com.calnenex.bluetooth.BluetoothDiscovery;
import com.calnenex.bluetooth.BluetoothManager;
import com.calnenex.cache.CacheItem;
import com.calnenex.cache.EcgRecordInfo;
import com.calnenex.cache.ItemStore;
import com.calnenex.cache.ItemUtil;
import com.calnenex.config.EcgDeviceConfig;
import com.calnenex.osdk.net.LoginInfo;
import com.calnenex.osdk.net.http.RecordCallbackAdapter;
import com.calnenex.osdk.net.http.ServerConfig;
import com.calnenex.osdk.net.request.CheckVersionRequest;
import com.calnenex.osdk.net.request.LoginRequest;
import com.calnenex.osdk.net.request.RegisterRequest;
import com.calnenex.osdk.net.response.CheckVersionResponse;
import com.calnenex.osdk.net.response.LoginResponse;
import com.calnenex.osdk.net.response.RegisterResponse;
import com.calnenex.osdk.net.response.ResponseParser;
import com.calnenex.packet.source.PacketBuffer;
import com.calnenex.packet.source.PacketHolder;
import com.calnenex.packet.source.PacketSource;
import com.calnenex.util.validation.ValidationUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import test.com.TestCallEcgActivity;

public final class EcgSdkManager {
	/**
	 * 使用测试服务器
	 */
	static boolean useTestServer = false;
	/**
	 * 使用本地测试
	 */
	private static boolean useLocalTestServer = false;
	/**
	 * 是否使用数据库缓存路径
	 */
	static boolean useCustomDbPath = false;
	/**
	 * Debug模式
	 */
	private static boolean debugLog = false;
	/**
	 * 是否Debug采集流程
	 */
	static boolean debugCollect = false;
	/**
	 * 录制模式对应的序号表
	 */
	private static int[] recordModeIndexMap;
	/**
	 * 服务器配置
	 */
	final ServerConfig serverConfig;
	/**
	 * 是否原始数据
	 */
	static boolean rawSampleOutput = false;
	/**
	 * Holds the single instance that getInstance() creates.
	 */
	private static EcgSdkManager sharedInstance = null;
	/**
	 * 标记是否初始化
	 */
	boolean initialized;
	/**
	 * The mode onRecordTick uses to pick its auto-stop limit; startRecordInternal replaces it for
	 * each new recording.
	 */
	EcgOpenApiHelper.RECORD_MODE recordMode = EcgOpenApiHelper.RECORD_MODE.RECORD_MODE_30;
	/**
	 * Set by startRecordInternal to "0" when the stored value is "1", otherwise to the stored
	 * user's stamp; the same string becomes the record's userId.
	 */
	String recordStartTime = null;
	/**
	 * Set by release(); once true, initialize does nothing and register, login and startRecord
	 * report an init error.
	 */
	AtomicBoolean released = new AtomicBoolean(false);
	AtomicBoolean loggedIn = new AtomicBoolean(false);
	AtomicBoolean deviceReady = new AtomicBoolean(false);
	/**
	 * Filled at initialization from hasRequiredPermissions(), which looks at declared manifest
	 * permissions.
	 */
	AtomicBoolean hasRequiredPermissions = new AtomicBoolean(false);
	/**
	 * Guards creation of syncTask so only one exists at a time; startRecord clears it after
	 * stopping the task.
	 */
	AtomicBoolean syncStarted = new AtomicBoolean(false);
	/**
	 * Set true as the last step of a successful startRecordInternal; while true, new starts fail
	 * with RECORD_FAIL_A_RECORD_RUNNING and finishRecord stops the data handler.
	 */
	AtomicBoolean recording = new AtomicBoolean(false);
	/**
	 * onRecordTick counts only while this is true, and stopCollecting clears it before finishing
	 * the record, so the finish runs once.
	 */
	AtomicBoolean collecting = new AtomicBoolean(false);
	/**
	 * Lets the first startRecord with network access clear the stored validation value, so the
	 * first recording of each process revalidates.
	 */
	private AtomicBoolean firstRun = new AtomicBoolean(true);
	int appVersionCode;
	String appVersionName;
	String packageName;
	String appName;
	String appId;
	String clientKey;
	String clientSecret;
	String channel;
	Context appContext;
	EcgDeviceConfig sdkCore;
	DeviceSession ecgCore;
	SessionStore loginStore;
	RecordCallbackAdapter httpClient;
	ItemStore database = null;
	UploadManager uploadTask = null;
	RepairManager syncTask = null;
	String cacheDirPath = null;
	/**
	 * Encoded device and app info map; startRecordInternal and buildRecordParam refuse to build
	 * record parameters while this is null.
	 */
	byte[] headerBytes = null;
	/**
	 * Scale applied to each raw sample by convertSamples; replaced by changeCollectParams.
	 */
	float bitUv = 1f;
	/**
	 * Number of samples per second assumed by onRecordTick; 500 until changeCollectParams supplies
	 * a value.
	 */
	int sampleRate = 500;
	/**
	 * Delay in milliseconds before the start task runs after startRecord; setStartDelay keeps it
	 * at zero or above.
	 */
	long startDelayMs = 0;
	/**
	 * Each listener below receives this instance so its callbacks can reach the manager's fields
	 * and methods.
	 */
	UploadManager.Callback uploadListener = new UploadCallbackImpl(this);
	private DisplayReadMainBuffer.StatusListener statusListener = new BufferCallbackImpl(this);
	DisplayReadMainBuffer.CombinedListener recordEventListener = new CombinedCallbackImpl(
			this);
	BluetoothManager.StateListener deviceStateListener = new BluetoothCallbackImpl(this);
	EcgOpenApiCallback.OsdkCallback osdkCallback;
	EcgOpenApiCallback.RecordCallback recordCallback;
	EcgOpenApiCallback.BluetoothCallback bluetoothCallback;
	BluetoothManager bluetoothManager;
	/**
	 * The display buffer of the running recording; finishRecord stops it and sets it to null.
	 */
	private DisplayReadMainBuffer currentRecorder;
	private BufferListeners.VolumeListener volumeListener = new VolumeCallbackImpl(this);
	private BufferListeners.PositionListener positionListener = new PositionCallbackImpl(this);
	private BufferListeners.PcmListener pcmListener = new PcmCallbackImpl(this);
	private BufferListeners.LevelListener levelListener = new LevelCallbackImpl(this);
	private BufferListeners.AccelListener accelListener = new AccelCallbackImpl(this);
	/**
	 * Samples counted since the recording started; reset with tickCount and elapsedSeconds before
	 * each recording.
	 */
	int sampleCount = 0;
	/**
	 * Samples counted inside the current second; it wraps to 0 once it passes sampleRate.
	 */
	int tickCount = 0;
	/**
	 * Whole seconds recorded so far, reported through recordCallback.recordTime.
	 */
	int elapsedSeconds = 0;
	DeviceDataListener sampleListener = new DeviceDataCallbackImpl(this);
	/**
	 * Given to the device session and the device during initialization, so device events are
	 * delivered through it.
	 */
	Handler mainHandler = new MainHandlerCallback(this);
	/**
	 * -1 marks that calcChangePercent has no previous value yet.
	 */
	float previousValue = -1;

	/**
	 * 初始化服务器配置
	 */
	private EcgSdkManager() {
		// The two test flags choose one of three server configurations, each made of a base
		// address and an upload address.
		initialized = false;
		if (useTestServer) {
			if (useLocalTestServer) {
				serverConfig = new ServerConfig("http://ecgtest.sdk-server.example/ecg", "http://ecgtest.sdk-server.example/ecg/up");
			} else {
				serverConfig = new ServerConfig("https://stagetest.sdk-server.example/ecg", "https://stagetest.sdk-server.example/ecg/up");
			}
		} else {
			serverConfig = new ServerConfig("https://ecg.sdk-server.example/ecg", "https://ecg.sdk-server.example/ecg/up");
		}
	}

	/**
	 * 使btManager能够进行BT操作
	 */
	private void enableAdapter() {
		// Skips enabling when the manager has no Bluetooth adapter, so calling this on a device
		// without one does nothing.
		if (bluetoothManager.adapter != null) {
			bluetoothManager.adapter.enable();
		}
	}

	/**
	 * 打开设备
	 */
	private void startDevice() {
		bluetoothManager.start();
	}

	/**
	 * 关闭设备
	 */
	private void stopDevice() {
		bluetoothManager.stop();
	}

	/**
	 * 释放采集器
	 */
	private void releaseCollector() {
		// Reaches through the session's data handler, so initialization must have filled ecgCore
		// first.
		ecgCore.dataHandler.collector.release();
	}

	/**
	 * 返回是否已登录
	 */
	private boolean isLoggedIn() {
		return this.loggedIn.get();
	}

	/**
	 * 检查服务器版本号
	 * 
	 * @return -1表示当前的SDK过低;
	 *         0表示网络访问出错;
	 *         1表示版本验证通过.
	 */
	final int checkServerVersion() {
		// The built string is not kept or printed anywhere.
		if (debugLog) {
			new StringBuilder("checkServerApiVersion---serverUrl:")
					.append(serverConfig.toString());
		}
		CheckVersionRequest orgCheckRequest = new CheckVersionRequest();
		CheckVersionResponse orgCheckResult = new CheckVersionResponse(
				new ResponseParser());
		if (debugLog) {
			new StringBuilder("checkServerApiVersion---orgCheckRequest:")
					.append(orgCheckRequest.toString());
		}
		// Any exception from the request is only printed, so the outcome is read from whatever
		// status the response object then holds.
		try {
			httpClient.execute(orgCheckRequest, orgCheckResult);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (debugLog) {
			orgCheckResult.toString();
		}
		// Maps the answer to three codes: status 200 with success gives 1, status 200 without
		// success gives -1, and any other status gives 0; register and login use 0 as "no
		// response".
		if (orgCheckResult.getStatusCode() == 200) {
			if (orgCheckResult.isSuccess()) {
				return 1;
			} else {
				return -1;
			}
		} else {
			return 0;
		}
	}

	/**
	 * 停止工作
	 * 
	 * @throws IOException
	 */
	final synchronized void stopCollecting() throws IOException {
		// Checks and clears the flag while holding the lock, so when several ticks reach the limit
		// together finishRecord still runs only once for the session.
		if (collecting.get()) {
			collecting.set(false);
			finishRecord();
		}
	}

	private String getCacheDirPath() {
		return this.cacheDirPath;
	}

	/**
	 * 初始化采样文件保存路径为外部存储路径(SDCard),若没有外部存储,则使用内部存储
	 */
	private void initCacheDirectory() {
		// "mounted" is the value of Environment.MEDIA_MOUNTED; without mounted external storage
		// the app's internal cache directory is used as the root.
		if ("mounted".equals(Environment.getExternalStorageState())) {
			cacheDirPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
		} else {
			cacheDirPath = appContext.getCacheDir().getAbsolutePath();
		}
		// A fixed subfolder plus the package name keeps each host app's sample files apart under
		// the same root.
		cacheDirPath += "/ecgvendor/osdk/" + packageName;
		ensureDirectory(cacheDirPath);
	}

	/**
	 * 重置计时及计数
	 */
	private void resetCounters() {
		this.sampleCount = 0;
		this.tickCount = 0;
		this.elapsedSeconds = 0;
	}

	/**
	 * 每个采样点调用一次, 满一个采样率周期时更新录制秒数
	 */
	void onRecordTick() {
		// Samples arriving outside an active collection are ignored, so the counters do not move
		// while idle.
		if (collecting.get()) {
			sampleCount++;
			tickCount++;
			// tickCount is reset only after it goes past sampleRate, so a second is counted on the
			// sampleRate-plus-one tick; at 500 samples per second elapsedSeconds grows on tick
			// 501.
			if (this.tickCount > sampleRate) {
				this.tickCount = 0;
				this.elapsedSeconds++;
				int recordTime = this.elapsedSeconds;
				if (recordCallback != null) {
					recordCallback.recordTime(recordTime);
				}
				boolean reachedMax = false;
				// The table turns the mode into 1 to 5 for the 30, 60, 600, 1800 and 3600 second
				// limits; the manual mode (6) and unmapped modes (0) have no case and never stop
				// on their own.
				switch (getRecordModeIndex()[recordMode.ordinal()]) {
				case 1:
					if (recordTime >= 30) {
						reachedMax = true;
					}
					break;
				case 2:
					if (recordTime >= 60) {
						reachedMax = true;
					}
					break;
				case 3:
					if (recordTime >= 600) {
						reachedMax = true;
					}
					break;
				case 4:
					if (recordTime >= 1800) {
						reachedMax = true;
					}
					break;
				case 5:
					if (recordTime >= 3600) {
						reachedMax = true;
					}
					break;
				}
				// stopCollecting clears collecting, so later ticks of this recording stop counting
				// after the limit is hit.
				if (reachedMax) {
					try {
						stopCollecting();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	private static String currentTimeString() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat format = new SimpleDateFormat("");
		return format.format(date);
	}

	/**
	 * 返回是否正在录制数据
	 */
	private boolean isRecording() {
		return this.recording.get();
	}

	/**
	 * 返回Demo Txt文本文件保存路径
	 */
	private static String getDemoTxtDir() {
		// A fixed folder at the root of external storage, the same one writeRecordFile writes
		// into.
		return Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/EcgSdkDemoTxt/";
	}

	/**
	 * 设备是否准备
	 */
	private boolean isDeviceReady() {
		return deviceReady.get();
	}

	/**
	 * 该设备是否已经连接
	 */
	private boolean isDeviceConnected() {
		// Asks the device object directly rather than using deviceReady, so it can be true while
		// the ready flag is still false.
		return ecgCore.device.isConnected();
	}

	/**
	 * 返回采样率
	 */
	private int getSampleRate() {
		return sampleRate;
	}

	/**
	 * 发送socket断开状态
	 */
	private void notifySocketLost() {
		// The callback is optional; resetDeviceState still clears the ready flag and finishes any
		// recording.
		if (this.osdkCallback != null) {
			this.osdkCallback.deviceSocketLost();
		}
		resetDeviceState();
	}

	private void handleSocketLost() {
		if (this.osdkCallback != null) {
			this.osdkCallback.deviceSocketLost();
		}
		resetDeviceState();
	}

	/**
	 * 设备连接的回调
	 */
	private void onSocketConnect() {
		if (this.osdkCallback != null) {
			this.osdkCallback.deviceSocketConnect();
		}
	}

	/**
	 * 重置设备的标志
	 */
	final void resetDeviceState() {
		// Clearing the flag first makes startRecord fail with RECORD_FAIL_DEVICE_NOT_READY until
		// the device reports ready again.
		deviceReady.set(false);
		try {
			// An IOException from finishing the record is only printed, so callers of this method
			// never see it.
			finishRecord();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取录制模式对应的序号
	 */
	static int[] getRecordModeIndex() {
		// Returns the cached table once it exists; two threads racing on the first call would each
		// build the same table.
		int[] indexMap = recordModeIndexMap;
		if (indexMap != null) {
			return indexMap;
		}
		// Entries for constants that get no value stay 0, which the duration switches do not
		// handle.
		indexMap = new int[EcgOpenApiHelper.RECORD_MODE.values().length];
		try {
			// NoSuchFieldError is caught for each constant, so a RECORD_MODE class lacking one of
			// them at run time leaves that entry at 0 instead of failing the whole table.
			indexMap[EcgOpenApiHelper.RECORD_MODE.RECORD_MODE_1800
					.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexMap[EcgOpenApiHelper.RECORD_MODE.RECORD_MODE_30
					.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexMap[EcgOpenApiHelper.RECORD_MODE.RECORD_MODE_3600
					.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexMap[EcgOpenApiHelper.RECORD_MODE.RECORD_MODE_60
					.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexMap[EcgOpenApiHelper.RECORD_MODE.RECORD_MODE_600
					.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexMap[EcgOpenApiHelper.RECORD_MODE.RECORD_MODE_MANUAL
					.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
		}
		recordModeIndexMap = indexMap;
		return recordModeIndexMap;
	}

	/**
	 * 计算总录制数据的时间
	 */
	private static int sumRecordSeconds(ArrayList<CacheItem> recordsInfo) {
		// Adds up the seconds text of each item; for items with "30", "60" and a value that is not
		// an integer the sum is 90, because the bad one is skipped after printing the exception.
		int sumTotal = 0;
		@SuppressWarnings("rawtypes")
		Iterator iterator = recordsInfo.iterator();
		while (iterator.hasNext()) {
			CacheItem recordInfoEntity = (CacheItem) iterator
					.next();
			try {
				sumTotal += Integer.valueOf(recordInfoEntity.seconds);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return sumTotal;
	}

	/**
	 * 蓝牙监测,处理设备变化,异常等情况
	 */
	private BluetoothManager initBluetooth(EcgOpenApiCallback.BluetoothCallback callback) {
		// Uses the context stored in sdkCore, so initialization must have filled sdkCore before
		// this is called.
		EcgDeviceConfig config = sdkCore;
		bluetoothManager = new BluetoothDiscovery(config.context);
		// State changes from the discovery object reach deviceStateListener, which holds this
		// manager.
		bluetoothManager.stateListener = deviceStateListener;
		bluetoothCallback = callback;
		return this.bluetoothManager;
	}

	/**
	 * 更新数据库中的记录信息
	 */
	CacheItem buildRecordInfo(String userId, RecordData recordParam,
									  int statusCode) {
		// The record id is matched as text against CacheItem.id within the given user's items
		// only.
		CacheItem recordInfoEntity = findRecordById(
				String.valueOf(recordParam.recordId), userId);
		// An unknown record, or an empty userId, leaves the database untouched and returns null.
		if (recordInfoEntity == null) {
			return null;
		} else {
			recordInfoEntity.length = String.valueOf(recordParam.length);
			recordInfoEntity.seconds = String.valueOf(recordParam.seconds);
			// Length and seconds are stored as text, matching how createRecord leaves them as text
			// until this update.
			recordInfoEntity.status = statusCode;
			database.update(recordInfoEntity);
			return recordInfoEntity;
		}
	}

	/**
	 * 从缓存数据库中找出对应的数据的数据库对象
	 */
	private CacheItem findRecordById(String recordId,
									 String userId) {
		CacheItem recordInfoEntity = null;
		// An empty userId returns null without querying the database.
		if (!TextUtils.isEmpty(userId)) {
			@SuppressWarnings("rawtypes")
			ArrayList userRecordList = database
					.getItemsByUser(userId);
			Iterator<CacheItem> userRecordIterator = userRecordList
					.iterator();
			// Walks the user's list in store order and returns the first item whose id matches;
			// running out of items returns null.
			do {
				if (!userRecordIterator.hasNext()) {
					return null;
				}
				recordInfoEntity = (CacheItem) userRecordIterator
						.next();
			} while (!recordInfoEntity.id.equals(recordId));
			return recordInfoEntity;
		} else {
			return null;
		}
	}

	/**
	 * 设备状态
	 */
	void onDeviceStatusChanged(int statusCode, int deviceType) {
		// Status 0 marks the device not ready and informs the callback at once; status 1 marks it
		// ready and defers the follow-up work.
		switch (statusCode) {
		case 0:
			deviceReady.set(false);
			if (this.osdkCallback != null) {
				this.osdkCallback.deviceNotReady(deviceType);
			}
			break;
		case 1:
			deviceReady.set(true);
			// new Handler() binds to the calling thread's Looper, so this must run on a thread
			// that has one, such as the one mainHandler delivers on.
			Handler deviceReadyHandler = new Handler();
			// DeviceReadyTask runs 800 ms after the ready status, on the thread that received it.
			deviceReadyHandler.postDelayed(new DeviceReadyTask(this), 800);
			break;
		default:
			break;
		}
	}

	/**
	 * 启动录制延时
	 */
	private void setStartDelay(long delayMs) {
		this.startDelayMs = delayMs;
		// Negative delays are clamped, so setStartDelay(-5) stores 0 and the start task runs
		// without delay.
		if (this.startDelayMs <= 0) {
			this.startDelayMs = 0;
		}
	}

	/**
	 * Reads the appContext and packageName fields rather than its parameter, so both must be set
	 * before it is called; it runs once because initialized stays true afterwards.
	 */
	private void initSdk(Context appContext) {
		if (!initialized) {
			sdkCore = EcgDeviceConfig.getInstance();
			sdkCore.context = appContext.getApplicationContext();
			// The timeout value is passed to the device config as given.
			sdkCore.setTimeout(400000);
			sdkCore.setDeviceFlag(true);
			ecgCore = EcgDeviceConfig.getSession();
			ecgCore.handler = mainHandler;
			ecgCore.device.setHandler(mainHandler);
			DeviceSession session = ecgCore;
			DisplayReadMainBuffer.CombinedListener combinedListener = this.recordEventListener;
			DisplayReadMainBuffer buffer = session.dataHandler.displayBuffer;
			// Attaching the combined listener to the session's display buffer routes record events
			// to recordEventListener.
			buffer.setListeners(combinedListener);
			DeviceSession session2 = ecgCore;
			DeviceDataListener listener = this.sampleListener;
			DeviceDataHandler handler = session2.dataHandler;
			// The listener is stored on the handler as well, because startRecordInternal builds a
			// new read buffer for each recording and passes handler.dataListener to it.
			handler.dataListener = listener;
			// A read buffer exists only after an earlier recording, so it may be null here.
			if (handler.readBuffer != null) {
				handler.readBuffer.setDataListener(listener);
			}
			hasRequiredPermissions.set(hasRequiredPermissions());
			loginStore = new SessionStore(this.appContext);
			httpClient = new RecordCallbackAdapter(serverConfig);
			// Same cache-root choice as initCacheDirectory; the directory must exist before a
			// database is opened inside it.
			if ("mounted".equals(Environment.getExternalStorageState())) {
				this.cacheDirPath = Environment.getExternalStorageDirectory()
						.getAbsolutePath();
			} else {
				this.cacheDirPath = this.appContext.getCacheDir().getAbsolutePath();
			}
			this.cacheDirPath += "/ecgvendor/osdk/" + packageName;
			ensureDirectory(this.cacheDirPath);

			if (useCustomDbPath) {
				database = new ItemStore(this.appContext,
						this.cacheDirPath);
			} else {
				database = new ItemStore(this.appContext);
			}

			// Needs loginStore and database, so it must come after both are created.
			checkRemovedUser();
			PackageManager packageMgr = this.appContext.getPackageManager();
			try {
				// The label is cast to String; a lookup failure leaves appName unchanged and only
				// prints the exception.
				this.appName = ((String) packageMgr
						.getApplicationLabel(packageMgr.getApplicationInfo(
								packageName, 0)));
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			if (useTestServer && TextUtils.isEmpty(appName)) {
				this.appName = packageName;
			}
			try {
				this.appVersionCode = packageMgr.getPackageInfo(packageName, 0).versionCode;
				this.appVersionName = packageMgr.getPackageInfo(packageName, 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			HashMap info = new HashMap();
			info.put("", Build.MODEL);
			info.put("", Build.MANUFACTURER);
			info.put("", "Android");
			info.put("", Build.VERSION.RELEASE);
			// The version text has the form name(code), for example "1.2(12)".
			String versionStr = new StringBuilder(String.valueOf(this.appVersionName)).append("(")
					.append(this.appVersionCode).append(")").toString();
			info.put("", versionStr);
			info.put("", this.appName);
			info.put("openSdk", EcgOpenApiHelper.getOsdkVer());
			info.put("", String.valueOf(TestCallEcgActivity.ECG_getVersion()));
			// The encoded map becomes headerBytes, which record parameters need before a recording
			// can start.
			headerBytes = MapEncoder.encode(info);
			// Runs after the database exists, marking overflow records on every fresh
			// initialization.
			trimRecordCache();
			initialized = true;
		}
	}

	/**
	 * sdk初始化
	 */
	private void initialize(Context appContext, String appId, String clientKey, String clientSecret,
			String channel, EcgOpenApiCallback.OsdkCallback osdkCallback, String packageName) {
		// After release() the whole call is ignored, including updates to the client keys and
		// callback.
		if (!released.get()) {
			this.appContext = appContext.getApplicationContext();
			// Only in test-server mode may the caller supply a package name; otherwise the host
			// app's own package name is used.
			if (!useTestServer) {
				this.packageName = this.appContext.getPackageName();
			} else if(TextUtils.isEmpty(packageName)){
				this.packageName = this.appContext.getPackageName();
			} else {
				this.packageName = packageName;
			}

			// Credentials and callback are replaced on every call, even when the one-time setup
			// below is skipped.
			this.clientKey = clientKey;
			this.clientSecret = clientSecret;
			this.channel = channel;
			this.appId = appId;
			this.osdkCallback = osdkCallback;
			Context tempAppContext = this.appContext;
			// Same one-time setup as initSdk, run with this call's context and the package name
			// just chosen.
			if (!initialized) {
				sdkCore = EcgDeviceConfig.getInstance();
				sdkCore.context = tempAppContext.getApplicationContext();
				sdkCore.setTimeout(400000);
				sdkCore.setDeviceFlag(true);
				ecgCore = EcgDeviceConfig.getSession();
				ecgCore.handler = mainHandler;
				ecgCore.device.setHandler(mainHandler);
				DeviceSession session = ecgCore;
				DisplayReadMainBuffer.CombinedListener combinedListener = this.recordEventListener;
				DisplayReadMainBuffer buffer = session.dataHandler.displayBuffer;
				buffer.setListeners(combinedListener);
				DeviceSession session2 = ecgCore;
				DeviceDataListener listener = sampleListener;
				DeviceDataHandler handler = session2.dataHandler;
				handler.dataListener = listener;
				if (handler.readBuffer != null) {
					handler.readBuffer.setDataListener(listener);
				}
				hasRequiredPermissions.set(hasRequiredPermissions());
				loginStore = new SessionStore(this.appContext);
				httpClient = new RecordCallbackAdapter(serverConfig);
				if ("mounted".equals(Environment.getExternalStorageState())) {
					cacheDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
				} else {
					cacheDirPath = this.appContext.getCacheDir().getAbsolutePath();
				}
				cacheDirPath += "/ecgvendor/osdk/" + this.packageName;
				ensureDirectory(cacheDirPath);

				if (useCustomDbPath) {
					database = new ItemStore(this.appContext, cacheDirPath);
				} else {
					database = new ItemStore(this.appContext);
				}

				checkRemovedUser();
				PackageManager packageMgr = this.appContext.getPackageManager();
				try {
					this.appName = ((String) packageMgr
							.getApplicationLabel(packageMgr.getApplicationInfo(
									this.packageName, 0)));
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				if (useTestServer && TextUtils.isEmpty(this.appName)) {
					this.appName = this.packageName;
				}
				try {
					this.appVersionCode = packageMgr.getPackageInfo(this.packageName, 0).versionCode;
					this.appVersionName = packageMgr.getPackageInfo(this.packageName, 0).versionName;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				HashMap info = new HashMap();
				info.put("", Build.MODEL);
				info.put("", Build.MANUFACTURER);
				info.put("", "Android");
				info.put("", Build.VERSION.RELEASE);
				String versionStr = new StringBuilder(String.valueOf(this.appVersionName)).append(
						"(").append(this.appVersionCode).append(")").toString();
				info.put("", versionStr);
				info.put("", this.appName);
				info.put("openSdk", EcgOpenApiHelper.getOsdkVer());
				info.put("", String
						.valueOf(TestCallEcgActivity.ECG_getVersion()));
				headerBytes = MapEncoder.encode(info);
				trimRecordCache();
				initialized = true;
			}
			// Any running upload worker is stopped before a new one replaces it, so repeated
			// initialization does not leave two workers.
			if (uploadTask != null) {
				uploadTask.stop();
			}
			// Upload and sync are set up only when the stored value is not "1"; a stored "1" also
			// makes startRecordInternal use "0" as the record's user id.
			if (!"1".equals(loginStore.getStoredValue())) {
				uploadTask = new UploadManager(cacheDirPath,
						database, httpClient,
						loginStore, uploadListener);
				// The worker thread is named "upload" and started once per new UploadManager.
				if (!uploadTask.running.get()) {
					uploadTask.running.set(true);
					uploadTask.thread = new Thread(
							uploadTask.worker, "upload");
					uploadTask.thread.start();
				}
				// syncStarted keeps a second RepairManager from being created while one is active.
				if (!this.syncStarted.get()) {
					syncTask = new RepairManager(
							cacheDirPath,
							database, loginStore);
					syncStarted
							.set(true);
				}
			}
		}
	}

	/**
	 * 修改采集参数
	 */
	private void changeCollectParams(CollectParams params) {
		// The new parameters become current before the collector restarts, so the restart picks
		// them up; a failing restart is only printed.
		CollectParams.setCurrent(params);
		try {
			ecgCore.dataHandler.collector.restart();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The fields are copied after the restart, so onRecordTick and convertSamples use the new
		// rate and scale from then on.
		bitUv = params.bitUv;
		sampleRate = params.sampleRate;
		if (debugCollect) {
			new StringBuilder("changeCollect--- bitUV=").append(bitUv)
					.append(",ecgSample=").append(sampleRate);
		}
	}

	/**
	 * 清除缓存文件
	 */
	private void clearCacheFiles(CacheItem entity) {
		// Works only when an item is given and the stored value is "1"; it deletes every child of
		// the cache directory but keeps the directory.
		if ((entity != null) && ("1".equals(loginStore.getStoredValue()))) {
			File rootDir = new File(cacheDirPath);
			if ((rootDir.exists()) && (rootDir.isDirectory())) {
				File[] subFiles = rootDir.listFiles();
				if ((subFiles != null) && (subFiles.length > 0)) {
					for (int i = 0; i < subFiles.length; i++) {
						deleteRecursively(subFiles[i]);
					}
				}
			}
		}
	}

	private void updateUploadInfo(EcgRecordInfo userInfo) {
		UploadManager uploadMgr = this.uploadTask;
		if ((userInfo != null) && (!userInfo.isEmpty())) {
			// Writes under the upload manager's lock so its worker sees a whole user info object;
			// an empty or null info leaves the old one in place.
			synchronized (uploadMgr.lock) {
				uploadMgr.userInfo = userInfo;
			}
		}
	}

	/**
	 * 更新录制统计信息
	 */
	void updateRecordStatistics(final EcgOpenApiCallback.RecordCallback callback,
			final RecordData recordInfo) {
		// Uses the record's own userId as the user key for the lookup.
		CacheItem recordInfoEntity = findRecordById(
				String.valueOf(recordInfo.recordId), String.valueOf(recordInfo.userId));
		if (recordInfoEntity == null) {
			// An unknown record is reported at once with null values and -1, on the calling
			// thread.
			if (callback != null) {
				callback.recordStatistics(null, 0, null, null, -1);
			}
		} else {
			// A found record is handled on a thread named "updateRecordStatistics", so the
			// callback arrives off the calling thread.
			Thread updateTimerThread = new Thread(
					new RecordStatisticsTask(this, recordInfoEntity, callback,
							recordInfo.recordId), "updateRecordStatistics");
			updateTimerThread.start();
		}
	}

	/**
	 * 注册
	 */
	private void register(UserInfo userInfo, EcgOpenApiCallback.RegisterCallback callback) {
		// Negative weight, age or height fail before any other check; the order after that is init
		// state, release state, network.
		if ((userInfo.weight >= 0) && (userInfo.age >= 0)
				&& (userInfo.height >= 0)) {
			if (!initialized) {
				callback.registerFailed(EcgOpenApiCallback.REGISTER_FAIL_MSG.REGISTER_FAIL_OSDK_INIT_ERROR);
			} else if (released.get()) {
				callback.registerFailed(EcgOpenApiCallback.REGISTER_FAIL_MSG.REGISTER_FAIL_OSDK_INIT_ERROR);
			} else if (!isNetworkAvailable()) {
				callback.registerFailed(EcgOpenApiCallback.REGISTER_FAIL_MSG.REGISTER_FAIL_NO_NET);
			} else {
				// realRegister does the blocking network work on this thread, so the callback
				// arrives on a background thread.
				Thread userRegisterThread = new Thread(new RegisterTask(this,
						userInfo, callback), "register");
				userRegisterThread.start();
			}
		} else {
			callback.registerFailed(EcgOpenApiCallback.REGISTER_FAIL_MSG.REGISTER_FAIL_USER_INFO_ERROR);
		}
	}

	/**
	 * 蓝牙连接
	 */
	private void connectBluetooth(final String address, final int sampleLen) {
		EcgDeviceConfig config = this.sdkCore;
		// The address is stored in the config even when it is empty and no connection is tried.
		config.macAddress = address;
		new StringBuilder("---connectBluetooth--- mac:").append(address)
				.append(",type:").append(config.deviceType);
		if (address != null && !address.equals("")) {
			EcgDevice device = DeviceSession.getInstance().device;
			// A connection is tried only when the shared device's status equals 100000 and the
			// device is a Bluetooth device; any other status does nothing.
			switch (device.status) {
			case 100000:
				if (device instanceof BluetoothEcgDevice) {
					((BluetoothEcgDevice) device).connect(address, sampleLen);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 写入采集数据文件
	 */
	private static void writeRecordFile(String fileName, RecordData recordParam) {
		try {
			String txtDir = new StringBuilder(String.valueOf(Environment
					.getExternalStorageDirectory().getAbsolutePath()))
					.append("/EcgSdkDemoTxt/").toString();
			File file = new File(txtDir);
			// The output folder is created when missing, and an older file of the same name is
			// deleted first.
			if (!file.exists()) {
				file.mkdirs();
			}
			String txtFile = new StringBuilder(String.valueOf(txtDir))
					.append(fileName).append(".txt").toString();
			file = new File(txtFile);
			if (file.exists()) {
				file.delete();
			}
			FileOutputStream fos = new FileOutputStream(file);
			BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos,
					"utf-8"));
			String writeText = "";
			// One text block per segment lists its id, seconds, file length, start time in raw and
			// formatted form, and file name.
			for (int i = 0; i < recordParam.segments.size(); i++) {
				RecordSegment recordFile = (RecordSegment) recordParam.segments
						.get(i);
				writeText = writeText
						+ ""
						+ i
						+ "个：\n"
						+ "   recordId: "
						+ recordFile.recordId
						+ "\n"
						+ "   seconds: "
						+ recordFile.seconds
						+ "\n"
						+ "   fileLength: "
						+ recordFile.fileLength
						+ "\n"
						+ "   startTimeMs: "
						+ recordFile.startTimeMs
						+ "\n"
						+ "   格式化以后的startTimeMs: "
						+ ItemUtil.formatTime(String
								.valueOf(recordFile.startTimeMs), 4)
						+ "\n" + "   fileName: " + recordFile.fileName + " \n";
			}
			bw.write(writeText);
			// Closing the writer flushes the text; any error on the way is only printed.
			bw.close();
		} catch (Exception writeTxtError) {
			writeTxtError.printStackTrace();
		}
	}

	/**
	 * 登录
	 */
	private void login(String openId,
			EcgOpenApiCallback.LoginCallback callback) {
		if ((!initialized) || (released.get())) {
			callback.loginFailed(EcgOpenApiCallback.LOGIN_FAIL_MSG.LOGIN_FAIL_OSDK_INIT_ERROR);
		} else {
			// The adapter wraps the caller's callback, so every result below passes through it
			// before reaching the caller.
			EcgOpenApiCallback.LoginCallback loginCallback = new LoginCallbackAdapter(this, callback);
			if (TextUtils.isEmpty(openId)) {
				loginCallback.loginFailed(EcgOpenApiCallback.LOGIN_FAIL_MSG.LOGIN_FAIL_NO_OPENID);
			} else if (isNetworkAvailable()) {
				Thread userLoginThread = new Thread(
						new LoginTask(this, openId, loginCallback),
						"login");
				userLoginThread.start();
			} else if (isSameUser(openId)) {
				loginCallback.loginOk();
			} else {
				loginCallback.loginFailed(EcgOpenApiCallback.LOGIN_FAIL_MSG.LOGIN_FAIL_NO_NET);
			}
		}
	}

	/**
	 * 设置50Hz滤波
	 */
	private void setFrequency50Hz(boolean enable) {
		// Both setters hand their choice to applyFrequency, which stores it and pushes it to the
		// device config.
		if (enable) {
			applyFrequency(TestCallEcgActivity.NotchFilter._50HZ);
		} else {
			applyFrequency(TestCallEcgActivity.NotchFilter.NO);
		}
	}

	/**
	 * Deletes depth first, children before their folder; it returns true whenever the file
	 * existed, even if a delete did not succeed.
	 */
	private boolean deleteRecursively(File file) {
		boolean finished = false;
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				File[] subFiles = file.listFiles();
				if ((subFiles != null) && (subFiles.length > 0)) {
					for (int i = 0; i < subFiles.length; i++) {
						deleteRecursively(subFiles[i]);
					}
				}
			}
			file.delete();
			finished = true;
		}
		return finished;
	}

	/**
	 * 判断字符串(转大写后)是否以指定前缀开头
	 */
	public static boolean hasValidPrefix(String macString) {
		if (!TextUtils.isEmpty(macString)) {
			// Upper-casing with a fixed locale keeps the result independent of the device's locale
			// setting.
			String prefix = macString.toUpperCase(Locale.CHINA);
			if (prefix.startsWith("")
					|| prefix.startsWith("")
					|| prefix.startsWith("")
					|| prefix.startsWith("")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 原始数据直接输出, 否则按bitUv换算
	 */
	private int[] convertSamples(short[] data) {
		int[] samples = new int[data.length];
		int i;
		// With raw output each short is widened as is; otherwise it is scaled and cast, which
		// truncates toward zero: 100 at bitUv 2.5 gives 250, -3 at 0.5 gives -1.
		if (rawSampleOutput) {
			for (i = 0; i < data.length; i++) {
				samples[i] = data[i];
			}
		} else {
			for (i = 0; i < data.length; i++) {
				samples[i] = ((int) (data[i] * bitUv));
			}
		}
		return samples;
	}

	/**
	 * 验证sdk
	 */
	private synchronized void validateAndStartRecord(
			EcgOpenApiHelper.RECORD_MODE recordMode, final EcgOpenApiCallback.RecordCallback callback) {
		// With network the check runs on a thread named "validateSDK" and this call returns at
		// once.
		if (isNetworkAvailable()) {
			new Thread(new ValidateTask(this, recordMode, callback), "validateSDK").start();
		} else {
        	// Offline, storing "0100" makes the following startRecord report
        	// RECORD_FAIL_VALIDATE_SDK_FAILED_NETWORK_UNAVAILABLE and then clear the stored value,
        	// so the next try validates again.
        	loginStore.setStoredValue("0100");
        	startRecord(recordMode, callback);
		}
	}

	/**
	 * 实际注册
	 */
	synchronized void realRegister(UserInfo userInfo,
			EcgOpenApiCallback.RegisterCallback callback) {
		// Network is checked again here, since it may have dropped between register() and this
		// thread starting.
		if (!isNetworkAvailable()) {
			callback.registerFailed(EcgOpenApiCallback.REGISTER_FAIL_MSG.REGISTER_FAIL_NO_NET);
		} else {
			String userPhone = "";
			if (userInfo.phone != null) {
				userPhone = userInfo.phone;
			}
			// A null phone is treated as empty before it is normalized by
			// ValidationUtils.formatPhone.
			userPhone = ValidationUtils.formatPhone(userPhone);
			String channelStr = channel;
			RegisterRequest orgRegisterRequest = new RegisterRequest();
			String clientKey = this.clientKey;
			String appId = this.appId;
			String orgUserName = userInfo.userName;
			String orgOpenId = userInfo.openId;
			String appName = this.appName;
			String realName = userInfo.realName;
			String packageName = this.packageName;
			boolean validParams = false;
			// The request is filled only when all eight required values are present, so one blank
			// value leaves validParams false and reports REGISTER_FAIL_USER_INFO_EMPTY.
			if ((!RegisterRequest.isBlank(orgUserName))
					&& (!RegisterRequest.isBlank(orgOpenId))
					&& (!RegisterRequest.isBlank(clientKey))
					&& (!RegisterRequest.isBlank(appName))
					&& (!RegisterRequest.isBlank(appId))
					&& (!RegisterRequest.isBlank(channelStr))
					&& (!RegisterRequest.isBlank(packageName))
					&& (!RegisterRequest.isBlank(realName))) {
				orgRegisterRequest.userName = orgUserName;
				orgRegisterRequest.openId = orgOpenId;
				orgRegisterRequest.clientKey = clientKey;
				orgRegisterRequest.appName = appName;
				orgRegisterRequest.appId = appId;
				orgRegisterRequest.channel = channelStr;
				orgRegisterRequest.phone = userPhone;
				orgRegisterRequest.realName = realName;
				orgRegisterRequest.packageName = packageName;
				validParams = true;
			}
			if (!validParams) {
				callback.registerFailed(EcgOpenApiCallback.REGISTER_FAIL_MSG.REGISTER_FAIL_USER_INFO_EMPTY);
			} else {
				orgRegisterRequest.addr = userInfo.addr;
				orgRegisterRequest.age = ("" + userInfo.age);
				orgRegisterRequest.cid = userInfo.cid;
				String sex = "";
				if (userInfo.sex != null) {
					sex = userInfo.sex.string;
				}
				orgRegisterRequest.sex = sex;
				orgRegisterRequest.email = userInfo.email;
				orgRegisterRequest.medicalHistory = userInfo.medicalHistory;
				boolean validObj = false;
				// Each field has a length cap, for example 11 for the phone and 50 for user name
				// and email; phone and email formats are checked only when they are not blank.
				if ((!ValidationUtils.exceedsLength(orgRegisterRequest.userName, 50, true))
						&& (!ValidationUtils.exceedsLength(orgRegisterRequest.openId, 45, true))
						&& (!ValidationUtils.exceedsLength(orgRegisterRequest.appName, 25, true))
						&& (!ValidationUtils.exceedsLength(orgRegisterRequest.channel, 25, true))
						&& (!ValidationUtils.exceedsLength(orgRegisterRequest.addr, 30, true))
						&& (!ValidationUtils.exceedsLength(orgRegisterRequest.phone, 11, true))
						&& (!ValidationUtils.exceedsLength(orgRegisterRequest.realName, 20, true))
						&& (!ValidationUtils.exceedsLength(orgRegisterRequest.cid, 19, true))
						&& (!ValidationUtils.exceedsLength(orgRegisterRequest.medicalHistory, 10, true))
						&& (!ValidationUtils.exceedsLength(orgRegisterRequest.email, 50, true))
						&& ((RegisterRequest.isBlank(orgRegisterRequest.phone))
								|| (ValidationUtils
										.isPhoneNumber(orgRegisterRequest.phone)))
						&& ((RegisterRequest.isBlank(orgRegisterRequest.email)) || (ValidationUtils
								.isEmail(orgRegisterRequest.email)))) {
					validObj = true;
				}
				if (!validObj) {
					callback.registerFailed(EcgOpenApiCallback.REGISTER_FAIL_MSG.REGISTER_FAIL_USER_INFO_ERROR);
				} else {
					if (debugLog) {
						new StringBuilder(String.valueOf(
								"realRegisterUser---registerRequest:"))
								.append(orgRegisterRequest.toString());
					}
					// Result 0 from the version check is reported as no response and -1 as a
					// too-low SDK version; only 1 goes on to send the request.
					switch (checkServerVersion()) {
					case 0:
						callback.registerFailed(EcgOpenApiCallback.REGISTER_FAIL_MSG.REGISTER_FAIL_NO_RESPOND);
						break;
					case -1:
						callback.registerFailed(EcgOpenApiCallback.REGISTER_FAIL_MSG.SYS_LOW_VERSION);
						break;
					default:
						RegisterResponse orgRegisterResult = new RegisterResponse(
								new ResponseParser());
						try {
							httpClient.execute(orgRegisterRequest,
									orgRegisterResult);
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (debugLog) {
							new StringBuilder("realRegisterUser---registerResult:").append(orgRegisterResult
											.toString());
						}
						// A failed request is judged by the status code the response object then
						// holds, the same as a non-200 reply.
						if (orgRegisterResult.getStatusCode() == 200) {
							if (orgRegisterResult.isSuccess()) {
								callback.registerOk();
							} else {
								// Server error codes 1001, 1004, 1005, 1006 and 1008 map to
								// specific messages; any other code stays SYS_0.
								EcgOpenApiCallback.REGISTER_FAIL_MSG msg = EcgOpenApiCallback.REGISTER_FAIL_MSG.SYS_0;
								switch (orgRegisterResult.errorCode) {
								case 0:
									msg = EcgOpenApiCallback.REGISTER_FAIL_MSG.SYS_0;
									break;
								case 1001:
									msg = EcgOpenApiCallback.REGISTER_FAIL_MSG.SYS_APP_ID_ERROR;
									break;
								case 1006:
									msg = EcgOpenApiCallback.REGISTER_FAIL_MSG.REGISTER_FAIL_USER_EXIST;
									break;
								case 1004:
									msg = EcgOpenApiCallback.REGISTER_FAIL_MSG.REGISTER_FAIL_UNAUTHORIZED;
									break;
								case 1008:
									msg = EcgOpenApiCallback.REGISTER_FAIL_MSG.REGISTER_FAIL_PACKAGE_NAME_MISMATCH;
									break;
								case 1005:
									msg = EcgOpenApiCallback.REGISTER_FAIL_MSG.REGISTER_FAIL_ACCOUNT_FROZEN;
									break;
								}
								callback.registerFailed(msg);
							}
						} else { 
							callback.registerFailed(EcgOpenApiCallback.REGISTER_FAIL_MSG.REGISTER_FAIL_NO_RESPOND);
						}
					}
				}
			}
		}
	}

	/**
	 * 实际登录
	 */
	synchronized void realLogin(String openId,
			EcgOpenApiCallback.LoginCallback callback) {
		// Without network the login fails at once, even for the cached user.
		if (!isNetworkAvailable()) {
			callback.loginFailed(EcgOpenApiCallback.LOGIN_FAIL_MSG.LOGIN_FAIL_NO_NET);
		} else {
			switch (checkServerVersion()) {
			case 0:
				// When the version check gets no answer, a matching cached openId still counts as
				// logged in.
				if (isSameUser(openId)) {
					callback.loginOk();
				} else {
					callback.loginFailed(EcgOpenApiCallback.LOGIN_FAIL_MSG.LOGIN_FAIL_NO_RESPOND);
				}
				break;
			case -1:
				callback.loginFailed(EcgOpenApiCallback.LOGIN_FAIL_MSG.SYS_LOW_VERSION);
				break;
			default:
				// buildLoginInfo supplies the client key, app id and package name sent along with
				// the openId.
				LoginInfo loginRequest = buildLoginInfo(openId);
				LoginRequest orgLoginRequest = new LoginRequest();
				LoginResponse orgLoginResult = new LoginResponse(
						new ResponseParser());
				String clientKey = loginRequest.clientKey;
				String appId = loginRequest.appId;
				orgLoginRequest.setParams(loginRequest.openId, clientKey, appId,
						loginRequest.packageName);
				try {
					httpClient.execute(orgLoginRequest, orgLoginResult);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (orgLoginResult.getStatusCode() == 200) {
					if (orgLoginResult.isSuccess()) {
						String loginToken = orgLoginResult.token;
						// The save time is the current epoch milliseconds as text.
						String timestamp = Long.valueOf(
								System.currentTimeMillis()).toString();
						String tm1 = "";
						String tm2 = "";
						String tm3 = "";
						String tm4 = "";
						String privateKey = orgLoginResult.privateKey;
						// Token, time and private key are stored together for openId, replacing
						// the earlier login.
						loginStore.saveLogin(openId, loginToken, timestamp,
								tm1, tm2, tm3, tm4, privateKey);
						callback.loginOk();
					} else {
						EcgOpenApiCallback.LOGIN_FAIL_MSG msg = EcgOpenApiCallback.LOGIN_FAIL_MSG.SYS_0;

						// Codes 1000, 1001 and 1007 all map to SYS_APP_ID_ERROR; codes with no
						// case keep SYS_0.
						switch (orgLoginResult.errorCode) {
						case 0:
							msg = EcgOpenApiCallback.LOGIN_FAIL_MSG.SYS_0;
							break;
						case 1005:
							msg = EcgOpenApiCallback.LOGIN_FAIL_MSG.LOGIN_FAIL_ACCOUNT_FROZEN;
							break;
						case 1004:
							msg = EcgOpenApiCallback.LOGIN_FAIL_MSG.LOGIN_FAIL_UNAUTHORIZED;
							break;
						case 1001:
							msg = EcgOpenApiCallback.LOGIN_FAIL_MSG.SYS_APP_ID_ERROR;
							break;
						case 1000:
							msg = EcgOpenApiCallback.LOGIN_FAIL_MSG.SYS_APP_ID_ERROR;
							break;
						case 1006:
							msg = EcgOpenApiCallback.LOGIN_FAIL_MSG.LOGIN_FAIL_NO_USER;
							break;
						case 1007:
							msg = EcgOpenApiCallback.LOGIN_FAIL_MSG.SYS_APP_ID_ERROR;
							break;
						case 1008:
							msg = EcgOpenApiCallback.LOGIN_FAIL_MSG.LOGIN_FAIL_PACKAGE_NAME_MISMATCH;
						}
						// A rejected login clears every stored login value, so isSameUser no
						// longer matches afterwards.
						loginStore.clearAll();
						callback.loginFailed(msg);
					}
				} else if (isSameUser(openId)) {
					callback.loginOk();
				} else {
					callback.loginFailed(EcgOpenApiCallback.LOGIN_FAIL_MSG.LOGIN_FAIL_NO_RESPOND);
				}
				break;
			}
		}
	}

	/**
	 * 设置60Hz滤波
	 */
	private void setFrequency60Hz(boolean enable) {
		// Turning the filter off sets NotchFilter.NO, the same value setFrequency50Hz uses.
		if (enable) {
			applyFrequency(TestCallEcgActivity.NotchFilter._60HZ);
		} else {
			applyFrequency(TestCallEcgActivity.NotchFilter.NO);
		}
	}

	/**
	 * Uses the same limits as onRecordTick, for example index 2 (60 s) with 59 gives false and 60
	 * gives true; it only answers and never stops the recording.
	 */
	private boolean isRecordDurationReached(int elapsed) {
		boolean reachedMax = false;
		switch (getRecordModeIndex()[recordMode.ordinal()]) {
		case 1:
			if (elapsed >= 30) {
				reachedMax = true;
			}
			break;
		case 2:
			if (elapsed >= 60) {
				reachedMax = true;
			}
			break;
		case 3:
			if (elapsed >= 600) {
				reachedMax = true;
			}
			break;
		case 4:
			if (elapsed >= 1800) {
				reachedMax = true;
			}
			break;
		case 5:
			if (elapsed >= 3600) {
				reachedMax = true;
			}
			break;
		case 6:
		}
		return reachedMax;
	}

	/**
	 * Reports the elapsed seconds first, then stops collecting once the current mode's limit is
	 * reached.
	 */
	private void onRecordTime(int elapsed) {
		if (recordCallback != null) {
			recordCallback.recordTime(elapsed);
		}
		boolean reachedMax = false;
		switch (getRecordModeIndex()[recordMode.ordinal()]) {
		case 1:
			if (elapsed >= 30) {
				reachedMax = true;
			}
			break;
		case 2:
			if (elapsed >= 60) {
				reachedMax = true;
			}
			break;
		case 3:
			if (elapsed >= 600) {
				reachedMax = true;
			}
			break;
		case 4:
			if (elapsed >= 1800) {
				reachedMax = true;
			}
			break;
		case 5:
			if (elapsed >= 3600) {
				reachedMax = true;
			}
			break;
		case 6:
		}
		if (reachedMax) {
			try {
				stopCollecting();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	final synchronized void startRecordInternal(
			EcgOpenApiHelper.RECORD_MODE rec_mode,
			EcgOpenApiCallback.RecordCallback recordCallback) throws IllegalArgumentException,
			IOException {
		// Rejects a second start while recording is set, before any database row is written.
		if (recording.get()) {
			recordCallback.startFailed(EcgOpenApiCallback.RECORD_FAIL_MSG.RECORD_FAIL_A_RECORD_RUNNING);
		} else {
			this.recordCallback = recordCallback;
			recordMode = rec_mode;
			EcgRecordInfo userInfo = loginStore.getRecordInfo();
			// A stored "1" records under user id "0"; otherwise the logged-in user's stamp is used
			// and must be numeric for Long.parseLong below.
			recordStartTime = ("1".equals(loginStore.getStoredValue())) ? "0"
					: userInfo.stamp;
			String startTime = recordStartTime;
			CacheItem recordInfoEntity = new CacheItem();
			// The "0" id is a placeholder; database.insert returns the row with the id the store
			// assigned, which is then parsed as the long record id.
			recordInfoEntity.id = "0";
			recordInfoEntity.fileName = ItemUtil.formatTime(
					new StringBuilder(String.valueOf(System.currentTimeMillis()))
							.toString(), 1);
			recordInfoEntity.userId = startTime;
			recordInfoEntity.uuid = UUID.randomUUID().toString();
			recordInfoEntity.length = "";
			recordInfoEntity.seconds = "";
			// New rows start with status 10 and empty length and seconds, which buildRecordInfo
			// later fills in.
			recordInfoEntity.status = 10;
			recordInfoEntity.deviceCode = sdkCore.deviceCode;
			// The row is inserted before the parameter check, so a RECORD_FAIL_PARAMETER failure
			// still leaves a status-10 row in the cache.
			recordInfoEntity = database.insert(recordInfoEntity);
			long recordId = Long.valueOf(recordInfoEntity.id);
			String recordTime = startTime;
			RecordParams recordParam = null;
			// Parameters are built only with header bytes, a device code and a start-time string;
			// a non-numeric start time throws NumberFormatException out of this method.
			if ((headerBytes != null)
					&& (!TextUtils.isEmpty(sdkCore.deviceCode))
					&& (!TextUtils.isEmpty(recordTime))) {
				recordParam = new RecordParams();
				recordParam.deviceCode = sdkCore.deviceCode;
				recordParam.directory = this.cacheDirPath;
				recordParam.userId = Long.parseLong(recordTime);
				recordParam.header = headerBytes;
			}
			if (recordParam == null) {
				recordCallback
						.startFailed(EcgOpenApiCallback.RECORD_FAIL_MSG.RECORD_FAIL_PARAMETER);
			} else {
				// Counters restart at zero, so the first recordTime callback of this recording
				// reports 1.
				sampleCount = 0;
				tickCount = 0;
				elapsedSeconds = 0;
				// A new display buffer per recording gets all six listeners before it starts, so
				// no early event goes unheard.
				currentRecorder = new DisplayReadMainBuffer();
				currentRecorder.pcmListener = pcmListener;
				currentRecorder.levelListener = levelListener;
				currentRecorder.positionListener = positionListener;
				currentRecorder.statusListener = statusListener;
				currentRecorder.accelListener = accelListener;
				currentRecorder.volumeListener = volumeListener;
				DeviceSession session = ecgCore;
				DisplayBuffer recorder = currentRecorder;
				if (recorder != null) {
					DeviceDataHandler dataHandler = session.dataHandler;
					if (recorder != null) {
						// Uses the collector's config, so display and read buffers share the
						// collector's settings.
						recorder.setConfig(dataHandler.collector.config);
						recorder.start();
					}
				}
				DeviceSession session2 = ecgCore;
				String filePath = this.cacheDirPath + "/"
						+ recordInfoEntity.fileName;
				DeviceDataHandler handler = session2.dataHandler;
				handler.getClass().getSimpleName();
				// A read buffer left from an earlier recording is stopped with its handler before
				// it is replaced.
				if (handler.readBuffer != null) {
					handler.stop();
				}
				handler.readBuffer = new DataReadBuffer();
				handler.readBuffer.setConfig(handler.collector.config);
				// The new buffer gets the listener stored during initialization, which keeps
				// per-sample calls flowing to sampleListener.
				handler.readBuffer.setDataListener(handler.dataListener);
				handler.readBuffer.start();
				// The collector is released before it starts writing this recording's file under
				// cacheDirPath, named after the row's fileName.
				handler.collector.release();
				handler.collector.startRecord(recordId, filePath);
				// Set only after the collector has started, so a failure above leaves recording
				// false.
				recording.set(true);
			}
		}
	}

	/**
	 * 设置采集模式
	 */
	private void setCollectMode(boolean isDemo) {
		EcgDevice deviceInfo = ecgCore.device;
		// Does nothing when the device is missing or disconnected.
		if ((deviceInfo != null) && (deviceInfo.isConnected())) {
			deviceInfo.stopStream();
			try {
				// The stream is stopped, the mode changed and the stream restarted with 200 ms
				// pauses between steps, so this blocks the calling thread for about 400 ms.
				Thread.sleep(200L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			deviceInfo.setDemoMode(isDemo);
			try {
				Thread.sleep(200L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			deviceInfo.startStream();
		}
	}

	static boolean isEmpty(String text) {
		return TextUtils.isEmpty(text);
	}

	private LoginInfo buildLoginInfo(String openId) {
		// Returns null before initialization, since the client keys and app info are not set yet.
		if (!initialized) {
			return null;
		} else {
			LoginInfo loginInfo = new LoginInfo();
			loginInfo.openId = openId;
			loginInfo.clientKey = clientKey;
			loginInfo.packageName = packageName;
			loginInfo.clientSecret = clientSecret;
			loginInfo.appId = appId;
			loginInfo.extra = "";
			// Sends the version as name(code), the same form used in the record header.
			loginInfo.appVersion = new StringBuilder(String.valueOf(appVersionName))
					.append("(").append(appVersionCode).append(")").toString();
			loginInfo.manufacturer = Build.MANUFACTURER;
			loginInfo.model = Build.MODEL;
			loginInfo.osVersion = Build.VERSION.RELEASE;
			// Platform is sent as the fixed text "1".
			loginInfo.platform = "1";
			loginInfo.sdkVersion = EcgOpenApiHelper.getOsdkVer();
			// getDeviceId needs the phone-state permission; without it the SecurityException is
			// caught and deviceId stays unset.
			TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
			try {
				loginInfo.deviceId = telephonyManager.getDeviceId();
			} catch (SecurityException e) {
				// Android 10 and later keep the device id from ordinary apps; log-in goes on without it.
				e.printStackTrace();
			}
			return loginInfo;
		}
	}

	/**
	 * 设备插入或拔出
	 */
	void onDevicePlugChanged(int statusCode) {
		switch (statusCode) {
		// Plug-in and plug-out both clear deviceReady; only a later ready status from
		// onDeviceStatusChanged sets it again.
		case 1:
			deviceReady.set(false);
			if (this.osdkCallback != null) {
				this.osdkCallback.devicePlugIn();
			}
			break;
		case 2:
			if (this.osdkCallback != null) {
				this.osdkCallback.devicePlugOut();
			}
			deviceReady.set(false);
			break;
		default:
			break;
		}
	}

	private void setDeviceFlag(boolean enable) {
		sdkCore.setDeviceFlag(enable);
	}

	/**
	 * socket状态
	 */
	void onSocketStatusChanged(int statusCode) {
		// Status 2 is reported as connected; 3 and 4 are both reported as lost and also reset the
		// device state and finish any recording.
		switch (statusCode) {
		case 2:
			if (this.osdkCallback != null) {
				this.osdkCallback.deviceSocketConnect();
			}
			break;
		case 3:
			if (this.osdkCallback != null) {
				this.osdkCallback.deviceSocketLost();
			}
			resetDeviceState();
			break;
		case 4:
			if (this.osdkCallback != null) {
				this.osdkCallback.deviceSocketLost();
			}
			resetDeviceState();
			break;
		default:
			break;
		}
	}

	/**
	 * 从assets加载测试数据文件
	 */
	private void loadAssetConfig(String assetFile) throws PacketFormatException, PacketDataException, IOException {
		EcgDeviceConfig sdkConfig = this.sdkCore;
		// The whole asset is read in one call into a buffer sized by available().
		InputStream inputStream = sdkConfig.context.getAssets().open(assetFile);
		byte[] buffer = new byte[inputStream.available()];
		inputStream.read(buffer);
		PacketStream stream = sdkConfig.packetStream;
		PacketSource source = stream.source;
		// The shared packet source is reset before it is given a new holder, so playback starts
		// from the asset's first packet.
		source.reset();
		PacketHolder holder = new PacketHolder();
		PacketBuffer packetBuffer = new PacketBuffer();
		if ((packetBuffer.fileName == null)
				|| (!packetBuffer.fileName.equals(assetFile))) {
			packetBuffer.clear();
			packetBuffer.parser = new PacketParser();
			// The parsed bytes are prepared and tagged with the asset name before the holder is
			// attached to the source.
			packetBuffer.parser.parse(buffer);
			packetBuffer.fileName = assetFile;
			packetBuffer.prepare();
		}
		holder.buffer = packetBuffer;
		source.holder = holder;
		// Starting the stream feeds the parsed packets through the shared stream.
		stream.start();
	}

	private void setEnableFlag(boolean enable) {
		// Each flag setter writes into the shared config and then calls EcgDeviceConfig.apply() so
		// the change takes effect.
		sdkCore.enableFlag = enable;
		EcgDeviceConfig.apply();
	}

	/**
	 * 计算相对上一次数值的变化百分比
	 */
	private int calcChangePercent(int currPercent) {
		int result = 0;
		// The first call only stores the value and returns 0; after that, 50 then 60 gives 20 and
		// 60 then 45 gives -25.
		if (previousValue != -1.0F) {
			// A previous value of 0 divides by zero in float math: a new value of 10 gives
			// infinity, which rounds to Integer.MAX_VALUE, while 0 again gives NaN, which rounds
			// to 0.
			result = Math.round(
					(currPercent - previousValue) / previousValue * 100.0F);
		}
		this.previousValue = currPercent;
		return result;
	}

	/**
	 * 如果目录不存在,先创建
	 */
	private static void ensureDirectory(String dirPath) {
		File dirFile = new File(dirPath);
		// mkdirs creates any missing parent folders too; its result is not checked.
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
	}

	private void setPacketFlag(boolean isPacket) {
		sdkCore.packetFlag = isPacket;
		EcgDeviceConfig.apply();
	}

	private RecordParams buildRecordParam(String recordStartUtc) {
		RecordParams recordParam = null;
		// Same rule as inside startRecordInternal: null when header bytes, device code or start
		// time are missing; a non-numeric start time throws NumberFormatException.
		if ((headerBytes != null) && (!isEmpty(sdkCore.deviceCode))
				&& (!isEmpty(recordStartUtc))) {
			recordParam = new RecordParams();
			recordParam.deviceCode = sdkCore.deviceCode;
			recordParam.directory = this.cacheDirPath;
			recordParam.userId = Long.parseLong(recordStartUtc);
			recordParam.header = headerBytes;
		}
		return recordParam;
	}

	public static EcgSdkManager getInstance() {
		// Creates the instance on the first call without locking, so the first call should not
		// race with another thread; the server choice is fixed at that moment.
		if (sharedInstance == null) {
			sharedInstance = new EcgSdkManager();
		}

		return sharedInstance;
	}

	private void setSubFlag(boolean enable) {
		sdkCore.subFlag = enable;
		EcgDeviceConfig.apply();
	}

	/**
	 * 创建录制记录
	 */
	private CacheItem createRecord(String recordStartUtc) {
		// Same row layout as in startRecordInternal: placeholder id "0", a file name formatted
		// from the current time, a random UUID and status 10; the inserted row with its assigned
		// id is returned.
		CacheItem recordInfoEntity = new CacheItem();
		recordInfoEntity.id = "0";
		String startTimeMs = new StringBuilder(String.valueOf(System
				.currentTimeMillis())).toString();
		String fileName = ItemUtil.formatTime(startTimeMs, 1);
		recordInfoEntity.fileName = fileName;
		recordInfoEntity.userId = recordStartUtc;
		recordInfoEntity.uuid = UUID.randomUUID().toString();
		recordInfoEntity.length = "";
		recordInfoEntity.seconds = "";
		recordInfoEntity.status = 10;
		recordInfoEntity.deviceCode = sdkCore.deviceCode;
		return database.insert(recordInfoEntity);
	}

	/**
	 * 获取APP信息
	 */
	private void initAppInfo() {
		// Fills the app name and version fields and then rebuilds headerBytes from them, like the
		// one-time setup does.
		PackageManager packageMgr = this.appContext.getPackageManager();
		try {
			this.appName = ((String) packageMgr
					.getApplicationLabel(packageMgr.getApplicationInfo(
							this.packageName, 0)));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if ((useTestServer) && (TextUtils.isEmpty(this.appName))) {
			this.appName = this.packageName;
		}
		try {
			// When the lookup fails the version code stays at its last value, 0 if never set.
			this.appVersionCode = packageMgr.getPackageInfo(this.packageName, 0).versionCode;
			this.appVersionName = packageMgr.getPackageInfo(this.packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		HashMap info = new HashMap();
		info.put("", Build.MODEL);
		info.put("", Build.MANUFACTURER);
		info.put("", "Android");
		info.put("", Build.VERSION.RELEASE);
		String versionStr = new StringBuilder(String.valueOf(this.appVersionName)).append("(")
				.append(this.appVersionCode).append(")").toString();
		info.put("", versionStr);
		info.put("", this.appName);
		info.put("openSdk", EcgOpenApiHelper.getOsdkVer());
		info.put("", String.valueOf(TestCallEcgActivity
				.ECG_getVersion()));
		headerBytes = MapEncoder.encode(info);
	}

	/**
	 * Builds the same map as initAppInfo but returns it unencoded and leaves headerBytes
	 * unchanged.
	 */
	private HashMap buildHeaderMap() {
		HashMap info = new HashMap();
		info.put("", Build.MODEL);
		info.put("", Build.MANUFACTURER);
		info.put("", "Android");
		info.put("", Build.VERSION.RELEASE);
		String versionStr = new StringBuilder(String.valueOf(appVersionName))
				.append("(").append(appVersionCode).append(")").toString();
		info.put("", versionStr);
		info.put("", appName);
		info.put("openSdk", EcgOpenApiHelper.getOsdkVer());
		info.put("", String
				.valueOf(TestCallEcgActivity.ECG_getVersion()));
		return info;
	}

	/**
	 * 开始上传
	 */
	private void startUpload() {
		// Same as the upload part of initialize: stop any old worker, then start a new one and a
		// RepairManager only when the stored value is not "1".
		if (uploadTask != null) {
			uploadTask.stop();
		}
		if (!"1".equals(loginStore.getStoredValue())) {
			uploadTask = new UploadManager(cacheDirPath, database, httpClient, loginStore, uploadListener);
			if (!uploadTask.running.get()) {
				uploadTask.running.set(true);
				uploadTask.thread = new Thread(uploadTask.worker, "upload");
				uploadTask.thread.start();
			}
			if (!syncStarted.get()) {
				syncTask = new RepairManager(cacheDirPath, database, loginStore);
				syncStarted.set(true);
			}
		}
	}

	/**
	 * 开启同步任务
	 */
	private void startSync() {
		if (!syncStarted.get()) {
			syncTask = new RepairManager(cacheDirPath, database, loginStore);
			syncStarted.set(true);
		}
	}

	/**
	 * 返回是否支持USB Host
	 */
	private boolean hasUsbHost() {
		// Asks the package manager for the standard USB host system feature.
		return this.appContext.getPackageManager().hasSystemFeature(
				"android.hardware.usb.host");
	}

	private String getVersionString() {
		// With name "1.2" and code 12 this gives "1.2(12)"; a null name prints as "null".
		return new StringBuilder(String.valueOf(this.appVersionName)).append('(')
				.append(this.appVersionCode).append(')').toString();
	}

	/**
	 * 返回设备状态
	 */
	private int getDeviceStatus() {
		return this.ecgCore.device.status;
	}

	/**
	 * 初始化设备
	 */
	private static void initCore() throws Exception {
		// Static, so it works through the shared device config and session rather than this
		// instance's fields; a failing restart throws to the caller.
		EcgDeviceConfig.applyCollectMode(CollectParams.getCurrent().collectMode);
		DeviceSession.getInstance().dataHandler.collector.restart();
	}

	/**
	 * 获取上下文
	 */
	private Context getContext() {
		return this.appContext;
	}

	private void flushCache() throws IOException {
		DeviceSession sdkCore = this.ecgCore;
		// Closes the device session; release() calls this after finishing the record.
		sdkCore.close();
	}

	/**
	 * 释放工作
	 */
	private void releaseCore() {
		// After release() this does nothing; otherwise it releases the shared device config.
		if (released.get()) {
			return;
		} else {
			EcgDeviceConfig.release();
		}
	}

	/**
	 * 0.5Hz滤波器是否打开
	 */
	final boolean get05hzFilterIsOpen() {
		return ecgCore.device.isHighPassFilterOpen();
	}

	private TestCallEcgActivity.NotchFilter getSampleFrequency() {
		return loginStore.getFilter();
	}

	private boolean is50Hz() {
		// Only the stored 50 Hz choice counts; 60 Hz and off both give false.
		TestCallEcgActivity.NotchFilter sampleFrequency = loginStore.getFilter();
		if (sampleFrequency == TestCallEcgActivity.NotchFilter._50HZ) {
			return true;
		}
		return false;
	}

	private void clearRecordData() {
		DeviceDataHandler handler = this.ecgCore.dataHandler;
		// Restarts the session's display buffer with the collector's config.
		handler.displayBuffer.setConfig(handler.collector.config);
		handler.displayBuffer.start();
	}

	private void resetCollector() {
		this.ecgCore.reset();
	}

	private boolean isBluetoothEnabled() {
		return this.bluetoothManager.isEnabled();
	}

	public final void setSampleTimeout(int seconds) {
		// The value is passed to the shared config as given.
		this.sdkCore.setTimeout(seconds);
	}

	/**
	 * 开始录制
	 */
	public final void startRecord(EcgOpenApiHelper.RECORD_MODE recordMode,
			final EcgOpenApiCallback.RecordCallback recordCallback) {
		// Runs at most once per instance and only with network: the stored value is cleared so the
		// first recording always validates.
		if (firstRun.get() && isNetworkAvailable()) {
        	loginStore.setStoredValue("");
        	firstRun.set(false);
		}

		// An empty stored value means no validation result yet, so validation runs and decides
		// whether the start goes ahead.
		if (TextUtils.isEmpty(loginStore.getStoredValue())) {
			validateAndStartRecord(recordMode, recordCallback);
		} else if (loginStore.getStoredValue().startsWith("0")) {
			if ("0200".equals(loginStore.getStoredValue())) {
				recordCallback.startFailed(EcgOpenApiCallback.RECORD_FAIL_MSG.RECORD_FAIL_LOW_VERSION);
			} else if ("0100".equals(loginStore.getStoredValue())) {
				recordCallback.startFailed(EcgOpenApiCallback.RECORD_FAIL_MSG.RECORD_FAIL_VALIDATE_SDK_FAILED_NETWORK_UNAVAILABLE);
			}  else if ("0902".equals(loginStore.getStoredValue())) {
				recordCallback.startFailed(EcgOpenApiCallback.RECORD_FAIL_MSG.RECORD_FAIL_VALIDATE_SDK_FAILED_ACCOUNT_FROZEN);
			} else if ("0903".equals(loginStore.getStoredValue())) {
				recordCallback.startFailed(EcgOpenApiCallback.RECORD_FAIL_MSG.RECORD_FAIL_VALIDATE_SDK_FAILED_PACKAGE_NAME_MISMATCH);
			} else {
				recordCallback.startFailed(EcgOpenApiCallback.RECORD_FAIL_MSG.RECORD_FAIL_VALIDATE_SDK_FAILED);
			}
        	loginStore.setStoredValue("");
		} else if (released.get()) {
			recordCallback.startFailed(EcgOpenApiCallback.RECORD_FAIL_MSG.RECORD_FAIL_OSDK_INIT_ERROR);
		} else if (!initialized) {
			recordCallback.startFailed(EcgOpenApiCallback.RECORD_FAIL_MSG.RECORD_FAIL_OSDK_INIT_ERROR);
		} else if (recording.get()) {
			recordCallback.startFailed(EcgOpenApiCallback.RECORD_FAIL_MSG.RECORD_FAIL_A_RECORD_RUNNING);
		} else {
			// Either a stored "1" or a successful login allows recording.
			if (("1".equals(loginStore.getStoredValue())) || (loggedIn.get())) {
				if (!deviceReady.get()) {
					recordCallback
							.startFailed(EcgOpenApiCallback.RECORD_FAIL_MSG.RECORD_FAIL_DEVICE_NOT_READY);
				} else {
					// Restarting the stream before the start task lets the task know, through
					// open, whether the stream came up.
					ecgCore.device.stopStream();
					boolean open = ecgCore.device.startStream();
					// The task is posted to the main looper after startDelayMs, so this method
					// returns before the recording actually starts.
					Handler handler = new Handler(Looper.getMainLooper());
					Runnable startRunnable = new StartRecordTask(this, open,
							recordMode, recordCallback);
				    handler.postDelayed(startRunnable, startDelayMs);
					// A running sync task is stopped and its flag cleared when a recording is
					// scheduled.
					if ((syncStarted.get()) && (syncTask != null)) {
						syncTask.stop();
						syncStarted.set(false);
					}
				}
			} else {
				recordCallback
						.startFailed(EcgOpenApiCallback.RECORD_FAIL_MSG.RECORD_FAIL_NOT_LOGIN);
			}
		}
	}

	final void applyFrequency(TestCallEcgActivity.NotchFilter frequency) {
		// The choice is stored first, then the collector is released and the config updated, and
		// apply() pushes the new filter to the device.
		loginStore.setFilter(frequency);
		ecgCore.dataHandler.collector.release();
		EcgDeviceConfig config = this.sdkCore;
		config.filterFrequency = frequency;
		EcgDeviceConfig.apply();
	}

	public final boolean isNetworkAvailable() {
		if (appContext != null) {
			ConnectivityManager connectMgr = (ConnectivityManager) appContext
					.getSystemService("connectivity");
			NetworkInfo activeNetwork = connectMgr.getActiveNetworkInfo();
			return (activeNetwork != null) && (activeNetwork.isConnected());
		}
		return false;
	}

	/**
	 * 若当前用户被标记移除, 清除登录信息并标记其缓存记录
	 */
	final void checkRemovedUser() {
		EcgRecordInfo userInfo = loginStore.getRecordInfo();
		// When stored login info exists, it is cleared only if its openId equals a non-empty
		// removed id, and that user's cached records are then marked with error code 42.
		if (!userInfo.isEmpty()) {
			String sessionUid = loginStore.getRemovedOpenId();
			if ((!sessionUid.equals("")) && (userInfo.openId.equals(sessionUid))) {
				loginStore.clearAll();
				ArrayList<CacheItem> unsentList = database
						.getItemsByUser(userInfo.stamp);
				for (CacheItem info : unsentList) {
					info.errorCode = 42;
					database.update(info);
				}
			}
		} else {
			// Without stored login info any remaining login values are cleared.
			loginStore.clearAll();
		}
		// The removed id is cleared in every case, so the check takes effect only once.
		loginStore.setRemovedOpenId("");
	}

	final boolean isSameUser(String openId) {
		// Compares with the stored login's openId, so a missing stored openId would fail here
		// rather than return false.
		return loginStore.getRecordInfo().openId.equals(openId);
	}

	/**
	 * 缓存记录达到500条时, 标记超出部分中最早的记录
	 */
	final void trimRecordCache() {
		ArrayList recordList = database.getAll();
		int recordCount = recordList.size();
		// Keeps 500 items unmarked: with 503 items the first 3 in the order getAll returns get
		// error code 42; with 500 nothing is marked.
		if (recordCount >= 500) {
			int deleteNum = recordCount - 500;
			for (int i = 0; i < deleteNum; i++) {
				CacheItem recordInfo = (CacheItem) recordList
						.get(i);
				recordInfo.errorCode = 42;
				database.update(recordInfo);
			}
		}
	}

	/**
	 * 检查权限
	 */
	final boolean hasRequiredPermissions() {
		String packageName = this.packageName;
		PackageManager packageMgr = this.appContext.getPackageManager();
		PackageInfo packageInfo = null;
		try {
			// GET_PERMISSIONS fills requestedPermissions with what the manifest declares, so this
			// checks declarations, not runtime grants.
			packageInfo = packageMgr.getPackageInfo(packageName,
					PackageManager.GET_PERMISSIONS);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if ((packageInfo != null) && (packageInfo.requestedPermissions != null)) {
			ArrayList<String> permissions = new ArrayList<String>();
			for (String curPermission : packageInfo.requestedPermissions) {
				permissions.add(curPermission);
			}
			boolean staticPermissionsValid = false;
			// All six names must be declared; a missing one, or a package that cannot be found,
			// gives false.
			if ((permissions.contains("android.permission.ACCESS_NETWORK_STATE"))
					&& (permissions
							.contains("android.permission.ACCESS_WIFI_STATE"))
					&& (permissions.contains("android.permission.INTERNET"))
					&& (permissions
							.contains("android.permission.MOUNT_UNMOUT_FILESYSTEMS"))
					&& (permissions
							.contains("android.permission.READ_PHONE_STATE"))
					&& (permissions
							.contains("android.permission.WRITE_EXTERNAL_STORAGE"))) {
				staticPermissionsValid = true;
			}
			return staticPermissionsValid;
		}
		return false;
	}

	public final String getDeviceSerial() {
		String deviceId = null;
		// Returns null unless the device has reported ready.
		if (deviceReady.get()) {
			EcgDevice device = ecgCore.device;
			deviceId = device.getSerial();
		}
		return deviceId;
	}

	/**
	 * 释放SDK资源
	 * 
	 * @throws IOException
	 */
	public final synchronized void release() throws IOException {
		// Order matters: the workers stop first, then the recording finishes, then the session
		// closes, and only then is released set, which makes later initialize calls do nothing.
		if (uploadTask != null) {
			uploadTask.stop();
		}
		if (syncTask != null) {
			syncTask.stop();
		}
		finishRecord();
		flushCache();
		released.set(true);
	}

	public final boolean checkDeviceConnection() {
		EcgDevice info = ecgCore.device;
		// A missing or disconnected device returns false without touching the stream.
		if ((info == null) || (!info.isConnected())) {
			return false;
		}
		// The stream is paused around the check, with 200 ms pauses before, inside and after, so
		// the calling thread blocks for up to about 600 ms.
		info.stopStream();
		try {
			Thread.sleep(200L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		boolean opened = false;
		// A refused check request leaves the result false, but the stream is still restarted.
		if (info.requestCheck()) {
			try {
				Thread.sleep(200L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			opened = info.isChecked();
		}
		try {
			Thread.sleep(200L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		info.startStream();
		return opened;
	}

	public final boolean isDeviceOpen() {
		// Asks the device to start its stream and returns that result, so calling it has the side
		// effect of starting the stream.
		return ecgCore.device.startStream();
	}

	/**
	 * 完成录制
	 * 
	 * @throws IOException
	 */
	public final synchronized void finishRecord() throws IOException {
		// The display buffer is always stopped and dropped, even when no recording is flagged.
		if (currentRecorder != null) {
			currentRecorder.stop();
		}
		currentRecorder = null;
		// When a recording is flagged the data handler stops at once and the rest of the stop work
		// runs on a new StopCollectTask thread, so this returns before it ends.
		if (recording.get()) {
			ecgCore.dataHandler.stop();
			Thread stopThread = new Thread(new StopCollectTask(this));
			stopThread.start();
		}
	}
}
