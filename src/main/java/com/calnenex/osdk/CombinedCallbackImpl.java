/*
 * Receives every event from the device display buffer and discards each one in an empty body:
 * samples, stream state, level, speed, motion, position, volume, flush and poll. It never consults
 * the stored manager, so attaching this listener changes neither recording nor any callback.
 */
package com.calnenex.osdk;

import com.media.core.buffer.DisplayReadMainBuffer;

/**
 * 设备显示缓冲的事件；SDK 自己不显示波形，事件到此为止
 */
final class CombinedCallbackImpl implements DisplayReadMainBuffer.CombinedListener {
    final EcgSdkManager sdk;

    CombinedCallbackImpl(EcgSdkManager sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onPcm(short[] data) {
    }

    @Override
    public void onPcmState(boolean on) {
    }

    @Override
    public void onLevel(short level) {
    }

    @Override
    public void onSpeed(short speed) {
    }

    @Override
    public void onMagnitude(float magnitude) {
    }

    @Override
    public void onAccel(short x, short y, short z) {
    }

    @Override
    public void onPosition(int position) {
    }

    @Override
    public void onVolume(int volume) {
    }

    @Override
    public void flush() {
    }

    @Override
    public void onPoll() {
    }
}
