/*
 * Keeps one named HandlerThread per key in a lazily created singleton and hands out Handlers bound
 * to that thread's Looper. The thread is started on first use and replaced once it has stopped.
 * quitThread removes the entry and quits its looper, so a later getHandler with the same name
 * starts a new thread. Main-thread Handlers come separately, cached by getMainHandler or new on
 * each newMainHandler call.
 */
package com.netease.nimlib.thread;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Handler线程管理器
 */

public final class HandlerThreadManager {

    private final HashMap<String, HandlerThread> threads;

    private static Handler mainHandler;

    private static HandlerThreadManager instance;

    private HandlerThreadManager() {
        this.threads = new HashMap<>();
    }

    public static Handler getMainHandler(Context context) {
        if (mainHandler == null) {
            if (context != null) {
                mainHandler = new Handler(context.getMainLooper());
            } else {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }

    /**
     * HandlerThread.getLooper returns null once the thread is no longer alive, which is how a quit
     * or dead thread is detected and replaced; for a live thread it waits until the looper is
     * ready.
     */
    private HandlerThread getOrCreateThread(String name) {
        synchronized (this.threads) {
            HandlerThread thread = this.threads.get(name);
            if (thread != null && thread.getLooper() == null) {
                this.threads.remove(name);
                thread = null;
            }

            if (thread == null) {
                String threadName = buildThreadName(name);
                thread = new HandlerThread(threadName);
                thread.start();
                this.threads.put(name, thread);
            }

            return thread;
        }
    }

    /**
     * A null or empty name gets a fixed fallback suffix in the thread name, while the map key
     * stays the name as given.
     */
    private static String buildThreadName(String name) {
        return StringDecoder.decode("NIM-HT-") + (TextUtils.isEmpty(name) ? StringDecoder.decode("DEFAULT") : name);
    }

    public final Handler getDefaultHandler() {
        return this.getHandler(StringDecoder.decode("DEFAULT"));
    }

    public final Handler getMicsHandler() {
        return this.getHandler(StringDecoder.decode("MICS"));
    }

    /**
     * Returns a new Handler per call that shares the one thread, so a caller must keep its own
     * instance to cancel what it posted.
     */
    public final Handler getHandler(String name) {
        return new Handler(this.getOrCreateThread(name).getLooper());
    }

    public final void quitThread(String name) {
        synchronized (this.threads) {
            HandlerThread thread = this.threads.remove(name);
            if (thread != null) {
                Looper looper = thread.getLooper();
                if (looper == null) {
                    return;
                }

                try {
                    // Quitting discards messages still pending, so queued work on this thread is
                    // dropped.
                    looper.quit();
                } catch (Exception e) {
                    return;
                }
            }

        }
    }

    public static synchronized HandlerThreadManager getInstance() {
        if (instance == null) {
            instance = new HandlerThreadManager();
        }

        return instance;
    }

    public static Handler newMainHandler(Context context) {
        return (context != null) ? new Handler(context.getMainLooper()) : new Handler(Looper.getMainLooper());
    }

}
