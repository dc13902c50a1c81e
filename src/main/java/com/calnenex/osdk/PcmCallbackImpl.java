/*
 * Turns incoming ECG sample blocks into timing ticks for the manager. Stream state changes are
 * ignored.
 */
package com.calnenex.osdk;

import com.media.core.buffer.BufferListeners;

/**
 * 测量中的心电数据：每个采样点推进一次测量计时
 */
final class PcmCallbackImpl implements BufferListeners.PcmListener {
    final EcgSdkManager sdk;

    PcmCallbackImpl(EcgSdkManager sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onPcm(short[] data) {
        // There is one tick per sample, so a block of 250 samples advances the record timer 250
        // times. An empty array advances nothing.
        for (int i = 0; i < data.length; i++) {
            sdk.onRecordTick();
        }
    }

    @Override
    public void onPcmState(boolean on) {
    }
}
