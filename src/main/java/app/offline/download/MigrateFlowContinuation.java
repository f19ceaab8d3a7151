/*
 * Coroutine body that hands the second FlowContext to the callback held by the first context's
 * enclosing object, then completes with Unit. It has no suspension point, so it keeps no label. A
 * failed incoming result is rethrown before the callback runs, so the callback is never reached in
 * that case.
 */
package app.offline.download;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MigrateFlowContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FlowContext outerFirst;
   public final FlowContext outerSecond;

   public MigrateFlowContinuation(FlowContext first, FlowContext second, Continuation completion) {
      super(2, completion);
      this.outerFirst = first;
      this.outerSecond = second;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new MigrateFlowContinuation(this.outerFirst, this.outerSecond, completion));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Each invoke builds a copy through create and runs it at once with Unit.
      return ((MigrateFlowContinuation)(Object)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      // The callback receives the context object itself, not a result value.
      this.outerFirst.this$1.val$callback.onResult(this.outerSecond);
      return Unit.INSTANCE;
   }
}
