/*
 * A full-screen share-target picker that reports which of its five buttons was tapped through an
 * IRespCallBack and then closes. The constructor loads the layout, resets a stored flag and wires
 * each button to the one click handler. The handler compares the clicked view with the stored
 * fields to pick a code from 0 to 4.
 */
package com.sylevo.cp365.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.util.CaiboSetting;

public class MGShareToWhereDialog extends BaseDialog implements View.OnClickListener {
    private Button btnCancel;
    Activity mActivity;
    LinearLayout qqll;
    LinearLayout qzll;
    LinearLayout wxfriendll;
    LinearLayout wxpenyll;
    private IRespCallBack mCallBack;
    Context mContext;
    private LinearLayout topLl;

    public MGShareToWhereDialog(Context context, IRespCallBack callBack) {
        super(context, R.style.Dialog_Fullscreen);
        setRootView(R.layout.control_sharetowhere_dialog);
        setContentView(getRootView());
        this.mCallBack = callBack;
        this.mContext = context;
        // Stores false under "iscreatesharedialog" in CaiboSetting each time a dialog is
        // constructed, before any button is wired.
        CaiboSetting.setBooleanAttr(this.mContext, "iscreatesharedialog", false);
        init();
    }

    private void init() {
        this.btnCancel = (Button) findViewById(R.id.control_alarmdialog_cancle);
        this.btnCancel.setOnClickListener(this);
        this.wxfriendll = (LinearLayout) findViewById(R.id.wxfriend_share_tv);
        this.wxfriendll.setOnClickListener(this);
        this.wxpenyll = (LinearLayout) findViewById(R.id.wxpeny_share_tv);
        this.wxpenyll.setOnClickListener(this);
        this.qqll = (LinearLayout) findViewById(R.id.qq_share_tv);
        this.qqll.setOnClickListener(this);
        this.qzll = (LinearLayout) findViewById(R.id.qz_share_tv);
        this.qzll.setOnClickListener(this);
    }

    public void show() {
        super.show();
    }

    /**
     * Codes are fixed by view: cancel 0, wxfriendll 1, wxpenyll 2, qqll 3, qzll 4; the Object
     * passed along is always a fresh empty one. Cancel dismisses before calling back, while the
     * other four call back first and then dismiss.
     */
    public void onClick(View v) {
        if (v.equals(this.btnCancel)) {
            dismiss();
            this.mCallBack.callback(0, new Object());
        } else if (v.equals(this.wxfriendll)) {
            this.mCallBack.callback(1, new Object());
            dismiss();
        } else if (v.equals(this.wxpenyll)) {
            this.mCallBack.callback(2, new Object());
            dismiss();
        } else if (v.equals(this.qqll)) {
            this.mCallBack.callback(3, new Object());
            dismiss();
        } else if (v.equals(this.qzll)) {
            this.mCallBack.callback(4, new Object());
            dismiss();
        }
    }
}
