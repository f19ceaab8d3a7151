package app.model.data;

import app.ui14.IntObjectPair;

/**
 * Passes the code and payload to IntObjectPair unchanged. Neither is checked here.
 */
public final class ServerError extends IntObjectPair {
    public ServerError(int i, Object obj) {
        super(i, obj);
    }

    /** The user the event is about: the payload the report callbacks post (their trace id). */
    public final Object getUserId() {
        return second;
    }

    /** {@link #getUserId} under the name the photo wall's removal collector reads (FlowObserverJob). */
    public final Object getUid() {
        return second;
    }
}
