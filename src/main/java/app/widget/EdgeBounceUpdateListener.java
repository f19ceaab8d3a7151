/*
 * On every animator frame, interpolates two values of an EdgeTriggerRecyclerView through
 * Helpers.scaleAndOffset toward final values fixed at construction. It also fades the label paint
 * and redraws the view.
 */
package app.widget;

import attribution.Helpers;

import android.animation.ValueAnimator;

import com.prirerex.lite.vibe.app.lib_commons.widget.EdgeTriggerRecyclerView;

public final class EdgeBounceUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final float finalGiftScale;
    public final float finalTextScale;
    public final EdgeTriggerRecyclerView view;

    public EdgeBounceUpdateListener(EdgeTriggerRecyclerView edgeTriggerRecyclerView, float f, float f2) {
        this.view = edgeTriggerRecyclerView;
        this.finalTextScale = f;
        this.finalGiftScale = f2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        this.view.textScale = Helpers.scaleAndOffset(this.view.baseScale * 3.0f, this.finalTextScale, animatedFraction, this.finalTextScale);
        this.view.blipColor = Helpers.scaleAndOffset(1.8f, this.finalGiftScale, animatedFraction, this.finalGiftScale);
        // Alpha falls linearly with the fraction: 180 at fraction 0, 90 at 0.5 and 0 at 1.
        this.view.labelPaint.setAlpha((int) (((float) 180) * (1.0f - animatedFraction)));
        this.view.invalidate();
    }
}
