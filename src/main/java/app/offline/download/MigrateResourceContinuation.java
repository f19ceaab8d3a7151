/*
 * Coroutine body with no suspension point. It passes the second FlowContext to the callback
 * reached through the first context, then returns Unit. A failed result arriving at invokeSuspend
 * is rethrown, and the callback is skipped.
 */
package app.offline.download;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MigrateResourceContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FlowContext outerFirst;
   public final FlowContext outerSecond;

   public MigrateResourceContinuation(FlowContext first, FlowContext second, Continuation completion) {
      super(2, completion);
      this.outerFirst = first;
      this.outerSecond = second;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new MigrateResourceContinuation(this.outerFirst, this.outerSecond, completion));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // A new instance is created per invoke and run immediately, so no state carries over between
      // calls.
      return ((MigrateResourceContinuation)(Object)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      // Any exception from onResult propagates out of invokeSuspend and fails this coroutine.
      this.outerFirst.this$1.val$callback.onResult(this.outerSecond);
      return Unit.INSTANCE;
   }
}
