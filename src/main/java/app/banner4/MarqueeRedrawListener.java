/*
 * Invalidates the InfiniteHorizontalMarqueeTextView on every frame of the animator it listens to,
 * so the view redraws once per frame; the animated value itself is not read here.
 */
package app.banner4;

import android.animation.ValueAnimator;

import com.prirerex.lite.vibe.app.live.view.InfiniteHorizontalMarqueeTextView;

public final class MarqueeRedrawListener implements ValueAnimator.AnimatorUpdateListener {
    public final InfiniteHorizontalMarqueeTextView view;
    public MarqueeRedrawListener(InfiniteHorizontalMarqueeTextView view) { this.view = view; }
    @Override
    public final void onAnimationUpdate(ValueAnimator a) {
        int DEFAULT_FLAGS = InfiniteHorizontalMarqueeTextView.DEFAULT_FLAGS;
        view.invalidate();
    }
}
