/*
 * Turns a call on a service method into an HTTP call and adapts it to the method's return type.
 * invoke bundles the shared request factory, call factory and response converter with the call's
 * arguments into a new ServiceCall, then hands it to the subclass's adapt. CallAdapted returns
 * whatever its call adapter makes of that call. SuspendBody and SuspendResponse instead adapt it
 * to a Call2, enqueue it and suspend the Kotlin caller, whose continuation arrives as the last
 * argument.
 */
package app.network;

import okhttp3.Call;
import okhttp3.ResponseBody;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.util.AppUtils;

public abstract class ServiceMethod<ResponseT, ReturnT> extends CallAdapterBase<ReturnT> {
   public final Call.Factory callFactory;
   public final RequestFactory requestFactory;
   public final ResponseConverter<ResponseBody, ResponseT> responseConverter;

   public ServiceMethod(RequestFactory requestFactory, Call.Factory callFactory, ResponseConverter<ResponseBody, ResponseT> responseConverter) {
      this.requestFactory = requestFactory;
      this.callFactory = callFactory;
      this.responseConverter = responseConverter;
   }

   /**
    * Receives a fresh ServiceCall for each invocation plus the full argument array, which the
    * suspend variants read for their continuation.
    */
   public abstract Object adapt(ServiceCall call, Object[] args);

   @Override
   public final ReturnT invoke(final Object[] args) {
      // Each invocation gets its own call object, built from the same factories and converter held
      // in the fields.
      return (ReturnT) this.adapt(new ServiceCall<>(this.requestFactory, args, this.callFactory, this.responseConverter), args);
   }

   public static final class CallAdapted<ResponseT, ReturnT> extends ServiceMethod<ResponseT, ReturnT> {
      public final CallAdapter<ResponseT, ReturnT> callAdapter;

      public CallAdapted(RequestFactory requestFactory, Call.Factory callFactory, ResponseConverter<ResponseBody, ResponseT> responseConverter, CallAdapter<ResponseT, ReturnT> callAdapter) {
         super(requestFactory, callFactory, responseConverter);
         this.callAdapter = callAdapter;
      }

      @Override
      public final Object adapt(ServiceCall call, Object[] args) {
         // args is ignored here; the adapter alone decides what the caller gets back.
         return this.callAdapter.adapt(call);
      }
   }

   public static final class SuspendBody<ResponseT> extends ServiceMethod<ResponseT, Object> {
      public final CallAdapter<ResponseT, Call2<ResponseT>> callAdapter;

      public SuspendBody(RequestFactory requestFactory, Call.Factory callFactory, ResponseConverter<ResponseBody, ResponseT> responseConverter, CallAdapter<ResponseT, Call2<ResponseT>> callAdapter) {
         super(requestFactory, callFactory, responseConverter);
         this.callAdapter = callAdapter;
      }

      @Override
      public final Object adapt(ServiceCall call, Object[] args) {
         // The suspend path requires the adapter to produce a Call2 so the request can be enqueued
         // rather than returned.
         Call2<ResponseT> call2 = this.callAdapter.adapt(call);
         // the suspending caller's continuation is passed as the last argument
         Continuation continuation = (Continuation) args[args.length - 1];
         try {
            CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
            // The cancellation handler is registered before enqueue, so a cancellation arriving at
            // any later point reaches the handler built around call2.
            cancellable.invokeOnCancellation(new CancelOnErrorSecond(call2));
            // Enqueue is asynchronous; the callback is given the cancellable continuation it is
            // meant to complete.
            call2.enqueue(new CallScene(cancellable));
            // getResult returns COROUTINE_SUSPENDED while the continuation has not yet been
            // resumed, which tells the Kotlin caller to wait. If it has already been resumed,
            // getResult returns the value or throws.
            Object result = cancellable.getResult();
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
         } catch (Exception e) {
            // Any exception from setup or getResult goes to Recover with the original
            // continuation, and whatever Recover returns becomes the method's result.
            return Recover.recover(e, continuation);
         }
      }
   }

   public static final class SuspendResponse<ResponseT> extends ServiceMethod<ResponseT, Object> {
      public final CallAdapter<ResponseT, Call2<ResponseT>> callAdapter;
      /**
       * Chooses which cancellation handler and callback are used; the constructor sets it to
       * false.
       */
      public final boolean isNullable;

      public SuspendResponse(RequestFactory requestFactory, Call.Factory callFactory, ResponseConverter responseConverter, CallAdapter callAdapter) {
         super(requestFactory, callFactory, responseConverter);
         this.callAdapter = callAdapter;
         this.isNullable = false;
      }

      @Override
      public final Object adapt(ServiceCall call, Object[] args) {
         Call2<ResponseT> call2 = this.callAdapter.adapt(call);
         // the suspending caller's continuation is passed as the last argument
         Continuation continuation = (Continuation) args[args.length - 1];
         try {
            Object result;
            // Both branches take the same steps and differ only in the cancellation handler and
            // callback classes passed in.
            if (isNullable) {
               CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
               cancellable.invokeOnCancellation(new CancelOnErrorAlt(call2));
               call2.enqueue(new EventRegistry(cancellable));
               result = cancellable.getResult();
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            } else {
               CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
               cancellable.invokeOnCancellation(new CancelOnError(call2));
               call2.enqueue(new RetrofitCallback(cancellable));
               result = cancellable.getResult();
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            }

            return result;
         } catch (Exception e) {
            return Recover.recover(e, continuation);
         }
      }
   }
}
