/*
 * Checks start-up through fresh AppHost launches. The first launch sends insertUcMacCode and later
 * launches add none and land on MainActivity. A start ad fetched on one launch appears on the next
 * with a skip countdown; tapping it opens AdWebViewActivity and reports adClick, while skipping it
 * or letting the countdown end reaches MainActivity without one. count() tallies requests recorded
 * by the shared Backend and is imported by other test classes.
 */
package com.sylevo.cp365.main;

import android.app.Activity;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.ui.activity.AdWebViewActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start screen: the first run and later runs, and the start ad. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Before
    public void startBackend() throws Exception {
        AppHost.closeAll();
        Backend.get();
    }

    @After
    public void dropAnswers() throws Exception {
        AppHost.closeAll();
        Backend.get().useData(null);
    }

    /**
     * A null param counts every record of the function. Otherwise value must be non-null, and it
     * must equal the recorded parameter, so count("adClick", "advertisementPageId", "7") counts
     * only ad clicks for page 7.
     */
    static int count(String function, String param, String value) throws Exception {
        int n = 0;
        for (BackendServer.Record record : Backend.get().records()) {
            if (record.function.equals(function) && (param == null || value.equals(record.params.get(param)))) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void firstRunRegistersTheDeviceOnceAndLaterRunsGoStraightToMain() throws Exception {
        // Setup does not clear the records, so counts are taken as a difference from this
        // baseline.
        int before = count("insertUcMacCode", null, null);
        assertEquals(MainActivity.class, new AppHost().start(3000).getClass());
        int first = count("insertUcMacCode", null, null) - before;
        assertTrue("first run sent " + first, first > 0);
        assertEquals(MainActivity.class, new AppHost().start(3000).getClass());
        // The total difference staying equal to first means the second launch sent no
        // registration.
        assertEquals(first, count("insertUcMacCode", null, null) - before);
    }

    @Test
    public void startAdCountsDownOpensOnTapAndCanBeSkipped() throws Exception {
        Backend.get().useData(new File("src/test/resources/answers/start"));
        new AppHost().start(2000); // the first run fetches the ad picture for the next runs
        // ALBUM_PATH is private static, so it is read by reflection with a null receiver. The file
        // name is appended directly, so the path must end with a separator.
        Field album = StartActivity.class.getDeclaredField("ALBUM_PATH");
        album.setAccessible(true);
        File picture = new File(album.get(null) + "startadpic.png");
        // Waits up to 100 × 30 ms = 3 s for the download and stops early once the file exists. It
        // never fails by itself; a missing picture shows up in the assertions below.
        for (int i = 0; i < 100 && !picture.exists(); i++) {
            Thread.sleep(30);
        }

        AppHost host = new AppHost();
        Activity start = host.start(600);
        assertEquals(StartActivity.class, start.getClass());
        TextView skip = (TextView) start.findViewById(R.id.start_time);
        assertTrue(AppHost.describe(start), skip.isShown() && skip.getText().toString().startsWith("跳过"));
        start.findViewById(R.id.start_img).performClick();
        assertEquals(AdWebViewActivity.class, host.run(1000).getClass());
        assertEquals(1, count("adClick", "advertisementPageId", "7"));

        host = new AppHost();
        start = host.start(600);
        start.findViewById(R.id.start_time).performClick();
        assertEquals(MainActivity.class, host.run(1000).getClass());
        // The count stays at 1, so skipping the ad must not report a click.
        assertEquals(1, count("adClick", "advertisementPageId", "7"));

        host = new AppHost();
        host.start(600);
        assertEquals(MainActivity.class, host.run(4000).getClass()); // the countdown runs out
    }
}
