/*
 * Calls invalidate on the InfiniteHorizontalMarqueeRichTextView for each animator frame, so the
 * rich text marquee redraws once per frame; the animated value is not read.
 */
package app.banner4;

import android.animation.ValueAnimator;

import com.prirerex.lite.vibe.app.live.view.InfiniteHorizontalMarqueeRichTextView;

public final class RichMarqueeRedrawListener implements ValueAnimator.AnimatorUpdateListener {
    public final InfiniteHorizontalMarqueeRichTextView view;
    public RichMarqueeRedrawListener(InfiniteHorizontalMarqueeRichTextView view) { this.view = view; }
    @Override
    public final void onAnimationUpdate(ValueAnimator a) {
        int DEFAULT_FLAGS = InfiniteHorizontalMarqueeRichTextView.DEFAULT_FLAGS;
        view.invalidate();
    }
}
