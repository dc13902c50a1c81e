/*
 * A call dialog that either calls a stored mobile number or lets the user type another one,
 * reporting the result to an IRespCallBack. The OK view's label selects its behaviour. With "呼叫"
 * it sends the stored number. Tapping the other-number view relabels it to "确认", shows the input
 * field and disables OK until text is typed. A TextWatcher re-spaces the typed digits as 3-4-4
 * groups. Only the digits, with spaces stripped, reach the callback, and only after
 * StringUtil.verifyPhone accepts them.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.util.StringUtil;

public class SaveCallDialog extends BaseDialog {
    private IRespCallBack mCallBack;
    @Bind({R.id.save_call_centen_ll})
    LinearLayout saveCallCentenLl;
    @Bind({R.id.save_call_cancle_tv})
    TextView saveCallCancleTv;
    @Bind({R.id.save_call_mobile_et})
    EditText saveCallMobileEt;
    @Bind({R.id.save_call_mobile_tv})
    TextView saveCallMobileTv;
    @Bind({R.id.save_call_ok_tv})
    TextView saveCallOkTv;
    @Bind({R.id.save_call_other_tv})
    TextView saveCallOtherTv;
    @Bind({R.id.save_call_usephone_tv})
    TextView saveCallUsephoneTv;
    private String mMobile;

    // Formats the typed number as "xxx xxxx xxxx" and keeps the cursor in place
    class MobileTextWatcher implements TextWatcher {
        MobileTextWatcher() {
        }

        /**
         * Rebuilds the text with spaces only at indexes 3 and 8. Example: typing the fourth digit
         * into "138" gives "1381"; at length 4 the last char is not a space, so a space is
         * inserted before it, giving "138 1". That differs from the input, and with start 3 and
         * before 0 the cursor index starts at 4. sb.charAt(3) is the space, so the index is bumped
         * to 5, after the new digit.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null || s.length() == 0) {
                SaveCallDialog.this.saveCallOkTv.setEnabled(false);
                return;
            }
            SaveCallDialog.this.saveCallOkTv.setEnabled(true);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                // Spaces are dropped everywhere except indexes 3 and 8, so pasted or misplaced
                // spaces disappear.
                if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                    sb.append(s.charAt(i));
                    if (sb.length() == 4 || sb.length() == 9) {
                        if (sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
            }
            // setText re-enters onTextChanged; the rewrite runs only when the formatting changed,
            // which ends that recursion once the text is already formatted.
            if (!sb.toString().equals(s.toString())) {
                int index = start + 1;
                if (sb.charAt(start) == ' ') {
                    if (before == 0) {
                        index++;
                    } else {
                        index--;
                    }
                } else if (before == 1) {
                    index--;
                }
                SaveCallDialog.this.saveCallMobileEt.setText(sb.toString());
                SaveCallDialog.this.saveCallMobileEt.setSelection(index);
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Dispatches on the view id among the cancel, other-number and OK views.
     */
    @OnClick({2131757181, 2131758190, 2131758191})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_call_cancle_tv:
                this.mCallBack.callback(-1);
                dismiss();
                break;
            case R.id.save_call_other_tv:
                // 4 is View.INVISIBLE and 0 is View.VISIBLE; OK stays disabled until the watcher
                // sees text.
                this.saveCallCentenLl.setVisibility(4);
                this.saveCallUsephoneTv.setText("填写本机号");
                this.saveCallOkTv.setEnabled(false);
                this.saveCallOkTv.setText("确认");
                this.saveCallMobileEt.setVisibility(0);
                break;
            case R.id.save_call_ok_tv:
                if (this.saveCallOkTv.getText().toString().equals("确认")) {
                    // The callback gets the number without its display spaces. An empty or
                    // rejected number keeps the dialog open with no callback.
                    if (!TextUtils.isEmpty(this.saveCallMobileEt.getText().toString().trim()) && StringUtil.verifyPhone(this.saveCallMobileEt.getText().toString().replace(" ", ""))) {
                        this.mCallBack.callback(0, this.saveCallMobileEt.getText().toString().replace(" ", ""));
                        dismiss();
                    }
                } else if (this.saveCallOkTv.getText().toString().equals("呼叫")) {
                    // mMobile is sent as passed to the constructor, without the display spaces
                    // added in init().
                    this.mCallBack.callback(0, this.mMobile);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public SaveCallDialog(Context context, IRespCallBack callBack, String mobile) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.savecall_layout);
        setContentView(getRootView());
        ButterKnife.bind(this);
        this.mCallBack = callBack;
        this.mMobile = mobile;
        init();
    }

    private void init() {
        // Numbers of 11 or more chars get a space after indexes 2 and 6: "13812345678" shows as
        // "138 1234 5678". Shorter numbers leave the label as laid out, and a null mobile throws
        // here.
        if (this.mMobile.length() >= 11) {
            StringBuffer sb = new StringBuffer();
            int i = 0;
            while (i < this.mMobile.length()) {
                sb.append(this.mMobile.charAt(i));
                if (i == 2 || i == 6) {
                    sb.append(' ');
                }
                i++;
            }
            this.saveCallMobileTv.setText(sb.toString());
        }
        // 8 is Paint.UNDERLINE_TEXT_FLAG; setFlags replaces the paint's other flags rather than
        // adding to them.
        this.saveCallOtherTv.getPaint().setFlags(8);
        this.saveCallMobileEt.addTextChangedListener(new MobileTextWatcher());
    }

    public void show() {
        super.show();
    }
}
