/*
 * Builds the live room screen by choosing a layout, then creating a set of view holders that all
 * work on the same rootView and this fragment. Only the gift holder is kept, as presenter, and
 * room notifications on the event bus use it to send gifts. When the layout is ready, rootView is
 * handed to the host activity as its bottom root view if that activity is a LiveRoomActivity, and
 * onDestroyView clears it again. onPause and onResume only write log lines.
 */
package app.live.room5;

import androidx.fragment.app.FragmentActivity;

import com.prirerex.lite.vibe.app.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import app.dispatch2.AppUtils;
import org.greenrobot.eventbus.Subscribe;
import StringDecoder.StringDecoder;
import app.event2.BindEventBus;
import app.live.model2.MicGiftSendParams;
import app.live.invite.InviteFragment;
import app.live.invite.LiveMicPanel;
import app.live.invite.MicMuteButton;
import app.live.invite.PartyMicFragment;
import roombase.BaseRoomFragment;
import app.live.room.LiveRoomActivity;
import app.liveroom.model.NotificationCmdSuccess;
import app.live.gift2.GameEntryPanel;
import roomholders.GiftPanelHolder;
import app.live.gift2.LiveGiftViewHolder;
import app.live.gift2.RoomControlHolder;
import app.live.room3.LiveFeatureToggle;
import app.live.room3.LiveUtilBar;
import app.core4.Logger;

@BindEventBus
public final class LiveRoomFragment extends BaseRoomFragment {
    /**
     * Assigned only in onLayoutReady, and onRoomEvent calls it without a null check, so gift
     * events are expected only after the layout is ready.
     */
    public LiveGiftViewHolder presenter;

    @Override
    public final void bindViews() {
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        FragmentActivity activity = hostActivity;
        LiveRoomActivity liveRoomActivity = null;
        // This undoes the registration made at the end of onLayoutReady, so the activity keeps no
        // reference to a destroyed view; any host that is not a LiveRoomActivity is left as it
        // was.
        if (activity instanceof LiveRoomActivity) {
            liveRoomActivity = (LiveRoomActivity) activity;
        }
        if (liveRoomActivity != null) {
            liveRoomActivity.setBottomRootView(null);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Writes a log line with a decoded tag, and onResume uses the same tag.
        String str = StringDecoder.decode("RytntnotgrraaotBtPmBmemooF");
        Logger.ErrorLogger.d(str, StringDecoder.decode("onPause"));
    }

    @Override
    public final void onResume() {
        super.onResume();
        String str = StringDecoder.decode("RytntnotgrraaotBtPmBmemooF");
        Logger.ErrorLogger.d(str, StringDecoder.decode("onemuRes"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomEvent(NotificationCmdSuccess event) {
        // Code 8207 sends a gift with default settings and code 8216 sends the gift the payload
        // describes. Every other code is ignored.
        int managerId = event.getCode();
        if (managerId != 8207) {
            if (managerId == 8216) {
                Object payload = event.getPayload();
                // A null payload, or one of any other type, ends handling without sending
                // anything.
                MicGiftSendParams micGiftSendParams = payload instanceof MicGiftSendParams ? (MicGiftSendParams) payload : null;
                if (micGiftSendParams == null) {
                    return;
                }
                presenter.sendGift(micGiftSendParams.isFree, micGiftSendParams.getFrom(), micGiftSendParams.giftId, micGiftSendParams.roomId, micGiftSendParams.targetUser, micGiftSendParams.count);
            }
            return;
        }
        presenter.sendGift();
    }

    @Override
    public final int getLayoutId() {
        // The same private-room check is made again in onLayoutReady to decide which holders are
        // added to this layout.
        if (isPrivateRoomParams()) {
            return R.layout.s8a;
        }
        return R.layout.s4m;
    }

    @Override
    public final void onLayoutReady() {
        // Each holder below is built on rootView and this fragment, but none apart from the gift
        // holder is stored in a field here.
        this.presenter = new LiveGiftViewHolder(rootView, this);
        new MicMuteButton(rootView, this);
        new PartyMicFragment(rootView, this);
        new InviteFragment(rootView, this).dialogs = new ArrayList<>();
        new GiftPanelHolder(rootView, this);
        new LiveMicPanel(rootView, this);
        new GameEntryPanel(rootView, this);
        // Private room with interviewee: toggle, room controls and util bar. Public room with
        // interviewee: util bar only. Public room without interviewee: room controls only.
        if (isPrivateRoomParams()) {
            new LiveFeatureToggle(rootView, this);
            new RoomControlHolder(rootView, this);
        } else if (!AppUtils.isCurrentUserInterviewee()) {
            new RoomControlHolder(rootView, this);
        }
        if (AppUtils.isCurrentUserInterviewee()) {
            new LiveUtilBar(rootView, this, StringDecoder.decode("vrp_ayedtoi"), 8);
        }
        // Registering rootView with the host activity is the last step, after every holder has
        // been created.
        FragmentActivity activity = hostActivity;
        LiveRoomActivity liveRoomActivity = null;
        if (activity instanceof LiveRoomActivity) {
            liveRoomActivity = (LiveRoomActivity) activity;
        }
        if (liveRoomActivity != null) {
            liveRoomActivity.setBottomRootView(rootView);
        }
    }

    @Override
    public final void initPresenter() {
    }
}
