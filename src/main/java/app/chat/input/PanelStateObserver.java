/*
 * Hand-written suspend lambda: invoke builds a fresh copy through create and drives it with
 * invokeSuspend, whose label field records whether observe has already been started, so a resume
 * after suspension finishes instead of observing again.
 */
package app.chat.input;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The coroutine CallStateTransferChain launches in its lifecycle scope: it runs LockStateObserver
 * over the panel's ui state for as long as the scope lives.
 */
public final class PanelStateObserver extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final StateFlow stateFlow;
    public final CallStateTransferChain panel;
    /**
     * 0 means not started and 1 means observing.
     */
    public int label;

    public PanelStateObserver(StateFlow stateFlow, CallStateTransferChain panel, Continuation<? super PanelStateObserver> continuation) {
        super(2, (Continuation) continuation);
        this.stateFlow = stateFlow;
        this.panel = panel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per call, carrying the same flow and panel, so each launch starts with
        // its own label at 0.
        return (Continuation<Unit>) (Continuation) new PanelStateObserver(this.stateFlow, this.panel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PanelStateObserver) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // Set before observe runs, so when observe suspends and the coroutine is later
            // resumed, invokeSuspend takes the second branch.
            this.label = 1;
            if (new LockStateObserver(this.stateFlow, this.panel).observe(this) == suspended) {
                // Hands the suspension marker up; the runtime calls invokeSuspend again with
                // observe's result.
                return suspended;
            }
        } else if (this.label == 1) {
            // Rethrows a failure observe ended with; otherwise the lambda completes with Unit.
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
