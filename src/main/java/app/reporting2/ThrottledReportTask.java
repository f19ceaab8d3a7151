/*
 * Runnable that uploads one event carrying a detail string, throttled through the timestamp shared
 * in EventParamsBuilder.sessionStartMillis.
 */
package app.reporting2;

import app.config13.EventBatch;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import StringDecoder.StringDecoder;

public final class ThrottledReportTask implements Runnable {

    public final String detail;

    public ThrottledReportTask(String str) {
        this.detail = str;
    }

    @Override
    public final void run() {
        // Sends at most one report every two minutes
        if (System.currentTimeMillis() - EventParamsBuilder.sessionStartMillis <= 120000) {
            return;
        }
        // The timestamp is reset before uploading: a run 121000 ms after the last report sends,
        // while one at 120000 ms or less returns.
        EventParamsBuilder.sessionStartMillis = System.currentTimeMillis();
        EventBatch eventBatch = new EventBatch();
        String detail = this.detail;
        // A null detail becomes a decoded default.
        eventBatch.add(EventParamsBuilder.buildEventParams(StringDecoder.decode("se_torrt_bard"), MapsKt.mapOf(new Pair<>(StringDecoder.decode("raoens"), detail == null ? StringDecoder.decode("") : detail))));
        EventParamsBuilder.uploadEvent(eventBatch);
    }
}
