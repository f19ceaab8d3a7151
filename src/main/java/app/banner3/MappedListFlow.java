/*
 * Flow that collects an upstream flow through a ListMappingCollector, so the given collector
 * receives each response's list. The suspended marker is passed back as is; any other completion
 * returns Unit.
 */
package app.banner3;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import app.live.model2.SpecieDetail;

public final class MappedListFlow implements Flow<List<? extends SpecieDetail>> {
    public final Flow upstream;

    public MappedListFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // A new mapper is made for each collect, tying it to that collector only.
        ListMappingCollector mapper = new ListMappingCollector<>(collector);
        Object collect = this.upstream.collect(mapper, continuation);
        if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
