/*
 * Coroutine body that collects a flow to its end and discards the values, returning Unit once
 * collection finishes. It runs as a two-state machine: state 0 starts collecting, state 1 is the
 * resume after collection completes, and any other state throws IllegalStateException.
 */
package game.flow;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import StringDecoder.StringDecoder;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Coroutine body that collects the given flow.
 */
public final class FlowCollectorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set to 1 before collecting starts, so a resume after suspension goes straight to returning
     * Unit.
     */
    public int label;
    public final Flow flow;

    public FlowCollectorContinuation(Flow flow, Continuation completion) {
        super(2, completion);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FlowCollectorContinuation(flow, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FlowCollectorContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            // Collecting with no action only drives the flow; the emitted values are not kept, and
            // COROUTINE_SUSPENDED hands control back until the flow completes.
            if (FlowKt.collect(flow, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
