/*
 * Awaits the first element of a flow of wire responses that carry a GroupInfoList. It converts
 * that list with BaseLiveRoomPresenter.toMemberList and wraps the result in a Success with the
 * response's endTime and headers. invokeSuspend is a two-state machine driven by label: state 0
 * starts the wait and state 1 resumes after it. An exception thrown while waiting or mapping goes
 * to TextBuilders.logError, and that call's return value becomes the result in place of a Success.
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

import app.chat.group.GroupInfoList;

import app.ids.MemberList;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.support.TextBuilders;

import rpc.WireResponse;

public final class AccountContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the flow is awaited, 1 once the wait has begun. Any other value makes
     * invokeSuspend throw IllegalStateException.
     */
    public int label;
    public final Flow flow;

    public AccountContinuation(Flow flow, Continuation continuation) {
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
                    // Set before calling first so that, if first suspends, the coroutine machinery
                    // re-enters invokeSuspend in case 1 with the awaited value.
                    this.label = 1;
                    // FlowKt.first collects only until one element arrives. An empty flow makes it
                    // throw NoSuchElementException, which the catch turns into logError's result.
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
                    // On resume, $result may hold a failure. This rethrows it so it reaches the
                    // catch instead of being cast as a response.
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
            WireResponse wire = (WireResponse<GroupInfoList>) $result;
            // The message is cast without a check, so a wrong runtime type throws
            // ClassCastException here and ends in logError.
            MemberList mapped = BaseLiveRoomPresenter.toMemberList((GroupInfoList) wire.message);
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
        // Only the flow is copied and the value argument is ignored, so every started instance
        // begins at label 0 with its own state.
        return (Continuation<Unit>) (Continuation) new AccountContinuation(this.flow, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AccountContinuation) (kotlin.coroutines.Continuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
