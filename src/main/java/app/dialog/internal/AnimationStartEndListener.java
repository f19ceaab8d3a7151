/*
 * Reports animation start as 0 and end as 1 to an AnimationEndListener, which serves directly as
 * the Function1 callback, while repeats are ignored.
 */
package app.dialog.internal;

import kotlin.Unit;

import android.view.animation.Animation;

import app.chat.AnimationEndListener;

public final class AnimationStartEndListener implements Animation.AnimationListener {
  public final kotlin.jvm.functions.Function1<Integer, Unit> callback;

  public AnimationStartEndListener(AnimationEndListener animationEndListener) {
    this.callback = animationEndListener;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    Integer integer = 1;
    // The callback is invoked with no null check, so the listener must be built with a non-null
    // AnimationEndListener.
    callback.invoke(integer);
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }

  @Override
  public final void onAnimationStart(Animation animation) {
    Integer integer = 0;
    callback.invoke(integer);
  }
}
