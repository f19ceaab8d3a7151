/*
 * Exposes a source flow of UserConfigData as a flow of contacts tag lists. It does this by
 * collecting the source through a ContactsTagCollector that wraps the caller's collector.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.ImContactsTag;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContactsTagFlow implements Flow<List<? extends ImContactsTag>> {
    public final Flow source;

    public ContactsTagFlow(Flow flow) {
        this.source = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.source.collect(new ContactsTagCollector<>(flowCollector), continuation);
        // The suspension marker is passed through unchanged, and any completed collection is
        // reported as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
