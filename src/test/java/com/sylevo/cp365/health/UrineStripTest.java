/*
 * Drives the urine-strip screens under Robolectric against canned server answers read from files
 * under ANSWERS. Each test begins with openRecords, which points the backend at the answers,
 * writes a blank 64x48 JPEG to a temp file and names it in a system property, starts and logs in a
 * host, and opens home service "024" to reach the record list. takePicture and shoot then walk the
 * camera screen, and assertions count the requests listed by Screen.sent. dropAnswers clears the
 * backend data, the session and the property after every test, so state does not carry from one
 * test to the next.
 */
package com.sylevo.cp365.health;

import android.os.Environment;
import android.view.View;

import com.sylevo.cp365.R;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.host.Session;
import com.sylevo.cp365.ui.activity.MallWebActivity;
import com.sylevo.cp365.ui.activity.NdfCameraActivity;
import com.sylevo.cp365.ui.activity.NdfMoreDetailsActivity;
import com.sylevo.cp365.ui.activity.NdfRecordDetailsActivity;
import com.sylevo.cp365.ui.activity.ServiceProductionActivity;
import com.sylevo.cp365.ui.activity.TzUrineDfListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The urine-strip test: records, a record's results, and a picture of a strip uploaded and read. */
@RunWith(RobolectricTestRunner.class)
public class UrineStripTest {
    /**
     * Default answer directory; the second test switches to its "unsigned" and then "refused"
     * subdirectories partway through.
     */
    private static final File ANSWERS = new File("src/test/resources/answers/urine");

    @After
    public void dropAnswers() throws Exception {
        Backend.get().useData(null);
        CaiboApp.getInstance().doLogout();
        // The property is JVM-wide, so it must be cleared here or a later test would still see the
        // picture path set by openRecords.
        System.clearProperty("cp365.camera.picture");
    }

    private static AppHost openRecords() throws Exception {
        Backend.get().useData(ANSWERS);
        // A real, decodable JPEG is written, and its path is set before host.start so it is
        // already in place for the whole run.
        File picture = File.createTempFile("strip", ".jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        System.setProperty("cp365.camera.picture", picture.getPath());
        AppHost host = new AppHost();
        host.start(5000);
        Session.logIn(host);
        Screen.mark();
        Screen.openHomeService(host, "024", 1500);
        // Fails at once if the service tile did not open the record list, so later steps never run
        // on the wrong screen.
        assertEquals(TzUrineDfListActivity.class, host.current().getClass());
        return host;
    }

    /**
     * Expects to start on the record list: it opens the camera screen, taps the capture button,
     * then shoots.
     */
    private static void takePicture(AppHost host) throws Exception {
        host.current().findViewById(R.id.urinedf_takepic_img).performClick();
        host.run(800);
        assertEquals(NdfCameraActivity.class, host.current().getClass());
        host.current().findViewById(R.id.ndfcamera_btn).performClick();
        host.run(300);
        shoot(host);
    }

    /** Taps the shutter and runs the app until the picture's signing call has been answered. */
    private static void shoot(AppHost host) throws Exception {
        // Baseline count of signing requests, so the loop below reacts only to a request sent
        // after this tap.
        int signed = Screen.sent("getNdfEncryptParamData").size();
        host.current().findViewById(R.id.ndfcamera_img).performClick();
        // Polls in 100 ms steps for at most 80 rounds. If no new request appears, it falls through
        // and the caller's assertions fail.
        for (int i = 0; i < 80 && Screen.sent("getNdfEncryptParamData").size() == signed; i++) {
            host.run(100);
        }
        // One more second lets the app handle the signing answer and send whatever follows it.
        host.run(1000);
    }

    @Test
    public void recordResultsThenAPictureUploadedAndItsResultShown() throws Exception {
        AppHost host = openRecords();
        String shown = Screen.waitFor(host, "尿常规11项", 5000);
        assertTrue(shown, shown.contains("尿常规11项") && shown.contains("2024-02-20 07:45"));

        Screen.tap(host, "购买试纸", 800);
        assertEquals(MallWebActivity.class, host.current().getClass());
        host.back(500);
        // The choose button opens a popup window, not an activity, so the tutorial link is reached
        // through the application's latest popup window.
        host.current().findViewById(R.id.urinedf_choose_img).performClick();
        host.run(300);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.jiaocheng_tv).performClick();
        host.run(800);
        assertEquals(ServiceProductionActivity.class, host.current().getClass());
        host.back(500);

        Screen.tap(host, "尿常规11项", 1500);
        assertEquals(NdfRecordDetailsActivity.class, host.current().getClass());
        // The first result request must carry the tapped record's id; the end of the test requires
        // the newest one to differ from it.
        assertEquals("9001", Screen.sent("getNdfCheckResultData").get(0).get("recordId"));
        shown = Screen.waitFor(host, "白细胞", 5000);
        assertTrue(shown, shown.contains("白细胞") && shown.contains("+1"));
        host.current().findViewById(R.id.ndfrecord_flip_img).performClick();
        shown = Screen.waitFor(host, "g/L", 2000);
        assertTrue(shown, shown.contains("单位") && shown.contains("g/L"));
        shadowOf(host.current()).clickMenuItem(R.id.ndf_more_detail);
        host.run(800);
        assertEquals(NdfMoreDetailsActivity.class, host.current().getClass());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shown = Screen.shown(host);
        assertTrue(shown, shown.contains("尿蛋白偏高") && shown.contains("多饮水，一周后复查"));
        // Two backs: out of the more-details screen, then out of record details, back to the list
        // that takePicture needs.
        host.back(300);
        host.back(800);

        takePicture(host);
        List<Map<String, String>> uploads = Screen.sent("niaodaifu/uploadimg");
        // One shot must give exactly one signing request and one upload.
        assertEquals(1, Screen.sent("getNdfEncryptParamData").size());
        assertEquals(1, uploads.size());
        assertEquals("c0ffee", uploads.get(0).get("check"));
        // Runs ten seconds of delayed main-looper work, then waits up to 50 steps of 100 ms for
        // the record details screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        for (int i = 0; i < 50 && !(host.current() instanceof NdfRecordDetailsActivity); i++) {
            host.run(100);
        }
        assertEquals(Screen.shown(host), NdfRecordDetailsActivity.class, host.current().getClass());
        List<Map<String, String>> polls = Screen.sent("getNdfCheckResultData");
        assertFalse(polls.get(polls.size() - 1).get("recordId").equals("9001"));
        // Still one upload after all that waiting, so the picture was not sent twice.
        assertEquals(1, Screen.sent("niaodaifu/uploadimg").size());
    }

    @Test
    public void aFailedUploadShowsItsErrorAndARefusedSigningLetsTheUserRetake() throws Exception {
        AppHost host = openRecords();
        // The answers are switched only after the list has loaded, so only the picture flow sees
        // the unsigned set.
        Backend.get().useData(new File(ANSWERS, "unsigned"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        takePicture(host);
        String shown = Screen.waitFor(host, "签名校验失败", 5000);
        assertTrue(shown, Screen.find(Screen.root(host), "签名校验失败") != null);
        Screen.tap(host, "重新拍照", 300);

        // The second shot runs against the refused set.
        Backend.get().useData(new File(ANSWERS, "refused"));
        shoot(host);
        // After a refused signing, the shutter is enabled again and the preview is hidden, so the
        // user can shoot once more.
        assertTrue(host.current().findViewById(R.id.ndfcamera_img).isEnabled());
        assertEquals(View.GONE, host.current().findViewById(R.id.ndfcamera_preview_img).getVisibility());
        // Counts run over the whole test: two signing requests across both shots, but only the
        // first shot reached an upload.
        assertEquals(2, Screen.sent("getNdfEncryptParamData").size());
        assertEquals(1, Screen.sent("niaodaifu/uploadimg").size());
    }
}
