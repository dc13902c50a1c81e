/*
 * Wraps JSONObject construction for BaseResponse.read.
 */
package com.calnenex.osdk.net.response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析授权服务器的 JSON 应答；无法解析时当作空应答（即失败）
 */
public final class ResponseParser {
    public JSONObject parse(String body) {
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            // Returning an object instead of throwing lets read continue with its default values.
            return new JSONObject();
        }
    }
}
