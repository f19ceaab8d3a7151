/*
 * Inserts one TicketEntity through the database's TicketDao and turns any failure into a value
 * instead of an exception. invokeSuspend logs the live id and calls insertTicket. Whether it
 * resumes normally or catches a Throwable, it ends with one of two outcomes: Unit for success, or
 * a kotlin.Result.Failure wrapping the Throwable. A failure is logged, and the outcome is returned
 * wrapped in JBq.wN_2 for TicketRecordSaver, which runs this under a timeout, to inspect.
 */
package app.live.room2;

import app.call5.LogHelper;
import app.core4.Logger;
import app.dao.TicketDao;

import com.prirerex.lite.vibe.app.lib_commons.database.DatingDataBase;
import com.prirerex.lite.vibe.app.lib_commons.model.TicketEntity;

public final class TicketRecordInsert extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   private Object scope;

   public int label;

   public final TicketEntity ticket;

   public TicketRecordInsert(TicketEntity ticket, kotlin.coroutines.Continuation<? super TicketRecordInsert> continuation) {
      super(2, (kotlin.coroutines.Continuation) continuation);
      this.ticket = ticket;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
      TicketRecordInsert insert = new TicketRecordInsert(this.ticket, (kotlin.coroutines.Continuation) continuation);
      // Unlike the other coroutines here, this one keeps the scope argument given to create.
      insert.scope = value;
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) insert;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((TicketRecordInsert) (Object) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      Object outcome;
      saved: {
         Throwable failure;
         failed: {
            if (label != 0) {
               if (label != 1) {
                  throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
               }
               try {
                  // A failed resume result from insertTicket is caught here and becomes the
                  // Failure outcome.
                  kotlin.ResultKt.throwOnFailure(result);
               } catch (Throwable t) {
                  failure = t;
                  break failed;
               }
            } else {
               kotlin.ResultKt.throwOnFailure(result);
               kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
               TicketEntity entity = this.ticket;
               try {
                  Logger logger = Logger.ErrorLogger;
                  // The log message ends with the ticket's live id.
                  Logger.log(StringDecoder.StringDecoder.decode("xUelocootrrrsteekRhnol-iTsCm"),
                        StringDecoder.StringDecoder.decode("uoienttl  cad lytape") + entity.getLiveId());
                  // The DAO comes from getNotifyDao on the shared database instance.
                  TicketDao dao = DatingDataBase.DatabaseProvider.getInstance().getNotifyDao();
                  this.label = 1;
                  if (dao.insertTicket(entity, this) == suspended) {
                     return suspended;
                  }
               } catch (Throwable t) {
                  // Catching Throwable means errors from the log call, the database lookup or the
                  // insert all become a Failure instead of reaching the caller.
                  failure = t;
                  break failed;
               }
            }

            outcome = kotlin.Unit.INSTANCE;
            break saved;
         }

         // Wrapping the Throwable in kotlin.Result.Failure lets the failure travel on as a return
         // value.
         outcome = new kotlin.Result.Failure(failure);
      }

      Throwable error = JBq.wN_2.h1(outcome);
      if (error != null) {
         Logger logger = Logger.ErrorLogger;
         String tag = StringDecoder.StringDecoder.decode("xUelocootrrrsteekRhnol-iTsCm");
         // Failures are logged under the same tag as the insert message above.
         LogHelper.logFailure("uoo rl ltpreraacd e", new StringBuilder(), error, logger, tag);
      }

      // Success and failure both return through this one path, so the caller must inspect the
      // result rather than rely on an exception.
      return new JBq.wN_2<>(outcome);
   }
}
