package com.calnenex.osdk.net.http;

/**
 * 授权服务器地址：接口地址与记录上传地址。系统属性 cp365.ecgServer（如 http://127.0.0.1:8124）
 * 替换两者的协议和主机，保留路径
 */
public final class ServerConfig {
    public final String baseUrl;
    public final String uploadUrl;

    public ServerConfig(String baseUrl, String uploadUrl) {
        this.baseUrl = endpoint(baseUrl);
        this.uploadUrl = endpoint(uploadUrl);
    }

    private static String endpoint(String url) {
        String server = System.getProperty("cp365.ecgServer");
        return server == null ? url : server + url.replaceFirst("^\\w+://[^/]+", "");
    }

    @Override
    public String toString() {
        return "ServerConfig{baseUrl=" + baseUrl + ", uploadUrl=" + uploadUrl + "}";
    }
}
