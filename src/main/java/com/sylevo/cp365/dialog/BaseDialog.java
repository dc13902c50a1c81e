package com.sylevo.cp365.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.sylevo.cp365.R;

/**
 * Base of the app's dialogs: a title-less dialog whose content is one inflated layout, kept as
 * the root view so subclasses set it with setContentView(getRootView()).
 */
public class BaseDialog extends Dialog {

    protected Context mContext;
    private View mRootView;

    public BaseDialog(Context context) {
        super(context, R.style.noTitleDialog);
        mContext = context;
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public void setRootView(int layoutId) {
        mRootView = LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    public View getRootView() {
        return mRootView;
    }
}
