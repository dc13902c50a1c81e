package com.sylevo.cp365.util;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import java.math.BigDecimal;

/** String checks and formatting used by the screens. */
public class StringUtil {

    /** True for null, or a value whose text is blank or "null". */
    public static boolean checkNull(Object value) {
        if (value == null) {
            return true;
        }
        String s = value.toString().trim();
        return s.length() == 0 || "null".equalsIgnoreCase(s);
    }

    /** True when the text is a number equal to zero. */
    /** {@code s}, or "" for null. */
    public static String nonNull(String s) {
        return s == null ? "" : s;
    }

    public static boolean isZero(String s) {
        try {
            return new BigDecimal(s.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Mainland mobile number: 11 digits starting with 1. */
    public static boolean verifyPhone(String phone) {
        return phone != null && phone.matches("^1\\d{10}$");
    }

    /** Resident ID card number: 15 digits, or 17 digits and a digit or X. */
    public static boolean verifyIdentity(String id) {
        return id != null && id.matches("^(\\d{15}|\\d{17}[\\dXx])$");
    }

    /** A price without trailing zeros: "12.00" gives "12", "12.50" gives "12.5". */
    public static String getPriceDisplayStr(String price) {
        if (checkNull(price)) {
            return "0";
        }
        try {
            BigDecimal d = new BigDecimal(price.trim()).stripTrailingZeros();
            return d.signum() == 0 ? "0" : d.toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /** Shows part of the text in its own colour and size (sp). */
    public static CharSequence showDiffSizeString(String text, String part, String color, int sizeSp) {
        SpannableString span = new SpannableString(text);
        int start = text.indexOf(part);
        if (start >= 0) {
            int end = start + part.length();
            span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** Limits a money field to two decimal places; a leading "." becomes "0.". */
    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                int dot = text.indexOf('.');
                if (dot >= 0 && text.length() - dot - 1 > 2) {
                    text = text.substring(0, dot + 3);
                    editText.setText(text);
                    editText.setSelection(text.length());
                } else if (text.startsWith(".")) {
                    editText.setText("0" + text);
                    editText.setSelection(2);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
