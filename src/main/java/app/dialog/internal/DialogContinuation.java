/*
 * Holds the suspended state of a coroutine waiting on a PendingFuture. invokeSuspend stores the
 * resume value, sets the sign bit of label and re-enters AppUtils.awaitFuture with itself, passing
 * null as the first argument.
 */
package app.dialog.internal;

import app.target.AppUtils;

import concurrent.PendingFuture;

public final class DialogContinuation<T> extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public PendingFuture future;
  public Object result;
  public int label;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return AppUtils.awaitFuture(null, this);
  }

  public DialogContinuation(kotlin.coroutines.Continuation continuation) {
    super(continuation);
  }
}
