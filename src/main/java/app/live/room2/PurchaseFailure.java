/*
 * Handles a failed ticket purchase on the main thread for LiveTicketPanel. It cancels the panel's
 * dialog, then builds an analytics event with the live id, the room title, the CoinManager state
 * and the ticket price from the room's TicketInfo. A NetException with code 20002 also posts a
 * ValueBox on the EventBus with the live ticket scene and title, shows the error message as a
 * toast and sends a second tracker event. Every other error adds its message to the analytics
 * event instead. The event is dispatched in both branches.
 */
package app.live.room2;

import app.analytics4.EventBuilder;
import app.banner3.LiveRoomViewModel;
import app.core4.ToastHelper;
import app.event2.EventBus;
import app.live.ctrl.ValueBox;
import app.live.model2.EventSceneRef;
import app.message2.AnalyticsTracker;
import app.user3.CoinManager;
import log.api.Analytics;

import com.prirerex.lib.wire.publish.NetException;
import com.prirerex.lite.vibe.app.lib_commons.model.TicketEntity;
import com.prirerex.lite.vibe.app.lib_commons.model.TicketInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

public final class PurchaseFailure extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * The panel whose dialog is cancelled and whose roomViewModel supplies the room info and title.
    */
   public final LiveTicketPanel viewModel;

   /**
    * The error from the purchase request. TicketPurchase never passes a CancellationException
    * here.
    */
   public final Throwable error;

   public final TicketEntity ticket;

   public PurchaseFailure(LiveTicketPanel panel, Throwable error, TicketEntity ticket, kotlin.coroutines.Continuation<? super PurchaseFailure> continuation) {
      super(2, (kotlin.coroutines.Continuation) continuation);
      this.viewModel = panel;
      this.error = error;
      this.ticket = ticket;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
      Throwable error = this.error;
      TicketEntity ticket = this.ticket;
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PurchaseFailure(this.viewModel, error, ticket, (kotlin.coroutines.Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PurchaseFailure) (Object) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      String liveId = LiveTicketPanel.Companion.getCurrentLiveId();
      LiveTicketPanel panel = this.viewModel;
      // The dialog is cancelled before any reporting, whichever branch follows.
      panel.getDialog().cancel();
      LiveRoomViewModel roomViewModel = panel.roomViewModel;
      LiveRoomInfo roomInfo = (roomViewModel == null ? null : roomViewModel).roomInfo.getValue();
      TicketInfo ticketInfo;
      if (roomInfo != null) {
         // Without room info there is no TicketInfo. The price parameter then falls back to a
         // default from StringDecoder.
         ticketInfo = roomInfo.getTicketInfo();
      } else {
         ticketInfo = null;
      }

      EventBuilder event = new EventBuilder(StringDecoder.StringDecoder.decode("aielteic__nvitctok"));
      event.putParam(StringDecoder.StringDecoder.decode("live_id"), LiveTicketPanel.Companion.getCurrentLiveId());
      String titleKey = StringDecoder.StringDecoder.decode("tiudrtea_g");
      LiveRoomViewModel titleViewModel = panel.roomViewModel;
      String titleText = (titleViewModel == null ? null : titleViewModel).titleText.getValue();
      // A null title is replaced by a default from StringDecoder, so the parameter always gets a
      // non-null value.
      event.putParam(titleKey, titleText == null ? StringDecoder.StringDecoder.decode("") : titleText);
      String stateKey = StringDecoder.StringDecoder.decode("unsrocei_");
      event.putParam(stateKey, String.valueOf(CoinManager.state.getValue()));
      String ticketCoinsKey = StringDecoder.StringDecoder.decode("to_tcnkciei");
      String ticketCoinsText;
      if (ticketInfo != null) {
         int ticketCoins = ticketInfo.getTicketCoins();
         // The price is sent as text; for example, 30 coins becomes "30".
         ticketCoinsText = new Integer(ticketCoins).toString();
      } else {
         ticketCoinsText = null;
      }

      event.putParam(ticketCoinsKey, ticketCoinsText == null ? StringDecoder.StringDecoder.decode("") : ticketCoinsText);
      Throwable error = this.error;
      // Only a NetException whose code is exactly 20002 takes this branch. Any other type or code
      // goes to the generic branch below.
      if (error instanceof NetException && ((NetException) error).getCode() == 20002L) {
         EventBus bus = EventBus.INSTANCE;
         LiveRoomViewModel sceneViewModel = panel.roomViewModel;
         // The ValueBox carries the LIVE_TICKET_BUY scene and the current title for subscribers of
         // the bus.
         EventBus.post(new ValueBox(4116, new EventSceneRef(EventScene.LIVE_TICKET_BUY, (sceneViewModel == null ? null : sceneViewModel).titleText.getValue())));
         kotlin.Lazy toastDelegate = ToastHelper.delegate;
         String errorMessage = error.getMessage();
         // A null error message shows a default from StringDecoder instead.
         ToastHelper.showToast(errorMessage == null ? StringDecoder.StringDecoder.decode("") : errorMessage);
         // In this branch the analytics event carries no error message, unlike the else branch.
         Analytics.EventDispatcher.dispatch(event, false, 3);
         String eventName = StringDecoder.StringDecoder.decode("nguhtneoo_");
         String currentLiveId = LiveTicketPanel.Companion.getCurrentLiveId();
         String statusTag = panel.provideRoleLabel();
         LiveRoomViewModel trackViewModel = panel.roomViewModel;
         String trackTitle = (trackViewModel == null ? null : trackViewModel).titleText.getValue();
         // The last argument is one of two tags from StringDecoder, chosen by ticket.isAuto().
         AnalyticsTracker.sendQuintupleEight(eventName, currentLiveId, statusTag, trackTitle == null ? StringDecoder.StringDecoder.decode("") : trackTitle, StringDecoder.StringDecoder.decode(this.ticket.isAuto() ? "auot" : "aconrh"));
      } else {
         // String.valueOf records a null message as "null" rather than failing.
         event.putParam(StringDecoder.StringDecoder.decode("message"), String.valueOf(error.getMessage()));
         Analytics.EventDispatcher.dispatch(event, false, 3);
      }

      return kotlin.Unit.INSTANCE;
   }
}
