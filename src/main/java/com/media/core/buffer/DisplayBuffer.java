/*
 * Subclasses implement tick to read events. start records how many frames were already written and
 * launches a thread named after name, which calls tick and then sleeps 20 ms. stop detaches that
 * thread and resets the read position.
 */
package com.media.core.buffer;

import com.ecg.core.CollectParams;

import java.io.IOException;

/**
 * 显示缓冲的基类：start 后在自己的线程里按固定周期调用 tick，从共享事件环读取事件
 */
public abstract class DisplayBuffer {
    private static final long TICK_MS = 20L;

    String name = "DisplayBuffer";
    /** 追帧时计划用多少个周期消化积压 */
    int bufferLimit = 50;
    final BufferEvent event = new BufferEvent();
    /** 下一个要读的环槽位 */
    int index;
    long lastEventTime;
    /** start 时事件环已写入的数据帧数 */
    long lastPosition;
    CollectParams config;

    private volatile Thread thread;

    public void setConfig(CollectParams config) {
        this.config = config;
    }

    public void start() {
        // Takes a snapshot of the frames written before this start.
        lastPosition = BufferEvent.getInstance().writtenCount;
        lastEventTime = 0L;
        final Thread worker = new Thread(name) {
            @Override
            public void run() {
                // The loop ends as soon as thread no longer points at this worker. A later start
                // or stop therefore retires an older worker even without an interrupt.
                while (thread == this) {
                    tick();
                    try {
                        Thread.sleep(TICK_MS);
                    } catch (InterruptedException e) {
                        // An interrupt during sleep, such as the one stop sends, ends the loop at
                        // once.
                        return;
                    }
                }
            }
        };
        thread = worker;
        worker.start();
    }

    public void stop() throws IOException {
        Thread worker = thread;
        // Cleared before the interrupt, so the loop exits at its next check even if the interrupt
        // arrives during tick.
        thread = null;
        if (worker != null) {
            worker.interrupt();
        }
        // reset runs after the worker has been told to stop. Subclasses can override it to clear
        // their own state.
        reset();
    }

    protected void reset() throws IOException {
        index = 0;
        lastEventTime = 0L;
        lastPosition = 0L;
    }

    /** 每个周期读取并分发事件 */
    public abstract void tick();
}
