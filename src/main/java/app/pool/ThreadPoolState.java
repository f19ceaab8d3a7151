/*
 * Holds a shared list of HandlerThreads and an AtomicInteger counter. SharedHolder creates the
 * single shared instance on its first access, through class initialization, with an empty list and
 * a counter of 0.
 */
package app.pool;

import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPoolState {
    public static final class SharedHolder {
        public static final ThreadPoolState INSTANCE = new ThreadPoolState();
        static {
            INSTANCE.threads = new ArrayList<>();
            INSTANCE.counter = new AtomicInteger(0);
        }
    }

    public ArrayList<HandlerThread> threads;

    public AtomicInteger counter;
}
