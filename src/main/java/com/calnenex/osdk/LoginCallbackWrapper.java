package com.calnenex.osdk;

/**
 * EcgOpenApiHelper 使用的登录回调，与 {@link LoginCallbackAdapter} 相同
 */
final class LoginCallbackWrapper extends LoginCallbackAdapter {
    LoginCallbackWrapper(EcgSdkManager sdk, EcgOpenApiCallback.LoginCallback callback) {
        super(sdk, callback);
    }
}
