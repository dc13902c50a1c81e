/*
 * The fields of a user registration, sent as JSON, plus a helper for spotting blank values.
 */
package com.calnenex.osdk.net.request;

public class RegisterRequest {
    public String userName;
    public String openId;
    public String realName;
    public String phone;
    public String email;
    public String cid;
    public String addr;
    public String age;
    public String sex;
    public String medicalHistory;
    public String clientKey;
    public String appId;
    public String appName;
    public String channel;
    public String packageName;

    /**
     * Returns true for null, empty or whitespace-only text; for example, "  " counts as blank
     * while " a " does not.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    @Override
    public String toString() {
        // toString prints only identifying fields, leaving out the contact and medical details and
        // the client key.
        return "RegisterRequest{userName=" + userName + ", openId=" + openId + ", appName=" + appName
                + ", channel=" + channel + ", packageName=" + packageName + "}";
    }
}
