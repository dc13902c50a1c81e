/*
 * A full-screen dialog for picking a number on a TuneWheel, shown with one decimal place. The
 * wheel works in tenths. The starting value and every change are divided by 10 and formatted as
 * "0.0" into valueTv. Saving sends that displayed string to the callback and closes.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.TuneWheel;

import java.text.DecimalFormat;

public class RuleViewDialog extends BaseDialog {
    private IRespCallBack mCallBack;
    @Bind({R.id.rule_title_tv})
    TextView titleTv;
    private String titleStr;
    @Bind({R.id.rule_save_btn})
    Button saveBtn;
    @Bind({R.id.value_tv})
    TextView valueTv;
    @Bind({R.id.tunewheel})
    TuneWheel tuneWheel;
    private float numValue;
    private int mMessage;

    /**
     * The callback gets the text of valueTv, so it receives the rounded one-decimal string such as
     * "2.5", not the float in numValue.
     */
    @OnClick({2131758186})
    void setSaveBtn() {
        this.mCallBack.callback(0, this.valueTv.getText().toString());
        dismiss();
    }

    public RuleViewDialog(Context context, int message, String titleStr, IRespCallBack callBack) {
        super(context, R.style.Dialog_Fullscreen);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.rule_dialog_layout);
        setContentView(getRootView());
        ButterKnife.bind(this);
        this.mCallBack = callBack;
        this.titleStr = titleStr;
        this.mMessage = message;
        init();
    }

    private void init() {
        this.titleTv.setText(this.titleStr);
        // The wheel starts at message with Integer.MAX_VALUE and 10 as its other parameters.
        this.tuneWheel.initViewParam(this.mMessage, Integer.MAX_VALUE, 10);
        // Example: message 25 gives 25 / 10.0f = 2.5, shown as "2.5".
        this.valueTv.setText(new DecimalFormat("0.0").format(this.mMessage / 10.0f));
        this.tuneWheel.setValueChangeListener(new TuneWheel.OnValueChangeListener() {
            public void onValueChange(float value) {
                // Same tenths scaling as the initial label: a wheel value of 37 stores 3.7 and
                // shows "3.7".
                RuleViewDialog.this.numValue = value / 10.0f;
                RuleViewDialog.this.valueTv.setText(new DecimalFormat("0.0").format((double) RuleViewDialog.this.numValue));
            }
        });
    }

    public void show() {
        super.show();
    }
}
