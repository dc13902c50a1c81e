/*
 * Turns a yyyy-MM-dd date into "今天" or "昨天" by comparing it with a caller-supplied today, falling
 * back to the date text when it is neither or when either string fails to parse.
 */
package com.sylevo.cp365.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtil {
    /**
     * "今天" or "昨天" when the date (yyyy-MM-dd) is today or yesterday relative to the given today
     * (yyyy-MM-dd); otherwise the date itself.
     */
    public static String getTimeTodayOrYesterday(String today, String date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Calendar t = Calendar.getInstance();
            t.setTime(f.parse(today));
            Calendar d = Calendar.getInstance();
            d.setTime(f.parse(date));
            if (sameDay(t, d)) {
                return "今天";
            }
            // Calendar rolls across month and year bounds, so on the first day of a year this
            // lands on the last day of the year before.
            t.add(Calendar.DAY_OF_MONTH, -1);
            if (sameDay(t, d)) {
                return "昨天";
            }
        } catch (ParseException e) {
            return date;
        }
        return date;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Year plus day-of-year compares calendar days and ignores the time of day.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
