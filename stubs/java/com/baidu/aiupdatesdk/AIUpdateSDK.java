// Stand-in for the Baidu app-update SDK, which is not served: the check finds no update.
package com.baidu.aiupdatesdk;

import android.content.Context;

public class AIUpdateSDK {
    /** Reports no update (a null info), as the SDK does when the app is current. */
    public static void updateCheck(Context context, CheckUpdateCallback callback) {
        callback.onCheckUpdateCallback(null);
    }

    public static void updateDownload(Context context) {
    }
}
