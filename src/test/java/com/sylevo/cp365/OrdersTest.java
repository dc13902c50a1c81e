/*
 * Tests the order list reached from the Me tab and the actions on its orders, on top of
 * OrdersSession's login. row and textsOf find a list row by a text it shows and gather a view's
 * visible texts, so tests can pick orders by service name instead of position. until runs the app
 * in short steps until a condition holds. The tests cover cancelling with a reason, booking again,
 * confirming a visit, the detail screens, the saved-call dialog, and a landscape case that scrolls
 * the list.
 */
package com.sylevo.cp365;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.ui.activity.EvaluationActivity;
import com.sylevo.cp365.ui.activity.HyOrderNewActivity;
import com.sylevo.cp365.ui.activity.InfusionActivity;
import com.sylevo.cp365.ui.activity.MyOrderListActivity;
import com.sylevo.cp365.ui.activity.NurseOrderDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My orders, from the Me tab: the list by day, and an order's actions. */
public class OrdersTest extends OrdersSession {
    /** The list's row that shows {@code text}, or null. */
    static View row(Activity list, String text) {
        // Searches the common recycler id include_recyclerview.
        return row(list, R.id.include_recyclerview, text);
    }

    /**
     * Only the rows now attached to the RecyclerView are searched, so a row scrolled away gives
     * null. With two matches the first child in layout order wins.
     */
    static View row(Activity list, int recycler, String text) {
        RecyclerView rows = (RecyclerView) list.findViewById(recycler);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View child = rows.getChildAt(i);
            if (textsOf(child).contains(text)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Depth first, parent before children. Visibility is checked only on the TextView itself, so a
     * visible TextView inside a hidden parent still counts. Buttons are TextViews, so their labels
     * are included.
     */
    static List<String> textsOf(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof android.widget.TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.addAll(textsOf(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Runs the app until {@code done} holds (at most about ten seconds). */
    static void until(AppHost host, java.util.function.BooleanSupplier done) throws Exception {
        // The condition is checked before each step: at most 100 steps of 100 give about ten
        // seconds. If it never holds the loop just ends, so the caller must assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            host.run(100);
        }
    }

    @Test
    public void unpaidRowOpensTheListByDayAndAnOrderIsCancelledWithAReason() throws Exception {
        // Earlier list calls, from start-up for example, are counted so that index before is the
        // first call this row made.
        int before = functions(backend, "getMyOrderList").size();
        Activity list = openOrders(host, R.id.wd_dfk_rl);
        assertEquals(MyOrderListActivity.class, list.getClass());
        // The unpaid row asks for the list with queryStatus=1.
        assertTrue(functions(backend, "getMyOrderList").get(before).contains("queryStatus=1"));
        String shown = AppHost.describe(list);
        // two days, each under its own header, and every order of them
        assertTrue(shown, shown.contains("2026年12月16日") && shown.contains("2026年12月15日"));
        assertTrue(shown, shown.contains("上门打针") && shown.contains("伤口护理") && shown.contains("导尿"));

        View waiting = row(list, "上门打针");
        assertTrue(textsOf(waiting).toString(), textsOf(waiting).contains("取消预约"));
        // On a waiting order this button carries the cancel label checked just above.
        waiting.findViewById(R.id.bt_ping_jia).performClick();
        host.run(1500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming without a reason only shows a toast and keeps the dialog open.
        dialog.findViewById(R.id.control_alarmdialog_cancel).performClick();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        RadioGroup reasons = (RadioGroup) dialog.findViewById(R.id.reason_list);
        // The second reason is sent as cancelreasonId=2.
        reasons.getChildAt(1).performClick();
        // Counted so the check at the end proves the cancel reloaded the list.
        int lists = functions(backend, "getMyOrderList").size();
        dialog.findViewById(R.id.control_alarmdialog_cancel).performClick();
        host.run(1500);
        List<String> cancels = functions(backend, "disBidCancel");
        String cancel = cancels.get(cancels.size() - 1);
        assertTrue(cancel, cancel.contains("order_id=A100") && cancel.contains("cancelreasonId=2"));
        assertEquals("该预约已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(functions(backend, "getMyOrderList").size() > lists);
    }

    @Test
    public void anOrderIsOpenedBookedAgainAndItsVisitConfirmed() throws Exception {
        Activity list = openOrders(host, R.id.myorder_rl);
        // row returns null if no attached row shows the text, and this tap then throws
        // NullPointerException.
        row(list, "换药").performClick();
        Activity detail = host.run(1500);
        assertEquals(NurseOrderDetailActivity.class, detail.getClass());
        assertTrue(AppHost.describe(detail), AppHost.describe(detail).contains("A104"));
        host.back(500);

        // a nurse order is booked again in its own form (the registration form is for role 003)
        row(list, "伤口护理").findViewById(R.id.bt_remake_appoitment).performClick();
        assertEquals(InfusionActivity.class, host.run(1500).getClass());
        host.back(500);

        View visited = row(list, "换药");
        assertTrue(textsOf(visited).toString(), textsOf(visited).contains("确认已就诊"));
        visited.findViewById(R.id.bt_ping_jia).performClick();
        host.run(1500);
        // button1 is the AlertDialog's positive button. Confirming the visit sends door for A104
        // and then opens the evaluation screen.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Activity evaluation = host.run(1500);
        assertTrue(last(functions(backend, "door")).contains("order_id=A104"));
        assertEquals(EvaluationActivity.class, evaluation.getClass());
    }

    @Test
    public void aDetailShowsWhatTheOrderHoldsAndCallsItsNurseThroughTheSavedCall() throws Exception {
        Activity list = openOrders(host, R.id.myorder_rl);
        row(list, "换药").performClick();
        Activity detail = host.run(1500);
        String shown = AppHost.describe(detail);
        // tools yes, medicine no; no night fee, wait tip or cancel reason: those rows stay hidden
        assertTrue(shown, shown.contains("是否有工具：, 有") && shown.contains("是否有药品：, 没有"));
        assertTrue(shown, !shown.contains("夜间") && !shown.contains("身份证"));

        // The dial icon opens the saved-call dialog with the user's own mobile filled in; the
        // other option lets a different number be typed.
        detail.findViewById(R.id.img_dail).performClick();
        host.run(100);
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("138 0000 0000", ((TextView) call.findViewById(R.id.save_call_mobile_tv)).getText().toString());
        call.findViewById(R.id.save_call_other_tv).performClick();
        host.run(100);
        ((TextView) call.findViewById(R.id.save_call_mobile_et)).setText("137 1234 5678");
        call.findViewById(R.id.save_call_ok_tv).performClick();
        host.run(1500);
        String saved = last(functions(backend, "saveCallInfo"));
        // The typed number is sent without its spaces as callerMobile, with the order's nurse as
        // calledMobile.
        assertTrue(saved, saved.contains("callerMobile=13712345678") && saved.contains("calledMobile=13900000001") && saved.contains("orderId=A104"));
        android.content.Intent dial = host.outside.get(host.outside.size() - 1);
        // The dial intent that leaves the app, kept by host.outside, goes to a service number and
        // not to the calledMobile sent above.
        assertEquals("android.intent.action.DIAL tel:95013000", dial.getAction() + " " + dial.getData());
    }

    @Test
    public void anotherRolesDetailShowsTheOrderWithTheListsActions() throws Exception {
        Activity list = openOrders(host, R.id.myorder_rl);
        row(list, "月嫂服务").performClick();
        Activity detail = host.run(1500);
        // An order of another role opens HyOrderNewActivity, whose detail shows the same actions
        // as the list.
        assertEquals(HyOrderNewActivity.class, detail.getClass());
        String shown = AppHost.describe(detail);
        assertTrue(shown, shown.contains("A106") && shown.contains("已服务") && shown.contains("重新预约") && shown.contains("去评价"));
        // The right button of that detail opens the evaluation screen, which names the order's
        // nurse.
        detail.findViewById(R.id.order_detail_right_btn).performClick();
        Activity evaluation = host.run(1500);
        assertEquals(EvaluationActivity.class, evaluation.getClass());
        assertTrue(AppHost.describe(evaluation), AppHost.describe(evaluation).contains("王护士"));
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land") // a phone on its side: the rows scrolled away are used again for the rows below
    public void aRowUsedAgainForAnOrderWithNothingToPayDoesNotOpenTheEarlierOrdersPayment() throws Exception {
        // Switched after login, so only the list calls read this folder.
        backend.useData(new File("src/test/resources/answers/orders-scrolled")); // the unpaid 导尿, then five orders in status 4
        Activity list = openOrders(host, R.id.myorder_rl);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.include_recyclerview);
        // Scrolls 100 at a time while the list can still scroll down, for at most 30 steps. Rows
        // that leave the screen are then reused for lower orders.
        for (int i = 0; i < 30 && rows.canScrollVertically(1); i++) {
            rows.scrollBy(0, 100);
            for (int j = 0; j < rows.getChildCount(); j++) {
                View row = rows.getChildAt(j);
                View status = row.findViewById(R.id.orderstatustop_tv);
                // Every shown status of an order other than the unpaid one is tapped. A reused row
                // must not open payment, so the list stays in front after each tap.
                if (status != null && status.isShown() && !textsOf(row).contains("导尿")) {
                    status.performClick();
                    assertEquals(textsOf(row).toString(), list, host.run(100));
                }
            }
        }
        // The row with this text is laid out only once the scroll has gone far enough down, which
        // shows the loop reached the lower rows.
        assertTrue(AppHost.describe(list), row(list, "灌肠") != null);
    }
}
