// Stand-in for the ECG vendor's input checks on user data (lengths, phone, e-mail).
package com.calnenex.util.validation;

import java.util.regex.Pattern;

public final class ValidationUtils {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private ValidationUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** @param nullOk whether a null value passes */
    public static boolean isTooLong(String s, int max, boolean nullOk) {
        if (s == null) {
            return !nullOk;
        }
        return s.length() > max;
    }

    public static boolean exceedsLength(String s, int max, boolean nullOk) {
        return isTooLong(s, max, nullOk);
    }

    public static boolean isValidPhone(String s) {
        return s != null && PHONE.matcher(s).matches();
    }

    public static boolean isPhoneNumber(String s) {
        return isValidPhone(s);
    }

    public static boolean isValidEmail(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }

    public static boolean isEmail(String s) {
        return isValidEmail(s);
    }

    /** Drops spaces, dashes and a +86 prefix. */
    public static String formatPhone(String s) {
        String phone = s.replaceAll("[\\s-]", "");
        return phone.startsWith("+86") ? phone.substring(3) : phone;
    }
}
