/*
 * Runs posted tasks one at a time, in post order, on a single HandlerThread started in the
 * constructor; cancelAll drops tasks that have not started yet.
 */
package com.netease.nimlib.apm.event.handler;

import StringDecoder.StringDecoder;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundHandler {

    private HandlerThread thread = null;
    private Handler handler = null;

    public BackgroundHandler() {
        thread = new HandlerThread(StringDecoder.decode("EoteuprEtvceontrexR"));
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void post(BackgroundTask task) {
        handler.post(task);
    }

    /** Posts any runnable the same way as {@link #post(BackgroundTask)}. */
    public void post(Runnable task) {
        handler.post(task);
    }

    public void cancelAll() {
        // A null token tells Handler to remove every pending callback and message.
        handler.removeCallbacksAndMessages(null);
    }

}
