/*
 * Keeps a clear icon in the end compound-drawable slot in step with the field. updateClear runs on
 * creation, on every text change and on each focus change, and shows the icon only while the field
 * is focused, enabled and not empty. onTouchEvent treats a finger lifted over that icon's strip as
 * a request to clear the text.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

/** Input field with a clear button at its end, shown while it has focus and text. */
public class MyOtherAutoCompleteTextView extends AutoCompleteTextView {
    private Drawable mClearDrawable;

    public MyOtherAutoCompleteTextView(Context context) {
        super(context);
        init();
    }

    public MyOtherAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is sized to 1.2 times the text size; setCompoundDrawables draws a drawable only
        // within the bounds set here.
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        updateClear();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClear();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateClear();
            }
        });
    }

    private void updateClear() {
        boolean show = isFocused() && isEnabled() && getText() != null && getText().length() > 0;
        Drawable[] d = getCompoundDrawables();
        // Only the end slot is replaced; the start, top and bottom drawables already on the field
        // are kept.
        setCompoundDrawables(d[0], d[1], show ? mClearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - mClearDrawable.getBounds().width()) {
            // Emptying the text fires onTextChanged, which hides the icon again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
