/*
 * Runs once a ticket purchase succeeds, as a coroutine body with no suspension points. It reports
 * watch time and turns on extra session reporting. It then closes the panel with a decoded
 * message, calls muteRemoteStreams with false for the room, and cancels the dialog. Last, it sends
 * one analytics event about the purchase.
 */
package app.live.room2;

import app.banner3.LiveRoomViewModel;
import app.live.listeners.SessionTracker;
import app.message2.AnalyticsTracker;

import com.prirerex.lite.vibe.app.lib_commons.model.TicketEntity;

public final class PurchaseSuccess extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final LiveTicketPanel viewModel;

   public final String roomName;

   public final TicketEntity ticket;

   /**
    * The arity of 2 passed to super matches Function2, so the body takes a scope and a
    * continuation; panel, room name and ticket are kept for the body.
    */
   public PurchaseSuccess(LiveTicketPanel panel, String roomName, TicketEntity ticket, kotlin.coroutines.Continuation<? super PurchaseSuccess> continuation) {
      super(2, (kotlin.coroutines.Continuation) continuation);
      this.viewModel = panel;
      this.roomName = roomName;
      this.ticket = ticket;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
      String roomName = this.roomName;
      TicketEntity ticket = this.ticket;
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PurchaseSuccess(this.viewModel, roomName, ticket, (kotlin.coroutines.Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PurchaseSuccess) (Object) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failed resume value before any panel or tracker side effect runs.
      kotlin.ResultKt.throwOnFailure(result);
      SessionTracker.INSTANCE.reportWatchTime(false, false);
      SessionTracker.INSTANCE.setExtraReportEnabled(true);
      String text = StringDecoder.StringDecoder.decode("p rcscteuaithke");
      String liveId = LiveTicketPanel.Companion.getCurrentLiveId();
      LiveTicketPanel panel = this.viewModel;
      // The panel is dismissed before its streams and dialog are touched, so the message is shown
      // by a panel that is still live.
      panel.dismissWithMessage(text);
      panel.muteRemoteStreams(this.roomName, false);
      panel.getDialog().cancel();
      String eventName = StringDecoder.StringDecoder.decode("fecucs_esse");
      String currentLiveId = LiveTicketPanel.Companion.getCurrentLiveId();
      String statusTag = panel.provideRoleLabel();
      LiveRoomViewModel roomViewModel = panel.roomViewModel;
      // The title is null when the panel has no room view model or its title holds no value; the
      // event then gets a decoded fallback string instead.
      String titleText = roomViewModel == null ? null : roomViewModel.titleText.getValue();
      // The last argument depends on the ticket: isAuto() true picks the first decoded string,
      // false picks the second.
      AnalyticsTracker.sendQuintupleEight(eventName, currentLiveId, statusTag, titleText == null ? StringDecoder.StringDecoder.decode("") : titleText, StringDecoder.StringDecoder.decode(this.ticket.isAuto() ? "auot" : "aconrh"));
      return kotlin.Unit.INSTANCE;
   }
}
