package com.sylevo.cp365.dialog;

import android.content.Context;
import android.widget.TextView;

import com.sylevo.cp365.R;

/** Short success notice (an icon and a text); the caller closes it. */
public class SaveSuccessDialog extends BaseDialog {

    public SaveSuccessDialog(Context context, String text) {
        super(context);
        setRootView(R.layout.dialog_save_success);
        setContentView(getRootView());
        ((TextView) findViewById(R.id.content_tv)).setText(text);
    }
}
