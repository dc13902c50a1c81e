/*
 * Shows the voucher amount in a fixed message. Both buttons dismiss; the go button first starts
 * the coupons screen with the intent that MyCouponsActivity builds.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.MyCouponsActivity;

/** Tells that the first order's evaluation earned a voucher; one button opens "my coupons". */
public class FirstOrderGetCouponsDialog extends BaseDialog implements View.OnClickListener {
    private final View btnGo;

    public FirstOrderGetCouponsDialog(Context context, String price) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_first_order_get_coupons);
        setContentView(getRootView());
        ((TextView) findViewById(R.id.content_tv)).setText("恭喜您获得" + price + "元代金券\n已放入\"个人中心-我的优惠\"中");
        btnGo = findViewById(R.id.go_to_my_coupons_btn);
        btnGo.setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnGo) {
            // The activity is started from the dialog's own context before dismissing, with the
            // argument values as they stand.
            getContext().startActivity(MyCouponsActivity.getMyCouponsInfoIntent(getContext(), "0", "", "", "", "", "", "", ""));
        }
        dismiss();
    }
}
