/*
 * Tests the 护工 order that is waiting for providers, entered from my orders. OrdersSession supplies
 * host, openOrders and the answer directory named by answers(). The @Before method walks from the
 * order list to the order detail and then to the offer list, so both tests start on the offer
 * list. One test picks an offer and reaches payment; the other cancels the booking from the menu.
 */
package com.sylevo.cp365.booking;

import android.app.Activity;

import com.sylevo.cp365.OrdersSession;
import com.sylevo.cp365.R;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.ui.activity.HyOrderNewActivity;
import com.sylevo.cp365.ui.activity.MGSelectOfferPriceProvider;
import com.sylevo.cp365.ui.activity.TzOrderPaymentActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A 护工 order waiting for providers, from my orders: its offers, one chosen and paid, or the booking cancelled. */
public class ProviderOfferTest extends OrdersSession {
    @Override
    protected String answers() {
        // Path of this class's canned answers, given to OrdersSession through this override.
        return "src/test/resources/answers/booking/offers";
    }

    @Before
    public void openTheOffers() throws Exception {
        openOrders(host, R.id.myorder_rl);
        // A plain click here; Screen.until then runs the app until the detail shows its 2位护工已报价
        // line.
        Screen.row(Screen.until(host, "住家护工"), "住家护工").performClick();
        Activity detail = Screen.until(host, "2位护工已报价");
        assertEquals(HyOrderNewActivity.class, detail.getClass());
        Activity offers = Screen.tap(host, Screen.text(detail, "选择护工"));
        assertEquals(MGSelectOfferPriceProvider.class, offers.getClass());
        // The offer list is fetched for order H200.
        assertEquals("H200", Backend.last("queryOfferPriceNum").params.get("orderId"));
    }

    @Test
    public void anOfferIsChosenAndPaid() throws Exception {
        Activity offers = Screen.until(host, "¥280");
        assertTrue(Screen.shows(offers, "2位护工可预约"));
        assertTrue(Screen.shows(offers, "您的预约剩30分钟"));
        // With no offer selected, choosing only toasts.
        Screen.tap(host, offers.findViewById(R.id.choose_doctor_btn));
        assertEquals("请选择护工", ShadowToast.getTextOfLatestToast());

        // Selecting the ¥280 row marks provider W2, which the choose button then sends.
        Screen.row(offers, "¥280").performClick();
        host.run(150);
        Screen.tap(host, offers.findViewById(R.id.choose_doctor_btn));
        Activity payment = Screen.until(host, "支付宝"); // the whole payment set-up has answered
        assertEquals(TzOrderPaymentActivity.class, payment.getClass());
        // On failure, AppHost.describe(payment) becomes the message, showing what the screen held.
        assertTrue(AppHost.describe(payment), Screen.shows(payment, "280"));
        // The chosen offer goes out as order H200, provider W2 and price 280, matching the payment
        // screen's amount.
        Map<String, String> chosen = Backend.last("checkOfferPricer").params;
        assertEquals("H200", chosen.get("orderId"));
        assertEquals("W2", chosen.get("offer_UserId"));
        assertEquals("280", chosen.get("offerPrice"));
    }

    @Test
    public void theBookingIsCancelled() throws Exception {
        Activity offers = host.current();
        // The cancel menu item opens a confirm dialog after 150 ms. Its positive button
        // (android.R.id.button1) confirms.
        shadowOf(offers).clickMenuItem(R.id.menu_search_cancel);
        host.run(150);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Activity back = host.run(500);
        assertEquals("该预约已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(HyOrderNewActivity.class, back.getClass());
        // The cancel request carries order_id H200 and type "0". The app then returns to the order
        // detail with a toast.
        Map<String, String> cancel = Backend.last("disBidCancel").params;
        assertEquals("H200", cancel.get("order_id"));
        assertEquals("0", cancel.get("type"));
    }
}
