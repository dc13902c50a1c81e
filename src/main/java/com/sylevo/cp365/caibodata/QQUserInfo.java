/*
 * Holds only the openid from a sign-in answer and does not extend BaseData.
 */
package com.sylevo.cp365.caibodata;

public class QQUserInfo {
    // QQ sign-in result
    private String openid;

    public String getOpenid() {
        return openid;
    }
}
