/*
 * Shows a fixed notice text in a dialog whose OK button only dismisses it; nothing is reported
 * back to a caller, and the caller only has to construct and show it.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;

/** Tells that the code is coming by voice call. */
public class RegisterYuyinDialog extends BaseDialog {

    public RegisterYuyinDialog(Context context) {
        super(context);
        setRootView(R.layout.dialog_register_yuyin);
        setContentView(getRootView());
        ((TextView) findViewById(R.id.content_tv)).setText("语音验证码已发送，请注意接听来电");
        findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
