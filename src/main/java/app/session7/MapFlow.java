/*
 * Flow adapter that turns each list of rooms from a shared flow into a map keyed by room id.
 * collect wraps the downstream collector in a MapTransformCollector and collects the source
 * through it.
 */
package app.session7;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import CoroutineIntrinsics.IntrinsicsY;

import app.ids.Room;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

public final class MapFlow implements Flow<Map<String, ? extends Room>> {
    public final Flow source;

    public MapFlow(SharedFlow flow) {
        this.source = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        MapTransformCollector mapCollector = new MapTransformCollector<>(flowCollector);
        Object objCollect = source.collect(mapCollector, continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends; any other completion is
        // reported as Unit.
        return objCollect == IntrinsicsY.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
