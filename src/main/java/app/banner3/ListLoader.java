/*
 * Coroutine body that loads the bag list from the live service and drives BagItemViewModel's
 * state. It builds the bagList flow for a decoded key and wraps it with ErrorHandler, so an
 * upstream error sets Idle. It collects the flow with ListCollector, so each emitted list sets
 * Loaded. The whole collection runs inside one suspension point, from label 0 to label 1.
 */
package app.banner3;

import StringDecoder.StringDecoder;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowKt;
import coroutines.FlowCatch;

import live.service.ServiceHub;

public final class ListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final BagItemViewModel viewModel;

    public ListLoader(BagItemViewModel bagItemViewModel, Continuation<? super ListLoader> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = bagItemViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Labels other than 0 and 1 fall to the default branch and throw.
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                Lazy serviceLazy = ServiceHub.serviceLazy;
                String key = StringDecoder.decode("rkooamdnobrg_uc");
                BagItemViewModel bagViewModel = this.viewModel;

                // The label is set before collecting so that, if collection suspends, the resumed
                // call only checks the result and finishes.
                this.label = 1;
                if (FlowCatch.catch_(ServiceHub.liveService().bagList(key), new ErrorHandler(bagViewModel, null)).collect(new ListCollector<>(bagViewModel), this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invoke goes through create, so a new instance starts at label 0 with the same view
        // model.
        return (Continuation<Unit>) (Continuation) new ListLoader(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ListLoader) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
