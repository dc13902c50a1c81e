/*
 * Wraps the caller's login callback so that the manager's logged-in flag is updated before each
 * result is passed on.
 */
package com.calnenex.osdk;

/**
 * 记下登录结果后再转给调用方的回调
 */
class LoginCallbackAdapter implements EcgOpenApiCallback.LoginCallback {
    final EcgSdkManager sdk;
    final EcgOpenApiCallback.LoginCallback callback;

    LoginCallbackAdapter(EcgSdkManager sdk, EcgOpenApiCallback.LoginCallback callback) {
        this.sdk = sdk;
        this.callback = callback;
    }

    @Override
    public void loginOk() {
        // The flag is set before forwarding, so code the caller runs inside loginOk already sees
        // the logged-in state.
        sdk.loggedIn.set(true);
        callback.loginOk();
    }

    @Override
    public void loginFailed(EcgOpenApiCallback.LOGIN_FAIL_MSG msg) {
        // The flag is also cleared on failure, so an earlier successful login does not survive a
        // failed retry.
        sdk.loggedIn.set(false);
        callback.loginFailed(msg);
    }
}
