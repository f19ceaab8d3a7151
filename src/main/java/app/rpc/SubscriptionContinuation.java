/*
 * Awaits the first wire response of a flow carrying a GroupIdRequest. It builds a Stamp from that
 * message's group id and returns it in a Success with the response's endTime and headers.
 * invokeSuspend steps through label states 0 and 1, suspending at most once while the flow is
 * awaited. An exception at any step is given to TextBuilders.logError, and the value it returns is
 * returned in place of a Success.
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

import app.chat.group.GroupIdRequest;

import app.ids.Stamp;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.support.TextBuilders;

import rpc.WireResponse;

public final class SubscriptionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 until the wait starts and 1 afterwards. Any other value throws IllegalStateException from
     * the default branch.
     */
    public int label;
    public final Flow flow;

    public SubscriptionContinuation(Flow flow, Continuation continuation) {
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
                    // Set before first so a suspension resumes in case 1 with the awaited response
                    // or a failure.
                    this.label = 1;
                    // NoSuchElementException from an empty flow is caught below and converted into
                    // logError's value.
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
                    // Rethrows a failure carried by the resumed value so the catch handles it the
                    // same way.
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
            WireResponse wire = (WireResponse<GroupIdRequest>) $result;
            GroupIdRequest message = (GroupIdRequest) wire.message;
            // Reads the group id from the message. A null message throws NullPointerException
            // here, which the catch turns into logError's value.
            Stamp mapped = new Stamp(message.getGroupId());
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
        // Copies only the flow into a new instance bound to the given completion. The value
        // argument is ignored.
        return (Continuation<Unit>) (Continuation) new SubscriptionContinuation(this.flow, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Entry used by withContext: it creates a copy bound to p2 and starts it at label 0 with
        // Unit.
        return ((SubscriptionContinuation) (kotlin.coroutines.Continuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
