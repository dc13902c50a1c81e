/*
 * Shows a dialog with a title and an amount with 元 appended, which outside touches cannot close.
 * The open button and the close icon both dismiss it, and only the open button then reports code 0
 * to the callback.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;

/** Home-page offer for new users: the activity's name and amount; taking it reports 0. */
public class RegisterRedPacketDialog extends BaseDialog implements View.OnClickListener {
    private final IRespCallBack mCallBack;
    private final View btnGet;

    public RegisterRedPacketDialog(Context context, IRespCallBack callBack, String price, String name) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_register_red_packet);
        setContentView(getRootView());
        mCallBack = callBack;
        ((TextView) findViewById(R.id.title_tv)).setText(name);
        ((TextView) findViewById(R.id.red_packet_price_tv)).setText(price + "元");
        // Kept so onClick can tell the open button from the close icon, since both share this
        // listener.
        btnGet = findViewById(R.id.red_packet_open_btn);
        btnGet.setOnClickListener(this);
        findViewById(R.id.red_packet_close_img).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses first for either view, so closing through the icon reports nothing to the
        // callback.
        dismiss();
        if (v == btnGet) {
            mCallBack.callback(0);
        }
    }
}
