/*
 * Adapts an Android animation listener to one Kotlin callback that receives 0 when the animation
 * starts and 1 when it ends, while repeats are ignored.
 */
package app.dialog.internal;

import kotlin.Unit;

import android.view.animation.Animation;

public final class AnimationEndCallbackListener implements Animation.AnimationListener {
  public final kotlin.jvm.functions.Function1<Integer, Unit> callback;

  public AnimationEndCallbackListener(kotlin.jvm.functions.Function1<? super Integer, Unit> function1) {
    this.callback = (kotlin.jvm.functions.Function1<Integer, Unit>) function1;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    kotlin.jvm.functions.Function1<Integer, Unit> function1 = this.callback;
    // A null callback is allowed and turns both start and end into no-ops.
    if (function1 != null) {
      function1.invoke(1);
    }
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }

  @Override
  public final void onAnimationStart(Animation animation) {
    kotlin.jvm.functions.Function1<Integer, Unit> function1 = this.callback;
    if (function1 != null) {
      function1.invoke(0);
    }
  }
}
