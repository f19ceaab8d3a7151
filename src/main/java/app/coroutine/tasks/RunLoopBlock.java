/*
 * Wraps one request key as a two-argument suspend lambda that awaits PriorityTaskRunner.runTask
 * and then hands the ApiResponse to the key's callback. label records whether the call has
 * started, so a resumption skips straight to delivering the result. create and invoke let the
 * coroutine library start a fresh copy of the block for each launch.
 */
package app.coroutine.tasks;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import StringDecoder.StringDecoder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.api2.ApiResponse;

public final class RunLoopBlock extends SuspendLambda implements Function2<Object, Object, Object> {
  public int label;
  public final RequestKey task;
  public final PriorityTaskRunner owner;

  public RunLoopBlock(
      PriorityTaskRunner owner, 
      RequestKey task, 
      Continuation completion) {
    // Arity 2 matches Function2: the scope receiver and the completion continuation.
    super(2, completion);
    this.owner = owner;
    this.task = task;
  }

  @Override
  public Continuation create(
      Object data, 
      Continuation continuation) {
    Continuation completion = continuation;
    return (Continuation) new RunLoopBlock(this.owner, this.task, completion);
  }

  @Override
  public Object invoke(Object scope, Object completion) {
    // Each invocation builds a new block and starts it with Unit, so one RunLoopBlock can be
    // launched more than once without sharing label.
    return ((RunLoopBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object result) {
    Object result2 = result;
    java.lang.Object temp = (Object) CoroutineSingletons.COROUTINE_SUSPENDED;
    java.lang.Object temp02 = (Object) label;
    RequestKey task = this.task;
    switch ((int) temp02) {
      case 0:
        ResultKt.throwOnFailure(result2);

        // The label is advanced before the call, so if runTask suspends the block resumes in case
        // 1 instead of starting a second run.
        this.label = 1;
        result = PriorityTaskRunner.runTask(this.owner, task, this);
        if (result == temp) {
          return temp;
        }
        break;
      case 1:
        // On resumption the response arrives as the result argument, which the cast below then
        // reads.
        ResultKt.throwOnFailure(result2);
        break;
      default:
        String msg = StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr");
        throw new IllegalStateException(msg.toString());
    }

    ApiResponse response = (ApiResponse) result;
    CacheManager state = CacheManager.INIT;
    task.getClass();
    // The callback runs on whatever thread resumed the coroutine, after the cache entry for this
    // task has already been removed.
    task.callback.invoke(response);
    return Unit.INSTANCE;
  }
}
