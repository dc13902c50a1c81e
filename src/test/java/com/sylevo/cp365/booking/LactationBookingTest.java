/*
 * Books a lactation service from the home page's hot services. Screen.bookFromHome logs in, opens
 * 催乳 and presses 下一步 on its page, which leaves the app on the order form. The form is filled
 * address first, then time, then package, because the package field refuses to open before a time
 * is set. The last subscribe and selectNurseSerPrice requests are checked for role 006, three
 * visits, an empty patient id and the chosen address.
 */
package com.sylevo.cp365.booking;

import android.app.Activity;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.ui.activity.AppointmentTimeSelectActivity;
import com.sylevo.cp365.ui.activity.HugongOrderActivity;
import com.sylevo.cp365.ui.activity.OrderPaymentActivity;
import com.sylevo.cp365.ui.activity.SelectNursePackageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Booking a lactation service (role 006): no patient block, a day picker and the package list. */
@RunWith(RobolectricTestRunner.class)
public class LactationBookingTest {
    @After
    public void ownAnswersOff() throws Exception {
        // Clears this test's answer directory for the tests that follow.
        Backend.get().useData(null);
    }

    @Test
    public void lactationServiceIsBookedWithThePackagePicked() throws Exception {
        BackendServer backend = Backend.get();
        backend.useData(new File("src/test/resources/answers/booking/lactation"));
        AppHost host = new AppHost();
        Activity form = Screen.bookFromHome(host, "催乳");
        assertEquals(HugongOrderActivity.class, form.getClass());
        // This form hides the patient block, which is why patientArchivesId is later sent as an
        // empty string.
        assertFalse(form.findViewById(R.id.patient_information_rl).isShown());

        Screen.tap(host, form.findViewById(R.id.my_address_ll));
        // 删除 marks a loaded address row. Tapping the row's content area picks that address and
        // returns to the form.
        Screen.tap(host, Screen.row(Screen.until(host, "删除"), "删除").findViewById(R.id.content_rl));
        // With no time chosen, the package field only shows a toast.
        Screen.tap(host, form.findViewById(R.id.service_tv_number));
        assertEquals("请先选择时间", ShadowToast.getTextOfLatestToast());
        Activity picker = Screen.tap(host, form.findViewById(R.id.service_tv_time));
        assertEquals(AppointmentTimeSelectActivity.class, picker.getClass());
        // Confirming the picker without changes keeps its default day, which the form shows with a
        // label ending in 今天.
        Screen.tap(host, picker.findViewById(R.id.yes_tv));
        host.run(300);
        assertTrue(((TextView) form.findViewById(R.id.time)).getText().toString().endsWith("今天"));

        Activity packages = Screen.tap(host, form.findViewById(R.id.service_tv_number));
        assertEquals(SelectNursePackageActivity.class, packages.getClass());
        assertTrue(Screen.shows(packages, "含开奶"));
        // Choosing the 800元/3次 row writes "三次 800元/3次" into the form and ¥800 into the button. The
        // subscribe request then sends times "3".
        Screen.tap(host, Screen.row(packages, "800元/3次").findViewById(R.id.rl_content));
        host.run(300);
        assertTrue(Screen.shows(form, "三次 800元/3次"));
        assertEquals("立即预约 ( ¥800 )", ((TextView) form.findViewById(R.id.next_btn)).getText().toString());

        Screen.tap(host, form.findViewById(R.id.next_btn));
        assertEquals(OrderPaymentActivity.class, host.run(500).getClass());
        Map<String, String> order = Backend.last("subscribe").params;
        assertEquals("006", order.get("roleType"));
        assertEquals("3", order.get("times"));
        assertEquals("", order.get("patientArchivesId"));
        // The price lookup uses address a1, the one picked earlier.
        assertEquals("a1", Backend.last("selectNurseSerPrice").params.get("addressId"));
    }
}
