/*
 * A runnable that carries user info and a callback to whatever thread executes it. It performs the
 * manager's realRegister there instead of on the caller's thread.
 */
package com.calnenex.osdk;

/**
 * 注册线程：向授权服务器注册用户
 */
final class RegisterTask implements Runnable {
    private final EcgSdkManager sdk;
    private final UserInfo userInfo;
    private final EcgOpenApiCallback.RegisterCallback callback;

    RegisterTask(EcgSdkManager sdk, UserInfo userInfo, EcgOpenApiCallback.RegisterCallback callback) {
        this.sdk = sdk;
        this.userInfo = userInfo;
        this.callback = callback;
    }

    @Override
    public void run() {
        sdk.realRegister(userInfo, callback);
    }
}
