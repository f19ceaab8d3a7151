package app.dialog.internal;

import app.target.AppUtils;

import owners.DialogOwner;

public final class DialogContinuation<T> extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public DialogOwner owner;
  public Object result;
  public int labelBits;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resume, so the awaiting call reuses this state instead of wrapping it
    // again.
    labelBits |= Integer.MIN_VALUE;
    return AppUtils.awaitFuture(null, this);
  }

  public DialogContinuation(kotlin.coroutines.Continuation continuation) {
    super(continuation);
  }
}
