/*
 * Pins the caret to the end of the text: each selection change, from a tap or a drag, is undone by
 * moving both ends of the selection to the text length.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** Text field whose cursor always stays after the last character. */
public class LastInputEditText extends EditText {

    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        int end = getText() == null ? 0 : getText().length();
        // setSelection calls back into this method, and this check ends that repeat once the caret
        // is at the end.
        if (selStart != end || selEnd != end) {
            setSelection(end);
        }
    }
}
