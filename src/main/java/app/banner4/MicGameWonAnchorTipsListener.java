/*
 * When the anchor tips view's animation ends, runs the callback and then sets the view to
 * visibility 8 (View.GONE), so the callback still sees the view shown. The StateLogger given to
 * the constructor is held as a plain Function0.
 */
package app.banner4;

import android.view.animation.Animation;

import com.prirerex.lite.vibe.app.live.view.MicGameWonAnchorTipsView;

import app.live.invite.StateLogger;

public final class MicGameWonAnchorTipsListener implements Animation.AnimationListener {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;
    public final MicGameWonAnchorTipsView tipsView;
    public MicGameWonAnchorTipsListener(StateLogger callback, MicGameWonAnchorTipsView tipsView) { this.callback = callback; this.tipsView = tipsView; }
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
