/*
 * A login answer that additionally reads token and privateKey from the body.
 */
package com.calnenex.osdk.net.response;

import org.json.JSONObject;

public class LoginResponse extends BaseResponse {
    public String token;
    public String privateKey;

    public LoginResponse(ResponseParser parser) {
        super(parser);
    }

    @Override
    protected void readData(JSONObject json) {
        // Passing null as the default leaves token null when the key is absent.
        token = json.optString("token", null);
        privateKey = json.optString("privateKey", null);
    }
}
