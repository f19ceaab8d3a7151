/*
 * Builds a cold flow body that, for each collector, sends a copy of a Retrofit call
 * asynchronously, suspends until the call's callback resumes it, and then emits that result once
 * to the collector. The class is a resumable state machine: state 0 starts the call, state 1 is
 * the resume point after the callback, and state 2 is the resume point after a suspended emit.
 * create makes a fresh instance per collector, and invoke runs that instance's invokeSuspend.
 * savedValue and collector carry the needed references across each suspension.
 */
package api.gson;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import StringDecoder.StringDecoder;

import api.ApiResponse;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowFetchOperation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds the collector between create and the first run, then the call while suspended; it is
    * cleared before emitting.
    */
   private Object savedValue;
   /**
    * Selects the resume point in invokeSuspend. It is 0 before the first run, 1 while waiting on
    * the call, and 2 while waiting on emit.
    */
   public int state;
   public FlowCollector collector;
   /**
    * Template call that is cloned on every run. A Retrofit Call can be executed only once, so
    * cloning lets each collection send it again.
    */
   public final retrofit2.Call<ApiResponse<Object>> callback;

   public FlowFetchOperation(retrofit2.Call<ApiResponse<Object>> callback, kotlin.coroutines.Continuation<? super FlowFetchOperation> completion) {
      super(2, (kotlin.coroutines.Continuation) completion);
      this.callback = callback;
   }

   @Override
   public final kotlin.coroutines.Continuation<Unit> create(Object collector, kotlin.coroutines.Continuation<?> completion) {
      // A new instance per collection keeps every collector's state and fields separate from other
      // collectors.
      FlowFetchOperation cont = new FlowFetchOperation(this.callback, (kotlin.coroutines.Continuation) completion);
      cont.savedValue = collector;
      return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) cont;
   }

   @Override
   public final Object invoke(Object collector, Object completion) {
      return ((FlowFetchOperation) (Object) this.create((FlowCollector) collector, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      FlowCollector collector;
      switch (this.state) {
         case 0:
            // Rethrows if the incoming resume value carries a failure.
            kotlin.ResultKt.throwOnFailure(result);
            collector = (FlowCollector) this.savedValue;
            retrofit2.Call<ApiResponse<Object>> call = this.callback;
            // The call and the collector are stored before suspending, so that the case 1 branch
            // can restore the collector after resumption.
            this.savedValue = call;
            this.collector = collector;
            // The state is set before enqueueing, because the callback may resume this
            // continuation before the branch returns.
            this.state = 1;
            // Suspend until the call's callback resumes with the body or a failure
            kotlinx.coroutines.CancellableContinuationImpl cancellable = new kotlinx.coroutines.CancellableContinuationImpl<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(this), 1);
            cancellable.initCancellability();
            call.clone().enqueue(new ResponseCallback(cancellable));
            // Returns the callback's value if it has already resumed; otherwise it returns
            // COROUTINE_SUSPENDED, and the coroutine later re-enters at case 1.
            result = cancellable.getResult();
            if (result == suspended) {
               return suspended;
            }
            break;
         case 1:
            // On resumption, result is the value passed by the callback, or a failure that
            // throwOnFailure rethrows.
            collector = this.collector;
            kotlin.ResultKt.throwOnFailure(result);
            break;
         // Reached only when emit suspended and was later resumed. Nothing remains to do after the
         // single emit.
         case 2:
            kotlin.ResultKt.throwOnFailure(result);
            return Unit.INSTANCE;
         default:
            // Any state other than 0, 1 or 2 is invalid and fails.
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
      }

      // The references are dropped and the state is advanced before emitting, so that a suspended
      // emit resumes in case 2 rather than emitting twice.
      this.savedValue = null;
      this.collector = null;
      this.state = 2;
      if (collector.emit(result, this) == suspended) {
         return suspended;
      }

      return Unit.INSTANCE;
   }
}
