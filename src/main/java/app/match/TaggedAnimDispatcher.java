/*
 * Animator update listener that behaves according to a type tag. Type 0 writes each animated value
 * as text into a ValdaZoFragment's countView. Any other type moves a ShineTextView's translateX
 * and redraws it.
 */
package app.match;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.lib_commons.widget.ShineTextView;

/**
 * type picks the target's class: 0 expects ValdaZoFragment, and any other value expects
 * ShineTextView. A mismatch throws ClassCastException.
 */
public final class TaggedAnimDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public TaggedAnimDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                ValdaZoFragment valdaZoFragment = (ValdaZoFragment) this.target;
                // toString accepts any value type, so this branch works with both integer and
                // float animators.
                String value = valueAnimator.getAnimatedValue().toString();
                TextView textView = valdaZoFragment.countView;
                textView.setText(value);
                return;
            default:
                ShineTextView shineTextView = (ShineTextView) this.target;
                // This branch needs a Float-valued animator. invalidate() is called after the
                // field is set so the view redraws at the new translateX.
                shineTextView.translateX = (Float) valueAnimator.getAnimatedValue();
                shineTextView.invalidate();
                return;
        }
    }
}
