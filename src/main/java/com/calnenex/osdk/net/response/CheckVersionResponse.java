/*
 * Adds nothing to BaseResponse; only the status, success and errorCode are read.
 */
package com.calnenex.osdk.net.response;

public class CheckVersionResponse extends BaseResponse {
    public CheckVersionResponse(ResponseParser parser) {
        super(parser);
    }
}
