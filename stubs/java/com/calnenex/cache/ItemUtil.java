// Stand-in for the ECG vendor's record helpers: formats a millisecond time string.
package com.calnenex.cache;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ItemUtil {
    private ItemUtil() {
    }

    /** style 1: file name form yyyyMMddHHmmss; otherwise yyyy-MM-dd HH:mm:ss */
    public static String formatTime(String millis, int style) {
        String pattern = style == 1 ? "yyyyMMddHHmmss" : "yyyy-MM-dd HH:mm:ss";
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
