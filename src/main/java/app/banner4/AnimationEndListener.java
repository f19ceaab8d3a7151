/*
 * Adapts an animator's end event into a single callback. Start, repeat and cancel events are
 * ignored, so the stored function runs only from onAnimationEnd. It writes a debug log entry first
 * and then passes Boolean.TRUE to the callback.
 */
package app.banner4;

import android.animation.Animator;

import anim.FinishCallback;
import app.core4.Logger;
import kotlin.jvm.functions.Function1;
import StringDecoder.StringDecoder;

public final class AnimationEndListener implements android.animation.Animator.AnimatorListener {
    /**
     * The function invoked once per end event. The constructor fills it from a FinishCallback,
     * which this assignment requires to be a Function1.
     */
    public final Function1 callback;

    public AnimationEndListener(FinishCallback finishCallback) {
        this.callback = finishCallback;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Logger.ErrorLogger.d(StringDecoder.decode("GiBemAxnimeVow"), StringDecoder.decode("pcEgnidiMlo nynAama"));
        this.callback.invoke(Boolean.TRUE);
    }
}
