package app.upload2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Handlers of the tracing, frame-metrics and traffic monitors: getHandler()/handler() is one
 * background HandlerThread, started on first use; defaultHandler posts to the main thread (read
 * under the ThreadPools lock by callers that must run there).
 */
public final class ThreadPools {
    public static final ThreadPools INSTANCE = new ThreadPools();
    public static final ThreadPools instance = INSTANCE;

    public static Handler defaultHandler = new Handler(Looper.getMainLooper());

    private Handler workHandler;

    private ThreadPools() {
    }

    public synchronized Handler getHandler() {
        if (workHandler == null) {
            HandlerThread thread = new HandlerThread(ThreadPools.class.getSimpleName());
            thread.start();
            workHandler = new Handler(thread.getLooper());
        }
        return workHandler;
    }

    public Handler handler() {
        return getHandler();
    }
}
