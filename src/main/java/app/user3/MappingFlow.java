/*
 * Wraps an upstream flow so that collecting it yields RoomMember values: the upstream's elements
 * are routed through a MappingCollector placed around the caller's collector.
 */
package app.user3;

import app.ids.RoomMember;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlow implements Flow<RoomMember> {
    public final Flow upstream;

    public MappingFlow(Flow paramFlow) {
        this.upstream = paramFlow;
    }

    @Override
    public final Object collect(FlowCollector paramFlowCollector, kotlin.coroutines.Continuation paramContinuation) {
        MappingCollector mappingCollector = new MappingCollector<>(paramFlowCollector);
        Object result = upstream.collect(mappingCollector, paramContinuation);
        // A suspended upstream collection is reported as suspended; any other completion becomes
        // Unit.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
