/*
 * Buffer volume listener holding the SDK manager; onVolume ignores each value, so the manager
 * never sees it.
 */
package com.calnenex.osdk;

import com.media.core.buffer.BufferListeners;

/**
 * 测量缓冲的Volume事件；SDK 没有对应的回调，不再转发
 */
final class VolumeCallbackImpl implements BufferListeners.VolumeListener {
    final EcgSdkManager sdk;

    VolumeCallbackImpl(EcgSdkManager sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onVolume(int volume) {
    }
}
