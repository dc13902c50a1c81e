/*
 * An EditText that keeps the cursor pinned to the end of its text and swallows any touch-down that
 * comes within 500 ms of the previous one. A swallowed press returns true without reaching
 * EditText, so quick repeated taps never get EditText's own touch handling.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class MyValidationEditText extends EditText {

    /**
     * Time in ms of the last ACTION_DOWN, swallowed ones included, so a steady run of taps less
     * than 500 ms apart keeps being swallowed.
     */
    private long lastTime = 0;

    public MyValidationEditText(Context context) {
        super(context);
    }

    public MyValidationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyValidationEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        setSelection(getText().length());//使游标永远保持在EditText末尾
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                long currentTime = System.currentTimeMillis();
                // 500ms内的连续按下直接消费掉
                if (currentTime - lastTime < 500) {
                    lastTime = currentTime;
                    result = true;
                    break;
                } else {
                    // This case falls through to default, so a press outside the window goes to
                    // EditText normally. Example: downs at 0, 300 and 900 ms; the one at 300 is
                    // swallowed, and the one at 900 passes because 600 ms have gone by.
                    lastTime = currentTime;
                }
            default:
                result = super.onTouchEvent(event);
        }
        return result;
    }
}
