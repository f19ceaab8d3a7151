package app.jobs3;

import android.net.Uri;

import api.ServiceType;

import java.util.Locale;
import java.util.Map;

/**
 * Kind of a tracker event sent to the attribution endpoint. Each constant also keeps its own
 * retry state (retries, error count, ready flag); callers change that state under the constant's
 * lock, as JobInit does for Init.
 */
public enum AttributionEvent {
    Init,
    Install,
    Update,
    GetAttribution,
    IdentityLink,
    PushTokenAdd,
    PushTokenRemove,
    SessionBegin,
    SessionEnd,
    Event,
    Click,
    Smartlink;

    /**
     * The events that carry the common tracking fields (every kind sent as tracking traffic).
     */
    public static final AttributionEvent[] ALL_TRACKING = {
            Install, Update, GetAttribution, IdentityLink, PushTokenAdd, PushTokenRemove,
            SessionBegin, SessionEnd, Event
    };

    private int retries;
    private int errorCount;
    private boolean debugMode;
    private boolean optedIn = true;
    private String configuredPath;

    /**
     * Key written into an event's payload and read back by fromKey.
     */
    public String getKey() {
        return name().toLowerCase(Locale.US);
    }

    /**
     * The constant with this key, or null when none has it.
     */
    public static AttributionEvent fromKey(String key) {
        if (key == null) return null;
        for (AttributionEvent event : values()) {
            if (event.getKey().equals(key)) return event;
        }
        return null;
    }

    /**
     * The constant with this name (any case), or null.
     */
    public static AttributionEvent fromName(String name) {
        if (name == null) return null;
        for (AttributionEvent event : values()) {
            if (event.name().equalsIgnoreCase(name)) return event;
        }
        return null;
    }

    /**
     * The endpoint of this event on the app's backend (the backend host setting, this machine
     * here); a non-empty path, else the configured one, replaces the event's key as the last segment.
     */
    public synchronized Uri buildUri(String path) {
        String segment = path != null && !path.isEmpty() ? path
                : configuredPath != null && !configuredPath.isEmpty() ? configuredPath : getKey();
        return new Uri.Builder().scheme("http").encodedAuthority(ServiceType.host + ":" + ServiceType.port)
                .appendPath(segment).build();
    }

    /**
     * Takes the init config's per-event endpoint paths, each under its event's key; an event the
     * map does not name goes back to its own key.
     */
    public static void configure(Map<String, String> events) {
        for (AttributionEvent event : values()) {
            String path = events != null ? events.get(event.getKey()) : null;
            synchronized (event) {
                event.configuredPath = path;
            }
        }
    }

    /**
     * Takes the stored retry count and the debug / opt-in flags at start-up.
     */
    public synchronized void update(int retries, boolean debugMode, boolean optedIn) {
        this.retries = Math.max(0, retries);
        this.debugMode = debugMode;
        this.optedIn = optedIn;
    }

    /**
     * Counts one more failed attempt.
     */
    public synchronized void reset() {
        this.retries++;
        this.errorCount++;
    }

    /**
     * Ready once an attempt has been counted and tracking is allowed: the next try then waits for
     * the retry delay.
     */
    public synchronized boolean isReady() {
        return this.optedIn && this.retries > 0;
    }

    public synchronized int getRetries() {
        return this.retries;
    }

    public synchronized int getErrorCount() {
        return this.errorCount;
    }

    public synchronized boolean isDebugMode() {
        return this.debugMode;
    }
}
