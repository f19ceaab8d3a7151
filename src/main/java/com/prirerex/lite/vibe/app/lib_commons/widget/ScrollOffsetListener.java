package com.prirerex.lite.vibe.app.lib_commons.widget;

import android.animation.ValueAnimator;

/**
 * Drives a scrolling digit: each animation frame becomes the view's scroll offset and the view redraws.
 */
public final class ScrollOffsetListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScrollNumberTextView view;

    public ScrollOffsetListener(ScrollNumberTextView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        view.scrollOffset = (Integer) animation.getAnimatedValue();
        view.invalidate();
    }
}
