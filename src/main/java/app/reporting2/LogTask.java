/*
 * Runnable that puts one tagged event with its parameter map into a new EventBatch and uploads it
 * through EventParamsBuilder.
 */
package app.reporting2;

import app.config13.EventBatch;

import java.util.Map;

public final class LogTask implements Runnable {
    public final String tag;
    public final Map params;

    public LogTask(String str, Map map) {
        this.tag = str;
        this.params = map;
    }

    @Override
    public final void run() {
        EventBatch eventBatch = new EventBatch();
        eventBatch.add(EventParamsBuilder.buildEventParams(this.tag, this.params));
        EventParamsBuilder.uploadEvent(eventBatch);
    }
}
