/*
 * Shows the phone the code was sent to, an input box and two buttons. Confirm only calls back with
 * 0, so the caller reads mEdittext and dismisses when done. Cancel dismisses first, then calls
 * back with -1. The callback has no null check, so one must be given.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;

/**
 * Asks for the SMS code sent to the phone before cancelling an account. Confirm reports 0 and
 * leaves the dialog open until the caller's request ends; cancel reports -1 and closes it.
 */
public class CancelGetAuthCodeDialog extends BaseDialog implements View.OnClickListener {
    private final IRespCallBack mCallBack;
    public EditText mEdittext;
    private final View btnOk;

    public CancelGetAuthCodeDialog(Context context, IRespCallBack callBack, String phone) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_cancel_get_auth_code);
        setContentView(getRootView());
        mCallBack = callBack;
        ((TextView) findViewById(R.id.content_tv)).setText("验证码已发送至" + phone);
        mEdittext = (EditText) findViewById(R.id.auth_code_et);
        btnOk = findViewById(R.id.control_alarmdialog_ok);
        btnOk.setOnClickListener(this);
        findViewById(R.id.control_alarmdialog_cancel).setOnClickListener(this);
    }

    public void showKeyboard() {
        // The field takes focus first so the soft keyboard opens for it.
        mEdittext.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mEdittext, 0);
    }

    @Override
    public void onClick(View v) {
        if (v == btnOk) {
            mCallBack.callback(0);
        } else {
            dismiss();
            mCallBack.callback(-1);
        }
    }
}
