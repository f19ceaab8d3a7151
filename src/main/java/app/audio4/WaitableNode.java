/*
 * Holds each frame on the calling thread until a reported position reaches it. processFrame stores
 * the frame's presentation time as targetTime and waits on lock unless currentTime is already at
 * or past it or a pause, process or stop flag is set. onPositionUpdate wakes the waiter once the
 * position reaches the target, and stop, open and isFlushed wake it too. A currentTime of -1 means
 * no position has been reported yet.
 */
package app.audio4;

import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.task3.TaskGroup;
import audio.sync.CompletionGate;
import audio.sync.Timestamp;
import events.EventHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WaitableNode extends CoreNode implements EventHandler {
    public final AtomicBoolean pauseFlag = new AtomicBoolean(false);
    public final AtomicBoolean processFlag = new AtomicBoolean(false);
    public final AtomicBoolean stopRequested = new AtomicBoolean(false);
    /**
     * Starts at -1, so even a frame at time 0 waits for the first position update.
     */
    public final Timestamp currentTime = new Timestamp(-1L);
    public final Object lock = new Object();
    public final Timestamp targetTime = new Timestamp(0L);

    public WaitableNode(String str) {
        super(str);
    }

    @Override
    public final void onPositionUpdate(Timestamp timestamp) {
        synchronized (this.lock) {
            this.currentTime.nanos = timestamp.nanos;
            // No wake-up while still short of the target. With a target of 40 ms, an update of 30
            // ms returns here and one of 40 ms wakes.
            if (this.currentTime.isBefore(this.targetTime)) {
                return;
            }
        }
        wakeWaiters();
    }

    @Override
    public final MediaInfo onPrepare() {
        this.stopRequested.set(false);
        this.processFlag.set(false);
        this.pauseFlag.set(false);
        this.currentTime.nanos = new Timestamp(-1L).nanos;
        this.targetTime.nanos = 0L;
        return super.onPrepare();
    }

    @Override
    public final MediaInfo stop(CompletionGate completionGate) {
        this.stopRequested.set(true);
        wakeWaiters();
        return super.stop(completionGate);
    }

    @Override
    public final MediaInfo processFrame(MediaBuffer mediaBuffer) {
        this.targetTime.nanos = mediaBuffer.getPresentationTime().nanos;
        // Holds the frame back until the reported position reaches it or a flag releases it.
        synchronized (this.lock) {
            // The condition is checked once. Any notify, or any exception, which is swallowed,
            // lets the frame through to the base class.
            if (!this.currentTime.isAtLeast(this.targetTime) && !this.pauseFlag.get() && !this.processFlag.get() && !this.stopRequested.get()) {
                try {
                    this.lock.wait(Long.MAX_VALUE);
                } catch (Exception e) {
                }
            }
        }
        return super.processFrame(mediaBuffer);
    }

    @Override
    public final boolean isFlushed() {
        // Resetting to -1 makes frames after a flush wait for a fresh position report.
        this.currentTime.nanos = new Timestamp(-1L).nanos;
        wakeWaiters();
        return super.isFlushed();
    }

    @Override
    public final boolean seekTo(Timestamp timestamp) {
        // Clearing the flag makes frames wait again until the next open.
        this.processFlag.set(false);
        return super.seekTo(timestamp);
    }

    public final void wakeWaiters() {
        synchronized (this.lock) {
            // notify() wakes at most one waiting thread.
            this.lock.notify();
        }
    }

    @Override
    public final TaskGroup.GroupMember open(Timestamp timestamp) {
        // The flag is set before the wake-up, so a woken processFrame passes through.
        this.processFlag.set(true);
        wakeWaiters();
        return super.open(timestamp);
    }
}
