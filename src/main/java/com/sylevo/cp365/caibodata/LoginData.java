/*
 * Holds a login answer: a user object, a session id and a token, each read through a getter.
 */
package com.sylevo.cp365.caibodata;

public class LoginData extends BaseData {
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
