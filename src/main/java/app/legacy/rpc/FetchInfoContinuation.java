/*
 * Takes the first WireResponse from a flow and returns a Success holding its AuditOptionList
 * message together with the response's endTime and headers. LegacyRpcServiceImpl.fetchInfo creates
 * this lambda around the service's flow and passes it to CoroutineLauncher.runInContext. create
 * and invoke start a fresh instance at state 0, and invokeSuspend then suspends on FlowKt.first
 * and resumes with its value. Every exception, whether thrown while starting the read, carried by
 * the resume or raised by the cast, is routed to TextBuilders.logError, whose result is returned
 * instead.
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

import audit.AuditOptionList;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import rpc.WireResponse;

public final class FetchInfoContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Flow whose first emitted WireResponse becomes the result. Nothing after that element is
     * collected.
     */
    public final Flow flow;

    /**
     * 0 means the read has not started. 1 means FlowKt.first was called and the next resume
     * carries its outcome.
     */
    public int state;

    public FetchInfoContinuation(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is unused. The copy keeps the same flow and binds the supplied
        // continuation as its completion.
        return (Continuation<Unit>) (Continuation) new FetchInfoContinuation(flow, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Casting value to CoroutineScope throws ClassCastException for any other non-null type
        // before the lambda runs.
        return ((FetchInfoContinuation) (Object) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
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
                    // Must be written before first is called. A suspended call later re-enters
                    // invokeSuspend, and only state 1 resumes correctly.
                    state = 1;
                    obj = FlowKt.first(flow, this);
                    // A non-suspended call leaves the response in obj, so the break goes straight
                    // to the mapping step.
                    if (obj == coroutineSingletons) return coroutineSingletons;
                } catch (Exception e) {
                    String str = StringDecoder.decode("zesupd-lnsy");
                    return TextBuilders.logError("errr=o", new StringBuilder(), e, str, e);
                }
                break;
            case 1:
                try {
                    // Rethrows a failure delivered on resume, for example from an empty flow or a
                    // failed call, so that it reaches logError.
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
            // Throws ClassCastException if the message is not an AuditOptionList. That error is
            // logged and no Success is built.
            AuditOptionList auditOptionList = (AuditOptionList) wireResponse.message;
            return new Success<>(auditOptionList, wireResponse.endTime, wireResponse.headers);
        } catch (Exception exception) {
            Exception e = exception;
            String str = StringDecoder.decode("zesupd-lnsy");
            return TextBuilders.logError("errr=o", new StringBuilder(), e, str, e);
        }
    }
}
