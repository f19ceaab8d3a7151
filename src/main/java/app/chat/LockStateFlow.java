/*
 * Exposes a StateFlow of chat UI states as a flow of Booleans that are true while the panel mode
 * is ShowLock. Each collection is handed to a new LockStateCollector.
 */
package app.chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class LockStateFlow implements Flow<Boolean> {
    public final Flow $this_unsafeFlow;

    public LockStateFlow(StateFlow flow) {
        this.$this_unsafeFlow = flow;
    }

    @Override
    public final Object collect(FlowCollector flowcollector, Continuation continuation) {
        Object obj = this.$this_unsafeFlow.collect(new LockStateCollector(flowcollector), continuation);
        // The suspension marker is passed through so the caller suspends; otherwise completion is
        // reported.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }
}
