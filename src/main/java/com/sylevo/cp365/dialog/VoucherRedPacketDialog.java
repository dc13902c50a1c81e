/*
 * Shows a voucher red-packet dialog that outside touches cannot close. The open button and the
 * close icon each dismiss it, then report 0 or 1.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;

/** Red packet holding a voucher: opening it reports 0, closing it reports 1; both close the dialog. */
public class VoucherRedPacketDialog extends BaseDialog implements View.OnClickListener {
    private final IRespCallBack mCallBack;
    private final View btnOpen;

    public VoucherRedPacketDialog(Context context, IRespCallBack callBack) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_voucher_red_packet);
        setContentView(getRootView());
        mCallBack = callBack;
        btnOpen = findViewById(R.id.red_packet_open_btn);
        btnOpen.setOnClickListener(this);
        findViewById(R.id.red_packet_close_img).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Any view other than btnOpen counts as closing. Only these two views have this listener,
        // so in practice that means the close icon.
        mCallBack.callback(v == btnOpen ? 0 : 1);
    }
}
