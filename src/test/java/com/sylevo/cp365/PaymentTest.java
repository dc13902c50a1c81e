/*
 * Drives order payment end to end inside the simulated app. Each test opens my orders, clicks into
 * an order, and calls host.run to advance the app until the next screen is in front. Amounts shown
 * on screen are compared with the calls the backend received, which are read back through
 * functions(backend, name) or Backend.last(name). Some tests switch the backend's answers with
 * useData so that the same order arrives with another balance or a membership. Dialog and toast
 * checks read Robolectric's latest dialog or toast, so each check must come right after the click
 * that raises it.
 */
package com.sylevo.cp365;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.ui.activity.ChargeActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.OrderPaymentActivity;
import com.sylevo.cp365.ui.activity.NurseOrderDetailActivity;
import com.sylevo.cp365.ui.activity.OrderPaymentResultActivity;
import com.sylevo.cp365.ui.activity.ServiceProductionActivity;
import com.sylevo.cp365.ui.activity.TzOrderPaymentActivity;
import com.sylevo.cp365.ui.activity.YiWangTongPayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;


import static com.sylevo.cp365.OrdersTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Paying an order from my orders: from the balance to the result screen, or through a pay channel. */
public class PaymentTest extends OrdersSession {
    /**
     * Opens my orders, finds the row whose text matches order, clicks the button inside that row
     * and returns the screen that starts. The class assertion makes every caller fail at this
     * point if the order does not lead to TzOrderPaymentActivity.
     */
    private Activity pay(String order) throws Exception {
        Activity list = openOrders(host, R.id.myorder_rl);
        row(list, order).findViewById(R.id.bt_remake_appoitment).performClick();
        Activity payment = host.run(1500);
        assertEquals(TzOrderPaymentActivity.class, payment.getClass());
        return payment;
    }

    /**
     * Voucher and balance together cover the whole order, so no pay channel is needed. The click
     * goes straight to payOrder and the result screen, whose two links are then followed back to
     * MainActivity.
     */
    @Test
    public void balanceAndVoucherPayTheOrderThroughToTheResultScreenAndItsDetail() throws Exception {
        Activity payment = pay("导尿");
        String shown = AppHost.describe(payment);
        // 100 less the default 20 voucher is 80, which the 500 balance covers
        assertTrue(shown, shown.contains("￥100.00") && shown.contains("￥20.00元") && shown.contains("￥500.00"));
        // Nothing is left for a channel, so the button reads zero and the channel list checked
        // next stays hidden.
        assertEquals("立即支付(￥0.00)", ((TextView) payment.findViewById(R.id.tz_orderpay_bottom_btn)).getText().toString());
        assertEquals(View.GONE, payment.findViewById(R.id.tz_orderpay_recyclerview_ll).getVisibility());

        payment.findViewById(R.id.tz_orderpay_bottom_btn).performClick();
        Activity result = host.run(1500);
        assertEquals(OrderPaymentResultActivity.class, result.getClass());
        // last takes the most recent payOrder call, so earlier calls in the session do not matter.
        // The fee sent is 80.00, the amount after the voucher, while the button showed 0.00
        // because the balance pays it.
        String paid = last(functions(backend, "payOrder"));
        assertTrue(paid, paid.contains("orderId=A102") && paid.contains("payFee=80.00") && paid.contains("voucherId=V9"));
        shown = AppHost.describe(result);
        assertTrue(shown, shown.contains("快马加鞭为您安排最专业护士") && shown.contains("居家护理险"));

        // the recommended item opens its page
        row(result, "居家护理险").performClick();
        assertEquals(ServiceProductionActivity.class, host.run(1000).getClass());
        // host.back returns from the product page to the result screen before that screen's detail
        // button is clicked.
        host.back(500);
        result.findViewById(R.id.jump_to_detail_btn).performClick();
        Activity detail = host.run(1500);
        assertEquals(NurseOrderDetailActivity.class, detail.getClass());
        assertTrue(AppHost.describe(detail), AppHost.describe(detail).contains("A102"));
        host.back(500);
        // One back from the detail returns to the result screen, and one more back lands on
        // MainActivity rather than on the payment screen.
        assertEquals(MainActivity.class, host.back(1000).getClass());
    }

    /**
     * The balance falls short here, so the rest goes through a channel whose recharge is answered
     * as cancelled. A larger voucher then removes the channel step, and back asks for confirmation
     * before the screen leaves.
     */
    @Test
    public void aChannelPaymentIsAnsweredUnpaidAndLeavingAsksFirst() throws Exception {
        Activity payment = pay("陪护");
        // 900 less 20 is 880; the balance leaves 380 to pay through the chosen channel
        assertEquals("立即支付(￥380.00)", ((TextView) payment.findViewById(R.id.tz_orderpay_bottom_btn)).getText().toString());
        assertEquals(View.VISIBLE, payment.findViewById(R.id.tz_orderpay_recyclerview_ll).getVisibility());
        payment.findViewById(R.id.tz_orderpay_bottom_btn).performClick();
        // The value host.run returns is not needed, because the payment screen stays in front
        // while the answer dialog shows over it.
        host.run(1500);
        String charge = last(functions(backend, "recharge"));
        // contains("fee=380.0") also matches 380.00, so this checks the amount and does not check
        // its format.
        assertTrue(charge, charge.contains("fee=380.0") && charge.contains("pay_type=1") && charge.contains("order_id=A103"));
        Dialog answer = ShadowDialog.getLatestDialog();
        assertTrue(answer.isShowing());
        // The message is read through the AlertDialog shadow. The description of the payment
        // screen plus the dialog becomes the failure text.
        assertTrue(AppHost.describe(payment) + answer, String.valueOf(org.robolectric.Shadows.shadowOf((android.app.AlertDialog) answer).getMessage()).contains("用户中途取消"));
        answer.dismiss();

        // a bigger voucher brings the rest within the balance
        payment.findViewById(R.id.tz_orderpay_couponsnum_tv).performClick();
        // The vouchers open as their own screen. Picking a row returns to the same payment
        // instance, which the equality check after the row click proves.
        Activity vouchers = host.run(1500);
        row(vouchers, "护理专享").performClick();
        assertEquals(payment, host.run(1000));
        // This is the reverse of the state checked earlier: the remainder now fits in the balance,
        // so the button shows zero and the channel list hides.
        assertEquals("立即支付(￥0.00)", ((TextView) payment.findViewById(R.id.tz_orderpay_bottom_btn)).getText().toString());
        assertEquals(View.GONE, payment.findViewById(R.id.tz_orderpay_recyclerview_ll).getVisibility());

        // Back does not leave at once. It raises a confirmation dialog, and clicking that dialog's
        // cancel button is what finishes the screen.
        payment.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.control_alarmdialog_cancel).performClick();
        host.run(300);
        // Either state is accepted, because after host.run the activity may still be finishing or
        // may already be destroyed.
        assertTrue(payment.isFinishing() || payment.isDestroyed());
    }

    @Test
    public void aShortBalanceIsToppedUpByTheRestInCents() throws Exception {
        Activity list = openOrders(host, R.id.myorder_rl);
        // The answers are switched after the list has loaded and before the payment screen asks
        // for its data.
        backend.useData(new File("src/test/resources/answers/short-balance")); // a balance of 100.07
        row(list, "陪护").findViewById(R.id.bt_remake_appoitment).performClick();
        Activity payment = host.run(1500);
        // 900 less 20 is 880; the balance leaves 779.93 to pay through the chosen channel
        assertEquals("立即支付(￥779.93)", ((TextView) payment.findViewById(R.id.tz_orderpay_bottom_btn)).getText().toString());
        payment.findViewById(R.id.tz_orderpay_bottom_btn).performClick();
        host.run(1500);
        // Backend.last gives the params map of the latest recharge, so the fee is compared exactly
        // as the string 779.93, which is 880 − 100.07, and not through contains.
        assertEquals("779.93", Backend.last("recharge").params.get("fee"));
    }

    /**
     * A member order goes through its detail screen to OrderPaymentActivity, where the gold-card
     * price applies. The empty balance sends payment through ChargeActivity, and both channels
     * tried there end unpaid.
     */
    @Test
    public void aMemberPaysLessAndTopsUpThroughTheRechargeScreenWhichAnswersUnpaid() throws Exception {
        Activity list = openOrders(host, R.id.myorder_rl);
        backend.useData(new File("src/test/resources/answers/vip")); // this order is unpaid, the balance empty
        row(list, "上门打针").performClick();
        Activity detail = host.run(1500);
        detail.findViewById(R.id.right_btn).performClick();
        final Activity payment = host.run(1500);
        assertEquals(OrderPaymentActivity.class, payment.getClass());
        // the discount, then the channels, arrive one after the other
        OrdersTest.until(host, () -> AppHost.describe(payment).contains("支付宝支付"));
        String shown = AppHost.describe(payment);
        // the gold card's 20 % off 900
        assertTrue(shown, shown.contains("￥720.00") && shown.contains("金卡会员") && !shown.contains("卡提示"));

        payment.findViewById(R.id.select_can_use_money_rl).performClick();
        Dialog methods = ShadowDialog.getLatestDialog();
        methods.findViewById(R.id.orderpayment_ll).performClick();
        // Choosing the balance method from the dialog changes the action to 去充值, since the empty
        // balance cannot cover 720.
        assertTrue(AppHost.describe(payment), AppHost.describe(payment).contains("去充值"));
        host.run(300);
        payment.findViewById(R.id.paynow).performClick();
        Activity charge = host.run(1500);
        assertEquals(ChargeActivity.class, charge.getClass());
        // The charge screen opens already filled with the amount due.
        assertEquals("720.00", ((EditText) charge.findViewById(R.id.et_charge_fee)).getText().toString());
        // a lone point is no amount: it is asked for again and nothing is charged
        int charges = functions(backend, "recharge").size();
        ((EditText) charge.findViewById(R.id.et_charge_fee)).setText(".");
        charge.findViewById(R.id.btn_charge).performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        // The equal counts before and after show that the rejected input made no recharge call.
        assertEquals(charges, functions(backend, "recharge").size());
        ((EditText) charge.findViewById(R.id.et_charge_fee)).setText("720.00");
        charge.findViewById(R.id.btn_charge).performClick();
        // After a valid amount the charge screen closes, and the payment screen comes back in
        // front with the cancelled answer shown as a dialog.
        assertEquals(OrderPaymentActivity.class, host.run(2000).getClass());
        String recharge = last(functions(backend, "recharge"));
        assertTrue(recharge, recharge.contains("fee=720.00") && recharge.contains("pay_type=1"));
        assertTrue(String.valueOf(org.robolectric.Shadows.shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage()).contains("用户中途取消"));

        // 一网通 shows the bank's form from the recharge answer; leaving it is answered unpaid
        ShadowDialog.getLatestDialog().dismiss();
        // The dialog is dismissed first, so the next latest-dialog read can only see the one
        // raised by the bank flow.
        payment.findViewById(R.id.paynow).performClick();
        charge = host.run(1500);
        // The channel entry is found by the plain view id 200. The bank screen then receives the
        // htmlStr extra pay-form-200 taken from the recharge answer.
        charge.findViewById(200).performClick();
        charge.findViewById(R.id.btn_charge).performClick();
        Activity bank = host.run(1500);
        assertEquals(YiWangTongPayActivity.class, bank.getClass());
        assertEquals("pay-form-200", bank.getIntent().getStringExtra("htmlStr"));
        assertEquals(OrderPaymentActivity.class, host.back(1500).getClass());
        assertTrue(String.valueOf(org.robolectric.Shadows.shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage()).contains("充值失败"));
    }

    /**
     * Uses the same vip answers as the test above. The actual-amount view is looked up once and
     * read again after each toggle.
     */
    @Test
    public void aMemberWhoUnticksTheDiscountIsAskedTheFullFee() throws Exception {
        Activity list = openOrders(host, R.id.myorder_rl);
        backend.useData(new File("src/test/resources/answers/vip"));
        row(list, "上门打针").performClick();
        host.run(1500).findViewById(R.id.right_btn).performClick();
        final Activity payment = host.run(1500);
        OrdersTest.until(host, () -> AppHost.describe(payment).contains("支付宝支付"));
        TextView actual = (TextView) payment.findViewById(R.id.orderpayment_actual_money);
        assertEquals("￥720.00", actual.getText().toString());
        // ticking the member tip asks for the discount again; unticking it drops the discount
        payment.findViewById(R.id.has_vip_card_tip_tv).performClick();
        // host.run lets the discount request answer before the amount is read again.
        host.run(1500);
        assertEquals("￥720.00", actual.getText().toString());
        payment.findViewById(R.id.has_vip_card_tip_tv).performClick();
        host.run(1500);
        assertEquals("￥900.00", actual.getText().toString());
    }
}
