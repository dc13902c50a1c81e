/*
 * Static helpers read and write the app's settings in one private SharedPreferences file, which
 * every call looks up again through prefs. Each writer uses commit, so the write reaches disk
 * before the call returns and blocks the calling thread until then. Objects go through Gson:
 * setObject stores an object as a JSON string under a key, and getObject parses it back, giving
 * null when nothing is stored. The nurse pair uses the fixed key "nurse".
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sylevo.cp365.caibodata.Nurse;

/** The app's settings, kept in one SharedPreferences file. Objects are stored as JSON. */
public class CaiboSetting {
    private static final String PREFS_NAME = "caibo_setting";
    private static final String KEY_NURSE = "nurse";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringAttr(Context context, String key) {
        // An absent key reads as the empty string here, while the three-argument form lets the
        // caller pick the default.
        return getStringAttr(context, key, "");
    }

    public static String getStringAttr(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setStringAttr(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    public static boolean getBooleanAttr(Context context, String key) {
        return getBooleanAttr(context, key, false);
    }

    public static boolean getBooleanAttr(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setBooleanAttr(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static void setIntAttr(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static void deleteKey(Context context, String key) {
        prefs(context).edit().remove(key).commit();
    }

    /** The nurse the user is dealing with (chat, evaluation). */
    public static void setObject(Context context, Nurse nurse) {
        setObject(context, nurse, KEY_NURSE);
    }

    public static Nurse getObject(Context context) {
        // A null default tells a missing key apart from any stored text.
        String json = prefs(context).getString(KEY_NURSE, null);
        return json == null ? null : new Gson().fromJson(json, Nurse.class);
    }

    public static void setObject(Context context, Object obj, String key) {
        // Gson writes a null object as the JSON text null, which reads back as null.
        prefs(context).edit().putString(key, new Gson().toJson(obj)).commit();
    }

    /** Reads the object stored under key as the same class as obj; null when none is stored. */
    public static Object getObject(Context context, Object obj, String key) {
        String json = prefs(context).getString(key, null);
        // Only the class of obj is used, as a type sample; obj's own fields are not read.
        return json == null ? null : new Gson().fromJson(json, obj.getClass());
    }
}
