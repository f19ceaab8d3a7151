/*
 * Routes runnables onto one of three lazily started background HandlerThreads or the main looper,
 * chosen by an integer thread type. post first makes sure the main handler exists, then the
 * requested worker handler through the synchronized ensure methods. Each ensure method creates its
 * thread and handler once and keeps them in static fields shared by all callers. post then takes
 * the caller's looper, wraps the runnable with it, records the runnable in pending and posts a
 * ThreadDispatch to the chosen handler.
 */
package app.concurrent;

import StringDecoder.StringDecoder;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.HashMap;

public final class ThreadPoster {
    /**
     * Maps each posted runnable to a new Token; guarded by locking the map itself, and a repeated
     * runnable replaces its earlier entry.
     */
    public static final HashMap<Object, Token> pending;
    public static NamedHandler highPriorityHandler;
    public static HandlerThread highPriorityThread;
    public static final ThreadPoster instance;
    public static NamedHandler lowPriorityHandler;
    public static HandlerThread lowPriorityThread;
    public static NamedHandler mainHandler;
    public static NamedHandler mediumPriorityHandler;
    public static HandlerThread mediumPriorityThread;

    /**
     * Holds no state, so entries differ only by identity.
     */
    public static final class Token {
    }

    static {
        ThreadPoster poster = new ThreadPoster();
        instance = poster;
        pending = new HashMap<>();
    }

    /**
     * Synchronized so two first callers cannot both start a thread; the thread field, not the
     * handler, is the created-once check.
     */
    public final synchronized void ensureHighPriorityHandler() {
        if (highPriorityThread == null) {
            // The second argument is the Android thread priority, where larger numbers schedule
            // less eagerly: 10 here, 5 and 0 for the other workers.
            HandlerThread handlerThread = new HandlerThread(StringDecoder.decode("BnrdcnokelaraHgdu"), 10);
            highPriorityThread = handlerThread;
            // The thread must be started before getLooper, which waits until its looper is
            // prepared.
            handlerThread.start();
            highPriorityHandler = new NamedHandler(StringDecoder.decode("BnrdcnokelaraHgdu"), highPriorityThread.getLooper());
        }
    }

    public final synchronized void ensureLowPriorityHandler() {
        if (lowPriorityThread == null) {
            HandlerThread handlerThread = new HandlerThread(StringDecoder.decode("sarenlaHloNdmr"), 0);
            lowPriorityThread = handlerThread;
            handlerThread.start();
            lowPriorityHandler = new NamedHandler(StringDecoder.decode("sarenlaHloNdmr"), lowPriorityThread.getLooper());
        }
    }

    public final synchronized void ensureMainHandler() {
        if (mainHandler == null) {
            // No thread is started; this wraps the app's existing main looper.
            mainHandler = new NamedHandler(StringDecoder.decode("BnrrlaHaH uMa8nh dT+ddgncikaarn.eeeordl3"), Looper.getMainLooper());
        }
    }

    public final synchronized void ensureMediumPriorityHandler() {
        if (mediumPriorityThread == null) {
            HandlerThread handlerThread = new HandlerThread(StringDecoder.decode("WlnadrkreHo"), 5);
            mediumPriorityThread = handlerThread;
            handlerThread.start();
            mediumPriorityHandler = new NamedHandler(StringDecoder.decode("WlnadrkreHo"), mediumPriorityThread.getLooper());
        }
    }

    public final void post(Runnable runnable, int threadType) {
        NamedHandler handler;
        Looper looper;
        // Unlocked fast path; the ensure method checks again under the lock.
        if (mainHandler == null) {
            ensureMainHandler();
        }
        // 0, 1 and 3 select a worker thread; anything else runs on the main looper.
        if (threadType != 0) {
            if (threadType == 1) {
                if (mediumPriorityHandler == null) {
                    ensureMediumPriorityHandler();
                }
                handler = mediumPriorityHandler;
            } else if (threadType == 2) {
                handler = mainHandler;
            } else if (threadType != 3) {
                handler = mainHandler;
            } else {
                if (lowPriorityHandler == null) {
                    ensureLowPriorityHandler();
                }
                handler = lowPriorityHandler;
            }
        } else {
            if (highPriorityHandler == null) {
                ensureHighPriorityHandler();
            }
            handler = highPriorityHandler;
        }
        if (handler != null) {
            // Threads without a looper get null here, so the main looper is used instead as the
            // reply looper.
            Looper looperMyLooper = Looper.myLooper();
            if (looperMyLooper == null) {
                Handler handler2 = mainHandler;
                looper = handler2 != null ? handler2.getLooper() : null;
            } else {
                looper = looperMyLooper;
            }
            if (looper != null) {
                PostedTask postedTask = new PostedTask(runnable, looper);
                ThreadDispatch threadDispatch = new ThreadDispatch(looper, handler, postedTask);
                // The entry is stored before posting, so it exists by the time the dispatch runs.
                HashMap<Object, Token> map = pending;
                synchronized (map) {
                    map.put(runnable, new Token());
                }
                // A zero delay still queues behind messages already waiting on that handler.
                handler.postDelayed(threadDispatch, 0L);
            }
        }
    }
}
