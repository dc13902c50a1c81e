package com.sylevo.cp365.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/** Analytics events for the nursing-service screens, sent through Umeng. */
public class StatisticsUtils {

    /** Stay on a nursing screen: page ("1" introduction, "2" booking), action "0" enter or "1" leave. */
    public static void nurseRemain(Context context, String page, String action) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("action", action);
        MobclickAgent.onEvent(context, "nurse_remain", map);
    }

    /** How the booking screen was left. */
    public static void nurseReturn(Context context, String returnCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("returnCode", returnCode);
        MobclickAgent.onEvent(context, "nurse_return", map);
    }

    /** A nursing service opened from the home page. */
    public static void buriedPointForNurseServices(Context context, String serviceCode, String subServiceCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("serviceCode", serviceCode);
        map.put("subServiceCode", subServiceCode);
        MobclickAgent.onEvent(context, "nurse_services", map);
    }
}
