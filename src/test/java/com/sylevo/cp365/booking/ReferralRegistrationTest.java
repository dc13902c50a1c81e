/*
 * Tests referral registration, reached through the smart guide. The screen is 400 dp by 2000 dp,
 * set by @Config, which keeps more rows on screen at once. migraineGuide logs in and searches 头痛,
 * then picks 偏头痛, up to the suggested departments. The answer directory then switches between the
 * referral sets, so each step meets the answers it needs. The first test books a chosen doctor's
 * half-day, detours through a VIP upgrade and then prepays. The second opens a doctor with two
 * professions and checks which profession is preselected.
 */
package com.sylevo.cp365.booking;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.sylevo.cp365.R;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.host.Session;
import com.sylevo.cp365.home.Ui;
import com.sylevo.cp365.ui.activity.ChooseDoctorListActivity;
import com.sylevo.cp365.ui.activity.MyAddressListActivity;
import com.sylevo.cp365.ui.activity.MyVipCardDetailActivity;
import com.sylevo.cp365.ui.activity.OrderPaymentActivity;
import com.sylevo.cp365.ui.activity.OrderPaymentResultActivity;
import com.sylevo.cp365.ui.activity.TzRegistrationWriteInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Referral registration from the smart guide's hospital department: a doctor's half-day from the date pages, a patient, then the prepay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ReferralRegistrationTest {
    @After
    public void ownAnswersOff() throws Exception {
        // Clears the answer directory last set by the test for the tests that follow.
        Backend.get().useData(null);
    }

    /** Logs in and asks the smart guide about 偏头痛, up to its suggested departments. */
    private static Activity migraineGuide(AppHost host) throws Exception {
        // The guide's own answers come from the home services set. Each test switches to a booking
        // set after this returns.
        Backend.get().useData(new File("src/test/resources/answers/home/services"));
        host.start(4000);
        Session.logIn(host);
        Ui.tap(host.current(), "智能导诊");
        // The guide screen is on top 700 ms after the tap.
        Activity guide = host.run(700);
        ((EditText) guide.findViewById(R.id.intelligentguide_search_et)).setText("头痛");
        // Suggestions for the typed text arrive within 500 ms.
        host.run(500);
        Ui.tap(guide, "偏头痛");
        Screen.until(host, "人民医院  神经内科");
        return guide;
    }

    @Test
    public void referralIsBookedForTheChosenHalfDayAndPrepaid() throws Exception {
        BackendServer backend = Backend.get();
        AppHost host = new AppHost();
        Activity guide = migraineGuide(host);
        // Switched only now, after the guide has loaded, so that the department tap is answered
        // from the referral set.
        backend.useData(new File("src/test/resources/answers/booking/referral"));
        Ui.tap(guide, "人民医院  神经内科");
        Activity form = Screen.until(host, "请携带身份证");
        assertEquals(TzRegistrationWriteInfoActivity.class, form.getClass());
        assertTrue(AppHost.describe(form), Screen.shows(form, "人民医院") && Screen.shows(form, "神经内科"));
        // The department's schedule spans two date pages.
        assertEquals(2, ((ViewPager) form.findViewById(R.id.tzregistration_time_viewpager)).getAdapter().getCount());

        Screen.tap(host, form.findViewById(R.id.next_btn));
        // Submitting without a half-day only toasts.
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        // 指定医生: the chosen doctor's own half-days replace the department's
        Screen.tap(host, form.findViewById(R.id.tzregistration_profession_specialdoctor_rbtn));
        Activity doctors = Screen.tap(host, form.findViewById(R.id.doctor_rl_name));
        assertEquals(ChooseDoctorListActivity.class, doctors.getClass());
        Screen.until(host, "赵医生");
        ListView list = (ListView) doctors.findViewById(R.id.doctor_list_lv);
        // Row 1 is the second doctor, doc8. Choosing him refetches service dates for him, and the
        // pages shrink to one.
        list.performItemClick(list.getChildAt(1), 1, 1);
        host.run(500);
        assertEquals("doc8", Backend.last("getGhServiceDate").params.get("doctorId"));
        assertEquals(1, ((ViewPager) form.findViewById(R.id.tzregistration_time_viewpager)).getAdapter().getCount());
        RecyclerView days = (RecyclerView) form.findViewById(R.id.tzpz_time_recyclerview);
        // The afternoon cell of the second day gives the ghServiceTime with the _pm suffix
        // asserted at the end.
        Screen.tap(host, days.getChildAt(1).findViewById(R.id.item_tzpztime_pm_tv));
        Activity patients = Screen.tap(host, form.findViewById(R.id.patient_info_rl));
        assertEquals(MyAddressListActivity.class, patients.getClass());
        Screen.tap(host, Screen.row(Screen.until(host, "王芳"), "王芳").findViewById(R.id.content_rl));
        host.run(300);
        assertTrue(AppHost.describe(form), Screen.shows(form, "母亲   王芳"));
        // a member whose card needs upgrading buys the upgrade for this order and pays both; here they leave
        backend.useData(new File("src/test/resources/answers/booking/referral/vip"));
        // Under the vip answers, next opens the card detail instead of paying.
        Activity card = Screen.tap(host, form.findViewById(R.id.next_btn));
        assertEquals(MyVipCardDetailActivity.class, card.getClass());
        // Buying the upgrade opens payment for order R3, whose roleType matches the one sent in
        // the last subscribe.
        Activity payment = Screen.tap(host, card.findViewById(R.id.buy_btn));
        assertEquals(OrderPaymentActivity.class, payment.getClass());
        assertEquals("R3 " + Backend.last("subscribe").params.get("roleType"),
                payment.getIntent().getStringExtra("ORDERID") + " " + payment.getIntent().getStringExtra("roleType"));
        // Leaving payment brings up a dialog, and its cancel button is pressed. Another back then
        // returns to the form.
        host.back(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.control_alarmdialog_cancel).performClick();
        host.run(300);
        assertEquals(form, host.back(300));
        // Back on the plain referral answers, next books and prepays straight to the result
        // screen.
        backend.useData(new File("src/test/resources/answers/booking/referral"));
        Screen.tap(host, form.findViewById(R.id.next_btn));
        Activity result = host.run(500);
        assertEquals(OrderPaymentResultActivity.class, result.getClass());
        assertTrue(AppHost.describe(result), Screen.shows(result, "已为您预约转诊陪诊服务"));

        Map<String, String> order = Backend.last("subscribe").params;
        // The slot, patient, hospital, profession and doctor all come from the choices above.
        assertEquals("2026-12-22_pm", order.get("ghServiceTime"));
        assertEquals("p1", order.get("patientArchivesId"));
        assertEquals("h1", order.get("hospitalId"));
        assertEquals("P3", order.get("professionCode"));
        assertEquals("doc8", order.get("doctorId"));
        assertEquals("赵医生", order.get("doctorName"));
        Map<String, String> pay = Backend.last("payOrder").params;
        // The final payment is for order R2 and carries the VIP card order V77.
        assertEquals("R2", pay.get("orderId"));
        assertEquals("V77", pay.get("vipCardOrderNo"));
    }

    @Test
    public void aDoctorsFormWithTwoProfessionsStartsOnTheFirst() throws Exception {
        BackendServer backend = Backend.get();
        AppHost host = new AppHost();
        Activity guide = migraineGuide(host);
        ((ViewPager) guide.findViewById(R.id.intelligentguide_viewpager)).setCurrentItem(1);
        host.run(300);
        // These answers give the doctor two professions.
        backend.useData(new File("src/test/resources/answers/booking/referral/two"));
        Ui.tap(guide, "张医生  主任医师  人民医院  神经内科");
        Activity form = Screen.until(host, "请携带身份证");
        assertEquals(TzRegistrationWriteInfoActivity.class, form.getClass());
        // The form is opened for doctor doc1.
        assertEquals("doc1", form.getIntent().getStringExtra("doctorId"));
        host.run(500);
        // After 500 ms the form is still on top: it has not closed itself.
        assertEquals(form, host.current());
        // The normal-profession button being checked shows the form started on the first
        // profession. The failure message adds the screen dump and the latest toast.
        assertTrue(AppHost.describe(form) + "\nToast: " + ShadowToast.getTextOfLatestToast(),
                ((RadioButton) form.findViewById(R.id.tzregistration_profession_normal_rbtn)).isChecked());
    }
}
