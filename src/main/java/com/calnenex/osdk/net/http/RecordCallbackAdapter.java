package com.calnenex.osdk.net.http;

import com.calnenex.osdk.net.response.BaseResponse;

import java.io.IOException;

/**
 * Client of the SDK vendor's licence server (version check, register, login, record upload).
 * Stand-in: that server can't be had here, so every request is answered with its refusal
 * (HTTP 200, success false, errorCode 1004 未授权) and every upload is refused; the SDK's own
 * checks read that as failure.
 */
public class RecordCallbackAdapter {
    static final String REFUSAL = "{\"success\":false,\"errorCode\":1004,\"message\":\"未授权\"}";

    final ServerConfig serverConfig;

    public RecordCallbackAdapter(ServerConfig serverConfig) {
        this.serverConfig = serverConfig;
    }

    public void execute(Object request, BaseResponse response) throws IOException {
        response.read(200, REFUSAL);
    }

    /** @return whether the server took the file */
    public boolean upload(String filePath, String openId, String token) {
        return false;
    }
}
