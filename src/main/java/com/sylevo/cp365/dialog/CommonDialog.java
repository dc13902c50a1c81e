/*
 * Builds a notice from dialog_common. An empty title hides the title view. Both buttons only
 * dismiss, and nothing is reported to the caller.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;

/** Notice with a title and a message; with singleButton only "确定" is shown. Buttons close it. */
public class CommonDialog extends BaseDialog implements View.OnClickListener {

    public CommonDialog(Context context, boolean singleButton, String title, String message) {
        super(context);
        setRootView(R.layout.dialog_common);
        setContentView(getRootView());
        TextView tvTitle = (TextView) findViewById(R.id.title_tv);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.content_tv)).setText(message);
        findViewById(R.id.control_alarmdialog_ok).setOnClickListener(this);
        View cancel = findViewById(R.id.control_alarmdialog_cancel);
        cancel.setOnClickListener(this);
        // With singleButton the cancel button is hidden, leaving only confirm.
        cancel.setVisibility(singleButton ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns this for chaining, e.g. new CommonDialog(...).setCancleOutside(false).show().
     */
    public CommonDialog setCancleOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
