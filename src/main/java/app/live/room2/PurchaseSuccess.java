package app.live.room2;

import app.banner3.LiveRoomViewModel;
import app.live.listeners.SessionTracker;
import app.message2.AnalyticsTracker;

import com.prirerex.lite.vibe.app.lib_commons.model.TicketEntity;

/**
 * Main-dispatcher step after a successful purchase. It has a single state and never suspends.
 */
public final class PurchaseSuccess extends JMr.mu implements J4B.Dz_2 {
   public final LiveTicketPanel viewModel;

   public final String roomName;

   public final TicketEntity ticket;

   public PurchaseSuccess(LiveTicketPanel panel, String roomName, TicketEntity ticket, JNK.jf_2<? super PurchaseSuccess> continuation) {
      this.viewModel = panel;
      this.roomName = roomName;
      this.ticket = ticket;
      super(2, (JNK.jf_2) continuation);
   }

   @Override
   public final JNK.jf_2<JBq.FA> create(Object value, JNK.jf_2<?> continuation) {
      String roomName = this.roomName;
      TicketEntity ticket = this.ticket;
      return (JNK.jf_2<JBq.FA>) (JNK.jf_2) new PurchaseSuccess(this.viewModel, roomName, ticket, (JNK.jf_2) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PurchaseSuccess) (Object) this.create((KoV.ahU) scope, (JNK.jf_2) continuation)).invokeSuspend(JBq.FA.h1);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      JBq.tg.h1(result);
      SessionTracker.reportPlaytime$default(SessionTracker.INSTANCE, false, false, 3);
      SessionTracker.sendExtra = true;
      String text = KoV.aoG.WF("p rcscteuaithke");
      String liveId = LiveTicketPanel.currentLiveId;
      LiveTicketPanel panel = this.viewModel;
      // Order: show the message, unmute the room's remote streams, close the dialog, then send
      // analytics.
      panel.dismissWithMessage(text);
      panel.muteRemoteStreams(this.roomName, false);
      panel.getDialog().cancel();
      String eventName = KoV.aoG.WF("fecucs_esse");
      String currentLiveId = LiveTicketPanel.currentLiveId;
      String statusTag = panel.getStatusTag();
      LiveRoomViewModel roomViewModel = panel.roomViewModel;
      String titleText = (roomViewModel == null ? null : roomViewModel).titleText.get();
      // A missing room title is sent as an empty string. The last argument is one of two fixed
      // tags, chosen by ticket.isAuto().
      AnalyticsTracker.sendQuintupleEight(eventName, currentLiveId, statusTag, titleText == null ? KoV.aoG.WF("") : titleText, KoV.aoG.WF(this.ticket.isAuto() ? "auot" : "aconrh"));
      return JBq.FA.h1;
   }
}
