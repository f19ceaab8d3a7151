/*
 * Wraps CountDownTimer so callers pass lambdas instead of subclassing it; as with any
 * CountDownTimer, nothing runs until start() is called.
 */
package app.dialog.internal;

import kotlin.Unit;

import android.os.CountDownTimer;

/** A CountDownTimer that forwards ticks and the finish to optional callbacks. */
public final class CountdownTimerAdapter extends CountDownTimer {
  public final kotlin.jvm.functions.Function0<Unit> onFinishCallback;
  public final kotlin.jvm.functions.Function1<Long, Unit> onTickCallback;

  /**
   * Either callback may be null, which makes the adapter ignore that event.
   */
  public CountdownTimerAdapter(
      long millisInFuture,
      long countDownInterval,
      kotlin.jvm.functions.Function0<Unit> function0,
      kotlin.jvm.functions.Function1<? super Long, Unit> function1) {
    super(millisInFuture, countDownInterval);
    this.onFinishCallback = function0;
    this.onTickCallback = (kotlin.jvm.functions.Function1<Long, Unit>) function1;
  }

  @Override
  public final void onFinish() {
    kotlin.jvm.functions.Function0<Unit> function0 = this.onFinishCallback;
    if (function0 != null) {
      function0.invoke();
    }
  }

  @Override
  public final void onTick(long millisUntilFinished) {
    // Receives the remaining milliseconds, which CountDownTimer delivers about every
    // countDownInterval until onFinish.
    kotlin.jvm.functions.Function1<Long, Unit> function1 = this.onTickCallback;
    if (function1 != null) {
      function1.invoke(millisUntilFinished);
    }
  }
}
