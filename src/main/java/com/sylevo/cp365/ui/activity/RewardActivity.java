/*
 * Reads the provider's details from the "friendInfo" bundle and shows the name. On a positive
 * amount, it hands the order id, amount, role type and user id to OrderPaymentActivity and closes
 * this screen.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.cp365.R;

/**
 * 打赏 the provider described by the "friendInfo" bundle: the tip is paid on the payment screen
 * in its reward mode (order type "5", to the provider's user id).
 */
public class RewardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_activity);
        setTitle("打赏");
        // A missing bundle is replaced by an empty one, so the getString calls below return their
        // defaults or null instead of failing.
        final Bundle friendInfo = getIntent().getBundleExtra("friendInfo") == null ? new Bundle() : getIntent().getBundleExtra("friendInfo");
        ((TextView) findViewById(R.id.tv_info)).setText(friendInfo.getString("userName", ""));
        final EditText fee = (EditText) findViewById(R.id.et_reward_fee);
        findViewById(R.id.btn_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = fee.getText().toString().trim();
                // ChargeActivity.parseFee decides whether the amount is usable: a zero or negative
                // result stops here with a prompt.
                if (ChargeActivity.parseFee(money) <= 0) {
                    showToast("请输入打赏金额");
                    return;
                }
                startActivity(OrderPaymentActivity.getOrderPayment(RewardActivity.this, friendInfo.getString("orderId"), money, "", "",
                        friendInfo.getString("roleType", ""), "", "", "", true, "5", friendInfo.getString("userId")));
                // Closing after starting payment keeps back navigation from returning to the tip
                // form.
                finish();
            }
        });
    }
}
