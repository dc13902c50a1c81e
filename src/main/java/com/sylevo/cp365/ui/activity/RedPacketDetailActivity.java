/*
 * Shows a voucher's amount and expiry, taken from the extras that getRedPacketDetailActivity puts
 * in. Its button opens the voucher list and closes this screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;

/** 红包详情: the voucher just received (amount and expiry), with a way to the voucher list. */
public class RedPacketDetailActivity extends BaseActivity {

    /**
     * Builds the intent with the "money" and "endTime" extras, which onCreate reads back under the
     * same keys.
     */
    public static Intent getRedPacketDetailActivity(Context context, String money, String endTime) {
        Intent intent = new Intent(context, RedPacketDetailActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("endTime", endTime);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet_detail);
        setTitle("红包详情");
        // With no end time, the expiry line is left blank instead of showing "有效期至" on its own.
        String endTime = getIntent().getStringExtra("endTime");
        ((TextView) findViewById(R.id.red_packet_money_tv)).setText(getIntent().getStringExtra("money") + "元代金券");
        ((TextView) findViewById(R.id.red_packet_time_tv)).setText(TextUtils.isEmpty(endTime) ? "" : "有效期至" + endTime);
        findViewById(R.id.red_packet_use_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyCouponsActivity.getMyCouponsInfoIntent(RedPacketDetailActivity.this, "0", "", "", "", "", "", "", ""));
                // Finishing removes this screen, so going back from the voucher list skips it.
                finish();
            }
        });
    }
}
