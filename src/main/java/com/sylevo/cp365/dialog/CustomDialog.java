/*
 * A dialog with an optional title, a custom content area, and either one full-width confirm button
 * or a cancel/confirm pair. The constructor inflates and binds the layout, then hides the title
 * row and the unused button set. The chainable setters fill the container, label the buttons and
 * store listeners. Each button calls its listener, if one is set, and then dismisses the dialog.
 */
package com.sylevo.cp365.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.percent.PercentFrameLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;

public class CustomDialog extends Dialog{

    @Bind(R.id.customdialog_container)
    FrameLayout fl_container;
    @Bind(R.id.customdialog_btn_left)
    Button btn_left;
    @Bind(R.id.customdialog_btn_right)
    Button btn_right;
    @Bind(R.id.customdialog_tv_title)
    TextView tv_title;
    @Bind(R.id.customdialog_btn_full)
    Button btn_full;

    public View.OnClickListener mCancelClickListener;
    public View.OnClickListener mConfirmClickListener;

    @Bind(R.id.customdialog_pfl_bottom)
    PercentFrameLayout pfr_bottom;
    @Bind(R.id.customdialog_rl_title)
    RelativeLayout rl_title;

    /**
     * Fixed at construction; setConfirmBtn reads it to decide which button gets the confirm label.
     */
    boolean isOnlyConfirm;
    /**
     * The full button and the right button share mConfirmClickListener; isOnlyConfirm decides
     * which of them stays visible.
     */
    @OnClick(R.id.customdialog_btn_full) void fullclick(View v){
        if (mConfirmClickListener != null){
            mConfirmClickListener.onClick(v);
        }
        dismiss();
    }

    @OnClick(R.id.customdialog_btn_left) void leftClick(View v){
        if (mCancelClickListener != null){
            mCancelClickListener.onClick(v);
        }
        dismiss();
    }
    @OnClick(R.id.customdialog_btn_right) void rightClick(View v){
        if (mConfirmClickListener != null){
            mConfirmClickListener.onClick(v);
        }
        dismiss();
    }


    public CustomDialog(Context context, boolean isOnlyConfirm, boolean showTitle, String title) {
        super(context,R.style.noTitleDialog);
        // Must run first, because the bound views are null until ButterKnife.bind.
        init();
        rl_title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        if (showTitle){
            tv_title.setText(title);
        }

        this.isOnlyConfirm = isOnlyConfirm;
        if (isOnlyConfirm){//只有确认
            pfr_bottom.setVisibility(View.GONE);
        }else {//只有取消和确认
            btn_full.setVisibility(View.GONE);
        }
    }

    private void init(){
        // Inflated with no parent, then set as content so ButterKnife.bind on the dialog can find
        // its ids.
        View view = getLayoutInflater().inflate(R.layout.dialog_custom,null);
        setContentView(view);
        ButterKnife.bind(this);
    }
    public CustomDialog setContainer(View container){
        // Adds to whatever the container already holds, so calling this twice stacks two views.
        fl_container.addView(container);

        return this;
    }
    public ViewGroup getContainer(){
        return fl_container;
    }

    /**
     * Returns this so the setters can be chained before show().
     */
    public CustomDialog setCancelBtn(String cancelName,View.OnClickListener cancelClickListener){

        btn_left.setText(cancelName);
        mCancelClickListener = cancelClickListener;
        return this;
    }
    /**
     * Both branches store the same listener field, which fullclick and rightClick both read.
     */
    public CustomDialog setConfirmBtn(String confirmName,View.OnClickListener confirmClickListener){
        if (isOnlyConfirm){
            btn_full.setText(confirmName);
            mConfirmClickListener = confirmClickListener;
        }else {
            btn_right.setText(confirmName);
            mConfirmClickListener = confirmClickListener;
        }

        return this;
    }

    /**
     * Returns this for chaining, like the other setters.
     */
    public CustomDialog setCancleOutside(boolean cancleOutside){
        setCanceledOnTouchOutside(cancleOutside);
        return this;
    }


}
