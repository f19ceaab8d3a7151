// Stand-in for the payment SDK's event reporter (the third-party pay SDK's own, which no registry
// serves; its analytics server is not here). reportWithFields writes the event, the user id and the
// key/value fields the pay code passes to the log under TAG and sends nothing.
package analytics;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public final class EventTracker {
    public static final String TAG = "PaySdkEvents";

    private static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void reportWithFields(Context context, String event, Object... fields) {
        Log.d(TAG, event + ": " + Arrays.toString(fields));
    }
}
