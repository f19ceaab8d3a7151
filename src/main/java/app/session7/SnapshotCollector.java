/*
 * Collector that passes each emitted map to the cache's applyResults$default, with null for the
 * two leading arguments. It never suspends and always returns Unit.
 */
package app.session7;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.Map;

import kotlinx.coroutines.flow.FlowCollector;

public final class SnapshotCollector<T> implements FlowCollector {
    public final AnimEndCallback callback;

    public SnapshotCollector(AnimEndCallback cache) {
        this.callback = cache;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        Map map = (Map) o;
        AnimEndCallback.applyResults$default(callback, null, null, map, 7);
        return Unit.INSTANCE;
    }
}
