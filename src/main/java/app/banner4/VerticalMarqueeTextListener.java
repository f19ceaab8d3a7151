/*
 * Moves the VerticalMarqueeView's text upward as the animator runs, recomputing baselineY each
 * frame and invalidating the view.
 */
package app.banner4;

import android.animation.ValueAnimator;
import android.graphics.Paint;

import com.prirerex.lite.vibe.app.live.view.VerticalMarqueeView;

public final class VerticalMarqueeTextListener implements ValueAnimator.AnimatorUpdateListener {
    public final VerticalMarqueeView view;
    public VerticalMarqueeTextListener(VerticalMarqueeView view) { this.view = view; }
    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        int offset = VerticalMarqueeView.initialOffset;
        float progress = ((Float) anim.getAnimatedValue()).floatValue();
        int heightPx = view.measuredHeight;
        // Integer halving, so a height of 101 gives 50.
        float centerY = (float) (heightPx / 2);
        Paint.FontMetrics fm = view.fontMetrics;
        // Text baseline centred vertically, shifted up by the animation progress
        float baseline = ((fm.bottom - fm.top) / 2) + centerY - fm.bottom - (progress * (float) heightPx);
        view.baselineY = baseline;
        view.invalidate();
    }
}
