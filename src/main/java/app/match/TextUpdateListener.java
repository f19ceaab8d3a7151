/*
 * Update listener that writes each animated value, converted with toString(), into the
 * ValdaZoFragment's wallTitleView, so the title shows the animation's current value on every
 * frame.
 */
package app.match;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TextUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ValdaZoFragment fragment;

    public TextUpdateListener(ValdaZoFragment valdaZoFragment) {
        this.fragment = valdaZoFragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        String value = valueAnimator.getAnimatedValue().toString();
        TextView textView = this.fragment.wallTitleView;
        textView.setText(value);
    }
}
