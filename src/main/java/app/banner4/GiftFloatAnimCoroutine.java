/*
 * Shows one gift float message as a suspend lambda. It fills the owner's giftFloatView with the
 * GiftMessageItem, makes it visible, waits for its layout, plays the enter animator, waits
 * timing.getOffset() milliseconds and then plays the exit animator. state names the point to
 * resume after: 1 after layout, 2 after the enter animation, 3 after the stay delay and 4 after
 * the exit animation. Each resume case runs only the steps still left, and case 3, like any case
 * whose waits finish without suspending, reaches the shared exit step after the switch. The owner
 * supplies the view, the widthProvider animators and the timing values.
 */
package app.banner4;

import kotlinx.coroutines.DelayKt;

import android.view.View;

import app.animation.AnimatorAwaiter;
import app.core4.Logger;
import app.live.model2.GiftMessageItem;
import app.ui10.ViewAwaitersKt;

public final class GiftFloatAnimCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Object data;
    public final GiftFloatManager owner;
    public int state;
    /**
     * A new instance starts with state 0, so each launch runs the whole sequence.
     */
    public GiftFloatAnimCoroutine(Object data, GiftFloatManager owner, kotlin.coroutines.Continuation<? super GiftFloatAnimCoroutine> cont) { super(2, (kotlin.coroutines.Continuation) cont); this.data = data; this.owner = owner; }
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) { return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new GiftFloatAnimCoroutine(data, owner, (kotlin.coroutines.Continuation) completion); }
    /**
     * Builds a fresh copy through create and starts it with Unit as its first result.
     */
    @Override
    public final Object invoke(Object scope, Object completion) { return ((GiftFloatAnimCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE); }
    // Shows the gift float: wait for layout, animate in, stay, animate out
    @Override
    public final Object invokeSuspend(Object result) {
        // Any awaited call that returns this marker has parked the coroutine; the marker is passed
        // up so the caller returns, and the resume calls invokeSuspend again with the saved state.
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(result);
                Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("RttoilaoolnonmlFAoreCmr"),
                        StringDecoder.StringDecoder.decode("pt  aniyrelgab nf") + this.data);
                // data must be a GiftMessageItem, otherwise this cast throws ClassCastException.
                this.owner.giftFloatView.setData((GiftMessageItem) this.data);
                View giftView = this.owner.giftFloatView;
                // 0 is View.VISIBLE, set before the layout wait.
                giftView.setVisibility(0);
                // state is set before each suspending call, so a resume continues with the step
                // after it.
                this.state = 1;
                if (ViewAwaitersKt.awaitLayout(giftView, this) == suspended) {
                    return suspended;
                }
                this.state = 2;
                if (AnimatorAwaiter.awaitAnimationEnd(
                        this.owner.widthProvider.enterAnimator(this.owner.timing.getDelay(), this.owner.giftFloatView), this) == suspended) {
                    return suspended;
                }
                // All durations are read from timing at the moment each phase starts, so a
                // changed value takes effect at the next phase.
                long stayMillis = this.owner.timing.getOffset();
                this.state = 3;
                if (DelayKt.delay(stayMillis, this) == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                this.state = 2;
                if (AnimatorAwaiter.awaitAnimationEnd(this.owner.widthProvider.enterAnimator(this.owner.timing.getDelay(), this.owner.giftFloatView), this) == suspended) {
                    return suspended;
                }
                this.state = 3;
                if (DelayKt.delay(this.owner.timing.getOffset(), this) == suspended) {
                    return suspended;
                }
                break;
            case 2:
                kotlin.ResultKt.throwOnFailure(result);
                this.state = 3;
                if (DelayKt.delay(this.owner.timing.getOffset(), this) == suspended) {
                    return suspended;
                }
                break;
            // Resumed after the stay delay; only the exit animation is left.
            case 3:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            // Resumed after the exit animation, so the coroutine is done.
            case 4:
                kotlin.ResultKt.throwOnFailure(result);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        // Set before the exit animation so that its resume finishes through case 4.
        this.state = 4;
        if (AnimatorAwaiter.awaitAnimationEnd(this.owner.widthProvider.exitAnimator(this.owner.timing.getLimit(), this.owner.giftFloatView), this) == suspended) {
            return suspended;
        }
        return kotlin.Unit.INSTANCE;
    }
}
