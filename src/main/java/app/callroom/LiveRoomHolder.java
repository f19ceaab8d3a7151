/*
 * Room presenter that, once bound, forwards events from EventRelays.roomEvents to a
 * GameStateHandler and fetches the activity-scoped GameRoomViewModel when its view is bound.
 * getCallInfo exposes the private room's call info to jobs such as GuessGameJob. Release and room
 * info updates are ignored.
 */
package app.callroom;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.events6.EventRelay;
import app.privateroom.game.GameRoomViewModel;
import app.live.base.RoomPresenter;
import relays.EventRelays;
import app.lifecycle.LifecycleScopes;
import app.user3.UserManager;
import app.banner3.PrivateRoomViewModel;
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;
import com.prirerex.lite.vibe.app.live.intimate.PrivateRoomActivity;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

public final class LiveRoomHolder extends RoomPresenter {
   public GameRoomViewModel gameViewModel;
   public final UserInfo currentUser;
   /**
    * Fixed at construction: the current user's uid, or 0 when UserManager has no current user at
    * that point.
    */
   public final long uid;

   public LiveRoomHolder(View view, LifecycleOwner lifecycleOwner) {
      super(view, lifecycleOwner);
      this.currentUser = UserManager.getCurrentUser();
      this.uid = this.currentUser != null ? this.currentUser.getUidInt() : 0L;
   }

   @Override
   public final void onRelease() {
   }

   @Override
   public final void onRoomInfoUpdated(LiveRoomInfo info) {
   }

   @Override
   public final void onBind() {
      EventRelay relay = EventRelays.roomEvents;
      FragmentActivity activity = this.host;
      // The observation is scoped by LifecycleScopes to the host activity, not to this presenter,
      // and each event goes to a handler holding this presenter.
      relay.observe(LifecycleScopes.of(activity == null ? null : activity), new GameStateHandler(this));
   }

   /** The private room's call (its PrivateRoomViewModel's), null in other rooms, as PrivateCallPanel reads it. */
   public final PrivateRoomCallInfo getCallInfo() {
      FragmentActivity activity = this.host;
      return activity instanceof PrivateRoomActivity ? new ViewModelProvider(activity).get(PrivateRoomViewModel.class).getCallInfo() : null;
   }

   @Override
   public final void bindView(View view) {
      FragmentActivity activity;
      // Using the activity as ViewModel owner means every view bound in the same activity shares
      // one GameRoomViewModel instance.
      this.gameViewModel = new ViewModelProvider((activity = this.host) == null ? null : activity).get(GameRoomViewModel.class);
   }
}
