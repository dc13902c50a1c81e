/*
 * Groups the callback interfaces that the display buffer dispatches to, one per kind of event.
 * Several of them are empty marker interfaces.
 */
package com.media.core.buffer;

/**
 * 显示缓冲分发事件用的监听器
 */
public interface BufferListeners {
    /**
     * onPcm delivers blocks of samples, and onPcmState reports the stream turning on or off.
     */
    interface PcmListener {
        void onPcm(short[] data);

        void onPcmState(boolean on);
    }

    interface LevelListener {
        void onLevel(short level);
    }

    interface SpeedListener {
        void onSpeed(short speed);
    }

    interface AccelListener {
        /** 三轴加速度的合成值（g） */
        void onMagnitude(float magnitude);

        /**
         * Delivers the raw per-axis values, alongside the combined magnitude above.
         */
        void onAccel(short x, short y, short z);
    }

    interface PositionListener {
        void onPosition(int position);
    }

    interface VolumeListener {
        void onVolume(int volume);
    }

    interface StateListener {
    }

    interface TempListener {
    }

    interface PressureListener {
    }

    interface FlagListener {
    }
}
