/*
 * A Kotlin suspend lambda that tells the recommended-video adapter's collectors that a player view
 * was bound, and then reports the item as shown. It first emits a PlayerBindEvent carrying the
 * player view, entity, listener and position on the adapter's event flow. It then calls the
 * adapter's reportShowEvent for the same entity. The label field records which suspension point to
 * resume from, so the two steps run in that order even when either one suspends.
 */
package app.contacts.list;

import com.prirerex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import common.TaskScope;
import app.player6.PlayerListener;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class PlayerBindSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecoVideoEntity $entity;
    public final PlayerListener $listener;
    public final int $position;
    public final StyledPlayerView $this_apply;
    /**
     * 0 before the emit, 1 after resuming from the emit, and 2 after resuming from
     * reportShowEvent.
     */
    public int label;
    public final RecoVideoAdapter this$0;

    public PlayerBindSuspendLambda(RecoVideoAdapter recoVideoAdapter, StyledPlayerView styledPlayerView, RecoVideoEntity recoVideoEntity, PlayerListener playerListener, int position, Continuation<? super PlayerBindSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = recoVideoAdapter;
        this.$this_apply = styledPlayerView;
        this.$entity = recoVideoEntity;
        this.$listener = playerListener;
        this.$position = position;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same captured values, so each start begins at label 0.
        return (Continuation<Unit>) (Continuation) new PlayerBindSuspendLambda(this.this$0, this.$this_apply, this.$entity, this.$listener, this.$position, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast to TaskScope, and the body does not use it.
        return ((PlayerBindSuspendLambda) (Object) create((TaskScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label == 0) {
            ResultKt.throwOnFailure(obj);
            MutableSharedFlow<RecoVideoEvent> eventFlow = this.this$0.getEvents();
            PlayerBindEvent playerBindEvent = new PlayerBindEvent(this.$this_apply, this.$entity, this.$listener, this.$position);
            this.label = 1;
            // On suspension the marker is returned. Resumption re-enters with label 1 and falls
            // through to the show report.
            if (eventFlow.emit(playerBindEvent, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        } else if (label == 1) {
            ResultKt.throwOnFailure(obj);
        } else if (label == 2) {
            ResultKt.throwOnFailure(obj);
            return Unit.INSTANCE;
        } else {
            // Any other label is a state this body never sets.
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        // Set before the call, so a resume after suspension lands in the label 2 branch and
        // finishes.
        this.label = 2;
        if (RecoVideoAdapter.reportShowEvent(this.this$0, this.$entity, this) == coroutineSuspended) {
            return coroutineSuspended;
        }
        return Unit.INSTANCE;
    }
}
