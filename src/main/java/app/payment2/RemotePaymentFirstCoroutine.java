/*
 * State machine that waits for the first keyword-match response on a flow and converts it into a
 * Success holding a Toggle, passing the response's end time and headers along. RemotePaymentSender
 * creates it with the stream and runs it under withContext on a background dispatcher. Label 0
 * starts collection and label 1 handles the value delivered on resume. Exceptions from collection
 * or unpacking are turned into logError's return value.
 */
package app.payment2;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.core3.Success;
import app.flags2.Toggle;
import app.remote.KeywordMatchMessage;
import app.support.TextBuilders;
import rpc.WireResponse;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class RemotePaymentFirstCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only 0 and 1 are valid; any other value throws before any work starts.
     */
    public int label;
    public final Flow $flow;

    public RemotePaymentFirstCoroutine(Flow flow, Continuation continuation2) {
        super(2, continuation2);
        this.$flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation) new RemotePaymentFirstCoroutine(this.$flow, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemotePaymentFirstCoroutine) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0 && label != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        if (label == 0) {
            ResultKt.throwOnFailure(obj);
        }
        try {
            if (label == 0) {
                Flow<WireResponse<KeywordMatchMessage>> flow = this.$flow;
                this.label = 1;
                // The label is set before first() so that a resume lands in the else branch
                // instead of starting collection again.
                obj = FlowKt.first(flow, this);
                if (obj == coroutine_suspended) {
                    return coroutine_suspended;
                }
            } else {
                ResultKt.throwOnFailure(obj);
            }
            WireResponse<KeywordMatchMessage> response = (WireResponse) obj;
            // The Toggle is built from the message's match-keyword value, and the end time and
            // headers come from the wire response itself.
            return new Success(new Toggle(response.message.getMatch_keyword()), response.endTime, response.headers);
        } catch (Exception e) {
            // Caught errors are logged and returned as this lambda's result, so withContext
            // resumes the caller normally rather than with an exception.
            return TextBuilders.logError("errr=o", new StringBuilder(), e, StringDecoder.decode("zesupd-lnsy"), e);
        }
    }
}
