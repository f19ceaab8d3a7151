/*
 * Coroutine body that cancels the ResourceFlow reached through its FlowContext, then completes
 * with Unit. It is a two-state machine. Label 0 calls cancel and returns the suspension marker if
 * cancel suspends. Label 1 only rethrows a failed result. Any other label throws
 * IllegalStateException.
 */
package app.offline.download;

import StringDecoder.StringDecoder;

import com.prirerex.lib.offline_resource.flow.ResourceFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlowCancelContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final FlowContext outer;

   public FlowCancelContinuation(FlowContext outer, Continuation completion) {
      super(2, completion);
      this.outer = outer;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Makes a fresh copy bound to the same context, so each invoke starts again at label 0.
      return (Continuation<Unit>)(Continuation)(new FlowCancelContinuation(this.outer, completion));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((FlowCancelContinuation)(Object)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch(this.label) {
      case 0:
         ResultKt.throwOnFailure(result);
         ResourceFlow flow = this.outer.this$1.this$0.flow;
         // The label is set before the call, so that re-entry after a suspended cancel goes to
         // case 1 instead of cancelling again.
         this.label = 1;
         if (flow.cancel(this) == suspended) {
            return suspended;
         }
         break;
      case 1:
         ResultKt.throwOnFailure(result);
         break;
      default:
         throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
      }

      return Unit.INSTANCE;
   }
}
