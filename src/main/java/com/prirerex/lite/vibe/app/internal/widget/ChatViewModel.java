package com.prirerex.lite.vibe.app.internal.widget;

import android.animation.ValueAnimator;

/**
 * Drives the record ring: each animation frame becomes the ring's progress and the ring redraws.
 */
public final class ChatViewModel implements ValueAnimator.AnimatorUpdateListener {
    public final CustomCircleProgressBar bar;

    public ChatViewModel(CustomCircleProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        synchronized (bar) {
            bar.progress = (Float) animation.getAnimatedValue();
        }
        bar.invalidate();
    }
}
