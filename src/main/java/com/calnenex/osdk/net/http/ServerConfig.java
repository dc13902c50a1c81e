/*
 * An immutable pair of server addresses fixed at construction: baseUrl for the JSON requests and
 * uploadUrl for record files.
 */
package com.calnenex.osdk.net.http;

/**
 * 授权服务器地址：接口地址与记录上传地址
 */
public final class ServerConfig {
    public final String baseUrl;
    public final String uploadUrl;

    public ServerConfig(String baseUrl, String uploadUrl) {
        this.baseUrl = baseUrl;
        this.uploadUrl = uploadUrl;
    }

    @Override
    public String toString() {
        // Lists both addresses for logging.
        return "ServerConfig{baseUrl=" + baseUrl + ", uploadUrl=" + uploadUrl + "}";
    }
}
