/*
 * Keeps one RadioButton checked across any depth of nested layouts. Each child added to the group
 * is walked by attach, which gives every RadioButton it finds the shared mChildListener. When a
 * button becomes checked, that listener unchecks all the others through uncheckOthers and then
 * reports the button to the outside listener.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * Radio group whose buttons may sit inside nested layouts (e.g. rows of three). Checking one
 * button unchecks every other button in the group and reports the checked one.
 */
public class CCRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CCRadioGroup group, RadioButton radioButton);
    }

    private OnCheckedChangeListener mListener;
    /**
     * Set while uncheckOthers runs, so no callback raised by its changes re-enters the group
     * logic.
     */
    private boolean mUpdating;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking fires this listener too, and returning on false lets only the newly
            // checked button drive the update. Example: tapping B fires B(true), which unchecks A;
            // A's callback arrives with false and returns here.
            if (mUpdating || !isChecked) {
                return;
            }
            mUpdating = true;
            uncheckOthers(CCRadioGroup.this, buttonView);
            mUpdating = false;
            // The outside listener hears once per check, after the others are cleared, and never
            // for the uncheck events.
            if (mListener != null) {
                mListener.onCheckedChanged(CCRadioGroup.this, (RadioButton) buttonView);
            }
        }
    };

    public CCRadioGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CCRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // onViewAdded fires only for direct children, so attach walks into an added layout to
        // reach buttons already nested inside it.
        attach(child);
    }

    private void attach(View v) {
        if (v instanceof RadioButton) {
            ((RadioButton) v).setOnCheckedChangeListener(mChildListener);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                attach(g.getChildAt(i));
            }
        }
    }

    private void uncheckOthers(ViewGroup g, CompoundButton keep) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof RadioButton) {
                if (v != keep) {
                    ((RadioButton) v).setChecked(false);
                }
            } else if (v instanceof ViewGroup) {
                // The recursion mirrors attach, so the buttons cleared here are the same ones that
                // report checks.
                uncheckOthers((ViewGroup) v, keep);
            }
        }
    }
}
