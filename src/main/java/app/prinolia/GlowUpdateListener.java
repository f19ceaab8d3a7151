/*
 * Drives a one-shot trigger from an integer ValueAnimator. A value of 0 or 1 arms the target's
 * active flag, and the first value above 30 while armed starts the target's AnimatorSet and
 * disarms it. For values 0, 12, 31 and 45 the set starts only at 31.
 */
package app.prinolia;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

public final class GlowUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final ShakeAnimator target;

  public GlowUpdateListener(ShakeAnimator target) {
    this.target = target;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator va) {
    int animatedValue = (Integer) va.getAnimatedValue();
    ShakeAnimator shake = this.target;
    if (animatedValue == 0 || animatedValue == 1) {
      shake.active = true;
    }

    if (animatedValue > 30 && shake.active) {
      ((AnimatorSet) shake.animatorSet.getValue()).start();
      shake.active = false;
    }
  }
}
