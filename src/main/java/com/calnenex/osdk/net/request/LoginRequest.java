/*
 * The login request body. Its public fields become the JSON sent to the login endpoint, and
 * setParams fills all four of them at once.
 */
package com.calnenex.osdk.net.request;

public class LoginRequest {
    public String openId;
    public String clientKey;
    public String appId;
    public String packageName;

    public void setParams(String openId, String clientKey, String appId, String packageName) {
        this.openId = openId;
        this.clientKey = clientKey;
        this.appId = appId;
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        // toString leaves out clientKey, so logging the request does not print it.
        return "LoginRequest{openId=" + openId + ", appId=" + appId + ", packageName=" + packageName + "}";
    }
}
