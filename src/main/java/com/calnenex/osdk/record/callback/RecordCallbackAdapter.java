package com.calnenex.osdk.record.callback;

import com.calnenex.osdk.net.http.ServerConfig;

/**
 * 授权服务器客户端在 EcgOpenApiHelper 中的名字，即 {@link com.calnenex.osdk.net.http.RecordCallbackAdapter}
 */
public class RecordCallbackAdapter extends com.calnenex.osdk.net.http.RecordCallbackAdapter {
    public RecordCallbackAdapter(ServerConfig serverConfig) {
        super(serverConfig);
    }
}
