package com.sylevo.cp365;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.ui.activity.EvaluationActivity;
import com.sylevo.cp365.ui.activity.NurseOrderDetailActivity;
import com.sylevo.cp365.ui.activity.OrderPaymentActivity;
import com.sylevo.cp365.ui.activity.OrderPaymentResultActivity;
import com.sylevo.cp365.ui.activity.RedPacketDetailActivity;
import com.sylevo.cp365.ui.activity.RewardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;



import static com.sylevo.cp365.OrdersTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Evaluating an order, and tipping its nurse, from my orders. */
public class EvaluationTest extends OrdersSession {
    @Test
    public void anOrderIsEvaluatedAndItsRedPacketOpened() throws Exception {
        Activity list = openOrders(host, R.id.myorder_rl);
        row(list, "伤口护理").findViewById(R.id.bt_ping_jia).performClick();
        Activity evaluation = host.run(1500);
        assertEquals(EvaluationActivity.class, evaluation.getClass());
        String shown = AppHost.describe(evaluation);
        assertTrue(shown, shown.contains("王护士") && shown.contains("准时") && shown.contains("评价可获得10元代金券"));
        assertEquals("说说这次服务吧", ((EditText) evaluation.findViewById(R.id.evaluation_et_input)).getHint().toString());

        ((RatingBar) evaluation.findViewById(R.id.rb_patient_evaluation)).setRating(4);
        ((EditText) evaluation.findViewById(R.id.evaluation_et_input)).setText("很耐心");
        ((CheckBox) evaluation.findViewById(R.id.cb_anonymous)).setChecked(true);
        evaluation.findViewById(R.id.evaluation_btn).performClick();
        host.run(1500);
        String sent = last(functions(backend, "evaluation"));
        assertTrue(sent, sent.contains("evaluation=1") && sent.contains("order_id=A101") && sent.contains("merchant_user_id=N1")
                && sent.contains("star_count=4") && sent.contains("evaluation_content=很耐心") && sent.contains("type=1"));

        Dialog redPacket = ShadowDialog.getLatestDialog();
        redPacket.findViewById(R.id.red_packet_open_btn).performClick();
        assertEquals(RedPacketDetailActivity.class, host.run(1000).getClass());
    }

    @Test
    public void theNurseIsTippedFromTheBalance() throws Exception {
        Activity list = openOrders(host, R.id.myorder_rl);
        row(list, "上门打针").performClick();
        Activity detail = host.run(1500);
        assertEquals(NurseOrderDetailActivity.class, detail.getClass());
        detail.findViewById(R.id.reward).performClick();
        Activity reward = host.run(1000);
        assertEquals(RewardActivity.class, reward.getClass());
        reward.findViewById(R.id.btn_reward).performClick();
        assertEquals("请输入打赏金额", ShadowToast.getTextOfLatestToast());
        // a lone "." is no amount: the same prompt again, on the same screen
        int prompts = ShadowToast.shownToastCount();
        ((EditText) reward.findViewById(R.id.et_reward_fee)).setText(".");
        reward.findViewById(R.id.btn_reward).performClick();
        assertEquals(prompts + 1, ShadowToast.shownToastCount());
        assertEquals("请输入打赏金额", ShadowToast.getTextOfLatestToast());
        assertEquals(RewardActivity.class, host.run(300).getClass());
        ((EditText) reward.findViewById(R.id.et_reward_fee)).setText("10");
        reward.findViewById(R.id.btn_reward).performClick();
        Activity payment = host.run(1500);
        assertEquals(OrderPaymentActivity.class, payment.getClass());
        payment.findViewById(R.id.paynow).performClick();
        assertEquals(OrderPaymentResultActivity.class, host.run(1500).getClass());
        String tip = last(functions(backend, "reward"));
        assertTrue(tip, tip.contains("order_id=A100") && tip.contains("merchant_id=N1") && tip.contains("fee=10") && tip.contains("order_type=2"));
    }
}
