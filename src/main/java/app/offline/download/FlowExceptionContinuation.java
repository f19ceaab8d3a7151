/*
 * Coroutine body that ends the ResourceFlow reached through its FlowContext with a FlowException.
 * The error text is a fixed prefix followed by the given message and detail. Label 0 builds the
 * error and calls finish. Label 1 resumes after a suspended finish and only rethrows a failed
 * result. Any other label throws IllegalStateException.
 */
package app.offline.download;

import StringDecoder.StringDecoder;

import com.prirerex.lib.offline_resource.flow.ResourceFlow;

import app.dispatch4.FieldAppender;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlowExceptionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final FlowContext outer;
   public final String message;
   public final String detail;

   public FlowExceptionContinuation(FlowContext outer, String message, String detail, Continuation completion) {
      super(2, completion);
      this.outer = outer;
      this.message = message;
      this.detail = detail;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      FlowContext outer = this.outer;
      String message = this.message;
      String detail = this.detail;
      // Passes message and detail to the new instance so the error text survives a restart through
      // invoke.
      return (Continuation<Unit>)(Continuation)(new FlowExceptionContinuation(outer, message, detail, completion));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((FlowExceptionContinuation)(Object)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch(this.label) {
      case 0:
         ResultKt.throwOnFailure(result);
         ResourceFlow flow = this.outer.this$1.this$0.flow;
         StringBuilder builder = new StringBuilder();
         builder.append(StringDecoder.decode("or:solo:eerded-ten,iecocsR reewecw r,fh uaodcolonlFFrrufo"));
         // The message and the comma separator are handed to FieldAppender.append. Detail is
         // appended right after whatever that call writes.
         FieldAppender.append(builder, this.message, ", ");
         Throwable error = (Throwable)(new ResourceFlow.FlowException(builder.append(this.detail).toString()));
         // Stored before finish runs, so a resumption after suspension skips straight to case 1.
         this.label = 1;
         if (flow.finish(error, this) == suspended) {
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
