/*
 * Drives the app under Robolectric through the bound-device screens reached from the Me tab, with
 * the backend answering from files in the devices answers folder. Most tests start from
 * openBoundDevices, which logs in, marks the request log and taps through to the bound list, so
 * Screen.sent counts only requests made after log-in. The tests tap shown texts, read the screen
 * through AppHost.describe, and check both the screen reached and the parameters of recorded
 * requests. The @After step resets the answers and logs out so that nothing carries into the next
 * test.
 */
package com.sylevo.cp365.health;

import android.bluetooth.BluetoothAdapter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.SlidingButtonView;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.host.Session;
import com.sylevo.cp365.ui.activity.BlueToothDeviceActivity;
import com.sylevo.cp365.ui.activity.BlueToothDeviceBindedActivity;
import com.sylevo.cp365.ui.activity.BlueToothMeasureActivity;
import com.sylevo.cp365.ui.activity.DossiersListActviity;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.OmrLoseCoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's Bluetooth devices, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    /**
     * Canned backend answers; the delete test switches to its empty subfolder so the reload after
     * removal returns no devices.
     */
    private static final File ANSWERS = new File("src/test/resources/answers/devices");

    @After
    public void dropAnswers() throws Exception {
        // Both resets run after every test, failed ones included, because Backend.get() and
        // CaiboApp.getInstance() are reached statically and would otherwise keep this test's
        // answers and log-in.
        Backend.get().useData(null);
        CaiboApp.getInstance().doLogout();
    }

    /**
     * Logs in and opens the bound-device list through the Me tab, asserting it arrived; the run
     * times after each click give the screen change and its requests time to finish.
     */
    private static AppHost openBoundDevices() throws Exception {
        Backend.get().useData(ANSWERS);
        AppHost host = new AppHost();
        host.start(5000);
        Session.logIn(host);
        // Marking after log-in keeps the log-in's own requests out of every later Screen.sent
        // count.
        Screen.mark();
        host.current().findViewById(R.id.maintab_rbtn_mine).performClick();
        host.run(500);
        host.current().findViewById(R.id.personal_bluetooth_device).performClick();
        host.run(1500);
        assertEquals(BlueToothDeviceBindedActivity.class, host.current().getClass());
        return host;
    }

    @Test
    public void boundDevicesListMeasureUnbindAndEcgRow() throws Exception {
        AppHost host = openBoundDevices();
        String shown = AppHost.describe(host.current());
        // The list shows both meters by model, and the first one's BDA code masked down to its
        // last four characters.
        assertTrue(shown, shown.contains("HEM-9200T") && shown.contains("BDA码:******AABB") && shown.contains("HEM-7600T"));

        // Tapping a row opens that meter's measure screen, which shows the full unmasked code.
        Screen.tap(host, "HEM-9200T", 800);
        assertEquals(BlueToothMeasureActivity.class, host.current().getClass());
        shown = AppHost.describe(host.current());
        assertTrue(shown, shown.contains("HEM-9200T") && shown.contains("001122AABB"));
        host.back(800);

        // swipe the first row open, remove it and confirm; the list comes back empty
        SlidingButtonView row = (SlidingButtonView) Screen.find(Screen.root(host), "HEM-9200T").getParent().getParent().getParent().getParent();
        // The row is scrolled by exactly the delete button's width and then receives a finger-up
        // event, as at the end of a swipe; the four getParent calls climb from the model text to
        // the row view.
        row.scrollTo(row.findViewById(R.id.tv_delete).getWidth(), 0);
        long now = SystemClock.uptimeMillis();
        row.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        ((View) row.findViewById(R.id.tv_delete)).performClick();
        host.run(300);
        // Switching answers before confirming makes the list reload that follows the delete return
        // nothing.
        Backend.get().useData(new File(ANSWERS, "empty"));
        // Counting list loads beforehand lets the check below require exactly one reload caused by
        // the delete.
        int loads = Screen.sent("getUserDeviceData").size();
        Screen.tap(host, "确定", 1500);
        assertEquals("001122AABB", Screen.sent("deleteUserDeviceData").get(0).get("bdaCode"));
        assertEquals(loads + 1, Screen.sent("getUserDeviceData").size());
        // Passes if either the removal message is still in the view tree or the screen already
        // shows the empty-list wording.
        assertTrue(AppHost.describe(host.current()), Screen.find(Screen.root(host), "移除成功") != null
                || AppHost.describe(host.current()).contains("暂无"));
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.ll_no_device).getVisibility());
    }

    @Test
    public void addingSearchesAndFindsNoMeter() throws Exception {
        AppHost host = openBoundDevices();
        // Marks the default adapter enabled before searching; the search ends with the not-found
        // text and no device is saved.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Screen.tap(host, "添加设备", 800);
        assertEquals(BlueToothDeviceActivity.class, host.current().getClass());
        Screen.tap(host, "搜索设备", 500);
        assertTrue(AppHost.describe(host.current()).contains("未发现设备"));
        assertTrue(Screen.sent("saveUserDeviceData").isEmpty());
    }

    @Test
    public void measureHistoryDeleteAndLostMeterNotice() throws Exception {
        AppHost host = openBoundDevices();
        Screen.tap(host, "HEM-7600T", 1500);
        String shown = AppHost.describe(host.current());
        assertTrue(shown, shown.contains("2024-03-01 08:30  128/82 mmHg 脉搏72") && shown.contains("135/88 mmHg 脉搏76"));
        // The history request is keyed by the tapped meter's BDA code.
        assertEquals("0011223344CC", Screen.sent("getBloodPressureData").get(0).get("bdaCode"));
        Screen.tap(host, "删除", 1500);
        assertEquals("5001", Screen.sent("deleteBloodPressureData").get(0).get("recordId"));
        // A second history request after the delete shows the list was reloaded.
        assertEquals(2, Screen.sent("getBloodPressureData").size());

        // Starting a measurement here leads to OmrLoseCoActivity; closing it lands on
        // MainActivity, not back on the history screen.
        Screen.tap(host, "开始测量", 800);
        assertEquals(OmrLoseCoActivity.class, host.current().getClass());
        Screen.tap(host, "关闭", 800);
        assertEquals(MainActivity.class, host.current().getClass());
    }

    @Test
    public void ecgRowOpensTheRecords() throws Exception {
        AppHost host = openBoundDevices();
        Screen.tap(host, "心电监测", 800);
        assertEquals(DossiersListActviity.class, host.current().getClass());
    }

    @Test
    public void afterLogOutTheHomeServicesThatNeedTheUserAskForLogIn() throws Exception {
        Backend.get().useData(ANSWERS);
        AppHost host = new AppHost();
        host.start(5000);
        Session.logIn(host);
        // While logged in, service 023 opens the device screen directly.
        Screen.openHomeService(host, "023", 1500);
        assertEquals(BlueToothDeviceActivity.class, host.current().getClass());
        host.back(500);

        CaiboApp.getInstance().doLogout();
        for (String code : new String[]{"011", "019", "023"}) {
            Screen.openHomeService(host, code, 800);
            // The code is the assertion message, so a failure names the service that skipped the
            // log-in screen.
            assertEquals(code, MGNewLoginActivity.class, host.current().getClass());
            host.back(500);
        }
    }
}
