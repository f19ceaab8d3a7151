/*
 * Collects one WireResponse from a flow and wraps its AuditStats message in a Success together
 * with the response's endTime and headers. LegacyRpcServiceImpl.fetchState supplies the flow and
 * runs this lambda through CoroutineLauncher.runInContext. invokeSuspend moves from state 0, where
 * it calls FlowKt.first and may suspend, to state 1, where it checks the resumed result. Failures
 * at any step, including a wrong message type, are handed to TextBuilders.logError, and what it
 * returns becomes the lambda's result.
 */
package app.legacy.rpc;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.core3.Success;
import app.support.TextBuilders;

import audit.AuditStats;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import rpc.WireResponse;

public final class FetchStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Response source. Only its first element is awaited and used.
     */
    public final Flow flow;

    /**
     * Tracks progress: 0 before the first call and 1 while waiting for or resuming with the first
     * element. Other values throw IllegalStateException.
     */
    public int state;

    public FetchStateContinuation(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Ignores value and builds a new lambda over the same flow, starting at state 0, with the
        // given completion.
        return (Continuation<Unit>) (Continuation) new FetchStateContinuation(flow, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // value is cast to CoroutineScope, so a non-scope argument fails with ClassCastException
        // before invokeSuspend runs.
        return ((FetchStateContinuation) (Object) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // State 0 starts reading the first response, state 1 resumes with it.
        switch (state) {
            case 0:
                ResultKt.throwOnFailure(obj);
                try {
                    Flow flow = this.flow;
                    // Advancing the label before first ensures that a resume after suspension
                    // takes case 1 and does not call first a second time.
                    state = 1;
                    obj = FlowKt.first(flow, this);
                    // If first returned a value directly, obj now holds that WireResponse and
                    // execution continues past the switch.
                    if (obj == coroutineSingletons) return coroutineSingletons;
                } catch (Exception e) {
                    String str = StringDecoder.decode("zesupd-lnsy");
                    return TextBuilders.logError("errr=o", new StringBuilder(), e, str, e);
                }
                break;
            case 1:
                try {
                    // A failed resume, such as an empty flow ending in NoSuchElementException, is
                    // rethrown here so that the catch logs it.
                    ResultKt.throwOnFailure(obj);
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
            WireResponse wireResponse = (WireResponse) obj;
            // A message of any other type throws ClassCastException, and logError's result is
            // returned in place of Success.
            AuditStats auditStats = (AuditStats) wireResponse.message;
            return new Success<>(auditStats, wireResponse.endTime, wireResponse.headers);
        } catch (Exception exception) {
            Exception e = exception;
            String str = StringDecoder.decode("zesupd-lnsy");
            return TextBuilders.logError("errr=o", new StringBuilder(), e, str, e);
        }
    }
}
