/*
 * Tests what runs while a user is logged in, with every app closed before and after each test and
 * answers reset after it. A second start with a stored log-in must refresh the user once, start
 * BackGroundService, fetch an IM signature and show the unread dot only after a push when there
 * are unread messages. The group-welfare notice shows once, a step push opens the pedometer screen
 * with synced data and an exchange, and with location off a prompt opens the location settings.
 */
package com.sylevo.cp365.main;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.GroupWelfareDialog;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.host.Session;
import com.sylevo.cp365.provider.PedometerDB;
import com.sylevo.cp365.service.BackGroundService;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MyDiscountActivity;
import com.sylevo.cp365.ui.activity.PedometerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import static com.sylevo.cp365.main.MainScreenTest.showing;
import static com.sylevo.cp365.main.PushTest.huaweiPush;
import static com.sylevo.cp365.main.PushTest.message;
import static com.sylevo.cp365.main.StartUpTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What runs while a user is logged in: the start, IM log-in, unread dot, group welfare, steps; and the location prompt. */
@RunWith(RobolectricTestRunner.class)
public class LoggedInTest {

    @Before
    public void startBackend() throws Exception {
        // Closes apps left by other tests so counts and running services start from this test
        // alone.
        AppHost.closeAll();
        Backend.get();
    }

    @After
    public void dropAnswers() throws Exception {
        AppHost.closeAll();
        Backend.get().useData(null);
    }

    @Test
    public void laterStartRefreshesTheUserStartsBackgroundWorkLogsIntoImAndShowsUnreadMessages() throws Exception {
        AppHost host = new AppHost();
        host.start(3000);
        Session.logIn(host);
        // count, from StartUpTest, counts recorded getUserInfo requests for this user; taken
        // before the second start.
        int refreshed = count("getUserInfo", "userId", "10086");
        // A new host stands for a later start while the log-in is still stored; it must add
        // exactly one refresh.
        host = new AppHost();
        Activity main = host.start(3000);
        assertEquals(refreshed + 1, count("getUserInfo", "userId", "10086"));
        assertTrue(host.isRunning(BackGroundService.class));
        assertTrue(count("getTlsSig", "userId", "10086") > 0);
        // No unread dot with the default answers.
        assertEquals(View.GONE, main.findViewById(R.id.update_img).getVisibility());

        Backend.get().useData(new File("src/test/resources/answers/steps")); // two unread messages now
        // huaweiPush delivers a push built by message from title, body and an extras JSON; the new
        // message type makes the app check unread messages again.
        huaweiPush(message("新消息", "您有新的消息", "{\"msg_type\":\"system001\",\"msg_id\":\"60\",\"popupId\":\"0\"}"));
        host.run(1000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.update_img).getVisibility());
    }

    @Test
    public void groupWelfareNoticeShowsOncePerUser() throws Exception {
        Backend.get().useData(new File("src/test/resources/answers/employee"));
        AppHost host = new AppHost();
        host.start(3000);
        Session.logIn(host);
        // showing returns null when no such dialog is up, so a missing notice fails at the click.
        Dialog notice = showing(GroupWelfareDialog.class);
        notice.findViewById(R.id.go_to_my_coupons_btn).performClick();
        assertEquals(MyDiscountActivity.class, host.run(1000).getClass());
        assertEquals(MainActivity.class, host.back(1000).getClass());
        // Back on the main screen the notice does not show again for the same user.
        assertNull(showing(GroupWelfareDialog.class));
    }

    @Test
    public void stepMessageOpensTheStepScreenThatSyncsAndExchanges() throws Exception {
        Backend.get().useData(new File("src/test/resources/answers/steps"));
        AppHost host = new AppHost();
        host.start(3000);
        Session.logIn(host);
        // popupId "1" makes this push show an AlertDialog, whose positive button opens the step
        // screen.
        huaweiPush(message("计步提醒", "今天走了多少步？", "{\"msg_type\":\"patient012\",\"msg_id\":\"61\",\"popupId\":\"1\"}"));
        host.run(500);
        ((AlertDialog) showing(AlertDialog.class)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity steps = host.run(1500);
        assertEquals(PedometerActivity.class, steps.getClass());
        // describe gives the screen's text; it is the failure message, so a missing string shows
        // what was there.
        String shown = AppHost.describe(steps);
        for (String text : new String[]{"6200步", "可兑换6200步，合0.62元", "小张刚刚用8000步兑换了0.8元", "2026-12-16  8421步", "1. 老王  12034步"}) {
            assertTrue(shown, shown.contains(text));
        }
        // Today's count is stored under the user id and today's yyyyMMdd key and must match the
        // 6200 shown.
        assertEquals(6200, PedometerDB.getInstance(CaiboApp.getInstance())
                .loadSteps("10086", new SimpleDateFormat("yyyyMMdd").format(new Date())).getNumber());
        steps.findViewById(R.id.pedometer_exchange_btn).performClick();
        host.run(500);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // Exactly one exchange request was sent for this user.
        assertEquals(1, count("getStepToMoney", "userId", "10086"));
    }

    @Test
    public void locationOffPromptOpensTheLocationSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are turned off so location counts as off when the app starts.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        new AppHost().start(3000);
        Dialog prompt = showing(AlarmDialog.class);
        prompt.findViewById(R.id.control_alarmdialog_ok).performClick();
        // The prompt's OK button must start the location settings screen.
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
    }
}
