/*
 * Awaits the first wire response of a flow carrying a JoinResponse and returns a Success. The
 * Success wraps a new JoinResult with the response's endTime and headers. invokeSuspend moves
 * through two label states, waiting in state 0 and resuming in state 1. Every exception thrown
 * there, including one from the mapping step, goes to TextBuilders.logError, whose return value
 * becomes the result.
 */
package app.rpc;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.core3.Success;

import app.chat.group.JoinResponse;

import ids.JoinResult;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.support.TextBuilders;

import rpc.WireResponse;

public final class SessionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the wait and 1 after it has started. Any other value reaches the default branch and
     * throws IllegalStateException.
     */
    public int label;
    public final Flow flow;

    public SessionContinuation(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                try {
                    Flow flow = this.flow;
                    // Set first so a suspended call to first resumes into case 1 rather than
                    // re-reading the flow.
                    this.label = 1;
                    // An empty flow makes first throw NoSuchElementException, which the catch
                    // converts into logError's return value.
                    $result = FlowKt.first(flow, this);
                    if ($result == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    break;
                } catch (Exception e) {
                    String str = "errr=o";
                    StringBuilder sb = new StringBuilder();
                    String str2 = StringDecoder.decode("zesupd-lnsy");
                    return TextBuilders.logError(str, sb, e, str2, e);
                }
            case 1:
                try {
                    // Rethrows any failure carried by the resumed value, so errors from the stream
                    // reach the same catch.
                    ResultKt.throwOnFailure($result);
                    break;
                } catch (Exception e) {
                    String str = "errr=o";
                    StringBuilder sb = new StringBuilder();
                    String str2 = StringDecoder.decode("zesupd-lnsy");
                    return TextBuilders.logError(str, sb, e, str2, e);
                }
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        try {
            WireResponse wire = (WireResponse<JoinResponse>) $result;
            // The cast only checks the type, because JoinResult is made without arguments. A
            // mismatch throws ClassCastException into the catch.
            JoinResponse message = (JoinResponse) wire.message;
            JoinResult mapped = new JoinResult();
            return new Success(mapped, wire.endTime, wire.headers);
        } catch (Exception e) {
            String str = "errr=o";
            StringBuilder sb = new StringBuilder();
            String str2 = StringDecoder.decode("zesupd-lnsy");
            return TextBuilders.logError(str, sb, e, str2, e);
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // A new instance shares only the flow and starts at label 0. The value argument is
        // ignored.
        return (Continuation<Unit>) (Continuation) new SessionContinuation(this.flow, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // withContext's entry: it binds a fresh copy to p2 and starts it with Unit.
        return ((SessionContinuation) (kotlin.coroutines.Continuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
