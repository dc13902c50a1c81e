/*
 * An amount-entry dialog that shows a message, takes a price in an EditText and reports OK or
 * cancel to an IRespCallBack. The remaining public methods let the caller show, hide or toggle the
 * soft keyboard, either for the amount field or for a given view. OK only calls back, and cancel
 * closes the dialog only when the callback returns true.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.util.StringUtil;

public class RewardConfirmDialog extends BaseDialog implements View.OnClickListener {
    private Button btnCancel;
    private Button btnOK;
    String mMoney;
    public EditText mEdittext;
    private Context mContext;
    private String mContent;
    private IRespCallBack mCallBack;
    private TextView tvContent;

    public RewardConfirmDialog(Context context, IRespCallBack callBack, String content) {
        super(context);
        this.mMoney = "";
        this.mContent = "";
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_supplement_pay);
        this.mContext = context;
        this.mContent = content;
        // The content text is stored before init(), which copies it into tvContent.
        setContentView(getRootView());
        this.mCallBack = callBack;
        init();
    }

    private void init() {
        this.btnOK = (Button) findViewById(R.id.pay_tv_commit);
        this.btnCancel = (Button) findViewById(R.id.pay_tv_cancle);
        this.mEdittext = (EditText) findViewById(R.id.pay_ev_money);
        this.tvContent = (TextView) findViewById(R.id.content_tv);
        this.tvContent.setText(this.mContent);
        // Hands the amount field to StringUtil.setPricePoint before any listeners are attached.
        StringUtil.setPricePoint(this.mEdittext);
        this.btnOK.setOnClickListener(this);
        this.btnCancel.setOnClickListener(this);
        this.mEdittext.setOnClickListener(this);
    }

    /**
     * The field is made focusable and given focus first, because showSoftInput opens the keyboard
     * only for the view that holds input focus.
     */
    public void showKeyboard() {
        if (this.mEdittext != null) {
            this.mEdittext.setFocusable(true);
            this.mEdittext.setFocusableInTouchMode(true);
            this.mEdittext.requestFocus();
            ((InputMethodManager) this.mEdittext.getContext().getSystemService("input_method")).showSoftInput(this.mEdittext, 0);
        }
    }

    public boolean isKeyBoradOpen() {
        // The no-argument isActive() reports whether any view in this process is active in the
        // input method, not whether this dialog's keyboard is visible.
        return ((InputMethodManager) getContext().getSystemService("input_method")).isActive();
    }

    public void hideKeyBoadr(View view) {
        ((InputMethodManager) getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void hideKeyboard() {
        ((InputMethodManager) getContext().getSystemService("input_method")).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    public void showKeyBoard(View view) {
        ((InputMethodManager) getContext().getSystemService("input_method")).showSoftInput(view, 2);
    }

    public void showOrhideKeyBoard() {
        ((InputMethodManager) getContext().getSystemService("input_method")).toggleSoftInput(0, 2);
    }

    public void show() {
        super.show();
    }

    /**
     * OK sends 0 and leaves the dialog open, so the caller reads mEdittext and closes it. Cancel
     * sends -1, and the dialog closes only if callback(-1) returns true.
     */
    public void onClick(View v) {
        if (v.equals(this.btnOK)) {
            this.mCallBack.callback(0);
        }
        if (v.equals(this.btnCancel) && this.mCallBack.callback(-1)) {
            dismiss();
        }
    }
}
