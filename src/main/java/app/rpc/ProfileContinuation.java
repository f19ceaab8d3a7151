/*
 * Awaits the first wire response from a flow whose message is an EmptyRequest2 and returns a
 * Success. The Success holds a new MuteResult along with the response's endTime and headers.
 * invokeSuspend is a two-state machine on label: state 0 begins the wait and state 1 handles the
 * resumed value. Exceptions at any stage are sent to TextBuilders.logError, whose return value is
 * returned instead of a Success.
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

import app.chat.group.EmptyRequest2;

import ids.MuteResult;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.support.TextBuilders;

import rpc.WireResponse;

public final class ProfileContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Tracks progress through invokeSuspend. Values other than 0 and 1 lead to
     * IllegalStateException.
     */
    public int label;
    public final Flow flow;

    public ProfileContinuation(Flow flow, Continuation continuation) {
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
                    // Updated before the suspending call so that resumption enters case 1 instead
                    // of restarting the wait.
                    this.label = 1;
                    // Either the first element comes back directly, or COROUTINE_SUSPENDED is
                    // returned and passed up unchanged.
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
                    // Turns a failure delivered on resume, such as NoSuchElementException from an
                    // empty flow, into an exception the catch can handle.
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
            WireResponse wire = (WireResponse<EmptyRequest2>) $result;
            // Only verifies the message type. MuteResult is created with no arguments, and a
            // mismatch throws ClassCastException into the catch.
            EmptyRequest2 message = (EmptyRequest2) wire.message;
            MuteResult mapped = new MuteResult();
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
        // Copies the flow into a new instance attached to the given completion. The value argument
        // is unused.
        return (Continuation<Unit>) (Continuation) new ProfileContinuation(this.flow, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Called by withContext with the scope and caller continuation. It creates a fresh copy
        // and starts it with Unit.
        return ((ProfileContinuation) (kotlin.coroutines.Continuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
