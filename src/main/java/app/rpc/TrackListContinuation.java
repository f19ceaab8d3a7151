/*
 * Awaits the first wire response of a flow carrying a GroupMemberList and converts each
 * GroupMember with BaseLiveRoomPresenter.toMember, in iteration order. It returns a Success
 * wrapping a MemberBatch of the results with the response's endTime and headers. invokeSuspend is
 * a two-state machine on label that suspends at most once. Failures while waiting, resuming or
 * converting are routed to TextBuilders.logError, whose return value is returned instead of a
 * Success.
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

import app.chat.group.GroupMember;
import app.chat.group.GroupMemberList;

import app.ids.Member;
import app.ids.MemberBatch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.support.TextBuilders;

import rpc.WireResponse;

public final class TrackListContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 until the flow is awaited and 1 afterwards. Reaching any other value throws
     * IllegalStateException.
     */
    public int label;
    public final Flow flow;

    public TrackListContinuation(Flow flow, Continuation continuation) {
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
                    // Updated before first so that a suspended call resumes into case 1 with the
                    // awaited response.
                    this.label = 1;
                    // An empty flow makes first throw NoSuchElementException, which the catch
                    // turns into logError's result.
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
                    // Rethrows a failure delivered on resume so the catch returns logError's value
                    // instead of a cast error.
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
            WireResponse wire = (WireResponse<GroupMemberList>) $result;
            GroupMemberList message = (GroupMemberList) wire.message;
            Iterable<GroupMember> iterable = (Iterable) message.getMembers();
            // collectionSizeOrDefault gives the size when the members form a Collection and 10
            // otherwise. For 3 members, the ArrayList starts with capacity 3.
            Collection destination = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator iterator = iterable.iterator();
            // Keeps source order: members [a, b, c] become [toMember(a), toMember(b),
            // toMember(c)], and an empty list yields an empty MemberBatch. If toMember throws for
            // any member, no partial batch is returned.
            while (iterator.hasNext()) {
                Object item = iterator.next();
                GroupMember it = (GroupMember) item;
                Member member = BaseLiveRoomPresenter.toMember((GroupMember) it);
                destination.add(member);
            }
            MemberBatch mapped = new MemberBatch((List) destination);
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
        // Builds a fresh instance over the same flow, bound to the given completion. The value
        // argument is unused.
        return (Continuation<Unit>) (Continuation) new TrackListContinuation(this.flow, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // withContext calls this with the scope and the caller's continuation. The new copy starts
        // at label 0 with Unit.
        return ((TrackListContinuation) (kotlin.coroutines.Continuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
