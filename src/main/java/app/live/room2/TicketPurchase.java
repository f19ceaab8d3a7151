/*
 * Buys access to a live room as a resumable coroutine state machine. It reads the room name from
 * the panel's room view model and sends sendLiveIdRequest through the service from
 * MediaServiceHolder. On a Success it starts a coin sync and runs PurchaseSuccess on the main
 * dispatcher. On a Failure whose error is not a CancellationException it runs PurchaseFailure
 * there instead. The label and savedState fields carry the resume point and the live value across
 * each suspension.
 */
package app.live.room2;

import kotlinx.coroutines.MainCoroutineDispatcher;

import app.banner3.LiveRoomViewModel;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.live.rpc.LiveRpcService;
import app.live.rpc.MediaServiceHolder;
import app.live2.EmptyReply;
import app.user3.CoinManager;

import com.prirerex.lite.vibe.app.lib_commons.model.TicketEntity;

import java.util.concurrent.CancellationException;

public final class TicketPurchase extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * Holds what a resume needs: the room name while label is 1, and the Result2 response while
    * label is 2 or 3.
    */
   public Object savedState;

   /**
    * Resume point: 0 is a fresh start, 1 follows the request, 2 follows the success handler, and 3
    * follows the failure handler.
    */
   public int label;

   public final LiveTicketPanel viewModel;

   public final TicketEntity ticket;

   public TicketPurchase(LiveTicketPanel panel, TicketEntity ticket, kotlin.coroutines.Continuation<? super TicketPurchase> continuation) {
      super(2, (kotlin.coroutines.Continuation) continuation);
      this.viewModel = panel;
      this.ticket = ticket;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new TicketPurchase(this.viewModel, this.ticket, (kotlin.coroutines.Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((TicketPurchase) (Object) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      TicketEntity ticket = this.ticket;
      LiveTicketPanel panel = this.viewModel;
      Result2 response;
      purchase: {
         String roomName;
         if (label != 0) {
            if (label != 1) {
               if (label != 2) {
                  if (label != 3) {
                     // Any label outside 0 to 3 means the state machine was resumed in an invalid
                     // state.
                     throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                  }
                  // Label 3 means the failure handler finished, so nothing is left but returning
                  // Unit.
                  response = (Result2) this.savedState;
                  kotlin.ResultKt.throwOnFailure(result);
                  return kotlin.Unit.INSTANCE;
               }
               // Label 2 means the success handler finished; breaking out reaches the Failure
               // check, which is false for a Success, so it ends with Unit.
               response = (Result2) this.savedState;
               kotlin.ResultKt.throwOnFailure(result);
               break purchase;
            }
            // Label 1 restores the room name saved before the request suspended; result now holds
            // the response.
            roomName = (String) this.savedState;
            kotlin.ResultKt.throwOnFailure(result);
         } else {
            kotlin.ResultKt.throwOnFailure(result);
            LiveRoomViewModel roomViewModel = panel.roomViewModel;
            // A missing room view model leaves roomName null, and it is passed on unchanged to the
            // request and the success handler.
            roomName = roomViewModel == null ? null : roomViewModel.getRoomName();
            LiveRpcService service = MediaServiceHolder.getService();
            // State is saved before the call, because a suspension drops the locals and the resume
            // must re-enter at label 1.
            this.savedState = roomName;
            this.label = 1;
            result = service.sendLiveIdRequest(roomName, this);
            // COROUTINE_SUSPENDED is passed up so the caller suspends; any other value is the
            // response, which is handled in this same run.
            if (result == suspended) {
               return suspended;
            }
         }

         response = (Result2) result;
         if (response instanceof Success) {
            EmptyReply reply = (EmptyReply) ((Success) response).value;
            // The coin sync starts on the current context, before the switch to the main
            // dispatcher.
            CoinManager.CoinSyncStarter.startCoinSync();
            // Continue on the main dispatcher to update the panel
            MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
            PurchaseSuccess onSuccess = new PurchaseSuccess(panel, roomName, ticket, null);
            this.savedState = response;
            this.label = 2;
            // PurchaseSuccess runs on the main dispatcher; if this returns without suspending,
            // control falls through to the Failure check and ends.
            if (kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, onSuccess, this) == suspended) {
               return suspended;
            }
         }
      }

      if (response instanceof Failure) {
         Throwable error = ((Failure) response).error;
         // A cancelled request skips the failure handler and just ends the coroutine.
         if (!(error instanceof CancellationException)) {
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
            PurchaseFailure onFailure = new PurchaseFailure(panel, error, ticket, null);
            this.savedState = response;
            this.label = 3;
            // PurchaseFailure runs on the main dispatcher with the error and ticket; label 3 makes
            // a resume return at once.
            if (kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, onFailure, this) == suspended) {
               return suspended;
            }
         }
      }

      // Responses that are neither Success nor Failure end here without running any handler.
      return kotlin.Unit.INSTANCE;
   }
}
