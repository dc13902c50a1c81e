/*
 * Accepts level events from the measurement buffer and ignores them. The stored manager is not
 * used.
 */
package com.calnenex.osdk;

import com.media.core.buffer.BufferListeners;

/**
 * 测量缓冲的Level事件；SDK 没有对应的回调，不再转发
 */
final class LevelCallbackImpl implements BufferListeners.LevelListener {
    final EcgSdkManager sdk;

    LevelCallbackImpl(EcgSdkManager sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onLevel(short level) {
    }
}
