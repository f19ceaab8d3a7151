/*
 * Flow of LiveStrategy values made by collecting an upstream flow through a
 * ValueUnwrappingCollector, which forwards the second element of each Pair. The suspended marker
 * is returned as is so the caller can suspend; otherwise collect returns Unit.
 */
package app.banner3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import app.live.ctrl.LiveStrategy;

public final class TransformedFlow implements Flow<LiveStrategy> {
    public final Flow upstream;

    public TransformedFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        ValueUnwrappingCollector unwrapper = new ValueUnwrappingCollector<>(collector);
        Object collect = upstream.collect(unwrapper, continuation);
        if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
