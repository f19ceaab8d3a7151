package app.state;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import audio.sync.Timestamp;

import java.util.ArrayDeque;

/**
 * A HandlerThread that takes tasks directly: {@link #post}, {@link #postDelayed} and
 * {@link #postAtFront} run them on the thread once it is started. {@link #state} tells where the
 * thread is; once it is stopping or stopped, new tasks are refused (the post methods return
 * false).
 */
public class HandlerThread2 extends HandlerThread {

    /** Where the thread is in its life. */
    public enum PayAction {
        NEW,
        RUNNING,
        STOPPING,
        STOPPED
    }

    public volatile PayAction state = PayAction.NEW;

    private volatile Handler handler;

    /** While paused, posted tasks wait here (with their delay) until {@link #unpause}. */
    private boolean paused;

    private final ArrayDeque<Object[]> held = new ArrayDeque<>();

    public HandlerThread2(String name) {
        super(name);
    }

    @Override
    protected void onLooperPrepared() {
        handler = new Handler(getLooper());
        if (state == PayAction.NEW) {
            state = PayAction.RUNNING;
        }
    }

    /** The thread's handler; null before start or after the looper ended. */
    private Handler handler() {
        Handler h = handler;
        if (h == null) {
            Looper looper = getLooper();
            if (looper == null) {
                return null;
            }
            h = new Handler(looper);
            handler = h;
        }
        return h;
    }

    private boolean accepting() {
        return state != PayAction.STOPPING && state != PayAction.STOPPED;
    }

    public boolean post(Runnable task) {
        if (hold(task, 0L, false)) {
            return true;
        }
        Handler h = accepting() ? handler() : null;
        return h != null && h.post(task);
    }

    public boolean postDelayed(Runnable task, long delayMillis) {
        if (hold(task, delayMillis, false)) {
            return true;
        }
        Handler h = accepting() ? handler() : null;
        return h != null && h.postDelayed(task, delayMillis);
    }

    /** {@link #postDelayed(Runnable, long)} with the delay as a Timestamp (whole milliseconds). */
    public boolean postDelayed(Runnable task, Timestamp delay) {
        return postDelayed(task, delay.toMillis());
    }

    /** Runs the task once after the delay (the watchdogs' form of {@link #postDelayed}). */
    public boolean schedule(Runnable task, Timestamp delay) {
        return postDelayed(task, delay.toMillis());
    }

    public boolean postAtFront(Runnable task) {
        if (hold(task, 0L, true)) {
            return true;
        }
        Handler h = accepting() ? handler() : null;
        return h != null && h.postAtFrontOfQueue(task);
    }

    /** Keeps the task for {@link #unpause} when paused and still accepting; false otherwise. */
    private synchronized boolean hold(Runnable task, long delayMillis, boolean atFront) {
        if (!paused || !accepting()) {
            return false;
        }
        Object[] entry = {task, delayMillis};
        if (atFront) {
            held.addFirst(entry);
        } else {
            held.addLast(entry);
        }
        return true;
    }

    public synchronized boolean isPaused() {
        return paused;
    }

    /** Holds tasks posted from now on until {@link #unpause}; tasks already queued still run. */
    public synchronized void pause() {
        paused = true;
    }

    /**
     * Posts the held tasks, in order, and takes new ones directly again. (Not named resume:
     * Thread.resume() is final.)
     */
    public void unpause() {
        Object[][] entries;
        synchronized (this) {
            paused = false;
            entries = held.toArray(new Object[0][]);
            held.clear();
        }
        for (Object[] entry : entries) {
            postDelayed((Runnable) entry[0], (Long) entry[1]);
        }
    }

    public boolean isStarted() {
        return isAlive() && state == PayAction.RUNNING;
    }

    public boolean isRunning() {
        return isStarted();
    }

    /** Stops at once: tasks still waiting are dropped. */
    @Override
    public boolean quit() {
        state = PayAction.STOPPING;
        boolean quit = super.quit();
        state = PayAction.STOPPED;
        return quit;
    }

    /** Stops after the tasks already due have run. */
    public void shutdown() {
        state = PayAction.STOPPING;
        quitSafely();
        state = PayAction.STOPPED;
    }
}
