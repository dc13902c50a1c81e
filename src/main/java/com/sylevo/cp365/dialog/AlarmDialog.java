/*
 * Builds a prompt from the dialog_alarm layout that a tap outside won't close. It hides the title
 * or message view when its text is empty, and hides the cancel button for type 2. The small second
 * line stays hidden until setSmallmessage gives it text. Both buttons share one click handler: it
 * maps the button to a code, passes it to the callback if there is one, then dismisses.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;

/**
 * Prompt with a title, a message and a smaller second line. Type 1 has two buttons, type 2 only
 * the confirm button. Confirm reports 0 and cancel reports -1; either one closes the dialog.
 */
public class AlarmDialog extends BaseDialog implements View.OnClickListener {
    private final IRespCallBack mCallBack;
    private final Button btnOk;
    private final Button btnCancel;
    public TextView tvSmallMessage;

    public AlarmDialog(Context context, int type, IRespCallBack callBack, String title, String message) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_alarm);
        // The layout has to be the content before findViewById can find the views below.
        setContentView(getRootView());
        mCallBack = callBack;
        TextView tvTitle = (TextView) findViewById(R.id.title_tv);
        TextView tvMessage = (TextView) findViewById(R.id.content_tv);
        tvSmallMessage = (TextView) findViewById(R.id.small_content_tv);
        btnOk = (Button) findViewById(R.id.control_alarmdialog_ok);
        btnCancel = (Button) findViewById(R.id.control_alarmdialog_cancel);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvMessage.setText(message);
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        tvSmallMessage.setVisibility(View.GONE);
        // Any type other than 2 keeps both buttons.
        btnCancel.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    /** The same with the texts of the confirm and the cancel button. */
    public AlarmDialog(Context context, int type, IRespCallBack callBack, String title, String message, String okText, String cancelText) {
        // The button texts are set after the base constructor, so they replace the layout's
        // defaults.
        this(context, type, callBack, title, message);
        setStr_okbtn(okText);
        setStr_cancelbtn(cancelText);
    }

    public void setSmallmessage(String smallMessage) {
        tvSmallMessage.setText(smallMessage);
        // Empty or null text hides the line again.
        tvSmallMessage.setVisibility(TextUtils.isEmpty(smallMessage) ? View.GONE : View.VISIBLE);
    }

    public void setStr_okbtn(String text) {
        btnOk.setText(text);
    }

    public void setStr_cancelbtn(String text) {
        btnCancel.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Any click other than confirm, which means cancel, gives -1.
        int code = v == btnOk ? 0 : -1;
        if (mCallBack != null) {
            mCallBack.callback(code);
        }
        dismiss();
    }
}
