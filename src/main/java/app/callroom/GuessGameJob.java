/*
 * Coroutine that submits a set of questions for the guess play type of the current room call
 * through the audio service's setRoomAdmin, then logs the outcome. invokeSuspend has two states.
 * Label 0 builds the request and starts the call. Label 1 receives the result after a suspension.
 * Both paths then inspect the Result2, logging a debug line on Success and an error on any Failure
 * whose cause is not a CancellationException.
 */
package app.callroom;

import okio.ByteString;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import errors.ErrorDispatcher;

import app.core4.Logger;
import app.proto2.FunGamePlayType;
import app.proto2.QuestionUsage;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.entry.PrivateRoomService;
import app.entry.AudioServiceHolder;

import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;

import java.util.Set;
import java.util.concurrent.CancellationException;

public final class GuessGameJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final LiveRoomHolder holder;
   public final Set<String> questions;

   public GuessGameJob(LiveRoomHolder holder, Set<String> questions, Continuation<? super GuessGameJob> continuation) {
      super(2, (Continuation) continuation);
      this.holder = holder;
      this.questions = questions;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new GuessGameJob(this.holder, this.questions, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((GuessGameJob) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = this.label;
      if (state != 0) {
         if (state != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
         }
         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         PrivateRoomService service = AudioServiceHolder.getAudioService();
         FunGamePlayType playType = FunGamePlayType.FUN_GAME_PLAY_TYPE_GUESS;
         PrivateRoomCallInfo callInfo = this.holder.getCallInfo();
         // With no call info, the id text becomes the string "null", because String.valueOf
         // receives a null reference.
         String roomCallId = String.valueOf(callInfo != null ? callInfo.getRoomCallId() : null);
         // The questions are copied into a list in the set's iteration order, with an empty
         // ByteString as the last field.
         QuestionUsage usage = new QuestionUsage(StringDecoder.decode(""), CollectionsKt.toList((Iterable) this.questions), ByteString.EMPTY);
         // label is set before the call so that, if it suspends, the next invokeSuspend takes the
         // label 1 branch and only checks the delivered result.
         this.label = 1;
         result = service.setRoomAdmin(playType, roomCallId, usage, this);
         if (result == suspended) {
            return suspended;
         }
      }

      // The cast expects setRoomAdmin to deliver a Result2, both when it returns directly and when
      // it resumes this coroutine.
      Result2 request = (Result2) result;
      if (request instanceof Success) {
         ((Success) request).getClass();
         Logger.INSTANCE.d(StringDecoder.decode("PiseleeCrggoFnlemvirsianrouGGttanre"), StringDecoder.decode("rrsnateAedenpyhmSrtFleuuol sonueecouicltenQdaRssGa "));
      }

      if (request instanceof Failure) {
         Throwable error = ((Failure) request).error;
         // Cancellation failures are dropped without a log. The coroutine completes with Unit
         // whatever the outcome, so a Failure is never rethrown to the caller.
         if (!(error instanceof CancellationException)) {
            Logger logger = Logger.INSTANCE;
            String tag = StringDecoder.decode("PiseleeCrggoFnlemvirsianrouGGttanre");
            ErrorDispatcher.logError("rrsnaturQhG eliFurenmFotnaAaseoepdnyRaedo  iuel:eullt", new StringBuilder(), error, logger, tag);
         }
      }

      return Unit.INSTANCE;
   }
}
