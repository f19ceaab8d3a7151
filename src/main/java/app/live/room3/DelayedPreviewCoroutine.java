/*
 * Coroutine body run as a two-state machine driven by label; it pauses before it touches the
 * owner's preview, then re-arms the owner's retry on mainHandler. invoke builds a fresh copy
 * through create and runs invokeSuspend with Unit. State 0 suspends on the delay. State 1 resumes
 * after the delay and falls through to the same restart steps that a run with no suspension
 * reaches directly.
 */
package app.live.room3;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Waits 200 ms, restarts the preview with the given flag, then schedules the owner's restartTask
 * again (any pending one is dropped first).
 */
public final class DelayedPreviewCoroutine extends  SuspendLambda implements Function2<Object, Object, Object> {
    public final LivePusherBase owner;
    public final boolean enabled;
    /**
     * Resume point: 0 before the delay, 1 after it; any other value is rejected with
     * IllegalStateException.
     */
    public int label;

    public DelayedPreviewCoroutine(LivePusherBase livePusherBase, boolean z, Continuation<? super DelayedPreviewCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = livePusherBase;
        this.enabled = z;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedPreviewCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new DelayedPreviewCoroutine(this.owner, this.enabled, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        boolean isStartPreview = this.enabled;
        LivePusherBase pusherBase = this.owner;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            // label is set to 1 before delay is called, so that if delay suspends, the next
            // invokeSuspend call skips straight to the restart steps.
            this.label = 1;
            if (DelayKt.delay(200L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
        }
        String str = LivePusherBase.TAG;
        pusherBase.restartPreview(isStartPreview);
        Runnable restartTask = pusherBase.restartTask;
        // Removing first means this call does not leave a second copy of the same Runnable pending
        // beside an earlier one; posting alone could stack several 2000 ms restarts.
        pusherBase.mainHandler.removeCallbacks(restartTask);
        pusherBase.mainHandler.postDelayed(restartTask, 2000L);
        return Unit.INSTANCE;
    }
}
