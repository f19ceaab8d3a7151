/*
 * Runnable that delegates to EventUploadCallback.runFlushPending, posted after non-200 upload
 * results.
 */
package com.netease.nimlib.apm.event;

public final class EventFlushRunnable implements Runnable {

    @Override
    public final void run() {
        EventUploadCallback.runFlushPending();
    }

}
