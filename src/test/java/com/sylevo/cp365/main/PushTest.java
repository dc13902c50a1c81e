/*
 * Drives the app's push handling by broadcasting the intents that the Huawei and Xiaomi receivers
 * listen for, with server answers read from src/test/resources/answers/push. message() builds the
 * payload, whose uri field holds JSON escaped into a string, and badge() reads back the last
 * badge-count broadcast. With the app in front, the tests expect a dialog and follow its tap to
 * the target activity. They check the backend calls recorded, counted through StartUpTest.count.
 * With the process marked as cached, they expect a notification instead.
 */
package com.sylevo.cp365.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.dialog.JumpId21Dialog;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.host.Session;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.OrderDetailActivity;
import com.sylevo.cp365.ui.activity.ServiceProductionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import static com.sylevo.cp365.main.MainScreenTest.showing;
import static com.sylevo.cp365.main.StartUpTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages from the Huawei and Xiaomi push SDKs, in front and in the background. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void startBackend() throws Exception {
        AppHost.closeAll();
        Backend.get().useData(new File("src/test/resources/answers/push"));
    }

    @After
    public void dropAnswers() throws Exception {
        AppHost.closeAll();
        // Undoes the useData of startBackend so these answers are not left set for later tests.
        Backend.get().useData(null);
    }

    /** A message as the push server sends it: title, text, and the uri JSON that says where it leads. */
    static String message(String title, String text, String uri) {
        // Only the uri has its quotes escaped, so title and text must not contain quotes or
        // backslashes. For example, uri {"a":"1"} becomes "uri":"{\"a\":\"1\"}" inside the
        // payload.
        return "{\"title\":\"" + title + "\",\"message\":\"" + text + "\",\"uri\":\"" + uri.replace("\"", "\\\"") + "\"}";
    }

    static void huaweiPush(String message) throws Exception {
        // setPackage limits delivery to this app's receivers, and the payload travels as UTF-8
        // bytes under msg_data so the Chinese text survives.
        Intent intent = new Intent("com.huawei.android.push.intent.RECEIVE")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("msg_data", message.getBytes("UTF-8"));
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    /** The count the launcher icon was last given. */
    static int badge() {
        // A result of -1 means no badge broadcast was sent, or the last one lacked badge_count.
        // The loop overwrites count on each match, so the latest broadcast wins.
        int count = -1;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction())) {
                count = sent.getIntExtra("badge_count", -1);
            }
        }
        return count;
    }

    @Test
    public void huaweiMessageInFrontAlertsAndOpensTheOrderByItsRole() throws Exception {
        AppHost host = new AppHost();
        host.start(3000);
        Session.logIn(host);
        // Each value feeds a later check: msg_id 55 is the userId reported to
        // updateMessageNoticeP2p, orderId 9001 is the order loaded, and unreadMessages 3 is the
        // badge.
        huaweiPush(message("订单提醒", "护士已接单", "{\"msg_type\":\"patient001\",\"msg_id\":\"55\",\"jumpId\":\"1\","
                + "\"orderId\":\"9001\",\"orderType\":\"1\",\"popupId\":\"1\",\"unreadMessages\":\"3\"}"));
        host.run(500);
        AlertDialog alert = (AlertDialog) showing(AlertDialog.class);
        assertEquals("护士已接单", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // The read report is expected exactly once and before any tap, with the message's msg_id
        // sent under the parameter name userId.
        assertEquals(1, count("updateMessageNoticeP2p", "userId", "55"));
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity shown = host.run(1500);
        assertEquals(OrderDetailActivity.class, shown.getClass());
        // The check uses > 0 rather than 1, so the detail screen may load the order more than
        // once.
        assertTrue(count("selectSubscribeOrder", "orderId", "9001") > 0);
        // Both expected texts come from the answer files for selectSubscribeOrder, not from the
        // push itself.
        assertTrue(AppHost.describe(shown), AppHost.describe(shown).contains("静脉采血") && AppHost.describe(shown).contains("2026-12-20 09:00"));
        assertEquals(3, badge());
    }

    @Test
    public void huaweiMessageInTheBackgroundGoesToTheNotificationBar() throws Exception {
        AppHost host = new AppHost();
        host.start(3000);
        Application app = RuntimeEnvironment.getApplication();
        // setProcesses replaces what the shadow ActivityManager reports as running. Importance
        // CACHED is what makes the app count as not in front.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED; // the user went home
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        huaweiPush(message("下线通知", "您的账号在另一台设备登录", "{\"msg_type\":\"patient002\",\"msg_id\":\"57\",\"jumpId\":\"6\","
                + "\"popupId\":\"1\",\"unreadMessages\":\"2\"}"));
        host.run(300);
        // The notification is looked up under id 1000, which the test expects the app to post it
        // with.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1000);
        assertEquals("您的账号在另一台设备登录", shadowOf(shown).getContentText().toString());
        assertEquals(2, badge());

        // The shadow PendingIntent exposes the Intent it wraps, so the tap target can be checked
        // without firing it.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent(); // what a tap on it opens
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("formNotification", false));
        assertTrue(tap.getStringExtra("uri").contains("\"jumpId\":\"6\""));
        // The pattern yyyy- formats today as the current year and a dash, so createTime must be
        // stamped at receipt.
        assertTrue(tap.getStringExtra("createTime").startsWith(new SimpleDateFormat("yyyy-").format(new Date())));
    }

    @Test
    public void xiaomiPromotionInFrontShowsItsPicturesAndOpensItsPage() throws Exception {
        AppHost host = new AppHost();
        host.start(3000);
        Intent push = new Intent("com.xiaomi.mipush.MESSAGE_ARRIVED").setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("content", message("春季体检", "体检套餐限时优惠", "{\"msg_type\":\"system010\",\"msg_id\":\"58\",\"jumpId\":\"21\","
                        + "\"popupId\":\"1\",\"jumpUrl\":\"http%3A%2F%2Fh5.example%2Fspring\",\"picUrl1\":\"\",\"picUrl2\":\"\"}"));
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        host.run(500);
        showing(JumpId21Dialog.class).findViewById(R.id.jump_btn_img).performClick();
        Activity page = host.run(1000);
        assertEquals(ServiceProductionActivity.class, page.getClass());
        assertEquals("http://h5.example/spring", page.getIntent().getStringExtra("h5_url"));
        // As in the Huawei case, msg_id 58 is reported once under userId, here without a log-in
        // first.
        assertEquals(1, count("updateMessageNoticeP2p", "userId", "58"));
    }

    @Test
    public void xiaomiMessageWithoutUriInFrontShowsAPlainAlert() throws Exception {
        AppHost host = new AppHost();
        host.start(3000);
        Intent push = new Intent("com.xiaomi.mipush.MESSAGE_ARRIVED").setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("content", "{\"title\":\"系统通知\",\"message\":\"今晚22点系统维护\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        host.run(500);
        AlertDialog alert = (AlertDialog) showing(AlertDialog.class);
        assertNotNull("no alert shows", alert);
        assertEquals("今晚22点系统维护", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }
}
