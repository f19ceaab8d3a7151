/*
 * Coroutine launched by CollectorLaunchJob that collects RecentListView.items with a ListCollector
 * until the flow ends or the surrounding scope is cancelled. label tracks progress: 0 starts the
 * collection and 1 marks the resumption after collect returns.
 */
package app.selnorel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import StringDecoder.StringDecoder;

public final class ListFlowJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final RecentListView this$0;

    public ListFlowJob(RecentListView recentListView, Continuation<? super ListFlowJob> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = recentListView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ListFlowJob(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListFlowJob) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The flow is read from the view once at start, so this run keeps collecting that
                // same flow object.
                Flow flow = this.this$0.items;
                FlowCollector listCollector = new ListCollector(this.this$0);
                // label is advanced before collect so that a resumption after suspension lands in
                // case 1 instead of starting a second collector.
                this.label = 1;
                // While collection is still waiting, collect returns the suspension marker, and it
                // is passed up so the caller parks this coroutine.
                if (flow.collect(listCollector, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                // A failure or cancellation during collection is rethrown here instead of
                // completing normally.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return Unit.INSTANCE;
    }
}
