/*
 * Handles a tap on a live room control. It locks the view against repeat taps, changes the room's
 * layout depending on whether the view model allows switching, logs a click event with the anchor
 * uid and current user uid, and unlocks the view 600 ms later.
 */
package app.room.share;

import StringDecoder.StringDecoder;

import android.view.View;

import app.analytics4.EventBuilder;
import app.banner3.LiveRoomViewModel;
import app.live.room.LiveRoomActivity;
import app.message2.AnalyticsTracker;
import app.user3.UserManager;
import app.util.text.MapPrinter;

import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;

import log.api.Analytics;

public final class ShareButtonClickListener implements View.OnClickListener {
    public final View targetView;
    public final LiveRoomActivity roomActivity;

    public ShareButtonClickListener(View view, LiveRoomActivity liveRoomActivity) {
        this.targetView = view;
        this.roomActivity = liveRoomActivity;
    }

    @Override
    public final void onClick(View view) {
        View targetView = this.targetView;
        // Clicks are turned off first and turned back on by ReenableClickRunnable 600 ms later, so
        // taps in that window do nothing.
        targetView.setClickable(false);
        LiveRoomActivity liveRoomActivity = this.roomActivity;
        LiveRoomViewModel liveRoomViewModel = liveRoomActivity.getRoomViewModel();
        BaseRoomParams emptyParams = null;
        if (liveRoomViewModel == null) {
            liveRoomViewModel = null;
        }
        // When canSwitch is set, the room's name and title go to AnalyticsTracker before
        // setLayoutMode(false, false); otherwise only updateLayoutState(false) runs.
        if (liveRoomViewModel.canSwitch) {
            String action = StringDecoder.decode("csoel");
            LiveRoomViewModel liveRoomViewModel2 = liveRoomActivity.getRoomViewModel();
            String roomName = (liveRoomViewModel2 == null ? null : liveRoomViewModel2).getRoomName();
            LiveRoomViewModel liveRoomViewModel3 = liveRoomActivity.getRoomViewModel();
            String text = (liveRoomViewModel3 == null ? null : liveRoomViewModel3).titleText.getValue();
            // A null title is replaced by the value of StringDecoder.decode, so the tracker always
            // gets a non-null text.
            AnalyticsTracker.sendKtWithOptions(action, roomName, text == null ? StringDecoder.decode("") : text, 20);
            liveRoomActivity.setLayoutMode(false, false);
        } else {
            liveRoomActivity.updateLayoutState(false);
        }
        String clickAction = StringDecoder.decode("ccikl");
        BaseRoomParams baseRoomParams = liveRoomActivity.getRoomParams();
        String anchorUid = (baseRoomParams != null ? baseRoomParams : emptyParams).getAnchorUid();
        // A missing anchor uid is replaced the same way, so the event always carries this
        // parameter.
        String anchorValue = anchorUid == null ? StringDecoder.decode("") : anchorUid;
        UserManager.instance.getClass();
        String uid = UserManager.getUid();
        EventBuilder event = new EventBuilder(StringDecoder.decode("lsrce__omieevlloo_iv"));
        MapPrinter.setTwoEncoded("et_netcnoavi", event, clickAction, "aiudcron_h", anchorValue);
        event.putParam(StringDecoder.decode("usriued_"), uid);
        Analytics.EventDispatcher.dispatch(event, false, 3);
        // postDelayed runs the runnable on the view's main-thread queue, so clickability is
        // restored on the UI thread after 600 ms.
        targetView.postDelayed(new ReenableClickRunnable(targetView), 600L);
    }
}
