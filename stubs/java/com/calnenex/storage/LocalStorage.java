// Stand-in for the ECG vendor's local storage of the SDK session, kept in SharedPreferences.
package com.calnenex.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.calnenex.cache.EcgRecordInfo;

import test.com.TestCallEcgActivity;

public class LocalStorage {
    private static final String VALUE = "storedValue";
    private final SharedPreferences prefs;

    public LocalStorage(Context context) {
        prefs = context.getSharedPreferences("osdk_session", Context.MODE_PRIVATE);
    }

    public String getSessionId() {
        return prefs.getString("sessionId", "");
    }

    public void saveSessionId(String id) {
        prefs.edit().putString("sessionId", id).apply();
    }

    public EcgRecordInfo getRecordInfo() {
        EcgRecordInfo info = new EcgRecordInfo();
        info.recordId = prefs.getString("recordId", "");
        info.openId = prefs.getString("openId", "");
        info.deviceSerial = prefs.getString("device", "");
        info.filePath = prefs.getString("filePath", "");
        info.fileName = prefs.getString("fileName", "");
        info.seconds = prefs.getString("seconds", "");
        info.stamp = prefs.getString("stamp", "");
        info.name = prefs.getString("name", "");
        return info;
    }

    public void saveRecord(String recordId, String openId, String device, String filePath, String fileName,
                           String seconds, String stamp, String name) {
        prefs.edit().putString("recordId", recordId).putString("openId", openId).putString("device", device)
                .putString("filePath", filePath).putString("fileName", fileName).putString("seconds", seconds)
                .putString("stamp", stamp).putString("name", name).apply();
    }

    public void saveFilter(TestCallEcgActivity.NotchFilter filter) {
        prefs.edit().putString("filter", filter.name()).apply();
    }

    public TestCallEcgActivity.NotchFilter getFilter() {
        return TestCallEcgActivity.NotchFilter.valueOf(prefs.getString("filter", TestCallEcgActivity.NotchFilter.NO.name()));
    }

    public String getRemovedOpenId() {
        return prefs.getString("removedOpenId", "");
    }

    public void saveRemovedOpenId(String openId) {
        prefs.edit().putString("removedOpenId", openId).apply();
    }

    public void clearAll() {
        prefs.edit().clear().apply();
    }

    public void setStoredValue(String value) {
        prefs.edit().putString(VALUE, value).apply();
    }

    public String getStoredValue(String key) {
        return prefs.getString(VALUE + key, "");
    }
}
