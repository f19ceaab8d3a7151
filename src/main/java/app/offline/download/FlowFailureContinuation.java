/*
 * Coroutine body that ends the ResourceFlow reached through the first FlowContext with an
 * IllegalStateException carrying a fixed message. It uses the same label scheme as the other flow
 * continuations and suspends at most once, inside finish.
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

public final class FlowFailureContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final FlowContext outerFirst;
   public final FlowContext outerSecond;

   public FlowFailureContinuation(FlowContext first, FlowContext second, Continuation completion) {
      super(2, completion);
      this.outerFirst = first;
      this.outerSecond = second;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new FlowFailureContinuation(this.outerFirst, this.outerSecond, completion));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((FlowFailureContinuation)(Object)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch(this.label) {
      case 0:
         ResultKt.throwOnFailure(result);
         ResourceFlow flow = this.outerFirst.this$1.this$0.flow;
         // The exception is not thrown here. It is only handed to the flow as the reason it
         // finished.
         Throwable error = (Throwable)(new IllegalStateException(StringDecoder.decode("t asIl ofiuksnnl")));
         // Label 1 must be stored before finish runs. Otherwise a resumption after suspension
         // would build the error and finish the flow a second time.
         this.label = 1;
         if (flow.finish(error, this) == suspended) {
            return suspended;
         }
         break;
      case 1:
         // On resumption, a failed result from finish is rethrown to the completion instead of
         // being returned.
         ResultKt.throwOnFailure(result);
         break;
      default:
         throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
      }

      return Unit.INSTANCE;
   }
}
