package com.sylevo.cp365.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.io.Serializable;

/**
 * Huawei ID sign-in for the login screen: a signed-in user would be sent to the handler as message
 * 10000 with a UserInfo under "UserInfo". This build has no Huawei ID service, so sign-in only
 * reports that the service is missing.
 */
public class HuaweiUtil {

    /** The signed-in Huawei user. */
    public static class UserInfo implements Serializable {
        public String userID;
    }

    private static Context appContext;

    public static void initSDK(Context context, Handler handler) {
        appContext = context.getApplicationContext();
    }

    public static void login() {
        if (appContext != null) {
            Toast.makeText(appContext, "未安装华为移动服务，无法使用华为帐号登录", Toast.LENGTH_SHORT).show();
        }
    }

    /** Nothing to end: no Huawei ID session can exist in this build. */
    public static void logout() {
    }
}
