/*
 * Reads the first WireResponse from a flow, copies three fields of its ActivityRedirectStatus into
 * a new RedirectInfo, and returns that RedirectInfo in a Success with the response's endTime and
 * headers. RpcServiceImpl.fetchState builds the flow from fetchActivityRedirect and passes this
 * lambda to CoroutineLauncher.runInContext. invokeSuspend calls FlowKt.first at state 0, possibly
 * suspending, and checks the resumed result at state 1. An exception at any step goes to
 * TextBuilders.logError, and its return value replaces the Success.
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

import api.activity.ActivityRedirectStatus;

import app.core3.Success;
import app.support.TextBuilders;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import redirect.RedirectInfo;

import rpc.WireResponse;

public final class FetchStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Response source. Only its first element is used.
     */
    public final Flow flow;

    /**
     * Resume label with 0 for not started and 1 for waiting on or resuming from first. Other
     * values throw IllegalStateException.
     */
    public int state;

    public FetchStateContinuation(Flow flow, Continuation param) {
        super(2, param);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> param) {
        // value is unused. The copy shares the flow and uses param as its completion.
        return (Continuation<Unit>) (Continuation) new FetchStateContinuation(flow, param);
    }

    @Override
    public final Object invoke(Object value, Object param) {
        // Casts value to CoroutineScope, so another non-null type fails with ClassCastException.
        return ((FetchStateContinuation) (Object) create((CoroutineScope) value, (Continuation) param)).invokeSuspend(Unit.INSTANCE);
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
                    // Must precede first: a suspended call re-enters invokeSuspend, and only state
                    // 1 continues from the resumed value.
                    state = 1;
                    param = FlowKt.first(flow, this);
                    // A value returned without suspension stays in param and moves on to the
                    // mapping step.
                    if (param == coroutineSingletons) return coroutineSingletons;
                } catch (Exception e) {
                    String str = StringDecoder.decode("zesupd-lnsy");
                    return TextBuilders.logError("errr=o", new StringBuilder(), e, str, e);
                }
                break;
            case 1:
                try {
                    // Rethrows any failure delivered on resume, such as an empty flow's
                    // NoSuchElementException, so that it is logged.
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
            ActivityRedirectStatus activityRedirectStatus = (ActivityRedirectStatus) wireResponse.message;
            // The result takes only getLpfr_act_type, getLpfr_act_active and
            // getLpfr_act_effective_sec, in that order. Other fields of the message are dropped.
            RedirectInfo redirectInfo = new RedirectInfo(activityRedirectStatus.getLpfr_act_type(), activityRedirectStatus.getLpfr_act_active(), activityRedirectStatus.getLpfr_act_effective_sec());
            return new Success<>(redirectInfo, wireResponse.endTime, wireResponse.headers);
        } catch (Exception exception) {
            Exception e = exception;
            String str = StringDecoder.decode("zesupd-lnsy");
            return TextBuilders.logError("errr=o", new StringBuilder(), e, str, e);
        }
    }
}
