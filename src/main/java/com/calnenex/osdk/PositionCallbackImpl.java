/*
 * Buffer position listener holding the SDK manager; each event arrives and is dropped without
 * touching it.
 */
package com.calnenex.osdk;

import com.media.core.buffer.BufferListeners;

/**
 * 测量缓冲的Position事件；SDK 没有对应的回调，不再转发
 */
final class PositionCallbackImpl implements BufferListeners.PositionListener {
    final EcgSdkManager sdk;

    PositionCallbackImpl(EcgSdkManager sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onPosition(int position) {
    }
}
