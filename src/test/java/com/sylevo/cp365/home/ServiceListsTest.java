/*
 * Drives the home screen's three service entries against the backend answering from the lists
 * folder. Each entry opens its list; the test checks the rows, taps one and checks the page it
 * opens. It then presses back twice, so the main screen is in front before the next entry. The
 * third list has no text entry and is reached through the home banner tagged 0.
 */
package com.sylevo.cp365.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.ui.activity.HealthCheckUpListActivity;
import com.sylevo.cp365.ui.activity.HealthPlanCreatOrderWebViewActivity;
import com.sylevo.cp365.ui.activity.HealthPlanListActivity;
import com.sylevo.cp365.ui.activity.ServiceProductionActivity;
import com.sylevo.cp365.ui.activity.TzMedicallyExaminedListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The service lists a home entry opens: check-up tabs, health plans, home check-ups; each row opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ServiceListsTest {
    /**
     * Runs before and after each test. The backend is one server for the whole JVM, so dropping
     * the answers folder and logging out keeps one test's answers and session from reaching the
     * next.
     */
    @Before
    @After
    public void loggedOutWithTheStartsAnswers() throws Exception {
        Ui.answers(null);
        CaiboApp.getInstance().doLogout();
    }

    @Test
    public void serviceListsShowTheirRowsAndEachRowOpensItsPage() throws Exception {
        Ui.answers("lists");
        AppHost host = new AppHost();
        // Starts the manifest's launcher activity and follows the screens it opens for about 2.5 s
        // of real time; the screen on top then is the main screen.
        Activity main = host.start(2500);

        // Ui.tap looks for a shown TextView whose text equals this exactly. It clicks the first
        // clickable view around it, or the list item that holds it; a text not shown fails with an
        // AssertionError.
        Ui.tap(main, "健康体检");
        Activity checkUps = host.run(900);
        assertEquals(HealthCheckUpListActivity.class, checkUps.getClass());
        String shown = AppHost.describe(checkUps);
        assertTrue(shown, shown.contains("入职体检") && shown.contains("老年体检") && shown.contains("011套餐014001"));
        assertTrue(checkUps.findViewById(R.id.swiperefreshlayout).isEnabled());
        Ui.tap(checkUps, "011套餐014001");
        Activity page = host.run(500);
        assertEquals(ServiceProductionActivity.class, page.getClass());
        assertEquals("http://page.example/item-014001.html", page.getIntent().getStringExtra("h5_url"));
        // The first back closes the product page and the second the check-up list, leaving the
        // main screen on top.
        host.back(300);
        host.back(300);

        Ui.tap(main, "健康方案");
        Activity plans = host.run(700);
        assertEquals(HealthPlanListActivity.class, plans.getClass());
        // Backend.last gives the newest recorded request to the item function; with none it
        // returns null and this line throws.
        assertEquals("018", Backend.last("item").params.get("role_code"));
        Ui.tap(plans, "018套餐");
        assertEquals(HealthPlanCreatOrderWebViewActivity.class, host.run(500).getClass());
        host.back(300);
        host.back(300);

        // The loop clicks the first ImageView child of the pager tagged with Integer 0. If none
        // matches, nothing opens and the class check below fails.
        ViewGroup banners = (ViewGroup) main.findViewById(R.id.home_advertisement_viewpager);
        for (int i = 0; i < banners.getChildCount(); i++) {
            View banner = banners.getChildAt(i);
            if (banner instanceof ImageView && Integer.valueOf(0).equals(banner.getTag())) {
                banner.performClick();
                break;
            }
        }
        Activity homeCheckUps = host.run(700);
        assertEquals(TzMedicallyExaminedListActivity.class, homeCheckUps.getClass());
        Ui.tap(homeCheckUps, "016套餐");
        assertEquals(ServiceProductionActivity.class, host.run(500).getClass());
    }
}
