package app.concurrent;

import android.os.Looper;

/**
 * A runnable handed to ThreadPoster.post together with the looper of the thread that posted it (the main looper
 * when that thread has none).
 */
public final class PostedTask implements Runnable {
    public final Runnable runnable;
    public final Looper origin;

    public PostedTask(Runnable runnable, Looper origin) {
        this.runnable = runnable;
        this.origin = origin;
    }

    @Override
    public void run() {
        this.runnable.run();
    }
}
