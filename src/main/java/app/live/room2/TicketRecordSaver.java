/*
 * Saves a ticket record with a time limit. It runs TicketRecordInsert under a 2000 ms withTimeout.
 * Once the insert returns, it checks the wrapped outcome and logs an error when that outcome holds
 * a failure. label is 0 before the timed call and 1 after it resumes.
 */
package app.live.room2;

import kotlinx.coroutines.TimeoutKt;

import app.core4.Logger;

import com.prirerex.lite.vibe.app.lib_commons.model.TicketEntity;

public final class TicketRecordSaver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public int label;

   public final TicketEntity ticket;

   public TicketRecordSaver(TicketEntity ticket, kotlin.coroutines.Continuation<? super TicketRecordSaver> continuation) {
      super(2, (kotlin.coroutines.Continuation) continuation);
      this.ticket = ticket;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new TicketRecordSaver(this.ticket, (kotlin.coroutines.Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((TicketRecordSaver) (Object) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      if (label != 0) {
         if (label != 1) {
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
         }
         // A failure delivered on resume is rethrown here by throwOnFailure.
         kotlin.ResultKt.throwOnFailure(result);
      } else {
         kotlin.ResultKt.throwOnFailure(result);
         TicketRecordInsert insert = new TicketRecordInsert(this.ticket, null);
         this.label = 1;
         // If the insert runs longer than 2000 ms, withTimeout cancels it and throws
         // TimeoutCancellationException, which this class does not catch.
         result = TimeoutKt.withTimeout(2000L, insert, this);
         if (result == suspended) {
            return suspended;
         }
      }

      // The insert reports its failure as a wrapped result instead of throwing
      if (JBq.wN_2.h1(((JBq.wN_2) result).cv()) != null) {
         // An insert failure is logged here a second time, under the same tag, on top of the log
         // in TicketRecordInsert.
         Logger.ErrorLogger.error(StringDecoder.StringDecoder.decode("xUelocootrrrsteekRhnol-iTsCm"), StringDecoder.StringDecoder.decode("uoeeitmlt cad luoapt"));
      }

      return kotlin.Unit.INSTANCE;
   }
}
