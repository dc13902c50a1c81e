/*
 * Handles push-service callbacks: new tokens, pass-through messages, notification clicks and
 * connection state. Token and state changes are rebroadcast as ACTION_UPDATEUI intents, and a
 * non-empty token is saved through CaiboApp. Pass-through messages are UTF-8 JSON with title,
 * message and uri fields, where uri itself holds JSON giving the message type and an optional
 * unread count. In the background a message becomes a system notification that opens either a chat
 * or the main screen. In the foreground it is posted on EventBus as a ShowAlertEvnet for an in-app
 * alert.
 */
package com.sylevo.cp365.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.hms.support.api.push.PushReceiver;
import com.tencent.imsdk.TIMConversationType;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.IMMessageNotificationData;
import com.sylevo.cp365.caibodata.Nurse;
import com.sylevo.cp365.service.apn.Notifier;
import com.sylevo.cp365.service.apn.ShowAlertEvnet;
import com.sylevo.cp365.shortcutbadger.util.ShortcutBadger;
import com.sylevo.cp365.tim.ChatActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.util.CaiboSetting;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.HashMap;

public class HuaweiPushRevicer extends PushReceiver {
    public static final String ACTION_UPDATEUI = "action.updateUI";
    public static final String TAG = "huaweipush";

    @Override
    //注册通知
    public void onToken(Context context, String token, Bundle bundle) {
        // belongId is only logged.
        String belongId = bundle.getString("belongId");
        Log.i(TAG, "belongId为:" + belongId);
        Log.i(TAG, "Token为:" + token);

        //App可在该方法实现Token刷新后的事件通知。
        Intent intent = new Intent();
        // Listeners tell the two broadcast kinds apart by the "type" extra: 1 carries "token", and
        // 2 carries "pushState".
        intent.setAction(HuaweiPushRevicer.ACTION_UPDATEUI);
        intent.putExtra("type", 1);
        intent.putExtra("token", token);
        context.sendBroadcast(intent);

        // An empty token is still broadcast but is not saved.
        if (!TextUtils.isEmpty(token)) {
            CaiboApp.getInstance().savePushDeviceRegId(token);
        }
    }


    @Override
    //透传消息
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        // Any failure while decoding or showing the message is caught and printed, so a malformed
        // push is dropped without a notification.
        try {
            //CP可以自己解析消息内容，然后做相应的处理
            String content = new String(msg, "UTF-8");
            Log.i(TAG, "收到PUSH透传消息,消息内容为:" + content);
            showHuaweiPushMessage(context, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns false on success and on failure alike.
        return false;
    }

    private void showHuaweiPushMessage(Context context, String content) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Gson parses into a raw HashMap. A missing title, message or uri key makes toString throw
        // NullPointerException, which onPushMsg catches.
        HashMap<String, Object> messageMap = gson.fromJson(
                content, HashMap.class);
        String notificationTitle = messageMap.get("title").toString();
        String notificationMessage = messageMap.get("message").toString();
        String notificationUri = messageMap.get("uri").toString();

        Log.d("mipush", "notificationTitle=" + notificationTitle);
        Log.d("mipush", "notificationMessage=" + notificationMessage);
        Log.d("mipush", "notificationUri=" + notificationUri);
        if (Notifier.isBackground(context)) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            Intent op;
            if (!TextUtils.isEmpty(content)) {
                // The uri field is parsed again, this time as IMMessageNotificationData; its
                // msg_type picks the target screen.
                IMMessageNotificationData chatRongYunData = new Gson().fromJson(notificationUri, IMMessageNotificationData.class);
                // For "system013", the sender is stored as a Nurse with order type "5" and an
                // empty order id, and the sender's picture and name are saved as separate
                // settings. A one-to-one chat with the sender then opens.
                if (TextUtils.equals("system013", chatRongYunData.getMsg_type())) {
                    Nurse chatData = new Nurse();
                    chatData.setUserPartId(chatRongYunData.getSendUserId());
                    chatData.setUserHeadPicUrl(chatRongYunData.getUserHeadPic());
                    chatData.setOrderId("");
                    chatData.setUserRealName(chatRongYunData.getSendUserName());
                    chatData.setOrderType("5");
                    CaiboSetting.setObject(context, chatData);
                    CaiboSetting.setStringAttr(context, "mey_mheadurl", chatRongYunData.getUserHeadPic());
                    CaiboSetting.setStringAttr(context, "mey_musername", chatRongYunData.getSendUserName());
                    op = new Intent(context, ChatActivity.class);
                    op.putExtra("identify", chatRongYunData.getSendUserId());
                    op.putExtra("type", TIMConversationType.C2C);
                    op.putExtra("chatType", "1");
                } else {
                    // Any other type opens MainActivity with the same extras that the foreground
                    // alert below carries.
                    op = new Intent(context, MainActivity.class);
                    op.putExtra("formNotification", true);
                    op.putExtra("message", notificationMessage);
                    op.putExtra("uri", notificationUri);
                    op.putExtra("title", notificationTitle);
                    op.putExtra("from", "");
                    op.putExtra("notificationId", "");
                    op.putExtra("packetId", "");

                    // "system005" also passes the order id and type, mapping null to an empty
                    // string.
                    if (TextUtils.equals("system005", chatRongYunData.getMsg_type())) {
                        op.putExtra("orderId", chatRongYunData.getOrderId() == null ? "" : chatRongYunData.getOrderId());
                        op.putExtra("orderType", chatRongYunData.getOrderType() == null ? "" : chatRongYunData.getOrderType());
                    }
                    Date dt = new Date();
                    // Date's getters count the year from 1900 and the month from 0, so both are
                    // offset to build a yyyy-MM-dd HH:mm:ss string in local time.
                    String strDate = String.format("%04d-%02d-%02d %02d:%02d:%02d", dt.getYear() + 1900, dt.getMonth() + 1, dt.getDate(), dt.getHours(), dt.getMinutes(), dt.getSeconds());
                    op.putExtra("createTime", strDate);
                    op.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                // Request code 0 with FLAG_UPDATE_CURRENT reuses the pending intent for the same
                // target activity, replacing its extras with the newest push.
                PendingIntent resultIntent = PendingIntent.getActivity(context, 0, op,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(resultIntent);
                builder.setContentTitle("医护到家");
                builder.setContentText(notificationMessage);
                builder.setAutoCancel(true);
                builder.setSound(Uri
                        .parse("android.resource://" + context.getPackageName()
                                + "/" + R.raw.kickdrum));
                NotificationManager nM = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= 26) { // Android 8 shows no notification without a channel
                    // Creating a channel whose id already exists does not add a second one, so
                    // this runs for every notification.
                    nM.createNotificationChannel(new NotificationChannel("push", "消息通知", NotificationManager.IMPORTANCE_DEFAULT));
                    builder.setChannelId("push");
                }
                // The fixed id 1000 makes each new push replace the previous notification instead
                // of stacking.
                nM.notify(1000, builder.build());
                // The unread count is a JSON number, which Gson reads as a Double such as 3.0; it
                // is parsed as a double and cast to int 3 for the launcher badge. Malformed JSON
                // or a non-numeric count is printed and skipped.
                try {
                    Gson jsons = new Gson();
                    HashMap<String, Object> params = jsons.fromJson(
                            notificationUri, HashMap.class);
                    if (params.get("unreadMessages") != null) {
                        String number = params.get("unreadMessages").toString();
                        int badgerCount = (int) Double.parseDouble(number);
                        ShortcutBadger.applyCount(context, badgerCount);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // In the foreground, no notification is built; the alert intent goes to EventBus
            // subscribers, with neither the chat branch nor the order extras.
            Intent pushIntent = new Intent("show_alert");
            pushIntent.putExtra("message", notificationMessage);
            pushIntent.putExtra("formNotification", true);
            pushIntent.putExtra("uri", notificationUri);
            pushIntent.putExtra("title", notificationTitle);
            pushIntent.putExtra("from", "");
            pushIntent.putExtra("notificationId", "");
            pushIntent.putExtra("packetId", "");
            Date dt = new Date();
            String strDate = String.format("%04d-%02d-%02d %02d:%02d:%02d", dt.getYear() + 1900, dt.getMonth() + 1, dt.getDate(), dt.getHours(), dt.getMinutes(), dt.getSeconds());
            pushIntent.putExtra("createTime", strDate);
            EventBus.getDefault().post(new ShowAlertEvnet(pushIntent));
        }
    }

    @Override
    //通知栏消息
    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
        // For an opened or button-clicked notification, the id from the extras is cancelled; 0
        // means no id was given.
        if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event) || PushReceiver.Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            int notifyId = extras.getInt("pushNotifyId", 0);
            Log.i(TAG, "收到通知栏消息点击事件,notifyId:" + notifyId);
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
        }
        String message = extras.getString("pushMsg");
        // Delegates to the base receiver after local handling, so its default event processing
        // still runs.
        super.onEvent(context, event, extras);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        Log.i(TAG, "Push连接状态为:" + pushState);
        //App可在该方法实现PUSH连接状态的事件通知。
        Intent intent = new Intent();
        intent.setAction(HuaweiPushRevicer.ACTION_UPDATEUI);
        // Type 2 tells listeners that this broadcast carries the boolean connection state.
        intent.putExtra("type", 2);
        intent.putExtra("pushState", pushState);
        context.sendBroadcast(intent);
    }
}
