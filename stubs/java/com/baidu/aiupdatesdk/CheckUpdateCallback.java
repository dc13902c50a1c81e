// Stand-in for the Baidu app-update SDK, which is not served: the check finds no update.
package com.baidu.aiupdatesdk;

public interface CheckUpdateCallback {
    void onCheckUpdateCallback(UpdateInfo info);
}
