/*
 * Forwards named events with optional parameters to the Kochava Events singleton, when a flag read
 * from ConfigReader at class load allows it. The static initializer reads the flag and logs its
 * value. trackEvent then takes one of two paths. An empty map calls jh with null data while
 * holding the monitor of events.h1. A non-empty map is copied into a JSONObject and passed to mq.
 */
package app.analytics4;

import app.service.ServiceLocator;

import StringDecoder.StringDecoder;

import com.kochava.tracker.events.Events;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import app.livecall.MiscUtils;

import app.config15.ConfigReader;

public final class EventTracker {
    public static final boolean enabled;

    static {
        // Evaluated once per process; the class must be loaded after ServiceLocator can supply
        // ConfigReader.
        enabled = ((ConfigReader) ServiceLocator.get(ConfigReader.class)).isKochavaEnabled();
        MiscUtils.appendBoolAndLog("it:KShouavspcopar", new StringBuilder(), enabled, StringDecoder.decode("KrheaavTkcocar"));
    }

    public static void trackEvent(String eventName, HashMap params) {
        try {
            boolean enabled = EventTracker.enabled;
            if (!enabled) {
                return;
            }

            // params must not be null: a null map throws NullPointerException, which the catch
            // below rethrows.
            if (params.isEmpty()) {
                if (enabled) {
                    Events events = (Events) Events.getInstance();
                    // Only the empty-map path takes this lock; the mq call below runs without it.
                    synchronized (events.h1) {
                        events.jh(eventName, null);
                    }
                }

                return;
            }

            Object events = Events.getInstance();
            JSONObject data = new JSONObject();
            // Each key is cast to String, so a non-String key throws ClassCastException.
            // JSONObject.put can throw the checked JSONException, for example for a NaN double.
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                data.put((String) entry.getKey(), entry.getValue());
            }

            ((Events) events).mq(eventName, data);
        } catch (Throwable thrown) {
            // Any throwable reaches the caller unchanged. sneakyThrow always throws, so this outer
            // throw never runs.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception object is thrown as it is.
        throw (T) thrown;
    }
}
