/*
 * An upload result listener that holds the manager. Its interface declares no methods.
 */
package com.calnenex.osdk;

/**
 * 上传结果监听
 */
final class UploadCallbackImpl implements UploadManager.Callback {
    final EcgSdkManager sdk;

    UploadCallbackImpl(EcgSdkManager sdk) {
        this.sdk = sdk;
    }
}
