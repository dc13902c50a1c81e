/*
 * Tests 为你听, opened from the home page's hot services, in one test that buys, pays for and plays
 * an item. The list screen also shows the chosen item's detail and a single buy/play button, and
 * that same button object is checked before and after paying. Midway the answer directory switches
 * to a paid variant, so the return from the payment result reloads the item as owned.
 */
package com.sylevo.cp365.booking;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.ui.activity.ListenListActivity;
import com.sylevo.cp365.ui.activity.OrderPaymentActivity;
import com.sylevo.cp365.ui.activity.OrderPaymentResultActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Map;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 为你听 from the home page's hot services: the list, an item's detail, buying and paying it, playing it. */
@RunWith(RobolectricTestRunner.class)
public class ListenTest {
    @After
    public void ownAnswersOff() throws Exception {
        // Clears this test's answer directory for the tests that follow.
        Backend.get().useData(null);
    }

    @Test
    public void itemIsBoughtPaidAndPlayed() throws Exception {
        BackendServer backend = Backend.get();
        backend.useData(new File("src/test/resources/answers/booking/listen"));
        AppHost host = new AppHost();
        Activity list = Screen.openFromHome(host, "为你听");
        assertEquals(ListenListActivity.class, list.getClass());
        // The list loads with first type 001 for this entry.
        assertEquals("001", Backend.last("getAllListenInfo").params.get("firstType"));
        ListView rows = (ListView) Screen.until(host, "产后恢复指导").findViewById(R.id.listen_lv);
        assertTrue(Screen.shows(list, "睡前放松  ¥0.00  120次播放"));
        // Screen.until waited for rows to appear, so child 1 exists. Clicking it selects the
        // second item and shows its description on the same screen.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        host.run(300);
        assertTrue(Screen.shows(list, "产科护士讲解产后六周的恢复要点"));
        TextView button = (TextView) list.findViewById(R.id.listen_buy_btn);
        assertEquals("购买", button.getText().toString());

        // Tapping 购买 saves an order for L2 at 9.90 and opens payment.
        Activity payment = Screen.tap(host, button);
        assertEquals(OrderPaymentActivity.class, host.run(500).getClass());
        Map<String, String> order = Backend.last("saveListenOrder").params;
        assertEquals("L2", order.get("listenId"));
        assertEquals("9.90", order.get("price"));
        Screen.tap(host, payment.findViewById(R.id.paynow));
        Activity result = host.run(500);
        assertEquals(OrderPaymentResultActivity.class, result.getClass());
        Map<String, String> paid = Backend.last("payOrder").params;
        // Payment uses order id T77, returned for the saved order, and the item's 9.90 as the fee.
        assertEquals("T77", paid.get("orderId"));
        assertEquals("9.90", paid.get("payFee"));

        // the server now answers the item as paid
        backend.useData(new File("src/test/resources/answers/booking/listen/paid"));
        // The result's detail button returns to the same list activity. That screen reloads from
        // the paid answers and relabels the button 播放.
        Screen.tap(host, result.findViewById(R.id.jump_to_detail_btn));
        assertEquals(list, host.run(500));
        assertEquals("播放", button.getText().toString());
        Screen.tap(host, button);
        // Playing flips the label to 暂停 and reports a play for L2 through updatePlaySize.
        assertEquals("暂停", button.getText().toString());
        assertEquals("L2", Backend.last("updatePlaySize").params.get("listenId"));
    }
}
