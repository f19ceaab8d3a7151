/*
 * Flow adapter that feeds each collector through a MinDelayCollector attached to the upstream
 * state flow. Subscribers therefore receive one minimum cooldown for each emitted message list.
 */
package app.upload4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class MinDelayFlow implements Flow<Long> {
    public final Flow upstream;
    public final ChatListViewModel viewModel;

    public MinDelayFlow(ChatListViewModel viewModel, StateFlow upstream) {
        this.upstream = upstream;
        this.viewModel = viewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = this.upstream.collect(new MinDelayCollector<>(flowCollector, this.viewModel), continuation);
        // Passes the suspension marker through unchanged. Otherwise collection has finished and
        // Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
