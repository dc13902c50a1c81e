/*
 * Adds nothing to BaseResponse; only the status, success and errorCode are read.
 */
package com.calnenex.osdk.net.response;

public class RegisterResponse extends BaseResponse {
    public RegisterResponse(ResponseParser parser) {
        super(parser);
    }
}
