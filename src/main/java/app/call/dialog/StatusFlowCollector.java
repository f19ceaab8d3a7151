/*
 * Collects the call view model's purchaseFlow with collectLatest and hands each value to a
 * StatusUpdateHandler bound to the fragment. collectLatest cancels the handler for an earlier
 * value when a newer one arrives, so only the latest record finishes updating the view. When the
 * view model or the flow is null, the coroutine returns at once. A StateFlow never completes, so
 * the collection normally lasts until the scope is cancelled.
 */
package app.call.dialog;

import StringDecoder.StringDecoder;

import app.call2.CallViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class StatusFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before collection starts, 1 once the collect call resumes; any other value throws.
     */
    public int label;
    public final CallStatusFragment fragment;

    public StatusFlowCollector(CallStatusFragment presenter, Continuation<? super StatusFlowCollector> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StatusFlowCollector(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StatusFlowCollector) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure($result);
                CallStatusFragment presenter = this.fragment;
                CallViewModel viewModel = presenter.callViewModel;
                if (viewModel != null) {
                    StateFlow purchaseFlow = viewModel.purchaseFlow;
                    if (purchaseFlow != null) {
                        // The handler is built with a null continuation and serves as a template:
                        // for each value, collectLatest invokes it, and its create copies the
                        // value into a new instance.
                        StatusUpdateHandler handler = new StatusUpdateHandler(presenter, null);
                        this.label = 1;
                        if (FlowKt.collectLatest(purchaseFlow, handler, this) == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                    }
                }

                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure($result);
                // Any failure from the collection is rethrown here; otherwise the coroutine simply
                // finishes.
                return Unit.INSTANCE;
            }
            default: {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        }
    }
}
