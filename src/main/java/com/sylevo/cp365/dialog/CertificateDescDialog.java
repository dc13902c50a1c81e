package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;

import com.sylevo.cp365.R;

/** Explains the nurse certificates shown on the package screen; one button closes it. */
public class CertificateDescDialog extends BaseDialog {

    public CertificateDescDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
        setRootView(R.layout.dialog_certificate_desc);
        setContentView(getRootView());
        findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
