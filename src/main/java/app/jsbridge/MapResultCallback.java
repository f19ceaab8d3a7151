/*
 * Connects a handler's callback to a suspended caller by resuming its continuation with the map
 * result.
 */
package app.jsbridge;

import kotlinx.coroutines.CancellableContinuation;

import app.callback4.ResultCallback;

import collections.EmptyMap;

import java.util.Map;

public final class MapResultCallback implements ResultCallback {
    public final CancellableContinuation<Map<?, ?>> continuation;

    public MapResultCallback(CancellableContinuation<? super Map<?, ?>> continuation) {
        this.continuation = (CancellableContinuation<Map<?, ?>>) (CancellableContinuation) continuation;
    }

    @Override
    public final void onResult(Map<?, ?> map) {
        Map value;
        // A null map becomes EmptyMap.INSTANCE, so the resumed caller always receives a map.
        if (map == null) {
            value = EmptyMap.INSTANCE;
        } else {
            value = map;
        }

        this.continuation.resumeWith(value);
    }
}
