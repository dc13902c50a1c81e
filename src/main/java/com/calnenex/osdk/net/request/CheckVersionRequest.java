/*
 * A request with no fields, so its JSON body is an empty object.
 */
package com.calnenex.osdk.net.request;

/**
 * 检查 SDK 版本是否仍被授权服务器支持
 */
public class CheckVersionRequest {
    @Override
    public String toString() {
        return "CheckVersionRequest{}";
    }
}
