/*
 * Tests the health plans reached from the Me tab, on Robolectric, with the backend answering from
 * a canned directory. Each test builds its own AppHost, and myPlans brings it to the plan list.
 * The test then moves through the screens with the Screen helpers and checks two things: the
 * activity class it reaches, and the params of the last request made to a named backend call. The
 * answer directory is set inside myPlans and cleared again after every test.
 */
package com.sylevo.cp365.booking;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.host.Session;
import com.sylevo.cp365.ui.activity.HealthPlanCreatOrderWebViewActivity;
import com.sylevo.cp365.ui.activity.HealthPlanListActivity;
import com.sylevo.cp365.ui.activity.MGBaseSubscribeActivity;
import com.sylevo.cp365.ui.activity.PersonalHealthPlanContentActivity;
import com.sylevo.cp365.ui.activity.PersonalHealthPlanListActivity;
import com.sylevo.cp365.ui.activity.PersonalHealthPlanOffLineServiceWebViewActivity;
import com.sylevo.cp365.ui.activity.TzOrderPaymentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Health plans from the Me tab: ordering one from its page, and booking a service a plan holds. */
@RunWith(RobolectricTestRunner.class)
public class HealthPlanTest {
    @After
    public void ownAnswersOff() throws Exception {
        // Passing null drops the answer directory that myPlans set, so the next test starts
        // without this test's answers.
        Backend.get().useData(null);
    }

    /**
     * Logs in, taps the Me tab, then the plan entry, and waits up to 3 s for 家庭健康计划. Screen.tap
     * runs the app for 150 ms, so the activity it returns is the one on top after the tap.
     */
    private static Activity myPlans(AppHost host) throws Exception {
        // The answers must be set before start, because login and the list screens already send
        // requests.
        Backend.get().useData(new File("src/test/resources/answers/booking/healthplan"));
        host.start(4000);
        Session.logIn(host);
        Screen.tap(host, host.current().findViewById(R.id.maintab_rbtn_mine));
        Activity plans = Screen.tap(host, host.current().findViewById(R.id.personal_health_plan_rl));
        assertEquals(PersonalHealthPlanListActivity.class, plans.getClass());
        return Screen.until(host, "家庭健康计划");
    }

    @Test
    public void planIsOrderedFromItsPageLink() throws Exception {
        BackendServer backend = Backend.get();
        AppHost host = new AppHost();
        Activity plans = myPlans(host);
        Activity list = Screen.tap(host, plans.findViewById(R.id.tv_go_buy));
        assertEquals(HealthPlanListActivity.class, list.getClass());
        // Screen.until waits for the product name to load. Screen.row then climbs to the
        // RecyclerView item that holds it, and tapping that item opens the order page.
        Activity page = Screen.tap(host, Screen.row(Screen.until(host, "一年护理服务"), "一年护理服务"));
        assertEquals(HealthPlanCreatOrderWebViewActivity.class, page.getClass());
        // Gives the order page 300 ms to set up its WebView before its client is called.
        host.run(300);
        WebView web = (WebView) page.findViewById(R.id.wv_introdution);
        // Calling the page's WebViewClient with the make-order URL acts as the page's order link
        // being followed. The next screen being the payment one shows the client creates the order
        // instead of loading the URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://jkjihua_makeorder/");
        assertEquals(TzOrderPaymentActivity.class, host.run(500).getClass());
        // The user id and price come from the canned answers. The user name must be the phone that
        // Session logged in with.
        Map<String, String> order = Backend.last("subscribe").params;
        assertEquals("10086", order.get("userid"));
        assertEquals(Session.PHONE, order.get("userName"));
        assertEquals("999", order.get("price"));
        assertEquals("018", order.get("roleType"));
    }

    @Test
    public void planServiceWithUsesLeftLeadsToItsBooking() throws Exception {
        AppHost host = new AppHost();
        Activity plans = myPlans(host);
        Activity plan = Screen.tap(host, Screen.row(plans, "家庭健康计划"));
        assertEquals(PersonalHealthPlanContentActivity.class, plan.getClass());
        // This service has no uses left, so the tap keeps the plan screen and only shows the
        // used-up toast.
        Screen.tap(host, Screen.row(Screen.until(host, "上门输液"), "上门输液"));
        assertEquals("本套餐此服务已用尽，您可以使用其他套餐或单独购买。", ShadowToast.getTextOfLatestToast());
        // This service still has uses. The screen on top 300 ms later has a next_btn that leads to
        // the booking form.
        Screen.tap(host, Screen.row(plan, "上门护理"));
        Screen.tap(host, host.run(300).findViewById(R.id.next_btn));
        Activity form = host.run(500);
        assertEquals(MGBaseSubscribeActivity.class, form.getClass());
        // The form asks for the service text by first-level code 002 and for the plan's order H1,
        // which ties the booking to the plan.
        assertEquals("002", Backend.last("getServiceText").params.get("firSvCode"));
        assertEquals("H1", Backend.last("selectSubscribeOrder").params.get("orderId"));
    }

    @Test
    public void offlineServiceShowsItsPageAndOffersTheCall() throws Exception {
        AppHost host = new AppHost();
        Screen.tap(host, Screen.row(myPlans(host), "家庭健康计划"));
        Activity service = Screen.tap(host, Screen.row(Screen.until(host, "健康讲座"), "健康讲座"));
        assertEquals(PersonalHealthPlanOffLineServiceWebViewActivity.class, service.getClass());
        // The offline service page is titled with the service's name.
        assertEquals("健康讲座", ((AppCompatActivity) service).getSupportActionBar().getTitle());
        WebView web = (WebView) service.findViewById(R.id.wv_introdution);
        assertEquals("http://plan.example/lecture", shadowOf(web).getLastLoadedUrl());
        // A tel: URL given to the WebViewClient opens a confirm dialog titled with the bare
        // number. Its positive button sends the dial intent.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4005550100");
        assertEquals("4005550100", dialogTitle());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(100);
        // host.outside collects intents that left the app. The last one's action and data joined
        // give "android.intent.action.DIAL tel:4005550100".
        assertEquals("android.intent.action.DIAL tel:4005550100", host.outside.get(host.outside.size() - 1).getAction() + " " + host.outside.get(host.outside.size() - 1).getData());
        // The contact phone on the page opens the same kind of dialog, titled with the number in
        // its dashed form.
        Screen.tap(host, service.findViewById(R.id.tv_contact_phone));
        assertEquals("400-555-0100", dialogTitle());
    }

    /**
     * Reads the title of the latest dialog. If no dialog or title view exists, the lookup fails
     * with an exception and so fails the test.
     */
    private static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString();
    }
}
