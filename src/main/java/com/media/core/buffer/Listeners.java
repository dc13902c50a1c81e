package com.media.core.buffer;

/**
 * SDK 录制时使用的监听器，即 {@link BufferListeners} 中的各接口
 */
public interface Listeners extends BufferListeners {
}
