/*
 * Runs once without suspending. It rethrows a failed incoming result, otherwise hands the second
 * FlowContext to the callback found on the first context's enclosing object, and finishes with
 * Unit.
 */
package app.offline.download;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MigrateRetryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FlowContext outerFirst;
   public final FlowContext outerSecond;

   public MigrateRetryContinuation(FlowContext first, FlowContext second, Continuation completion) {
      super(2, completion);
      this.outerFirst = first;
      this.outerSecond = second;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new MigrateRetryContinuation(this.outerFirst, this.outerSecond, completion));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // create binds the copy to the same two contexts, and invokeSuspend then runs with Unit as
      // its input.
      return ((MigrateRetryContinuation)(Object)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      // The callback is given the context object as its argument. Its own return value is ignored.
      this.outerFirst.this$1.val$callback.onResult(this.outerSecond);
      return Unit.INSTANCE;
   }
}
