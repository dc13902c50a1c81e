/*
 * Handles Xiaomi push callbacks and turns notification payloads into app navigation. A payload's
 * content is JSON with title, message and uri keys, and the uri value is itself JSON describing
 * the message. When a notification arrives, it is posted to the running app as an EventBus alert.
 * When one is clicked, a chat screen or the main screen opens depending on msg_type. If no
 * matching app process is found, both paths only launch the package's entry activity. A successful
 * register result stores the registration id and sets a fixed alias.
 */
package com.sylevo.cp365.receiver;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversationType;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.IMMessageNotificationData;
import com.sylevo.cp365.caibodata.Nurse;
import com.sylevo.cp365.service.apn.ShowAlertEvnet;
import com.sylevo.cp365.tim.ChatActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TzMiPushReceiver extends PushMessageReceiver {

	/**
	 * mRegId is set by a successful register result. Each message callback overwrites mTopic or
	 * mAlias, and a non-empty topic takes precedence over an alias.
	 */
	private String mRegId;
	private String mStartTime;
	private String mEndTime;
	private String mAccount;
	private String mAlias;
	private String mTopic;

	@Override
	public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {

		if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
			mTopic = miPushMessage.getTopic();
		} else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
			mAlias = miPushMessage.getAlias();
		}
		Log.i("mipush", "透传消息");
	}

	@Override
	public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {

		if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
			mTopic = miPushMessage.getTopic();
		} else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
			mAlias = miPushMessage.getAlias();
		}
		Log.i("mipush", "点击消息通知栏显示消息");

		startClientActivity(context, miPushMessage);
	}

	@Override
	public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
		if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
			mTopic = miPushMessage.getTopic();
		} else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
			mAlias = miPushMessage.getAlias();
		}
		Log.i("mipush", "收到通知消息应用在前台不用显示通知");

		// With an empty payload there is nothing to parse, so no alert is posted.
		if (TextUtils.isEmpty(miPushMessage.getContent())) {
			return;
		}

		Gson json = new Gson();

		String notificationTitle;
		String notificationMessage;
		String notificationUri;
		try {
			// Gson reads the JSON object into a raw HashMap. A missing title or message makes
			// get() return null and toString() throw, which the catch turns into a silent return.
			// A missing uri falls back to an empty string.
			HashMap<String,Object> h = json.fromJson(miPushMessage.getContent(), HashMap.class);

			notificationTitle = h.get("title").toString();
			notificationMessage = h.get("message").toString();
			notificationUri = h.get("uri") == null ? "" : h.get("uri").toString();
		} catch (RuntimeException e) {
			Log.w("mipush", "notification content could not be parsed", e);
			return;
		}
		Log.d("mipush","notificationTitle="+notificationTitle);
		Log.d("mipush","notificationMessage="+notificationMessage);
		Log.d("mipush","notificationUri="+notificationUri);
		// Empty id and api key are passed because this path has neither. While the app is running,
		// the six-argument overload posts an alert instead of starting an activity.
		startClientActivity(context, "", "", notificationTitle, notificationMessage, notificationUri);
	}

	@Override
	public void onCommandResult(Context context, MiPushCommandMessage commandMessage) {
		Log.v("tzmipushutils",
				"onCommandResult is called. " + commandMessage.toString());
		String command = commandMessage.getCommand();
		List<String> arguments = commandMessage.getCommandArguments();
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
	}

	@Override
	public void onReceiveRegisterResult(Context context, MiPushCommandMessage commandMessage) {
		Log.v("tzmipushutils",
				"onReceiveRegisterResult is called. " + commandMessage.toString());
		String command = commandMessage.getCommand();
		List<String> arguments = commandMessage.getCommandArguments();
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);

		// For a register command, the first argument carries the registration id, and only a zero
		// result code counts as success.
		if ("register".equals(command)) {
			if (commandMessage.getResultCode() == 0L) {
				mRegId = cmdArg1;
				// Every device gets the same alias, set right after registration succeeds. The reg
				// id is saved only when it is non-empty.
				MiPushClient.setAlias(context, "userClient", null);
				if (!TextUtils.isEmpty(mRegId)) {
					CaiboApp.getInstance().savePushDeviceRegId(mRegId);
				}
			}
		}
	}

	/**
	 * 判断该参数指定的app进程是否处于活动状态
	 *
	 * @param mContext
	 * @param packageName
	 * @return boolean类型
	 */
	public static boolean isAppAlive(Context mContext, String packageName) {

		ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
		// The check matches on process name. An app's main process is named after its package by
		// default, so a match means that process is running. The first match returns true.
		for (int i = 0; i < procInfos.size(); i++) {
			if (procInfos.get(i).processName.equals(packageName)) {
				Log.i("NotificationLaunch",
						String.format("the %s is running, isAppAlive return true", packageName));
				return true;
			}
		}
		Log.i("NotificationLaunch",
				String.format("the %s is not running, isAppAlive return false", packageName));
		return false;
	}


	public void startClientActivity(Context context, MiPushMessage miPushMessage){
		if (isAppAlive(context, context.getPackageName())) {
			Log.i("NotificationReceiver", "the app process is alive");
			/**
			 * 收到通知
			 */

			HashMap<String, Object> h;
			IMMessageNotificationData mIMMessage;
			try {
				// The parse has two stages: the content JSON is read into a map, then the string
				// under uri is parsed again as IMMessageNotificationData. If uri is missing, the
				// call throws inside the try and the method ends without opening anything.
				h = new Gson().fromJson(miPushMessage.getContent(), HashMap.class);
				mIMMessage = new Gson().fromJson(h.get("uri").toString(), IMMessageNotificationData.class);
			} catch (RuntimeException e) {
				Log.w("mipush", "notification content could not be parsed", e);
				return;
			}
			if (mIMMessage == null) {
				return;
			}
			// msg_type selects the screen. "system013" opens a one-to-one chat; any other type
			// opens MainActivity with the notification fields.
			if (TextUtils.equals(mIMMessage.getMsg_type(), "system013")) {
//				初始化Nurse
				Nurse chatRongYunData = new Nurse();
				chatRongYunData.setUserPartId(mIMMessage.getSendUserId());
				chatRongYunData.setUserHeadPicUrl(mIMMessage.getUserHeadPic());
				chatRongYunData.setOrderId("");
				chatRongYunData.setUserRealName(mIMMessage.getSendUserName());
				chatRongYunData.setOrderType("5");
				// The sender's data, plus head picture and name under separate keys, is written to
				// CaiboSetting before ChatActivity is started.
				CaiboSetting.setObject(context, chatRongYunData);
				CaiboSetting.setStringAttr(context, "mey_mheadurl", mIMMessage.getUserHeadPic());
				CaiboSetting.setStringAttr(context, "mey_musername", mIMMessage.getSendUserName());
				Intent intent = new Intent(context, ChatActivity.class);
				// NEW_TASK is needed because the context here is not an activity, and starting an
				// activity from such a context without the flag throws.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("identify", mIMMessage.getSendUserId());
				intent.putExtra("type", TIMConversationType.C2C);
				intent.putExtra("chatType", "1");
				context.startActivity(intent);
			} else {

				String notificationTitle = h.get("title").toString();
				String notificationMessage = h.get("message").toString();
				String notificationUri = h.get("uri").toString();
				Log.d("mipush", "notificationTitle=" + notificationTitle);
				Log.d("mipush", "notificationMessage=" + notificationMessage);
				Log.d("mipush", "notificationUri=" + notificationUri);
				Intent intent = new Intent(context, MainActivity.class);
				intent.putExtra("message", notificationMessage);
				// formNotification is true on this click path, while the arrival path sets it to
				// false on its alert intent.
				intent.putExtra("formNotification", true);
				intent.putExtra("uri", notificationUri);
				intent.putExtra("title", notificationTitle);
				intent.putExtra("from", "");
				// Only "system005" adds order extras, and null order fields are sent as empty
				// strings.
				if (TextUtils.equals(mIMMessage.getMsg_type(), "system005")) {
					intent.putExtra("orderId", mIMMessage.getOrderId() == null ? "" : mIMMessage.getOrderId());
					intent.putExtra("orderType", mIMMessage.getOrderType() == null ? "" : mIMMessage.getOrderType());
				}
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		} else {
			Log.i("NotificationReceiver", "the app process is dead");

			// With no matching process, the payload is dropped and the package's launch intent
			// starts the app. The flags make it behave like a home-screen launch.
			Intent intent = context.getPackageManager().
					getLaunchIntentForPackage(context.getPackageName());
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			context.startActivity(intent);
		}
	}

	public void startClientActivity(Context context,String notificationId,String notificationApiKey, String notificationTitle, String notificationMessage, String notificationUri) {
		if (isAppAlive(context, context.getPackageName())) {

			// This intent is neither started nor broadcast. It only travels inside ShowAlertEvnet
			// on the default EventBus, so it reaches subscribers registered in the running
			// process.
			Intent intent = new Intent("show_alert");
			intent.putExtra("message", notificationMessage);
			intent.putExtra("formNotification", false);
			intent.putExtra("uri", notificationUri);
			intent.putExtra("title", notificationTitle);
			intent.putExtra("from", "");
			intent.putExtra("notificationId", notificationId);
			intent.putExtra("packetId", "");
			Date dt=new Date();
			// java.util.Date getters count years from 1900 and months from 0, hence the offsets;
			// for example, getMonth() 0 is printed as 01. The result is local time in yyyy-MM-dd
			// HH:mm:ss form.
			String strDate = String.format("%04d-%02d-%02d %02d:%02d:%02d",dt.getYear()+1900,dt.getMonth()+1,dt.getDate(),dt.getHours(),dt.getMinutes(),dt.getSeconds());
			intent.putExtra("createTime", strDate);
			EventBus.getDefault().post(new ShowAlertEvnet(intent));
		}
		else{
			Log.i("NotificationReceiver", "the app process is dead");

			Intent intent = context.getPackageManager().
					getLaunchIntentForPackage(context.getPackageName());
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			context.startActivity(intent);
		}
	}
}
