/*
 * Opens a call from a coroutine. It looks up LiveRoomActions in the ServiceLocator and passes it
 * the context, user id, store, campaign id, event source and profile section captured at
 * construction. UserSegmentChecker runs it on the main dispatcher once all its checks pass.
 */
package app.calltask;

import android.content.Context;

import app.me.ProfileFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import live.audit.LiveRoomActions;

import app.service.ServiceLocator;

public final class SegmentReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final String $userId;
    public final ListType $store;
    public final String $campaignId;
    public final String $eventSource;
    public final ProfileSection $reporter;

    /**
     * Parameters come in a different order from the fields: context, store and reporter first,
     * then the three strings. Callers must follow this order.
     */
    public SegmentReporter(final Context $context, final ListType $store, final ProfileSection $reporter, final String $userId, final String $campaignId, final String $eventSource, final Continuation continuation) {
        super(2, continuation);
        this.$context = $context;
        this.$userId = $userId;
        this.$store = $store;
        this.$campaignId = $campaignId;
        this.$eventSource = $eventSource;
        this.$reporter = $reporter;
    }

    /**
     * The copy keeps the same six captured values and binds the new continuation. The receiver o
     * is not used.
     */
    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        Context context = this.$context;
        String userId = this.$userId;
        ListType store = this.$store;
        String campaignId = this.$campaignId;
        String eventSource = this.$eventSource;
        return (Continuation<Unit>) (Continuation) new SegmentReporter(context, store, this.$reporter, userId, campaignId, eventSource, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((SegmentReporter) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * There is no suspension point, so this runs once and returns Unit.
     */
    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        ((LiveRoomActions) ServiceLocator.get(LiveRoomActions.class)).openCall(this.$context, this.$userId, this.$store, this.$campaignId, this.$eventSource, this.$reporter);
        return Unit.INSTANCE;
    }
}
