/*
 * Copies the animator's current value into both the X and Y scale of the SuperLuckyWinAnimView's
 * bottomViews container, so it grows or shrinks evenly. The animator must produce Float values, or
 * the cast throws ClassCastException.
 */
package app.banner4;

import android.animation.ValueAnimator;

import com.prirerex.lite.vibe.app.live.view.SuperLuckyWinAnimView;

public final class SuperLuckyWinScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final SuperLuckyWinAnimView view;
    public SuperLuckyWinScaleListener(SuperLuckyWinAnimView view) { this.view = view; }
    @Override
    public final void onAnimationUpdate(ValueAnimator a) {
        float s = ((Float) a.getAnimatedValue()).floatValue();
        SuperLuckyWinAnimView.LuckyWinViews bv = view.bottomViews;
        bv.getContainer().setScaleX(s);
        bv.getContainer().setScaleY(s);
    }
}
