/*
 * Coroutine that shows a floating view and plays it through one cycle. It runs the given action,
 * makes the view visible, waits for layout, animates it in, holds, then animates it out. Durations
 * come from the controller's limiter and animators from its widthProvider. label records where to
 * resume: 1 after layout, 2 after the enter animation, 3 after the hold, 4 after the exit; any
 * other value throws IllegalStateException. The labelled blocks hold and shown let a resume jump
 * straight to the step after the one that suspended.
 */
package app.live.gift2;

import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewFadeJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Step to resume at, from 0 to 4. Each step sets it just before it may suspend.
     */
    public int label;
    public final View view;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> action;
    public final FloatViewController controller;

    public ViewFadeJob(View view, kotlin.jvm.functions.Function0<kotlin.Unit> function0, FloatViewController floatViewController, kotlin.coroutines.Continuation<? super ViewFadeJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.view = view;
        this.action = function0;
        this.controller = floatViewController;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ViewFadeJob(this.view, this.action, this.controller, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewFadeJob) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        FloatViewController floatViewController = this.controller;
        View view = this.view;
        // steps: wait for layout, animate in, hold, animate out
        hold: {
            shown: {
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                if (i != 4) {
                                    throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                                }
                                // A resume at 4 means the exit animation has ended, so nothing is
                                // left to do.
                                kotlin.ResultKt.throwOnFailure(obj);
                                return kotlin.Unit.INSTANCE;
                            }
                            kotlin.ResultKt.throwOnFailure(obj);
                            // A resume at 3 skips to the exit animation.
                            break hold;
                        }
                        kotlin.ResultKt.throwOnFailure(obj);
                        // A resume at 2 skips building the enter animation and goes straight to
                        // the hold.
                        break shown;
                    }
                    kotlin.ResultKt.throwOnFailure(obj);
                } else {
                    kotlin.ResultKt.throwOnFailure(obj);
                    app.core4.Logger.INSTANCE.d(StringDecoder.StringDecoder.decode("RtorStmeerleonaFloooCnlrc"),
                            StringDecoder.StringDecoder.decode("sitatgtnamnrai  ").concat(view.getClass().getSimpleName()));
                    // The action runs before the view becomes VISIBLE (0), so its effects are in
                    // place when the view is first shown.
                    this.action.invoke();
                    view.setVisibility(0);
                    this.label = 1;
                    // The enter animator is built only after layout has completed.
                    if (app.ui10.ViewAwaiters.awaitLayout(view, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                ViewPropertyAnimator enterAnimator = floatViewController.widthProvider.animateIn(floatViewController.limiter.inDuration(), view);
                this.label = 2;
                if (app.animation.AnimatorAwaiter.awaitEnd(enterAnimator, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            // Each duration is read from the limiter at its own step, not captured when the job
            // starts.
            long holdDuration = floatViewController.limiter.holdDuration();
            this.label = 3;
            if (kotlinx.coroutines.DelayKt.delay(holdDuration, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // All paths reach the exit animation, whether or not the layout, enter or hold steps
        // suspended.
        ViewPropertyAnimator exitAnimator = floatViewController.widthProvider.animateOut(floatViewController.limiter.outDuration(), view);
        this.label = 4;
        if (app.animation.AnimatorAwaiter.awaitEnd(exitAnimator, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return kotlin.Unit.INSTANCE;
    }
}
