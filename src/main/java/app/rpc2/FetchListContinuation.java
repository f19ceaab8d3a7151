/*
 * Takes the first WireResponse from a flow and returns a Success holding the item list of its
 * ActivityRedirectResponse, not the whole message, together with the response's endTime and
 * headers. RpcServiceImpl.fetchList builds the flow from queryActivityState and passes this lambda
 * to CoroutineLauncher.runInContext. invokeSuspend calls FlowKt.first at state 0, may suspend, and
 * checks the resumed outcome at state 1. Exceptions from the read, the resume, the cast or
 * getItems are passed to TextBuilders.logError, whose result is returned in place of a Success.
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

import api.activity.ActivityRedirectResponse;

import app.core3.Success;
import app.support.TextBuilders;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import rpc.WireResponse;

public final class FetchListContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source whose first WireResponse supplies the list. Later elements are never read.
     */
    public final Flow flow;

    /**
     * 0 before the read starts and 1 once first has been called. Anything else reaches the
     * IllegalStateException branch.
     */
    public int state;

    public FetchListContinuation(Flow flow, Continuation param) {
        super(2, param);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> param) {
        // Ignores value. The new lambda reuses this flow and completes into param.
        return (Continuation<Unit>) (Continuation) new FetchListContinuation(flow, param);
    }

    @Override
    public final Object invoke(Object value, Object param) {
        // Throws ClassCastException if value is neither null nor a CoroutineScope, before
        // invokeSuspend is reached.
        return ((FetchListContinuation) (Object) create((CoroutineScope) value, (Continuation) param)).invokeSuspend(Unit.INSTANCE);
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
                    // Writing the label first makes sure that a resume after suspension enters
                    // case 1, so the flow is not read twice.
                    state = 1;
                    param = FlowKt.first(flow, this);
                    // When first returns directly, param holds the response and the break leads on
                    // to the mapping.
                    if (param == coroutineSingletons) return coroutineSingletons;
                } catch (Exception e) {
                    String str = StringDecoder.decode("zesupd-lnsy");
                    return TextBuilders.logError("errr=o", new StringBuilder(), e, str, e);
                }
                break;
            case 1:
                try {
                    // A failure carried by the resume, such as an empty flow, is rethrown here so
                    // that the catch can log it.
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
            // Unwraps the message to its items list, so the Success carries that list instead of
            // the response object. A wrong message type throws ClassCastException and is logged.
            List list = ((ActivityRedirectResponse) wireResponse.message).getItems();
            return new Success<>(list, wireResponse.endTime, wireResponse.headers);
        } catch (Exception exception) {
            Exception e = exception;
            String str = StringDecoder.decode("zesupd-lnsy");
            return TextBuilders.logError("errr=o", new StringBuilder(), e, str, e);
        }
    }
}
