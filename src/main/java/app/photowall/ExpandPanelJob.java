/*
 * Suspend lambda that plays the panel fragment's fadeAnimator, waits for the animator's duration,
 * then calls switchResultView(true). The expanded flag picks the duration: 200 ms when true and 0
 * when false, so a false flag switches with no visible fade. Before starting the animation it
 * sends an event through RequestSender.
 */
package app.photowall;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.DelayKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import app.message2.RequestSender;

public final class ExpandPanelJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean expanded;
    public final PhotoWallFragment panel;
    public int label;

    public ExpandPanelJob(boolean z, PhotoWallFragment photoWallFragment, Continuation<? super ExpandPanelJob> continuation2) {
        super(2, (Continuation) continuation2);
        this.expanded = z;
        this.panel = photoWallFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new ExpandPanelJob(this.expanded, this.panel, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((ExpandPanelJob) (Object) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        final PhotoWallFragment photoWallFragment = this.panel;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            // The duration is set before start and read back afterwards, so the delay below
            // matches what the animator was given; for example, expanded=false gives duration 0
            // and delay(0).
            if (this.expanded) {
                photoWallFragment.fadeAnimator.setDuration(200L);
            } else {
                photoWallFragment.fadeAnimator.setDuration(0L);
            }
            RequestSender.sendPairTwentyTwo(StringDecoder.decode("macb_tth"), StringDecoder.decode("default"));
            photoWallFragment.fadeAnimator.start();
            long duration = photoWallFragment.fadeAnimator.getDuration();
            // label 1 marks that the animation has started, so a resume after the delay does not
            // send the event again or restart the animator.
            this.label = 1;
            if (DelayKt.delay(duration, this) == obj2) {
                return obj2;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
        }
        int defaultPage = PhotoWallFragment.DEFAULT_PAGE;
        // Reached both on the direct path and on resume, so switchResultView runs once, after the
        // wait for the fade ends.
        photoWallFragment.switchResultView(true);
        return Unit.INSTANCE;
    }
}
