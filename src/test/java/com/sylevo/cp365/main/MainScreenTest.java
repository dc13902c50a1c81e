/*
 * Tests the main screen's own work at start: time sync and settings from the server, tab colours,
 * the optional and forced update dialogs with the patch check, the interstitial ad and leaving on
 * a second back press. Every app is closed before and after each test and answers reset after it.
 * showing is shared with the other main tests to find a dialog that is up.
 */
package com.sylevo.cp365.main;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.RadioButton;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.IntegralRewardDialog;
import com.sylevo.cp365.dialog.VersionUpdateDialog;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.ui.activity.AdWebViewActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.sylevo.cp365.main.StartUpTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's own work at the start: time sync, tab look, update and patch check, interstitial, leaving. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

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

    /** The dialog of that type that shows now, or null. */
    static Dialog showing(Class<? extends Dialog> type) {
        // Every dialog shown so far is scanned in order and later matches overwrite earlier ones,
        // so the newest showing dialog of the type wins; if one update dialog was dismissed and a
        // second is up, the second is returned.
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                found = dialog;
            }
        }
        return found;
    }

    @Test
    public void timeSyncTakesTheServersTimeUnitAndSettings() throws Exception {
        // Set to 1 first, so reading 600000 afterwards proves the start overwrote it.
        AppClient.timeSpan = 1;
        Activity main = new AppHost().start(3000);
        assertEquals(600000, AppClient.timeSpan);
        assertEquals(0, AppClient.serverTimeSpan);
        // The service phone setting is written from the start's server answer.
        assertEquals("400-000-0365", CaiboSetting.getStringAttr(main, "serviceMobile"));
    }

    @Test
    public void tabsTakeTheirColoursFromAppElements() throws Exception {
        Activity main = new AppHost().start(4000);
        RadioButton home = (RadioButton) main.findViewById(R.id.maintab_rbtn_home);
        RadioButton mine = (RadioButton) main.findViewById(R.id.maintab_rbtn_mine);
        // The home tab is selected at start and takes one colour; the Me tab takes the other.
        assertEquals(Color.parseColor("#1FB8A6"), home.getCurrentTextColor());
        assertEquals(Color.parseColor("#666666"), mine.getCurrentTextColor());
    }

    @Test
    public void optionalUpdateCanBeIgnoredAndForcedUpdateDownloads() throws Exception {
        Backend.get().useData(new File("src/test/resources/answers/main/update"));
        new AppHost().start(3000);
        Dialog optional = showing(VersionUpdateDialog.class);
        // A checkUpdate with bugVersion "0" is counted as the patch check that runs with the
        // update check.
        assertTrue(count("checkUpdate", "bugVersion", "0") > 0); // the patch check
        optional.findViewById(R.id.cancel_btn).performClick();
        assertFalse(optional.isShowing());
        // A second start with the same answers shows no dialog, since the ignored version is
        // remembered.
        new AppHost().start(3000);
        assertEquals(null, showing(VersionUpdateDialog.class)); // the ignored version asks no more

        Backend.get().useData(new File("src/test/resources/answers/main/forced"));
        AppHost host = new AppHost();
        host.start(3000);
        Dialog forced = showing(VersionUpdateDialog.class);
        // A forced update hides cancel and ignores back.
        assertFalse(forced.findViewById(R.id.cancel_btn).isShown());
        forced.onBackPressed();
        assertTrue(forced.isShowing());
        forced.findViewById(R.id.ok_btn).performClick();
        host.run(200);
        DownloadManager downloads = (DownloadManager) host.current().getSystemService(Context.DOWNLOAD_SERVICE);
        // The OK button queues exactly one download, for the APK address given in the forced
        // answer.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("http://download.example/cp365-3.00.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void interstitialAdOpensItsPageAndCountsTheClick() throws Exception {
        Backend.get().useData(new File("src/test/resources/answers/main/interstitial"));
        AppHost host = new AppHost();
        host.start(3000);
        IntegralRewardDialog ad = (IntegralRewardDialog) showing(IntegralRewardDialog.class);
        ViewPager pages = ad.getViewPager();
        // Tapping the first ad page opens the web page and records one click for page id 31.
        pages.getChildAt(0).performClick();
        assertEquals(AdWebViewActivity.class, host.run(1000).getClass());
        assertEquals(1, count("adClick", "advertisementPageId", "31"));
    }

    @Test
    public void backTwiceLeavesTheApp() throws Exception {
        Activity main = new AppHost().start(3000);
        // The first back press only shows a toast and does not finish.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // The second back press calls System.exit, which this manager turns into a
        // SecurityException carrying the status so the test JVM keeps running; checkPermission
        // allows everything else, and finally puts the old manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } catch (SecurityException exited) {
            // The app exits with status 0.
            assertEquals("exit 0", exited.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The main screen is finished as part of leaving.
        assertTrue(main.isFinishing());
    }
}
