/*
 * A runnable that carries an openId and a callback to whatever thread executes it. It runs the
 * manager's realLogin there instead of on the caller's thread.
 */
package com.calnenex.osdk;

/**
 * 登录线程：向授权服务器登录
 */
final class LoginTask implements Runnable {
    private final EcgSdkManager sdk;
    private final String openId;
    private final EcgOpenApiCallback.LoginCallback callback;

    LoginTask(EcgSdkManager sdk, String openId, EcgOpenApiCallback.LoginCallback callback) {
        this.sdk = sdk;
        this.openId = openId;
        this.callback = callback;
    }

    @Override
    public void run() {
        sdk.realLogin(openId, callback);
    }
}
