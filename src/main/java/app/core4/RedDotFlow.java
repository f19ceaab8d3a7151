/*
 * Exposes the red-dot entry for one key as a flow. Collecting wraps the collector in a
 * RedDotCollector and collects the source state flow, so each new map yields that key's current
 * value, or null.
 */
package app.core4;

import com.prirerex.lite.vibe.app.lib_commons.model.reddot.RedDotData;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RedDotFlow implements Flow<RedDotData> {

    public final Flow source;

    public final String key;

    public RedDotFlow(MutableStateFlow source, String key) {
        this.source = source;
        this.key = key;
    }

    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        RedDotCollector collectorWrapper = new RedDotCollector<>(collector, this.key);
        // A suspension from the upstream collect is passed back to the caller; any other
        // completion is reported as Unit.
        Object result = this.source.collect(collectorWrapper, continuation);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
