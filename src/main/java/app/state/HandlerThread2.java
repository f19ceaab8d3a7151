package app.state;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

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
        Handler h = accepting() ? handler() : null;
        return h != null && h.post(task);
    }

    public boolean postDelayed(Runnable task, long delayMillis) {
        Handler h = accepting() ? handler() : null;
        return h != null && h.postDelayed(task, delayMillis);
    }

    public boolean postAtFront(Runnable task) {
        Handler h = accepting() ? handler() : null;
        return h != null && h.postAtFrontOfQueue(task);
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
