/*
 * When the float animation ends, turns off the name view's marquee and posts SwitchRunnable with
 * the LiveGameFloatAnimView and code 9 to the name view, so that step runs after this callback
 * returns. Cancel, repeat and start do nothing here.
 */
package app.banner4;

import android.animation.Animator;

import com.prirerex.lite.vibe.app.live.view.LiveGameFloatAnimView;

import app.dispatch4.SwitchRunnable;

public final class LiveGameFloatAnimListener implements Animator.AnimatorListener {
    public final LiveGameFloatAnimView view;
    public LiveGameFloatAnimListener(LiveGameFloatAnimView view) { this.view = view; }
    @Override
    public final void onAnimationCancel(Animator a) {}
    @Override
    public final void onAnimationEnd(Animator a) {
        LiveGameFloatAnimView view_local = this.view;
        view_local.nameView.setMarquee(false);
        view_local.nameView.post(new SwitchRunnable(view_local, 9));
    }
    @Override
    public final void onAnimationRepeat(Animator a) {}
    @Override
    public final void onAnimationStart(Animator a) {}
}
