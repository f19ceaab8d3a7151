/*
 * Handles the outcome of uploading a batch of event JSONs, then keeps the local EventStore within
 * bounds. onResult moves the work onto the handler that ApmEventHelper.getHandler returns for the
 * owner. A 200 code stores the batch and schedules a flush, and any other code only runs the size
 * check in flushPending. Both paths clear the whole store once it holds 10,000 or more entries.
 */
package com.netease.nimlib.apm.event;

import StringDecoder.StringDecoder;

import com.netease.nimlib.apm.event.callback.ResultCallback;
import com.netease.nimlib.apm.event.store.EventStore;
import com.netease.nimlib.log.Logger;

import java.util.List;

class EventUploadCallback implements ResultCallback {

    final ApmEventHelper owner;
    final List events;
    final int threshold;
    final int retries;

    public EventUploadCallback(ApmEventHelper out, List eventJsons, int cacheThresholdCount, int retryCount) {
        this.owner = out;
        this.events = eventJsons;
        this.threshold= cacheThresholdCount;
        this.retries = retryCount;
    }

    @Override
    public void onResult(int code, String result, Throwable exception) {
        Logger.info(StringDecoder.decode("rvuo  n=tpser te ertle") + code + StringDecoder.decode(",eoseps =nR ") + result);
        // Only code 200 takes the store-and-schedule path; any other code, including a result that
        // comes with an exception, only runs the size check.
        if (code == 200) {
            ApmEventHelper.getHandler(owner).post(() -> uploadEvents(events, threshold, retries));
        } else {
            ApmEventHelper.getHandler(owner).post(new EventFlushRunnable());
        }
    }

    private void uploadEvents(List eventJsons, int cacheThresholdCount, int retryCount) {
        try {
            EventStore.add(eventJsons);
            int count = EventStore.count();
            Logger.info(StringDecoder.decode("apnseCfrsce=ourore t  n eutvteencuctr rnv t,seEt") + count);
            // Drop the whole cache once it grows too large
            if (count >= 10_000) {
                Logger.warn(StringDecoder.decode("ceadne v eltrb"));
                EventStore.clear();
                ApmEventHelper.scheduleFlush(owner);
                return;
            }
            // Example: with threshold 50, 60 stored events pick scheduleFlush(owner, true); 30
            // stored with 2 retries pick false; 30 stored with 0 retries pick the one-argument
            // form.
            if (count >= cacheThresholdCount) {
                ApmEventHelper.scheduleFlush(owner, true);
            } else if (retryCount > 0) {
                ApmEventHelper.scheduleFlush(owner, false);
            } else {
                ApmEventHelper.scheduleFlush(owner);
            }
        } catch (Throwable e) {
            // Errors from the store are logged and swallowed, so no flush is scheduled on this
            // path.
            Logger.error(StringDecoder.decode("EopcRrRrceort ep nv srr,erlestuorssetee tuno"), e);
        }
    }

    public static void runFlushPending() {
        flushPending();
    }

    private static void flushPending() {
        try {
            int count = EventStore.count();
            Logger.info(StringDecoder.decode("apndnottartf lttefe r,n ier neveEvuer=ruCe t co") + count);
            if (count >= 10_000) {
                Logger.warn(StringDecoder.decode("ceadne v eltrb"));
                EventStore.clear();
            }
        } catch (Throwable e) {
            Logger.error(StringDecoder.decode("EoplereeeuvefRrritRtst  t nde,rlr orponorea"), e);
        }
    }

}
