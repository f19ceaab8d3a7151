/*
 * When the lucky gift animation ends, stops the marqueeText marquee and posts DispatchRunnable
 * with the LuckyGiftFloatAnimView and code 8 to that text view, so the step runs after this
 * callback returns. The other animator callbacks do nothing.
 */
package app.banner4;

import android.animation.Animator;

import com.prirerex.lite.vibe.app.live.view.LuckyGiftFloatAnimView;

import app.dispatch2.DispatchRunnable;

public final class LuckyGiftFloatAnimListener implements Animator.AnimatorListener {
    public final LuckyGiftFloatAnimView view;
    public LuckyGiftFloatAnimListener(LuckyGiftFloatAnimView view) { this.view = view; }
    @Override
    public final void onAnimationCancel(Animator a) {}
    @Override
    public final void onAnimationEnd(Animator a) {
        LuckyGiftFloatAnimView view_local = this.view;
        view_local.marqueeText.setMarquee(false);
        view_local.marqueeText.post(new DispatchRunnable(view_local, 8));
    }
    @Override
    public final void onAnimationRepeat(Animator a) {}
    @Override
    public final void onAnimationStart(Animator a) {}
}
