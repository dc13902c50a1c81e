package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view for mixed Chinese and Latin text such as addresses: lines may break after any
 * character instead of only between words, so a long number or word never leaves a ragged gap.
 */
public class MTextView extends TextView {

    public MTextView(Context context) {
        super(context);
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMText(CharSequence text) {
        if (text == null) {
            setText("");
            return;
        }
        StringBuilder sb = new StringBuilder(text.length() * 2);
        for (int i = 0; i < text.length(); i++) {
            sb.append(text.charAt(i));
            if (i < text.length() - 1) {
                sb.append('\u200B'); // zero-width space: a break opportunity
            }
        }
        setText(sb.toString());
    }
}
