package app.concurrent;

import android.os.Looper;

/**
 * What ThreadPoster.post queues on the chosen handler: when it runs there, the runnable's entry in
 * ThreadPoster.pending is dropped and the posted task runs on that handler's thread.
 */
public final class ThreadDispatch implements Runnable {
    public final Looper origin;
    public final NamedHandler handler;
    public final PostedTask task;

    public ThreadDispatch(Looper origin, NamedHandler handler, PostedTask task) {
        this.origin = origin;
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void run() {
        synchronized (ThreadPoster.pending) {
            ThreadPoster.pending.remove(this.task.runnable);
        }
        this.task.run();
    }
}
