/*
 * Builds log tags with a shared prefix and passes debug and error messages to android.util.Log.
 */
package com.sylevo.cp365.util;

import android.util.Log;

/** Log helpers with a common tag prefix. */
public class LogUtils {
    private static final String LOG_PREFIX = "cp365_";
    private static final int MAX_LOG_TAG_LENGTH = 23;

    public static String makeLogTag(Class<?> cls) {
        String tag = LOG_PREFIX + cls.getSimpleName();
        // Tags are cut to 23 characters, the limit older Android versions put on tags: the prefix
        // plus a 20-letter class name is 26 and loses 3.
        return tag.length() > MAX_LOG_TAG_LENGTH ? tag.substring(0, MAX_LOG_TAG_LENGTH) : tag;
    }

    public static void LOGD(String tag, String message) {
        Log.d(tag, message);
    }

    public static void LOGE(String tag, String message) {
        Log.e(tag, message);
    }
}
