/*
 * Logs in, opens the search screen and searches one keyword, then follows each result section to
 * its list and the next page. It also checks the keyword history and the text shown when nothing
 * is found. Every search goes through the search helper, and each opened screen is closed with
 * back so the search screen is on top again. Two taps have their next screen taken off the
 * application's started-intent queue instead of opened, so fewer backs follow them.
 */
package com.sylevo.cp365.home;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.host.Session;
import com.sylevo.cp365.ui.activity.HomeSearchAllNurseActivity;
import com.sylevo.cp365.ui.activity.HomeSearchAllServiceNurseActivity;
import com.sylevo.cp365.ui.activity.SearchTabActivity;
import com.sylevo.cp365.ui.activity.ChooseTechOffTwoGHActivity;
import com.sylevo.cp365.ui.activity.ServiceProductionHasNextStepActivity;
import com.sylevo.cp365.ui.activity.TzPzAllDoctorActivity;
import com.sylevo.cp365.ui.activity.TzRegistrationWriteInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Service search: sections filled from the four searches, all hospitals or doctors to registration, "see all", booking, a 5-entry history, nothing found. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ServiceSearchTest {
    /**
     * Before and after each test the answers folder is dropped and the user logged out, so nothing
     * stays in the shared backend or app.
     */
    @Before
    @After
    public void loggedOutWithTheStartsAnswers() throws Exception {
        Ui.answers(null);
        CaiboApp.getInstance().doLogout();
    }

    /**
     * Sets the keyword and dispatches only an Enter key-down, which the screen takes as a search.
     * It then runs the looper 600 ms so the answers arrive and the sections fill.
     */
    private static void search(AppHost host, Activity screen, String keyWord) throws Exception {
        EditText field = (EditText) screen.findViewById(R.id.search_order_et);
        field.setText(keyWord);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        host.run(600);
    }

    @Test
    public void searchFillsSectionsKeepsFiveKeywordsAndSaysWhenNothingIsFound() throws Exception {
        Ui.answers("search");
        AppHost host = new AppHost();
        host.start(2500);
        // Session.logIn waits up to 50 runs of 100 ms for the log-in and returns the screen the
        // app goes on to.
        Activity main = Session.logIn(host);
        // No shown screen opens the search (see README); it is opened here as CCHomeFragment does.
        main.startActivity(new Intent(main, SearchTabActivity.class));
        Activity screen = host.run(500);
        search(host, screen, "采血");
        String shown = AppHost.describe(screen);
        assertTrue(shown, shown.contains("护士上门") && shown.contains("采血上门服务") && shown.contains("王护士"));
        // The keyword typed into the field is what the search request sends.
        assertEquals("采血", Backend.last("searchMedicalByKeyWord").params.get("keyWord"));

        Ui.tap(screen, "医院");
        Activity hospitals = host.run(700);
        assertEquals(TzPzAllDoctorActivity.class, hospitals.getClass());
        // Ui.tap compares whole texts, so the two spaces in this row text must match what the row
        // shows.
        Ui.tap(hospitals, "人民医院0  三甲");
        Activity departs = host.run(700);
        assertEquals(ChooseTechOffTwoGHActivity.class, departs.getClass());
        Ui.tap(departs, "外科 - 骨科");
        // getNextStartedActivity takes the registration intent off the queue, so host.run never
        // opens that screen. The two backs below therefore close the department list and the
        // hospital list.
        Intent registration = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TzRegistrationWriteInfoActivity.class.getName(), registration.getComponent().getClassName());
        assertEquals("h0", registration.getStringExtra("hospitalId"));
        assertEquals("s2", registration.getStringExtra("department2"));
        host.back(300);
        host.back(300);
        Ui.tap(screen, "医生");
        Activity doctors = host.run(700);
        Ui.tap(doctors, "张医生  主任医师  人民医院 | 神经内科");
        // The doctor's next screen is taken off the queue the same way, so a single back closes
        // the doctor list.
        assertEquals("doc0", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("doctorId"));
        host.back(300);

        Ui.tap(screen, "护士");
        Activity nurses = host.run(700);
        assertEquals(HomeSearchAllNurseActivity.class, nurses.getClass());
        assertTrue(AppHost.describe(nurses), AppHost.describe(nurses).contains("王护士"));
        host.back(300);

        Ui.tap(screen, "护士上门");
        Activity all = host.run(700);
        assertEquals(HomeSearchAllServiceNurseActivity.class, all.getClass());
        assertTrue(AppHost.describe(all), AppHost.describe(all).contains("采血第1页服务"));
        host.back(300);

        Ui.tap(screen, "采血上门服务");
        Activity booking = host.run(700);
        assertEquals(ServiceProductionHasNextStepActivity.class, booking.getClass());
        // The booking screen gets role code 002 from the tapped service.
        assertEquals("002", booking.getIntent().getStringExtra("roleCode"));
        host.back(300);

        // With 采血 first, these five make six keywords. The history keeps five, so the oldest, 采血,
        // drops while 输液 and 推拿 remain.
        for (String keyWord : new String[]{"输液", "护工", "月嫂", "体检", "推拿"}) {
            search(host, screen, keyWord);
        }
        // Clearing the field brings the history back on screen so its entries can be checked.
        screen.findViewById(R.id.search_order_etdelete_img).performClick();
        host.run(300);
        shown = AppHost.describe(screen);
        assertTrue(shown, shown.contains("推拿") && shown.contains("输液") && !shown.contains("采血"));

        // From here the backend answers from search-empty, so the next search finds nothing.
        Ui.answers("search-empty");
        search(host, screen, "无此服务");
        assertTrue(AppHost.describe(screen), AppHost.describe(screen).contains("非常抱歉，没有搜到相关内容\n替换个关键词试试"));

        screen.findViewById(R.id.search_order_etdelete_img).performClick();
        host.run(300);
        assertTrue(AppHost.describe(screen), AppHost.describe(screen).contains("推拿"));
        // Deleting all history removes every keyword, so 推拿 no longer shows.
        Ui.tap(screen, "删除全部");
        host.run(300);
        assertFalse(AppHost.describe(screen), AppHost.describe(screen).contains("推拿"));
    }
}
