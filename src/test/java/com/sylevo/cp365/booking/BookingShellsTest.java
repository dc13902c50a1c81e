/*
 * Books three hot services from the home screen against one folder of recorded answers, which is
 * loaded before each test and cleared after it. Each test first taps next on the empty form to see
 * the first check's toast, then fills the form and follows the app to payment. Each test ends by
 * checking the parameters of the subscribe call that the form sent. Screen.tap returns the
 * activity in front after the tap, and several steps use that as the next screen.
 */
package com.sylevo.cp365.booking;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.ui.activity.AppointmentChineseMedicineTherapy;
import com.sylevo.cp365.ui.activity.HomeETWriteInfoActivity;
import com.sylevo.cp365.ui.activity.OrderPaymentActivity;
import com.sylevo.cp365.ui.activity.OrderPaymentResultActivity;
import com.sylevo.cp365.ui.activity.TzOrderPaymentActivity;
import com.sylevo.cp365.ui.activity.TzPzServiceWriteInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The booking screens the hot services open for 中医调理, 居家养老 and 转诊陪诊: each form, its order, then payment. */
@RunWith(RobolectricTestRunner.class)
public class BookingShellsTest {
    private BackendServer backend;
    /**
     * JUnit makes a new instance for each test, so every test gets its own AppHost and no screens
     * carry over.
     */
    private final AppHost host = new AppHost();

    @Before
    public void ownAnswers() throws Exception {
        backend = Backend.get();
        backend.useData(new File("src/test/resources/answers/booking/shells"));
    }

    @After
    public void ownAnswersOff() throws Exception {
        // Drops the folder so these answers do not stay loaded for later tests that use
        // Backend.get().
        backend.useData(null);
    }

    /**
     * Shared by two forms. It picks the address row that contains 删除, then the patient row, then
     * confirms the time picker. Each pick waits for its list with Screen.until and for the return
     * with host.run.
     */
    private void pickAddressPatientAndTime(Activity form) throws Exception {
        Screen.tap(host, form.findViewById(R.id.my_address_ll));
        Screen.tap(host, Screen.row(Screen.until(host, "删除"), "删除").findViewById(R.id.content_rl));
        host.run(300);
        Screen.tap(host, form.findViewById(R.id.patient_information_rl));
        Screen.tap(host, Screen.row(Screen.until(host, "王芳"), "王芳").findViewById(R.id.content_rl));
        host.run(300);
        Screen.tap(host, form.findViewById(R.id.service_tv_time));
        host.run(500);
        // The time picker is whatever screen is current after the tap, so its confirm button is
        // found through host.current().
        Screen.tap(host, host.current().findViewById(R.id.yes_tv));
        host.run(300);
    }

    @Test
    public void chineseTherapyIsBookedWithAPackageAndGoesToPayment() throws Exception {
        Activity form = Screen.bookFromHome(host, "中医调理");
        assertEquals(AppointmentChineseMedicineTherapy.class, form.getClass());
        Screen.tap(host, form.findViewById(R.id.next_btn));
        assertEquals("请选择服务地址", ShadowToast.getTextOfLatestToast());
        pickAddressPatientAndTime(form);
        Activity packages = Screen.tap(host, form.findViewById(R.id.service_tv_number));
        // The 900元/5次 package is what the order later sends as times 5.
        Screen.tap(host, Screen.row(packages, "900元/5次").findViewById(R.id.rl_content));
        host.run(300);
        Screen.tap(host, form.findViewById(R.id.next_btn));
        assertEquals(OrderPaymentActivity.class, host.run(500).getClass());

        // Backend.last gives the params of the most recent subscribe call, which is the order this
        // form just sent.
        Map<String, String> order = Backend.last("subscribe").params;
        assertEquals("001", order.get("roleType"));
        assertEquals("003", order.get("service"));
        assertEquals("5", order.get("times"));
        assertEquals("p1", order.get("patientArchivesId"));
    }

    @Test
    public void homeCareIsBookedForTheDaysChosenAndPaid() throws Exception {
        Activity form = Screen.bookFromHome(host, "居家养老");
        assertEquals(HomeETWriteInfoActivity.class, form.getClass());
        Screen.tap(host, form.findViewById(R.id.next_btn));
        assertEquals("请选择服务地址", ShadowToast.getTextOfLatestToast());
        pickAddressPatientAndTime(form);
        assertTrue(Screen.shows(form, "王芳"));
        Screen.tap(host, form.findViewById(R.id.zhouqi_jia_tv));
        // The two taps on the plus button come before the times value of 3 checked below and the
        // 450 shown at payment.
        Screen.tap(host, form.findViewById(R.id.zhouqi_jia_tv));
        Screen.tap(host, form.findViewById(R.id.next_btn));
        Activity pay = host.run(500);
        assertEquals(TzOrderPaymentActivity.class, pay.getClass());
        assertTrue(AppHost.describe(pay), Screen.shows(pay, "450"));

        Map<String, String> order = Backend.last("subscribe").params;
        assertEquals("001", order.get("roleType"));
        assertEquals("004", order.get("service"));
        assertEquals("3", order.get("times"));
        assertEquals("北京市 朝阳区 幸福路8号", order.get("address"));
    }

    @Test
    public void escortIsBookedForAHalfDayAndPrepaid() throws Exception {
        Activity page = Screen.openFromHome(host, "转诊陪诊");
        WebView web = (WebView) page.findViewById(R.id.wv_introdution);
        // The page's link is followed by calling the web client's shouldOverrideUrlLoading with
        // the make-order URL. The form that opens is then awaited by its text.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.service.example/peizhen_makeorder");
        Activity form = Screen.until(host, "陪诊员在医院门口等候");
        assertEquals(TzPzServiceWriteInfoActivity.class, form.getClass());
        Screen.tap(host, form.findViewById(R.id.next_btn));
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        RecyclerView days = (RecyclerView) form.findViewById(R.id.tzpz_time_recyclerview);
        // Picks the afternoon slot of the third day row, which the order sends as ghServiceTime
        // with the _pm suffix.
        Screen.tap(host, days.getChildAt(2).findViewById(R.id.item_tzpztime_pm_tv));
        Screen.tap(host, form.findViewById(R.id.next_btn));
        // No payment screen appears: the order goes straight to the result screen, and payOrder is
        // still called for S019.
        assertEquals(OrderPaymentResultActivity.class, host.run(500).getClass());

        Map<String, String> order = Backend.last("subscribe").params;
        assertEquals("019", order.get("roleType"));
        assertEquals("2026-12-20_pm", order.get("ghServiceTime"));
        assertEquals("p2", order.get("patientArchivesId"));
        assertEquals("131", Backend.last("getGhServiceData").params.get("cityCode"));
        assertEquals("S019", Backend.last("payOrder").params.get("orderId"));
    }
}
