/*
 * Holds the pacing state of a display buffer and works out how fast to catch up on a backlog.
 */
package com.media.core.buffer;

/**
 * 显示缓冲的读取节奏：0 正常，1 积压时追帧，2 无数据时等待
 */
final class BufferTimer {
    int frameRate = 200;
    /** 积压阈值（帧） */
    int threshold;
    /** 追帧时计划用多少个周期消化积压 */
    int bufferLimit = 50;
    int state;
    long available;
    long consumed;
    int extraFrames;
    float remainder;
    /** 追帧时每个周期额外处理的帧数 */
    float addSpeed;
    long catchUpStart;
    long catchUpElapsed;
    long lastBufferedNum;
    final Deltas deltaStats = new Deltas();

    void setState(int state) {
        this.state = state;
    }

    /**
     * 按超出阈值的积压计算追帧速度，在 bufferLimit 个周期内追完
     */
    void updateSpeed(long buffered) {
        // Also records how long the current catch-up has lasted since catchUpStart.
        catchUpElapsed = System.currentTimeMillis() - catchUpStart;
        long excess = buffered - threshold;
        // Spreads the excess evenly over the cycles. For example, 300 buffered with a threshold of
        // 100 and a bufferLimit of 50 gives 4 extra frames per cycle. At or below the threshold
        // the speed is 0, and Math.max guards against a zero limit.
        addSpeed = excess > 0 ? excess / (float) Math.max(1, bufferLimit) : 0F;
        lastBufferedNum = buffered;
    }

    /** 最近若干周期写入量的变化 */
    static final class Deltas {
        private final int[] values = new int[50];
        private int count;

        void add(int delta) {
            // Writes wrap around the 50-slot array, so only the latest 50 deltas are kept.
            values[count % values.length] = delta;
            count++;
        }
    }
}
