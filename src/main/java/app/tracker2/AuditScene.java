package app.tracker2;

import android.content.Context;

import app.jobs3.EventDetails;
import json.JsonElement2;

import java.util.ArrayList;
import java.util.List;

/**
 * The session's third value provider (TrackingSession.valueMap, asked after the state and the
 * value map). Nothing in the tree stores values in it or names its keys, so it gives none.
 */
public final class AuditScene extends EventTracker {

    @Override
    public synchronized TrackedItem[] defineItems() {
        return new TrackedItem[0];
    }

    @Override
    public synchronized JsonElement2 resolve(Context context, EventDetails details, String key, ArrayList allowedKeys, List excludedKeys) throws Exception {
        throw new Exception(key);
    }
}
