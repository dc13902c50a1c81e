/*
 * Pulls events from a shared ring of BufferEvent slots at a wall-clock-paced rate and hands each
 * one to the matching listener callback. On every tick it works out how many frame intervals have
 * passed. It then measures the backlog, which is the count written since lastPosition minus the
 * frames already dispatched, and uses thresholds held in a BufferTimer to move between normal,
 * catch-up and waiting states that decide how many data frames to take. processBuffered then walks
 * the ring from the saved index, dispatching control events without counting them and counting
 * only data frames. start must run before ticking so that the frame rate, timer threshold and
 * clocks are set, and reset restores the defaults.
 */
package com.media.core.buffer;

import com.media.core.PlayerConfig;
import com.media.core.buffer.BufferListeners.AccelListener;
import com.media.core.buffer.BufferListeners.FlagListener;
import com.media.core.buffer.BufferListeners.LevelListener;
import com.media.core.buffer.BufferListeners.PcmListener;
import com.media.core.buffer.BufferListeners.PositionListener;
import com.media.core.buffer.BufferListeners.PressureListener;
import com.media.core.buffer.BufferListeners.SpeedListener;
import com.media.core.buffer.BufferListeners.StateListener;
import com.media.core.buffer.BufferListeners.TempListener;
import com.media.core.buffer.BufferListeners.VolumeListener;
import com.media.data.event.PlaybackInfo;
import com.media.engine.callback.PollListener;

import java.io.IOException;

public class DisplayReadMainBuffer extends DisplayBuffer {
    /**
     * Every listener slot may be null; dispatchEvent checks each slot before calling it, so an
     * unset slot silently drops its events.
     */
    public PcmListener pcmListener;
    public PositionListener positionListener;
    public PressureListener pressureListener;
    public LevelListener levelListener;
    public VolumeListener volumeListener;
    public StateListener stateListener;
    public TempListener tempListener;
    public SpeedListener speedListener;
    public AccelListener accelListener;
    public FlagListener flagListener;
    public PollListener pollListener;
    public StatusListener statusListener;
    /**
     * Holds the pacing state machine (state, threshold, catch-up fields) that tick reads and
     * updates on every call.
     */
    private BufferTimer timer;
    /**
     * start 的那一刻的系统时间
     */
    long startTime;
    /**
     * 上次计算帧数时的系统时间（已扣除不足一帧的余数）
     */
    long lastTime;
    /**
     * 帧率（每秒处理多少帧，默认200）
     */
    int frameRate;
    /**
     * start 以来一共取走并分发的数据帧数
     */
    long writtenTotal;

    public DisplayReadMainBuffer() {
        timer = new BufferTimer();
        startTime = 0;
        lastTime = 0;
        frameRate = 200;
        writtenTotal = 0;
        name = "DisplayReadMainBuffer";
        // This limit is copied into the timer at the start of every tick, so changing it takes
        // effect on the next tick.
        bufferLimit = 50;
    }

    /**
     * 把事件分发给对应的监听器，只有数据帧（类型 0、1、2）返回 true
     */
    private boolean dispatchEvent(BufferEvent event) {
        short s1;
        boolean flag;
        // Only types 0, 1 and 2 return true, which is what processBuffered counts against its
        // frame quota; every other type is delivered but costs nothing.
        switch (event.type) {
            case -16777216:
                if (levelListener != null) {
                    // The unboxing cast expects data to hold a Short for this type.
                    s1 = (Short) event.data;
                    levelListener.onLevel(s1);
                }
                flag = false;
                break;
            case -16777214:
                if (pollListener != null)
                    pollListener.onPoll();
                flag = false;
                break;
            case -16777213:
                if (pcmListener != null && (event.data instanceof Boolean)) {
                    Boolean boolean1 = (Boolean) event.data;
                    pcmListener.onPcmState(boolean1.booleanValue());
                }
                flag = false;
                break;
            case 0:
            case 1:
            case 2:
                if (pcmListener != null && (event.data instanceof short[])) {
                    short ashort[] = (short[]) event.data;
                    pcmListener.onPcm(ashort);
                }
                flag = true;
                break;
            case 21:
                if (speedListener != null) {
                    s1 = (Short) event.data;
                    float f2 = 0.0F;
                    // Raw values below 1000 carry one decimal digit and values from 1000 to 5010
                    // carry two, so 500 becomes 50.0 and 2500 becomes 25.0; the listener gets ten
                    // times that, 500 or 250, and any out-of-range value yields 0.
                    if (s1 >= 0 && s1 < 1000)
                        f2 = (float) s1 / 10F;
                    else if (s1 >= 1000 && s1 <= 5010)
                        f2 = (float) s1 / 100F;
                    speedListener.onSpeed((short) (int) (10F * f2));
                }
                flag = false;
                break;
            case 22:
                if (accelListener != null) {
                    short ashort1[] = (short[]) event.data;
                    float f3 = ashort1[0];
                    float f4 = ashort1[1];
                    float f5 = ashort1[2];
                    // Each axis is scaled by 0.0039 before the Euclidean norm is taken, so (256,
                    // 0, 0) gives a magnitude of about 0.998, while onAccel still receives the
                    // unscaled raw values.
                    float f6 = 0.0039F * f3;
                    float f7 = 0.0039F * f4;
                    float f8 = 0.0039F * f5;
                    float f9 = (float) Math.sqrt(f6 * f6 + f7 * f7 + f8 * f8);
                    accelListener.onMagnitude(f9);
                    accelListener.onAccel(ashort1[0], ashort1[1], ashort1[2]);
                }
                flag = false;
                break;
            case 23:
                // A null payload is treated as a default report of position 0 and volume 10000.
                if (event.data == null) {
                    if (positionListener != null)
                        positionListener.onPosition(0);
                    if (volumeListener != null)
                        volumeListener.onVolume(10000);
                    if (stateListener != null)
                        ;
                } else if (event.data instanceof PlaybackInfo) {
                    PlaybackInfo info = (PlaybackInfo) event.data;
                    if (positionListener != null)
                        positionListener.onPosition(info.position);
                    if (volumeListener != null)
                        volumeListener.onVolume(info.volume);
                    if (stateListener != null && info.stateChanged)
                        ;
                }
                flag = false;
                break;
            case 251:
                if (volumeListener != null)
                    ;
                flag = false;
                break;
            case 25:
                if (flagListener != null)
                    ;
                flag = false;
                break;
            default:
                flag = false;
                break;
        }
        return flag;
    }

    private int elapsedFrames() {
        long l1 = System.currentTimeMillis();
        long l2 = l1 - lastTime;
        // The frame interval is 1000 / frameRate in integer milliseconds, so frameRate must be
        // between 1 and 1000 or this divides by zero.
        int i1 = 1000 / frameRate;
        int j1 = (int) (l2 / (long) i1);
        int k1 = (int) (l2 % (long) i1);
        // Moving lastTime back by the leftover milliseconds carries partial frames forward; at 200
        // fps with 23 ms elapsed, this returns 4 frames and keeps 3 ms for the next call.
        lastTime = l1 - (long) k1;
        return j1;
    }

    @Override
    public final void start() {
        // The configured rate replaces the default of 200 and is also copied into the timer, whose
        // threshold is raised to at least one second's worth of frames.
        frameRate = PlayerConfig.getInstance().frameRate;
        BufferTimer bufferTimer = timer;
        int i1 = frameRate;
        bufferTimer.frameRate = i1;
        int j1 = bufferTimer.frameRate;
        if (bufferTimer.threshold < j1)
            bufferTimer.threshold = j1;
        writtenTotal = 0L;
        startTime = System.currentTimeMillis();
        // Setting lastTime to the start time makes the first tick count frames from this moment
        // rather than from a stale or zero value.
        lastTime = startTime;
        super.start();
        DisplayReadMainBuffer.class.getSimpleName();
        (new StringBuilder("start----  name=")).append(name);
    }

    @Override
    protected final void reset()
            throws IOException {
        // The superclass is reset first; writtenTotal is left alone here because start clears it.
        super.reset();
        lastTime = 0L;
        startTime = 0L;
        frameRate = 200;
    }

    /**
     * 从缓冲区按顺序取事件并分发，直到分发了 i1 个数据帧或者没有可用的新事件
     */
    public int processBuffered(int i1) {
        // Returns the number of data frames dispatched, which may be fewer than i1; if i1 is zero
        // or negative, it returns 0 without reading anything.
        int j1 = 0;
        while (j1 < i1) {
            event.clear();
            long l1 = BufferEvent.read(index, event);
            // An empty slot or a value older than the last one dispatched means the writer has not
            // yet filled this slot with newer data, so reading stops and index stays put for the
            // next call.
            if (event.isEmpty() || l1 < lastEventTime)
                break;
            if (dispatchEvent(event))
                j1++;
            lastEventTime = l1;
            index++;
            // The index wraps to 0 at the ring's capacity, so the reader follows the writer around
            // the same slots.
            if (index >= BufferEvent.capacity())
                index = 0;
            if (j1 >= i1)
                break;
        }
        return j1;
    }

    @Override
    public final void tick() {
        int k1 = 0;
        timer.bufferLimit = bufferLimit;
        // Backlog inputs: how many events have been written since lastPosition, and how many frame
        // intervals have elapsed by the wall clock.
        long l2 = BufferEvent.getInstance().writtenCount - lastPosition;
        int i1 = elapsedFrames();
        BufferTimer bufferTimer = timer;
        long l3 = writtenTotal;
        // Records how much the written count changed since the previous tick before available is
        // overwritten.
        bufferTimer.deltaStats.add((int) (l2 - bufferTimer.available));
        bufferTimer.available = l2;
        bufferTimer.consumed = l3;
        int j1 = bufferTimer.frameRate;
        // Backlog is written minus dispatched; for example, 650 written against 300 dispatched
        // leaves 350 pending.
        long l4 = bufferTimer.available - bufferTimer.consumed;
        switch (bufferTimer.state) {
            case 0:
                // 积压超过阈值，进入追帧状态
                if (l4 > j1 + bufferTimer.threshold) {
                    bufferTimer.extraFrames = 0;
                    bufferTimer.remainder = 0.0F;
                    bufferTimer.addSpeed = 0.0F;
                    bufferTimer.catchUpStart = 0L;
                    bufferTimer.catchUpElapsed = 0L;
                    bufferTimer.lastBufferedNum = 0L;
                    // All catch-up fields are zeroed first, and then the start time is stamped
                    // with the current time.
                    bufferTimer.catchUpStart = System.currentTimeMillis();
                    bufferTimer.updateSpeed(l4);
                    bufferTimer.setState(1);
                    // Entering catch-up takes only the normal quota this tick; extra frames begin
                    // on the next tick.
                    k1 = i1;
                    break;
                }
                // 没有可读数据，进入等待状态
                if (l4 <= 0L) {
                    // With nothing pending, k1 stays 0, so this tick dispatches nothing.
                    bufferTimer.setState(2);
                    break;
                }
                k1 = i1;
                break;
            case 1:
                // With frameRate and threshold both at 200, catch-up starts when the backlog
                // exceeds 400 and ends once it falls to 200 or below, and the gap between the two
                // levels keeps the state from flapping.
                if (l4 <= bufferTimer.threshold) {
                    bufferTimer.setState(0);
                    bufferTimer.extraFrames = 0;
                    bufferTimer.remainder = 0.0F;
                    bufferTimer.addSpeed = 0.0F;
                    bufferTimer.catchUpStart = 0L;
                    bufferTimer.catchUpElapsed = 0L;
                    bufferTimer.lastBufferedNum = 0L;
                } else {
                    bufferTimer.updateSpeed(l4);
                    if (System.currentTimeMillis() - bufferTimer.catchUpStart > 60000L) {
                        new StringBuilder("---\u7f13\u51b2\u79ef\u538b\u8d85\u8fc760\u79d2--- lastBufferedNum:")
                                .append(bufferTimer.lastBufferedNum).append(",bufferedNum:").append(l4).append(",addSpeed:").append(bufferTimer.addSpeed);
                    }
                    // 累加小数部分，整数部分作为本次额外处理的帧数
                    float f4 = bufferTimer.remainder + bufferTimer.addSpeed;
                    // The fractional speed accumulates across ticks: a remainder of 0.6 plus
                    // addSpeed 1.7 gives 2.3, so 2 extra frames are taken now and 0.3 is carried
                    // forward.
                    bufferTimer.remainder = f4 - (bufferTimer.extraFrames = (int) f4);
                }
                // On the exit path extraFrames was just zeroed, so this reduces to the normal
                // quota.
                k1 = bufferTimer.extraFrames + i1;
                break;
            case 2:
                // 缓冲回到阈值以上后恢复正常状态
                if (bufferTimer.threshold > 0 && l4 >= bufferTimer.threshold)
                    bufferTimer.setState(0);
                // While waiting, k1 stays 0; leaving requires a positive threshold and a backlog
                // that has refilled to at least that threshold.
                break;
            default:
                break;
        }
        // Only the frames actually dispatched are added, so a short read raises the backlog that
        // the next tick sees.
        writtenTotal = processBuffered(k1) + writtenTotal;
    }

    private void setPcmListener(PcmListener PcmListener) {
        pcmListener = PcmListener;
    }

    private void setStatusListener(StatusListener statusListener1) {
        statusListener = statusListener1;
    }

    private void setPositionListener(PositionListener PositionListener) {
        positionListener = PositionListener;
    }

    private void setTempListener(TempListener TempListener) {
        tempListener = TempListener;
    }

    private void setVolumeListener(VolumeListener VolumeListener) {
        volumeListener = VolumeListener;
    }

    private void setPressureListener(PressureListener PressureListener) {
        pressureListener = PressureListener;
    }

    private void setStateListener(StateListener StateListener) {
        stateListener = StateListener;
    }

    private void setSpeedListener(SpeedListener SpeedListener) {
        speedListener = SpeedListener;
    }

    private void setAccelListener(AccelListener AccelListener) {
        accelListener = AccelListener;
    }

    private void setLevelListener(LevelListener LevelListener) {
        levelListener = LevelListener;
    }

    private void setPollListener(PollListener pwaitListener) { pollListener = pwaitListener;}

    private void setFlagListener(FlagListener FlagListener) {
        flagListener = FlagListener;
    }

    /**
     * Puts the same object in all twelve slots; passing null clears every slot, so dispatchEvent
     * then skips every callback.
     */
    public void setListeners(CombinedListener combinedListener) {
        accelListener = combinedListener;
        levelListener = combinedListener;
        pcmListener = combinedListener;
        statusListener = combinedListener;
        positionListener = combinedListener;
        tempListener = combinedListener;
        volumeListener = combinedListener;
        pressureListener = combinedListener;
        stateListener = combinedListener;
        speedListener = combinedListener;
        pollListener = combinedListener;
        flagListener = combinedListener;
    }

    /**
     * A single type that satisfies every listener slot, so one implementation can be handed to
     * setListeners.
     */
    public static interface CombinedListener
            extends FlagListener, AccelListener, LevelListener, PcmListener,
            PositionListener,
            TempListener,
            VolumeListener,
            PressureListener,
            StateListener,
            SpeedListener,
            StatusListener,
            PollListener {
    }

    public static interface StatusListener {

        void flush();
    }
}
