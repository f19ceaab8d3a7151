/*
 * Collects the call-record view model's state flow for the badge view and hands every value to an
 * IntimacyBadgeBinder. It is a two-state coroutine: state 0 sets up the collection and suspends on
 * collectLatest, and state 1 resumes only after that collection ends or fails. If the view model
 * or its flow is still null when it runs, it returns at once and nothing is ever collected.
 */
package app.intimacy;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.banner3.CallRecordViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class IntimacyBadgeCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the first run, 1 once collectLatest has been called; any other value
     * is rejected with IllegalStateException.
     */
    public int state;
    public final IntimacyBadgeView badgeView;

    public IntimacyBadgeCollector(IntimacyBadgeView view, Continuation<? super IntimacyBadgeCollector> continuation) {
        super(2, (Continuation) continuation);
        this.badgeView = view;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new IntimacyBadgeCollector(this.badgeView, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IntimacyBadgeCollector) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = state;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            IntimacyBadgeView intimacyBadgeView = this.badgeView;
            CallRecordViewModel stateViewModel2 = intimacyBadgeView.viewModel;
            if (stateViewModel2 != null) {
                StateFlow stateFlow = stateViewModel2.state;
                if (stateFlow != null) {
                    IntimacyBadgeBinder intimacyBadgeBinder = new IntimacyBadgeBinder(intimacyBadgeView, null);
                    // Set before the call so that, when collectLatest suspends and later resumes
                    // this object, invokeSuspend takes the state 1 branch.
                    this.state = 1;
                    // collectLatest cancels a binder still running for an older value when a newer
                    // one arrives, so the newest record is the one applied.
                    if (FlowKt.collectLatest(stateFlow, intimacyBadgeBinder, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
            }
            return Unit.INSTANCE;
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            // Rethrows any failure of the collection, cancellation included, instead of returning
            // normally.
            ResultKt.throwOnFailure(obj);
            return Unit.INSTANCE;
        }
    }
}
