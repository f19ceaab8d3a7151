/*
 * Coroutine body that holds one error report's fields. When run, it wraps them in an ErrorPayload,
 * hands that to Analytics.track and finishes with Unit. create copies every field into a new
 * instance bound to the given continuation, and invoke creates one and runs it. There is no
 * suspension point, so each run completes in a single call.
 */
package app.errorreport;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import Tracking.Analytics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ErrorReportContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final int code;
  public final String tag;
  public final String message;
  public final String extra;
  public final Throwable error;
  public final String details;

  public ErrorReportContinuation(int code, String tag, String message, String extra, Throwable error, String details, Continuation<? super ErrorReportContinuation> continuation) {
    super(2, (Continuation) continuation);
    this.code = code;
    this.tag = tag;
    this.message = message;
    this.extra = extra;
    this.error = error;
    this.details = details;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    // Each launched instance gets its own copy of the fields and so builds its own payload.
    return (Continuation<Unit>) (Continuation) new ErrorReportContinuation(this.code, this.tag, this.message, this.extra, this.error, this.details, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object obj, Object continuation) {
    return ((ErrorReportContinuation) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure result passed in is rethrown here before anything is tracked.
    ResultKt.throwOnFailure(obj);
    Analytics.track(new ErrorPayload(this.code, this.tag, this.message, this.extra, this.error, this.details));
    return Unit.INSTANCE;
  }
}
