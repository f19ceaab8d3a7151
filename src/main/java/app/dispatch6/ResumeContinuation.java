/*
 * Continuation frame for HomeActivity.handleResume. When resumed, it stores the result, sets the
 * top bit of label (Integer.MIN_VALUE) and re-enters handleResume with this frame, whose result
 * and label fields carry the resumed state.
 */
package app.dispatch6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.home.HomeActivity;

public final class ResumeContinuation extends ContinuationImpl {
  public final HomeActivity host;
  public Object result;
  public int label;

  public ResumeContinuation(HomeActivity host, Continuation<? super ResumeContinuation> continuation) {
    super((Continuation) continuation);
    this.host = host;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return HomeActivity.handleResume(this.host, this);
  }
}
