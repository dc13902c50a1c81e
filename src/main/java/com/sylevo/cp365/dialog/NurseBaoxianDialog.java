/*
 * A two-button notice dialog that shows caller-supplied text and cannot be closed by touching
 * outside it. OK only dismisses, while cancel only reports -1 to the callback.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;

public class NurseBaoxianDialog extends BaseDialog implements View.OnClickListener {
    public Button btnCancel;
    public Button btnOK;
    CountDownTimer timer;
    TextView tv_content;
    TextView tv_title;
    private IRespCallBack mCallBack;
    private String content;

    public NurseBaoxianDialog(Context context, IRespCallBack callBack, String s) {
        super(context, R.style.noTitleDialogWithAnimal);
        // The empty default is replaced by the constructor argument before init() reads it, so
        // init() must stay after that assignment.
        this.content = "";
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.nurse_baoxian_dialog);
        setContentView(getRootView());
        this.mCallBack = callBack;
        this.content = s;
        init();
    }

    private void init() {
        this.btnOK = (Button) findViewById(R.id.control_alarmdialog_ok);
        this.btnCancel = (Button) findViewById(R.id.control_alarmdialog_cancel);
        this.tv_title = (TextView) findViewById(R.id.nurse_suggest_title_tv);
        this.tv_content = (TextView) findViewById(R.id.nurse_suggest_content_tv);
        this.tv_content.setText(this.content);
        this.btnOK.setOnClickListener(this);
        this.btnCancel.setOnClickListener(this);
        // Set in code, so this text overrides whatever label the layout gives the OK button.
        this.btnOK.setText("我知道了");
    }

    public void show() {
        super.show();
    }

    /**
     * The two checks are independent ifs, but a view can match only one button. OK closes without
     * a callback; cancel calls back with -1 and leaves the dialog showing.
     */
    public void onClick(View v) {
        if (v.equals(this.btnOK)) {
            dismiss();
        }
        if (v.equals(this.btnCancel)) {
            this.mCallBack.callback(-1);
        }
    }
}
