/*
 * Holds the signed-in user plus the session id and token returned with it. These are fields of the
 * answer itself, not inside a data wrapper.
 */
package com.sylevo.cp365.caibodata;

public class ThirdLoginData extends BaseData {
    // answer of a WeChat/QQ/Huawei sign-in
    private UserInfo user;
    private String sessionId;
    private String token;

    public UserInfo getUser() {
        return user;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }
}
