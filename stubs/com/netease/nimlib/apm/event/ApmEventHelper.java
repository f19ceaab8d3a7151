/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.apm.event;

import android.content.Context;

import com.netease.nimlib.apm.event.config.EventConfig;
import com.netease.nimlib.apm.event.handler.BackgroundHandler;
import com.netease.nimlib.apm.event.store.EventStore;
import com.netease.nimlib.config.DefaultServerLinks;
import com.netease.nimlib.log.Logger;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The APM event uploader: events are queued (after an optional delay) into the event store with the
 * common and user parameters, and taken out in batches for upload to the configured report URL (the
 * app server's "apm" path when no config names one). No APM host is reachable here, so a batch
 * taken for upload is dropped with a log line, as a failed upload drops it.
 */
public final class ApmEventHelper {

    private static final int DEFAULT_BATCH_SIZE = 50;
    private static final long DEFAULT_UPPER_INTERVAL_MS = 60_000L;
    private static final long DEFAULT_LOWER_INTERVAL_MS = 10_000L;

    private static final ApmEventHelper INSTANCE = new ApmEventHelper();
    private static final Reporter REPORTER = new Reporter();
    private static final Settings SETTINGS = new Settings();

    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(new EventThreadFactory());
    private BackgroundHandler handler;

    private ApmEventHelper() {
    }

    static Thread createThread(Runnable r) {
        Thread thread = new Thread(r);
        thread.setDaemon(true);
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }

    public static ApmEventHelper getInstance() {
        return INSTANCE;
    }

    public static Reporter getReporter() {
        return REPORTER;
    }

    public static Settings getSettings() {
        return SETTINGS;
    }

    /** The thread the owner's follow-up work is posted to (made on first use). */
    public static synchronized BackgroundHandler getHandler(ApmEventHelper owner) {
        if (owner.handler == null) {
            owner.handler = new BackgroundHandler();
        }
        return owner.handler;
    }

    /** Schedules the next upload after the longer interval. */
    public static void scheduleFlush(ApmEventHelper owner) {
        owner.schedule(owner.upperInterval());
    }

    /** Uploads at once (now) or after the shorter interval. */
    public static void scheduleFlush(ApmEventHelper owner, boolean now) {
        owner.schedule(now ? 0L : owner.lowerInterval());
    }

    /** Where the events go: the config's report URL, else the app server's APM path. */
    public String getReportUrl() {
        EventConfig config = SETTINGS.config;
        String url = config == null ? null : config.getReportUrl();
        return url == null || url.isEmpty() ? DefaultServerLinks.instance.getApmReportUrl() : url;
    }

    /** Queues one event (its key and fields) after delayMs; a full batch is uploaded at once. */
    public void enqueue(final String eventKey, final Map<String, Object> event, long delayMs) {
        final Map<String, Object> fields = event == null ? new HashMap<>() : new HashMap<>(event);
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                store(eventKey, fields);
            }
        }, Math.max(delayMs, 0L), TimeUnit.MILLISECONDS);
    }

    private void store(String eventKey, Map<String, Object> fields) {
        try {
            JSONObject json = new JSONObject();
            json.put("event", eventKey);
            Map<String, Object> common = SETTINGS.commonParams;
            if (common != null) {
                for (Map.Entry<String, Object> e : common.entrySet()) {
                    json.put(e.getKey(), e.getValue());
                }
            }
            Map<String, String> user = SETTINGS.userParams;
            if (user != null) {
                for (Map.Entry<String, String> e : user.entrySet()) {
                    json.put(e.getKey(), e.getValue());
                }
            }
            for (Map.Entry<String, Object> e : fields.entrySet()) {
                json.put(e.getKey(), e.getValue());
            }
            EventStore.add(java.util.Collections.singletonList(json.toString()));
            if (EventStore.count() >= batchSize()) {
                schedule(0L);
            }
        } catch (Exception e) {
            Logger.error("APM event " + eventKey + " not stored", e);
        }
    }

    private void schedule(long delayMs) {
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                upload();
            }
        }, Math.max(delayMs, 0L), TimeUnit.MILLISECONDS);
    }

    private void upload() {
        if (!REPORTER.started) {
            return;
        }
        List<Object> batch = EventStore.take(batchSize());
        if (!batch.isEmpty()) {
            Logger.info("no APM host at " + getReportUrl() + ", " + batch.size() + " events not uploaded");
        }
    }

    private int batchSize() {
        EventConfig config = SETTINGS.config;
        return config != null && config.getBatchSize() > 0 ? config.getBatchSize() : DEFAULT_BATCH_SIZE;
    }

    private long upperInterval() {
        EventConfig config = SETTINGS.config;
        return config != null && config.getUpperIntervalMillis() > 0 ? config.getUpperIntervalMillis() : DEFAULT_UPPER_INTERVAL_MS;
    }

    private long lowerInterval() {
        EventConfig config = SETTINGS.config;
        return config != null && config.getLowerIntervalMillis() > 0 ? config.getLowerIntervalMillis() : DEFAULT_LOWER_INTERVAL_MS;
    }

    /** Starts and stops the uploads; report queues one event. */
    public static final class Reporter {
        private volatile boolean started;
        private Context context;

        public void init(Context context) {
            this.context = context == null ? null : context.getApplicationContext();
        }

        /** Starts uploading, the first time after the config's delay. */
        public void start() {
            started = true;
            EventConfig config = SETTINGS.config;
            INSTANCE.schedule(config != null ? config.getDelayMillis() : DEFAULT_LOWER_INTERVAL_MS);
        }

        public void stop() {
            started = false;
        }

        /** Uploads what is queued now. */
        public void flush() {
            scheduleFlush(INSTANCE, true);
        }

        /** Queues one event; the priority does not change when it is sent. */
        public void report(String eventKey, Map<String, Object> params, long priority) {
            INSTANCE.enqueue(eventKey, params, 0L);
        }
    }

    /** The parameters every event carries, and the upload config. */
    public static final class Settings {
        private volatile Map<String, String> userParams;
        private volatile Map<String, Object> commonParams;
        private volatile EventConfig config;

        public void setUserParams(Map<String, String> userParams) {
            this.userParams = userParams;
        }

        public void setCommonParams(Map<String, Object> commonParams) {
            this.commonParams = commonParams;
        }

        /** The live common parameters (null until set), which callers add extras to. */
        public Map<String, Object> getCommonParams() {
            return commonParams;
        }

        public void setConfig(EventConfig config) {
            this.config = config;
        }
    }
}
