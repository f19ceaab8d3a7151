/*
 * Holds the suspended state of one PriorityTaskRunner.runTask call: the task, the step reached and
 * the value delivered on resumption. When the coroutine machinery resumes it, invokeSuspend
 * re-enters runTask with this object.
 */
package app.coroutine.tasks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunContinuation extends ContinuationImpl {
  public RequestKey task;
  public int state;
  public Object result;
  public final PriorityTaskRunner owner;

  RunContinuation(PriorityTaskRunner owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit tells runTask that this continuation is being resumed rather than
    // passed in fresh by a new caller.
    this.state |= Integer.MIN_VALUE;
    return PriorityTaskRunner.runTask(this.owner, (RequestKey) null, this);
  }
}
