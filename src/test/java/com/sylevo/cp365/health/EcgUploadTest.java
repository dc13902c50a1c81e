/*
 * Covers the ECG reading flow under Robolectric: uploading a finished recording's files for a paid
 * reading, being sent to buy times when none are left, cancelling a recording, and opening a read
 * result from the history. Each test logs in with answers from the ecg folder, marks the request
 * log and opens the monitoring screen with fixed user, monitor and health-info ids.
 * recordAndOpenUpload writes three part files to external storage and stores their paths as JSON
 * under the measure time in CaiboSetting, then opens the upload screen with that measure time.
 * Assertions read both the screen and the recorded request parameters.
 */
package com.sylevo.cp365.health;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.google.gson.Gson;
import com.sylevo.cp365.R;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.host.Session;
import com.sylevo.cp365.ui.activity.DossierHeartRateAutoActivity;
import com.sylevo.cp365.ui.activity.DossierHertRateBuyTimesActivity;
import com.sylevo.cp365.ui.activity.DossierHertRateHistoryActivity;
import com.sylevo.cp365.ui.activity.DossierHertRateUploadFileActivity;
import com.sylevo.cp365.ui.activity.OrderPaymentActivity;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ECG readings: a recording's files uploaded for a paid reading, buying times, cancelling, the result. */
@RunWith(RobolectricTestRunner.class)
public class EcgUploadTest {
    private static final File ANSWERS = new File("src/test/resources/answers/ecg");
    /**
     * Serves both as the settings key holding the file list and as the measureTime extra; it is
     * also the monitorDate the saved result must carry.
     */
    private static final String MEASURE_TIME = "2024-03-01 09:00:00";

    @After
    public void dropAnswers() throws Exception {
        // Resets the answers and logs out after each test, failed ones included, so nothing
        // carries over through the shared Backend and CaiboApp.
        Backend.get().useData(null);
        CaiboApp.getInstance().doLogout();
    }

    /** Logged in, on the monitoring screen as the record's heart-rate tile opens it. */
    private static AppHost openMonitoring() throws Exception {
        Backend.get().useData(ANSWERS);
        AppHost host = new AppHost();
        host.start(5000);
        Session.logIn(host);
        Screen.mark();
        Activity main = host.current();
        // The same three ids are passed again to the upload screen, and healthInfoId 77 comes back
        // as patientId in the saved result.
        main.startActivity(new Intent(main, DossierHeartRateAutoActivity.class)
                .putExtra("userId", "10086").putExtra("monitorId", "178").putExtra("healthInfoId", "77"));
        host.run(500);
        return host;
    }

    /** A finished recording of three files, kept under its measure time, then its upload screen. */
    private static List<File> recordAndOpenUpload(AppHost host) throws Exception {
        List<File> files = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            File file = new File(Environment.getExternalStorageDirectory(), "cp365/ecg/part" + i + ".ecg");
            file.getParentFile().mkdirs();
            // Each part holds a different short text, and its name carries its index so upload
            // order can be checked.
            Files.write(file.toPath(), ("ecg part " + i).getBytes("UTF-8"));
            files.add(file);
            paths.add(file.getPath());
        }
        Activity monitor = host.current();
        // The JSON list of the three paths, part1 to part3, stored under the measure time.
        CaiboSetting.setStringAttr(monitor, MEASURE_TIME, new Gson().toJson(paths));
        monitor.startActivity(new Intent(monitor, DossierHertRateUploadFileActivity.class).putExtra("measureTime", MEASURE_TIME)
                .putExtra("readType", "2").putExtra("from", "finish").putExtra("isRead", "0")
                .putExtra("userId", "10086").putExtra("monitorId", "178").putExtra("healthInfoId", "77"));
        host.run(800);
        assertEquals(DossierHertRateUploadFileActivity.class, host.current().getClass());
        return files;
    }

    @Test
    public void withTimesLeftTheFilesGoUpThenTheResultIsSaved() throws Exception {
        AppHost host = openMonitoring();
        recordAndOpenUpload(host);
        // Before starting, the progress reads 0%.
        assertTrue(Screen.shown(host), Screen.shown(host).contains("0%"));
        host.current().findViewById(R.id.img_start_pause).performClick();
        // Polls in 100 ms steps, at most 100 times, until the result is saved, then runs a little
        // longer so the screen settles.
        for (int i = 0; i < 100 && Screen.sent("saveHeartRateResult").isEmpty(); i++) {
            host.run(100);
        }
        host.run(300);
        List<Map<String, String>> uploads = Screen.sent("uploadPic");
        // Four uploads are expected for three files; only the first three are checked against the
        // part names and the ecgfile service.
        assertEquals(Screen.shown(host), 4, uploads.size());
        for (int i = 0; i < 3; i++) {
            assertTrue(uploads.get(i).get("file"), uploads.get(i).get("file").endsWith("part" + (i + 1) + ".ecg"));
            assertEquals("ecgfile", uploads.get(i).get("service_name"));
        }
        Map<String, String> saved = Screen.sent("saveHeartRateResult").get(0);
        assertTrue(saved.get("heartrateUrl"), saved.get("heartrateUrl").endsWith(".txt"));
        assertEquals(MEASURE_TIME, saved.get("monitorDate"));
        assertEquals("77", saved.get("patientId"));
        String shown = Screen.shown(host);
        assertTrue(shown, shown.contains("读图中，请耐心等待"));
    }

    @Test
    public void withNoTimesLeftTheUserIsOfferedTimesToBuy() throws Exception {
        AppHost host = openMonitoring();
        // The none answers are in place while uploading starts, so the times check offers buying;
        // the main answers are restored before the buy tap so the packages load.
        Backend.get().useData(new File(ANSWERS, "none"));
        recordAndOpenUpload(host);
        host.current().findViewById(R.id.img_start_pause).performClick();
        Screen.waitFor(host, "是，前往购买", 5000);
        Backend.get().useData(ANSWERS);
        Screen.tap(host, "是，前往购买", 800);
        assertEquals(DossierHertRateBuyTimesActivity.class, host.current().getClass());
        Screen.waitFor(host, "10次读图  ¥30.00", 5000);
        Screen.tap(host, "10次读图  ¥30.00", 1500);
        // Choosing the 10-times package sends packageType 2 and opens payment, and no file has
        // been uploaded.
        assertEquals("2", Screen.sent("saveOrder").get(0).get("packageType"));
        assertEquals(OrderPaymentActivity.class, host.current().getClass());
        assertTrue(Screen.sent("uploadPic").isEmpty());
    }

    @Test
    public void cancellingDeletesTheRecordingAndItsProgress() throws Exception {
        AppHost host = openMonitoring();
        List<File> files = recordAndOpenUpload(host);
        // Confirming the delete must remove every part file, empty the list saved under the
        // measure time and return to the monitoring screen.
        host.current().findViewById(R.id.img_delete).performClick();
        Screen.tap(host, "是，不读了", 800);
        for (File file : files) {
            assertFalse(file.getPath(), file.exists());
        }
        assertEquals("", CaiboSetting.getStringAttr(host.current(), MEASURE_TIME));
        assertEquals(DossierHeartRateAutoActivity.class, host.current().getClass());
    }

    @Test
    public void monitoringFindsNoRecorderAndTheHistoryOpensAReadResult() throws Exception {
        AppHost host = openMonitoring();
        // With Bluetooth enabled, starting monitoring shows that no recorder was found.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Screen.tap(host, "开始监测", 300);
        assertTrue(Screen.shown(host).contains("未发现心电记录仪"));
        Screen.tap(host, "历史记录", 800);
        assertEquals(DossierHertRateHistoryActivity.class, host.current().getClass());
        Screen.waitFor(host, "2024-03-01 09:00:00  已出结果", 5000);
        // The history request carries the monitor id given to the monitoring screen.
        assertEquals("178", Screen.sent("getHistoryHeartRate").get(0).get("monitorId"));
        Screen.tap(host, "2024-03-01 09:00:00  已出结果", 800);
        String shown = Screen.waitFor(host, "窦性心律", 5000);
        assertTrue(shown, shown.contains("窦性心律，未见明显异常（读图31）"));
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.ll_readed).getVisibility());
        // Opening the result marks record 31 as both read and seen.
        assertEquals("31", Screen.sent("updateHeartRateIsRead").get(0).get("healtDataId"));
        assertEquals("31", Screen.sent("updateHeartRateIsSeen").get(0).get("healtDataId"));
    }
}
