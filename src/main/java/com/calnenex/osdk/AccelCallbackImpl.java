/*
 * Accepts acceleration events from the measurement buffer and drops them. Both methods have empty
 * bodies, so the stored manager is never called.
 */
package com.calnenex.osdk;

import com.media.core.buffer.BufferListeners;

/**
 * 测量缓冲的加速度事件；SDK 没有对应的回调，不再转发
 */
final class AccelCallbackImpl implements BufferListeners.AccelListener {
    final EcgSdkManager sdk;

    AccelCallbackImpl(EcgSdkManager sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onMagnitude(float magnitude) {
    }

    @Override
    public void onAccel(short x, short y, short z) {
    }
}
