/*
 * Turns a state flow of maps into a flow of Booleans telling whether one key is present, by
 * wrapping each collector in a ContainsKeyCollector for that key.
 */
package app.core4;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ContainsKeyFlow implements Flow<Boolean> {

    public final Flow source;

    public final String key;

    public ContainsKeyFlow(MutableStateFlow source, String key) {
        this.source = source;
        this.key = key;
    }

    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        ContainsKeyCollector collectorWrapper = new ContainsKeyCollector<>(collector, this.key);
        // A suspension from the upstream collect is passed straight back to the caller; any other
        // completion is reported as Unit.
        Object result = this.source.collect(collectorWrapper, continuation);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
