/*
 * Handles the parsing that all server answers share. read stores the HTTP status, parses the body
 * once and takes the shared success and errorCode fields. It then lets a subclass's readData pick
 * its own fields out of the same JSON object.
 */
package com.calnenex.osdk.net.response;

import org.json.JSONObject;

/**
 * 授权服务器应答：HTTP 状态码、是否成功（success）与错误码（errorCode）
 */
public abstract class BaseResponse {
    private final ResponseParser parser;
    private int statusCode;
    private boolean success;
    public int errorCode;

    protected BaseResponse(ResponseParser parser) {
        this.parser = parser;
    }

    public void read(int statusCode, String body) {
        this.statusCode = statusCode;
        JSONObject json = parser.parse(body);
        // Missing keys default to false and 0, so an empty or unparsable body reads as a failure.
        success = json.optBoolean("success", false);
        errorCode = json.optInt("errorCode", 0);
        // readData runs last, after the shared fields are set.
        readData(json);
    }

    /** 读取应答中各自的数据 */
    protected void readData(JSONObject json) {
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{statusCode=" + statusCode + ", success=" + success
                + ", errorCode=" + errorCode + "}";
    }
}
