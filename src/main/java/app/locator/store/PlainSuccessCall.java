/*
 * Collects only the first WireResponse of its flow and reports success with Unit as the value,
 * keeping the response's endTime and headers and ignoring its message.
 * RelationRemoteDataSource.bind runs it over the flow from fetchSessionInfo. A failed or empty
 * flow does not throw to the caller; the call returns whatever TextBuilders.logError produces.
 */
package app.locator.store;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import StringDecoder.StringDecoder;
import app.core3.Success;
import rpc.WireResponse;
import app.support.TextBuilders;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class PlainSuccessCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Flow $flow;
    public int label;

    /**
     * Takes the flow to await and the continuation that receives the final result; the arity 2
     * passed to the superclass matches the two arguments of invoke.
     */
    public PlainSuccessCall(Flow flow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new PlainSuccessCall(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PlainSuccessCall) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // label 0: first run, label 1: resumed after the flow's first element
        if (i == 0) {
            ResultKt.throwOnFailure(result);
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        try {
            if (i == 0) {
                Flow flow = this.$flow;
                this.label = 1;
                result = FlowKt.first(flow, this);
                // Returning the marker hands control back to the caller; the element arrives later
                // as the argument of another invokeSuspend call.
                if (result == suspended) {
                    return suspended;
                }
            } else {
                ResultKt.throwOnFailure(result);
            }
            WireResponse wireResponse = (WireResponse) result;
            Object message = wireResponse.message;
            return new Success(Unit.INSTANCE, wireResponse.endTime, wireResponse.headers);
        } catch (Exception e) {
            return TextBuilders.logError("errr=o", new StringBuilder(), e, StringDecoder.decode("zesupd-lnsy"), e);
        }
    }
}
