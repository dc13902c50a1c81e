/*
 * A plain holder for the app and phone fields used when logging in to the authorization server.
 * Every field is a public string, including the platform code.
 */
package com.calnenex.osdk.net;

/**
 * 登录授权服务器用的应用与手机信息
 */
public class LoginInfo {
    public String openId;
    public String clientKey;
    public String clientSecret;
    public String appId;
    public String packageName;
    public String extra;
    public String appVersion;
    public String manufacturer;
    public String model;
    public String osVersion;
    /** 1: Android */
    public String platform;
    public String sdkVersion;
    public String deviceId;
}
