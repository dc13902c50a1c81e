/*
 * Books a health check-up. The page hides its next button, so the 购卡 link is followed by calling
 * the web client directly. The form's checks are then met one at a time, each shown by its toast,
 * before the order goes to payment and the submitHealthExamOrder parameters are checked. Answers
 * come from the checkup folder and are cleared in teardown.
 */
package com.sylevo.cp365.booking;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.ui.activity.HealthCheckupWriteInfoActivity;
import com.sylevo.cp365.ui.activity.TzOrderPaymentActivity;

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
import static org.robolectric.Shadows.shadowOf;

/** Booking a health check-up (role 011) from its page's 购卡 link: the form's checks, then payment. */
@RunWith(RobolectricTestRunner.class)
public class HealthCheckupBookingTest {
    /**
     * Clears the folder set inside the test so it does not stay loaded afterwards.
     */
    @After
    public void ownAnswersOff() throws Exception {
        Backend.get().useData(null);
    }

    @Test
    public void checkupIsBookedForTheNamedPerson() throws Exception {
        BackendServer backend = Backend.get();
        backend.useData(new File("src/test/resources/answers/booking/checkup"));
        AppHost host = new AppHost();
        Activity page = Screen.openFromHome(host, "入职体检");
        // The button is not shown, so booking has to come from the page's link.
        assertFalse(page.findViewById(R.id.next_btn).isShown());
        WebView web = (WebView) page.findViewById(R.id.wv_introdution);
        // Calls shouldOverrideUrlLoading directly with the gouka URL, and the page's client opens
        // the form screen from it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://gouka/");
        Activity form = host.run(500);
        assertEquals(HealthCheckupWriteInfoActivity.class, form.getClass());
        assertEquals("￥199.00/次", ((TextView) form.findViewById(R.id.checkup_writeinfo_pricetv)).getText().toString());

        Screen.tap(host, form.findViewById(R.id.checkup_writeinfo_jumptocommit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.checkup_writeinfo_nameet)).setText("李明");
        ((TextView) form.findViewById(R.id.checkup_writeinfo_identityet)).setText("11010519491231002");
        // With a name set, a 17-character identity number is refused with a toast. The
        // 18-character number ending in X that follows is accepted.
        Screen.tap(host, form.findViewById(R.id.checkup_writeinfo_jumptocommit));
        assertEquals("请输有效身份证号", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.checkup_writeinfo_identityet)).setText("11010519491231002X");
        ((TextView) form.findViewById(R.id.checkup_writeinfo_phoneet)).setText("13800000000");
        // Name, valid number and phone together let the form submit and open payment.
        Screen.tap(host, form.findViewById(R.id.checkup_writeinfo_jumptocommit));
        assertEquals(TzOrderPaymentActivity.class, host.run(500).getClass());

        Map<String, String> order = Backend.last("submitHealthExamOrder").params;
        assertEquals("011", order.get("roleType"));
        assertEquals("李明", order.get("registrationName"));
        assertEquals("11010519491231002X", order.get("registrationIdCard"));
    }
}
