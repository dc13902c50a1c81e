/*
 * A status listener for the measurement buffer. It receives the flush event and ignores it, and it
 * does not use the stored manager.
 */
package com.calnenex.osdk;

import com.media.core.buffer.DisplayReadMainBuffer;

/**
 * 测量缓冲的状态事件
 */
final class BufferCallbackImpl implements DisplayReadMainBuffer.StatusListener {
    final EcgSdkManager sdk;

    BufferCallbackImpl(EcgSdkManager sdk) {
        this.sdk = sdk;
    }

    @Override
    public void flush() {
    }
}
