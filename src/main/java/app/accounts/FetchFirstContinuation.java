/*
 * Suspending block that waits for the first ResourceBundle response from a flow and returns the
 * message unchanged in a Success, along with the response's endTime and headers.
 * StreamServiceImpl.fetchFirst builds the flow and hands an instance to withContext, which drives
 * it through create and invokeSuspend. label records progress across the single suspension in
 * first: 0 before collecting, 1 after resuming. A failure at any step, including an empty flow, is
 * turned into whatever TextBuilders.logError returns.
 */
package app.accounts;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import StringDecoder.StringDecoder;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import app.core3.Success;
import app.gift.ResourceBundle;
import rpc.WireResponse;

import app.support.TextBuilders;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FetchFirstContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Flow<WireResponse<ResourceBundle>> flow;
    public int label;

    public FetchFirstContinuation(Flow<WireResponse<ResourceBundle>> flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchFirstContinuation(this.flow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the new instance from label 0 with Unit as the resume value; the scope argument is
        // only cast and passed to create, which ignores it.
        return ((FetchFirstContinuation) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            try {
                // Here obj is the outcome that first delivered to the continuation. throwOnFailure
                // rethrows a failed outcome, so it is logged like any other error.
                ResultKt.throwOnFailure(obj);
            } catch (Exception e) {
                String decoded = StringDecoder.decode("zesupd-lnsy");
                return TextBuilders.logError("errr=o", new StringBuilder(), e, decoded, e);
            }
        } else {
            ResultKt.throwOnFailure(obj);
            try {
                Flow<WireResponse<ResourceBundle>> flow = this.flow;
                this.label = 1;
                obj = FlowKt.first(flow, this);
                // COROUTINE_SUSPENDED means first has no value yet. Returning it lets the caller
                // wait until this continuation is resumed.
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception e2) {
                String decoded2 = StringDecoder.decode("zesupd-lnsy");
                return TextBuilders.logError("errr=o", new StringBuilder(), e2, decoded2, e2);
            }
        }
        try {
            WireResponse wireResponse = (WireResponse) obj;
            // A message of another type fails the cast and is logged through the catch below.
            return new Success((ResourceBundle) wireResponse.message, wireResponse.endTime, wireResponse.headers);
        } catch (Exception e3) {
            String decoded3 = StringDecoder.decode("zesupd-lnsy");
            return TextBuilders.logError("errr=o", new StringBuilder(), e3, decoded3, e3);
        }
    }
}
