/*
 * Awaits the first WireResponse from a flow and reports success with Unit as the value, keeping
 * only the response's time and headers; LiveRpcService.checkIsInBlacklist runs it under
 * withContext. invoke makes a copy bound to the caller's continuation and runs invokeSuspend,
 * which may return the suspension marker and is then re-entered once the element arrives.
 * Exceptions raised while awaiting, resuming or reading the response go to TextBuilders.logError,
 * whose return value becomes the result.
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

public final class BlacklistCheckCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the flow is awaited, 1 after; the class only ever stores 1.
     */
    public int label;
    public final Flow $flow;

    public BlacklistCheckCall(Flow flow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new BlacklistCheckCall(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BlacklistCheckCall) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Exception error;
        failed: {
            if (i == 0) {
                // A failure handed in on first entry is thrown outside any try, so it propagates
                // instead of reaching logError.
                ResultKt.throwOnFailure(obj);
                try {
                    Flow flow = this.$flow;
                    this.label = 1;
                    // first throws NoSuchElementException for a flow that completes empty; the
                    // catch routes it to the error path.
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
                // Only success matters here; the payload is replaced by Unit
                return new Success<>(Unit.INSTANCE, t.time, t.headers);
            } catch (Exception e) {
                error = e;
            }
        }
        return TextBuilders.logError("errr=o", new StringBuilder(), error, StringDecoder.decode("zesupd-lnsy"), error);
    }
}
