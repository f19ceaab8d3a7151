/*
 * Turns an upstream flow of config objects into a flow of contact-tag lists by collecting upstream
 * through a ContactTagsFlowCollector wrapped around the downstream collector.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.ImContactsTag;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContactTagsFlow implements Flow<List<? extends ImContactsTag>> {
    public final Flow upstream;

    public ContactTagsFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new ContactTagsFlowCollector<>(flowCollector), continuation);
        // Passes the suspension marker through unchanged and reports Unit otherwise.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
