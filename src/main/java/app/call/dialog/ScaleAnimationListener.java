/*
 * Drives a grow, hold and shrink scale effect on the call panel's scaleView from the animator's
 * float value. Values up to 1000 grow the view from its top-left corner, values up to 11000 hold
 * it at full size, and larger values shrink it back toward that corner.
 */
package app.call.dialog;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
    public final CallPanelFragment fragment;

    public ScaleAnimationListener(CallPanelFragment holder) {
        this.fragment = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animated value must be a Float; any other type would fail this cast.
        float value = (float)animator.getAnimatedValue();
        // Growing phase: with the pivot at the top-left, the view expands from that corner; for
        // example, a value of 500 gives a scale of 0.5.
        if (value <= 1000.0F) {
            View view = this.fragment.scaleView;
            if (view != null) {
                view.setPivotX(0.0F);
            }

            view = this.fragment.scaleView;
            if (view != null) {
                view.setPivotY(0.0F);
            }

            view = this.fragment.scaleView;
            if (view != null) {
                view.setScaleX(value / 1000);
            }

            view = this.fragment.scaleView;
            if (view != null) {
                view.setScaleY(value / 1000);
            }
        } else if (value <= 12000.0F - 1000.0F) {
            View view = this.fragment.scaleView;
            if (view != null) {
                view.setScaleX(1.0F);
            }

            view = this.fragment.scaleView;
            if (view != null) {
                view.setScaleY(1.0F);
            }
        } else {
            View view = this.fragment.scaleView;
            if (view != null) {
                view.setPivotX(0.0F);
            }

            view = this.fragment.scaleView;
            if (view != null) {
                view.setPivotY(0.0F);
            }

            view = this.fragment.scaleView;
            if (view != null) {
                view.setScaleX((12000.0F - value) / 1000);
            }

            view = this.fragment.scaleView;
            if (view != null) {
                view.setScaleY((12000.0F - value) / 1000);
            }
        }

    }
}
