/*
 * Runs the orders session against this class's own answers folder and opens two check-up orders.
 * The first has its card sent: the password is revealed and receipt is confirmed. The second is
 * unpaid and leads to the payment screen.
 */
package com.sylevo.cp365.booking;

import android.app.Activity;
import android.view.View;

import com.sylevo.cp365.OrdersSession;
import com.sylevo.cp365.R;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.ui.activity.HealthCheckupOrderDetailActivity;
import com.sylevo.cp365.ui.activity.TzOrderPaymentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Check-up orders from my orders: a sent card's receipt confirmed, an unpaid order paid. */
public class CheckupOrderDetailTest extends OrdersSession {
    private static final String ANSWERS = "src/test/resources/answers/booking/checkuporder";

    /**
     * Points the session at this folder. The test later switches to the sent subfolder and then
     * back to this folder.
     */
    @Override
    protected String answers() {
        return ANSWERS;
    }

    @Test
    public void aSentCardIsReceivedAndAnUnpaidOrderGoesToPayment() throws Exception {
        openOrders(host, R.id.myorder_rl);
        Activity list = Screen.until(host, "驾驶员体检");

        backend.useData(new File(ANSWERS, "sent")); // the card of order T300 has been sent
        Screen.row(list, "入职体检").performClick();
        Activity detail = Screen.until(host, "卡号:  TJ8801");
        assertEquals(HealthCheckupOrderDetailActivity.class, detail.getClass());
        assertTrue(Screen.shows(detail, "密码:  ******") && Screen.shows(detail, "2026-12-23自动确认"));
        // Tapping the password icon replaces the masked ****** with the card's password.
        Screen.tap(host, detail.findViewById(R.id.checkup_order_cardpsdimg));
        assertTrue(Screen.shows(detail, "密码:  5521"));
        // Counting order loads before confirming lets the check afterwards prove that the detail
        // reloads exactly once.
        int loads = functions(backend, "selectSubscribeOrder").size();
        Screen.tap(host, Screen.text(detail, "确认收货"));
        host.run(500);
        Map<String, String> door = Backend.last("door").params;
        assertEquals("T300", door.get("order_id"));
        assertEquals("10086", door.get("user_id"));
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        assertEquals(loads + 1, functions(backend, "selectSubscribeOrder").size());

        host.back(300);
        // Back to the folder's base answers, where this order is unpaid and its card icon is
        // hidden.
        backend.useData(new File(ANSWERS));
        Screen.row(list, "驾驶员体检").performClick();
        detail = Screen.until(host, "李明");
        assertEquals(View.GONE, detail.findViewById(R.id.checkup_order_cardpsdimg).getVisibility());
        assertTrue(Screen.shows(detail, "立即支付") && Screen.shows(detail, "179元"));
        Screen.tap(host, Screen.text(detail, "立即支付"));
        // Waiting for 支付宝 rather than for the screen class ensures every payment answer has
        // arrived. If another screen shows, the latest toast becomes the failure text.
        Activity payment = Screen.until(host, "支付宝"); // the whole payment set-up has answered
        assertEquals(ShadowToast.getTextOfLatestToast(), TzOrderPaymentActivity.class, payment.getClass());
        assertTrue(AppHost.describe(payment), Screen.shows(payment, "179"));
    }
}
