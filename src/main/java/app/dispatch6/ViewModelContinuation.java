/*
 * Continuation frame for HomeActivity.collectViewModel. On resume it stores the result, sets the
 * top bit of label and calls collectViewModel again with the owner and this frame. The host field
 * is an extra slot that the frame carries but never sets itself.
 */
package app.dispatch6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.home.HomeActivity;

public final class ViewModelContinuation extends ContinuationImpl {
  public Object result;
  public HomeActivity host;
  public int label;
  public final HomeActivity owner;

  public ViewModelContinuation(HomeActivity owner, Continuation<? super ViewModelContinuation> continuation) {
    super((Continuation) continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return HomeActivity.collectViewModel(this.owner, this);
  }
}
