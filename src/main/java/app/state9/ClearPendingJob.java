/*
 * Coroutine body that rethrows a failed incoming result and otherwise cancels the LiveStatTimer,
 * finishing without suspending. create builds a fresh instance bound to the given completion, and
 * invoke runs that instance's invokeSuspend. SwitchConfigLoader starts it through withContext on
 * the main dispatcher.
 */
package app.state9;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.live.LiveStatTimer;

/**
 * Coroutine body that cancels the live statistics timer.
 */
public final class ClearPendingJob extends SuspendLambda implements Function2<Object, Object, Object> {
  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new ClearPendingJob(2, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((ClearPendingJob) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    int streak = LiveStatTimer.streak;
    LiveStatTimer.cancelTimer();
    return Unit.INSTANCE;
  }

  public ClearPendingJob() {
    super(0);
    throw null;
  }

  /**
   * create passes arity 2, which matches the two-argument invoke.
   */
  public ClearPendingJob(int arity, Continuation completion) {
    super(arity, completion);
  }
}
