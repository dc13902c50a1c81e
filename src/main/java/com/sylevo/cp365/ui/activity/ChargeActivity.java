package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.cp365.R;

/**
 * 充值 for the order in orderId; shows the amount to pay.
 */
public class ChargeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charge_activity);
        setTitle("充值");
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        tvInfo.setText(getExtra("orderId") + "\n" + getExtra("needpaymoney"));
    }

    private String getExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }
}
