/*
 * On the end of the tips view's animation, invokes the ViewPoster callback and then hides the view
 * with visibility 8 (View.GONE), so the callback runs while the view is still visible. Start and
 * repeat events do nothing.
 */
package app.banner4;

import android.view.animation.Animation;

import com.prirerex.lite.vibe.app.live.view.MicGameWonTipsView;

import app.live.invite.ViewPoster;

public final class MicGameWonTipsListener implements Animation.AnimationListener {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;
    public final MicGameWonTipsView tipsView;
    public MicGameWonTipsListener(ViewPoster callback, MicGameWonTipsView tipsView) { this.callback = callback; this.tipsView = tipsView; }
    @Override
    public final void onAnimationEnd(Animation a) {
        callback.invoke();
        tipsView.setVisibility(8);
    }
    @Override
    public final void onAnimationRepeat(Animation a) {}
    @Override
    public final void onAnimationStart(Animation a) {}
}
