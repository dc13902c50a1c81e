/*
 * One shared instance carries the count of written frames, while static arrays hold the ring's
 * slots and their times. Each reader keeps its own BufferEvent as the output and calls read with a
 * slot index.
 */
package com.media.core.buffer;

/**
 * 事件环：设备驱动写入，显示缓冲按序号读取。每个槽位保存事件类型、数据和写入时间。
 */
public final class BufferEvent {
    private static final int CAPACITY = 4096;
    private static final BufferEvent SHARED = new BufferEvent();
    /**
     * Static, so one ring is shared by the whole process. Valid indexes run from 0 to 4095.
     */
    private static final BufferEvent[] slots = new BufferEvent[CAPACITY];
    private static final long[] times = new long[CAPACITY];

    /** 已写入的数据帧总数 */
    public volatile long writtenCount;
    public int type;
    public Object data;
    private boolean filled;

    public static BufferEvent getInstance() {
        return SHARED;
    }

    public static int capacity() {
        return CAPACITY;
    }

    /**
     * 把 index 处的事件拷到 out
     *
     * @return 事件写入时间；槽位为空时 out 保持为空
     */
    public static synchronized long read(int index, BufferEvent out) {
        BufferEvent slot = slots[index];
        // An empty or never-written slot returns 0 and leaves out untouched, so a caller that
        // cleared out first will see isEmpty as true.
        if (slot == null || !slot.filled) {
            return 0L;
        }
        out.type = slot.type;
        out.data = slot.data;
        // out is marked as filled, so its isEmpty tells the caller that a copy happened.
        out.filled = true;
        return times[index];
    }

    public void clear() {
        type = 0;
        data = null;
        filled = false;
    }

    public boolean isEmpty() {
        return !filled;
    }
}
