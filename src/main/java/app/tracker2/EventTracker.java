package app.tracker2;

import android.content.Context;

import app.jobs3.EventDetails;
import app.logging.TrackerLog;
import app.media.units.DebugLog;
import json.JsonElement2;
import json.JsonObjectView;
import logging.Logger;
import logging.TaggedLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * A provider of tracking values (TrackingState, DeviceInfoProvider and the session's value maps):
 * it names the values it can give ({@link #defineItems}) and resolves one by key
 * ({@link #resolve}); {@link #dispatch} puts every value meant for an event into the event's
 * envelope or data object. TrackingSession removes the blocked keys afterwards.
 */
public abstract class EventTracker {
    public static final TaggedLogger logger;

    /** The values this provider can give. */
    public abstract TrackedItem[] defineItems();

    /** The value of one key for the event; throws when the provider has no such key. */
    public abstract JsonElement2 resolve(Context context, EventDetails details, String key, ArrayList allowedKeys, List excludedKeys) throws Exception;

    /**
     * Puts each value meant for this event's type into {@code envelope} or {@code data}. With the
     * filter on, only the allowed keys and the required values are collected. A value that fails
     * to resolve is logged and left out.
     */
    public synchronized void dispatch(Context context, EventDetails event, boolean eventB, boolean filterEnabled, ArrayList allowedKeys, List blockedKeys, List sessionBlocked, List installBlocked, JsonObjectView envelope, JsonObjectView data) {
        for (TrackedItem item : defineItems()) {
            if (!item.appliesTo(event.type)) {
                continue;
            }
            if (filterEnabled && !item.required && !allowedKeys.contains(item.key)) {
                continue;
            }
            JsonObjectView target = item.envelope ? envelope : data;
            try {
                target.putElement(item.key, resolve(context, event, item.key, allowedKeys, blockedKeys));
            } catch (Throwable t) {
                logger.verbose(getClass().getSimpleName() + ": " + item.key + ": " + t);
            }
        }
    }

    static {
        Logger trackerLogger = TrackerLog.getTracker();
        logger = DebugLog.MediaHelper.createPair(trackerLogger, trackerLogger, EventTracker.class.getSimpleName(), EventTracker.class.getSimpleName());
    }
}
