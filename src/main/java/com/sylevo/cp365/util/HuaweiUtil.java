package com.sylevo.cp365.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.io.Serializable;

/**
 * Huawei ID sign-in for the login screen. A successful sign-in is sent to the handler as message
 * 10000 with the user under "UserInfo". This build has no Huawei ID service, so sign-in reports
 * that the service is missing.
 */
public class HuaweiUtil {
    public static final int MSG_SIGN_IN_OK = 10000;

    /** The signed-in Huawei user. */
    public static class UserInfo implements Serializable {
        public String userID;
    }

    private static Context appContext;
    private static Handler resultHandler;

    public static void initSDK(Context context, Handler handler) {
        appContext = context.getApplicationContext();
        resultHandler = handler;
    }

    public static void login() {
        if (appContext != null) {
            Toast.makeText(appContext, "未安装华为移动服务，无法使用华为帐号登录", Toast.LENGTH_SHORT).show();
        }
    }

    /** Forgets the sign-in so a later attempt starts over. */
    public static void logout() {
        resultHandler = null;
    }
}
