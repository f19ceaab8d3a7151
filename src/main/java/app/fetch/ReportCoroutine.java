/*
 * Coroutine body that records one ReportEvent through ActionLogger and returns. It never suspends,
 * so a single invokeSuspend call completes it. invoke runs a fresh copy built by create with the
 * same tag, error, message and timestamp.
 */
package app.fetch;

import app.analytics.Logger;
import app.log.ActionLogger;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class ReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String tag;
   public final Throwable error;
   public final String message;
   /**
    * Boxed so it may be null; in that case ReportEvent reports a decoded default instead of a
    * time.
    */
   public final Long timestamp;

   public ReportCoroutine(String tag, Throwable error, String message, Long timestamp,
         kotlin.coroutines.Continuation<? super ReportCoroutine> continuation) {
      super(2, (kotlin.coroutines.Continuation) continuation);
      this.tag = tag;
      this.error = error;
      this.message = message;
      this.timestamp = timestamp;
   }

   @Override
   public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
      return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ReportCoroutine(this.tag, this.error, this.message, this.timestamp,
            (kotlin.coroutines.Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ReportCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Logger holder = ActionLogger.holder;
      final String tag = this.tag;
      final Throwable error = this.error;
      final Long timestamp = this.timestamp;
      final String message = this.message;
      // ReportEvent takes the timestamp first and the error last, so the fields are passed here in
      // a different order from how they are declared.
      ActionLogger.logAction(new ReportEvent(timestamp, tag, message, error));
      return Unit.INSTANCE;
   }
}
