/*
 * Contract for a queueable event. toBundle persists it, canSend and applyResult consult a
 * TrackingListener, and dispatch sends it.
 */
package app.jobs3;

import android.content.Context;

import app.tracker2.TrackingListener;
import attribution.AttributionResult;
import json.JsonObjectView;
import json.JsonObjectWrapper;

public interface Trackable {
    JsonObjectWrapper toBundle();

    JsonObjectView getEventData();

    JsonObjectView getData();

    AttributionResult dispatch(Context context, int sessionId, long[] timings);

    void applyResult(Context context, TrackingListener listener);

    boolean canSend(TrackingListener listener);
}
