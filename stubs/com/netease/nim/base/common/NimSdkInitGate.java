/* Stand-in for part of the NIM base UI library, which no registry serves: only the members the app calls. */
package com.netease.nim.base.common;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Holds back work until the IM SDK is set up. */
public final class NimSdkInitGate {
    public static final NimSdkInitGate INSTANCE = new NimSdkInitGate();

    private static final CountDownLatch READY = new CountDownLatch(1);
    private static final List<Runnable> WAITING = new ArrayList<Runnable>();
    private static volatile boolean started;

    private NimSdkInitGate() {
    }

    /** The SDK's set-up has begun. */
    public void markStarted() {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }

    /** The SDK is ready: the waiting tasks run on the main thread, waiting threads go on. */
    public void markReady() {
        List<Runnable> tasks;
        synchronized (WAITING) {
            READY.countDown();
            tasks = new ArrayList<Runnable>(WAITING);
            WAITING.clear();
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable task : tasks) {
            main.post(task);
        }
    }

    public static boolean isReady() {
        return READY.getCount() == 0;
    }

    /** Blocks until ready or until timeoutMillis pass; true when ready. */
    public static boolean awaitReady(long timeoutMillis) {
        try {
            return READY.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return isReady();
        }
    }

    /** Runs task now when ready, else once markReady is called. */
    public static void runWhenReady(Runnable task) {
        synchronized (WAITING) {
            if (!isReady()) {
                WAITING.add(task);
                return;
            }
        }
        task.run();
    }
}
