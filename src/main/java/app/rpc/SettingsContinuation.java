/*
 * Awaits the first wire response from a flow whose message is an EmptyResponse and returns a
 * Success. The Success holds a new TargetUidsResult plus the response's endTime and headers.
 * invokeSuspend is a state machine with two states stored in label: starting the wait, then
 * resuming with its outcome. Any exception while awaiting, resuming or mapping is passed to
 * TextBuilders.logError, and its return value is the result.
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

import app.chat.group.EmptyResponse;

import ids.TargetUidsResult;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.support.TextBuilders;

import rpc.WireResponse;

public final class SettingsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds 0 on entry and 1 once first has been called. Other values make invokeSuspend throw
     * IllegalStateException.
     */
    public int label;
    public final Flow flow;

    public SettingsContinuation(Flow flow, Continuation continuation) {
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
                    // Must be updated before the suspending call, since resumption re-enters
                    // invokeSuspend and dispatches on this field.
                    this.label = 1;
                    // Returns the element if it is available now. Otherwise it returns
                    // COROUTINE_SUSPENDED, which is handed back so the caller suspends too.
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
                    // A failure delivered on resume, such as NoSuchElementException from an empty
                    // flow, is rethrown here and caught below.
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
            WireResponse wire = (WireResponse<EmptyResponse>) $result;
            // Checks the message type only. TargetUidsResult takes no arguments, so a wrong type
            // is the only way this step fails.
            EmptyResponse message = (EmptyResponse) wire.message;
            TargetUidsResult mapped = new TargetUidsResult();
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
        // Creates an independent instance over the same flow for the given completion. The value
        // argument is not read.
        return (Continuation<Unit>) (Continuation) new SettingsContinuation(this.flow, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Invoked by withContext with the scope and the caller's continuation. It starts a fresh
        // copy with Unit.
        return ((SettingsContinuation) (kotlin.coroutines.Continuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
