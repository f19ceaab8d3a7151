/*
 * Wraps the first reply of an EmptyMessage3 flow, requested by LiveRpcService.checkLiveInfo, in a
 * Success built from the response's message, time and headers. withContext invokes it, which
 * creates a fresh instance bound to the real continuation. That instance calls first, returns the
 * suspension marker if the flow has not produced yet, and finishes when resumed with label 1.
 * Exceptions at any of these points go to TextBuilders.logError instead of propagating.
 */
package app.live.rpc;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import StringDecoder.StringDecoder;

import app.core3.Success;

import app.support.TextBuilders;

import rpc.WireResponse;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class InfoCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * The flow to await; create copies only this field, so a new instance always starts at label
     * 0.
     */
    public final Flow $flow;

    public InfoCall(Flow flow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new InfoCall(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InfoCall) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Exception error;
        failed: {
            if (i == 0) {
                // Only a failed result can be thrown here, and since this line is outside the try
                // it escapes the error path.
                ResultKt.throwOnFailure(obj);
                try {
                    Flow flow = this.$flow;
                    this.label = 1;
                    // If the flow completes without any element, first throws
                    // NoSuchElementException, which is caught and logged.
                    obj = FlowKt.first(flow, this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            } else if (i == 1) {
                try {
                    ResultKt.throwOnFailure(obj);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            } else {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            try {
                WireResponse t = (WireResponse) obj;
                return new Success<>(t.message, t.time, t.headers);
            } catch (Exception e) {
                error = e;
            }
        }
        return TextBuilders.logError("errr=o", new StringBuilder(), error, StringDecoder.decode("zesupd-lnsy"), error);
    }
}
