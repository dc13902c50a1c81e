package com.sylevo.cp365.service.apn;

import android.content.Context;
import android.util.Log;

import com.sylevo.cp365.util.CaiboSetting;

/**
 * The app's own push channel for phones without Xiaomi or Huawei push. It registers the user for
 * push and acknowledges received messages. No push server is configured for this build, so it
 * only keeps the registration and reports that it does not connect.
 */
public class ServiceManager {
    private static final String TAG = LogUtil.makeLogTag(ServiceManager.class);
    private final Context context;

    public ServiceManager(Context context) {
        this.context = context;
    }

    public void startService(String userId, String nickName) {
        CaiboSetting.setStringAttr(context, "apn_userId", userId);
        CaiboSetting.setStringAttr(context, "apn_nickName", nickName);
        Log.i(TAG, "push for user " + userId + ": no push server configured, not connecting");
    }

    public void stopService() {
        CaiboSetting.deleteKey(context, "apn_userId");
        CaiboSetting.deleteKey(context, "apn_nickName");
    }

    /** Acknowledges a received message to its sender. */
    public void feedBack(String packetId, String from) {
        Log.i(TAG, "receipt for packet " + packetId + " from " + from + ": no push server, not sent");
    }
}
