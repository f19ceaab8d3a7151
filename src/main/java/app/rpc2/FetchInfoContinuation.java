/*
 * Reads the first WireResponse from a flow and returns a Success holding its StatusResponse
 * message together with the response's endTime and headers. RpcServiceImpl.fetchInfo builds the
 * flow from fetchActivityInfo, wraps it in this lambda and runs it through
 * CoroutineLauncher.runInContext. create and invoke give a fresh instance at state 0.
 * invokeSuspend then calls FlowKt.first, may suspend, and resumes at state 1. Any exception, from
 * the read, the resume or the cast, is passed to TextBuilders.logError, whose return value is
 * returned instead.
 */
package app.rpc2;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import api.activity.StatusResponse;

import app.core3.Success;
import app.support.TextBuilders;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import rpc.WireResponse;

public final class FetchInfoContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Flow of responses. Only the first emitted element is consumed.
     */
    public final Flow flow;

    /**
     * Resume label: 0 before the read and 1 after first has been called. Any other value throws
     * IllegalStateException.
     */
    public int state;

    public FetchInfoContinuation(Flow flow, Continuation param) {
        super(2, param);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> param) {
        // Drops value and builds a new lambda over the same flow with param as its completion.
        return (Continuation<Unit>) (Continuation) new FetchInfoContinuation(flow, param);
    }

    @Override
    public final Object invoke(Object value, Object param) {
        // value must be a CoroutineScope or null, or the cast fails before any read starts.
        return ((FetchInfoContinuation) (Object) create((CoroutineScope) value, (Continuation) param)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object param) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // State 0 starts reading the first response, state 1 resumes with it.
        switch (state) {
            case 0:
                ResultKt.throwOnFailure(param);
                try {
                    Flow flow = this.flow;
                    // Set ahead of first so that a suspended read resumes in case 1 rather than
                    // repeating the call.
                    state = 1;
                    param = FlowKt.first(flow, this);
                    // Without suspension, param already holds the WireResponse and falls through
                    // to the mapping.
                    if (param == coroutineSingletons) return coroutineSingletons;
                } catch (Exception e) {
                    String str = StringDecoder.decode("zesupd-lnsy");
                    return TextBuilders.logError("errr=o", new StringBuilder(), e, str, e);
                }
                break;
            case 1:
                try {
                    // Rethrows a failure delivered on resume, such as the NoSuchElementException
                    // from an empty flow, so that it is logged.
                    ResultKt.throwOnFailure(param);
                } catch (Exception exception) {
                    Exception e = exception;
                    String str = StringDecoder.decode("zesupd-lnsy");
                    return TextBuilders.logError("errr=o", new StringBuilder(), e, str, e);
                }
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        try {
            WireResponse wireResponse = (WireResponse) param;
            // A message that is not a StatusResponse throws ClassCastException, which the catch
            // turns into a logError result.
            StatusResponse statusResponse = (StatusResponse) wireResponse.message;
            return new Success<>(statusResponse, wireResponse.endTime, wireResponse.headers);
        } catch (Exception exception) {
            Exception e = exception;
            String str = StringDecoder.decode("zesupd-lnsy");
            return TextBuilders.logError("errr=o", new StringBuilder(), e, str, e);
        }
    }
}
