/*
 * Serves two kinds of animation from one ValueAnimator update listener, picked by the mode given
 * at construction: mode 0 drives a SettleFragment's seconds countdown and exits when it runs out,
 * and any other mode resizes a floating container between a FloatResizeAnimator's start and end
 * sizes.
 */
package app.listing;

import StringDecoder.StringDecoder;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.dialog.internal.ViewUtils;
import app.floating.FloatResizeAnimator;

import attribution.Helpers;

import com.prirerex.lite.vibe.app.floatingx.view.FxBasicContainerView;

public final class CountdownAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int mode;

    public CountdownAnimListener(Object obj, int n) {
        this.mode = n;
        this.target = obj;

    }


    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The target's type must match the mode; a mismatch throws ClassCastException at the cast.
        switch (this.mode) {
            case 0:
                SettleFragment fragment = (SettleFragment) this.target;
                int intValue = SettleFragment.DEFAULT_FLAG;
                int intValue2 = (int) valueAnimator.getAnimatedValue();
                TextView countdownView = fragment.countdownView;
                countdownView.setText(new StringBuilder().append(intValue2).append('s').toString());
                // An Integer value of 3 shows "3s"; at 0 or below the text is still set, then the
                // view is hidden and onExit runs.
                if (intValue2 <= 0) {
                    ViewUtils.hide(fragment.countdownView);
                    fragment.onExit(StringDecoder.decode("akuoabtc_"));
                }
                return;

            default:
                FloatResizeAnimator animator = (FloatResizeAnimator) this.target;
                float floatValue = (float) valueAnimator.getAnimatedValue();
                float animatedWidth = animator.startWidth;
                // Equal start and end sizes skip the helper and keep the start value.
                if (animatedWidth != animator.endWidth) {
                    animatedWidth = Helpers.scaleAndOffset(animator.endWidth, animatedWidth, floatValue, animatedWidth);
                }
                float animatedHeight = animator.startHeight;
                if (animatedHeight != animator.endHeight) {
                    animatedHeight = Helpers.scaleAndOffset(animator.endHeight, animatedHeight, floatValue, animatedHeight);
                }

                FxBasicContainerView containerView = animator.containerView;
                // A null container drops the computed size.
                if (containerView != null) {
                    containerView.adr(animatedWidth, animatedHeight);
                }
                return;

        }
    }
}
