/*
 * Starts the app, logs in and opens the Me tab. It then checks the header, the counters, the calls
 * made to fill them, the badge broadcast, the customer-service dialogs and the Bluetooth row.
 * openMeTab and functions are static so other test classes can call them, and openMeTab is how
 * each of them reaches the Me tab.
 */
package com.sylevo.cp365;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.host.Session;
import com.sylevo.cp365.ui.activity.BlueToothDeviceBindedActivity;
import com.sylevo.cp365.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab: header, counters, badge, customer service and the Bluetooth-device row. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    @After
    public void dropAnswers() throws Exception {
        Backend.get().useData(null);
    }

    /**
     * Lists the function name of each recorded call in record order, duplicates kept; with no
     * records it is empty.
     */
    static List<String> functions(BackendServer backend) {
        List<String> functions = new ArrayList<>();
        for (BackendServer.Record record : backend.records()) {
            functions.add(record.function);
        }
        return functions;
    }

    /** Starts the app, logs in and opens the Me tab. */
    static Activity openMeTab(AppHost host) throws Exception {
        // Start-up gets a longer run than the later steps before Session.logIn hands back the main
        // activity.
        host.start(3000);
        Activity main = Session.logIn(host);
        main.findViewById(R.id.maintab_rbtn_mine).performClick();
        return host.run(1000);
    }

    @Test
    public void meTabShowsTheUserAndCountersAndOpensItsRows() throws Exception {
        BackendServer backend = Backend.get();
        backend.useData(new File("src/test/resources/answers/me"));
        AppHost host = new AppHost();
        Activity main = openMeTab(host);
        assertEquals(MainActivity.class, main.getClass());
        String screen = AppHost.describe(main);
        assertTrue(screen, screen.contains("小李") && screen.contains("普通会员") && screen.contains("静脉输液"));
        // The two counters are plain TextViews filled from the answers: 3 messages and 2 followed.
        assertEquals("3", ((TextView) main.findViewById(R.id.message_num_tv)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.wd_attention_num_tv)).getText().toString());
        assertTrue(functions(backend).containsAll(java.util.Arrays.asList("getUserInfo", "userVipIdentityInfo",
                "selectMessageNoticeP2pCount", "getOrderRecommendation")));
        Application app = RuntimeEnvironment.getApplication();
        // The last broadcast the app sent must carry badge_count 3, the message count. The default
        // -1 makes a missing extra fail the check.
        Intent badge = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(3, badge.getIntExtra("badge_count", -1));

        main.findViewById(R.id.customerservice_rl).performClick();
        host.run(200);
        // The phone option of the service dialog opens an AlertDialog whose list holds the hotline
        // as its first item.
        ShadowDialog.getLatestDialog().findViewById(R.id.phone_serve).performClick();
        host.run(200);
        AlertDialog dial = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("400-000-0365", dial.getListView().getAdapter().getItem(0));

        main.findViewById(R.id.personal_bluetooth_device).performClick();
        // The Bluetooth row opens the screen of bound devices.
        assertEquals(BlueToothDeviceBindedActivity.class, host.run(1000).getClass());
    }
}
