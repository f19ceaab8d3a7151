/*
 * Bottom part of a live room. It picks its layout by whether the room params are private, builds
 * its view holders on the inflated root, and turns two room notifications into gift sends.
 * onLayoutReady must run before any notification reaches onRoomEvent, because the gift holder it
 * creates handles both send paths. Notifications are delivered on the main thread, so the holders
 * are only touched from that thread.
 */
package app.live.room5;

import android.view.View;

import com.prirerex.lite.vibe.app.R;

import org.greenrobot.eventbus.ThreadMode;

import app.dispatch2.AppUtils;
import org.greenrobot.eventbus.Subscribe;
import app.event2.BindEventBus;
import app.live.gift2.LiveGiftViewHolder;
import app.live.gift2.RankingHolder;
import app.live.gift2.RoomControlHolder;
import app.live.invite.PartyMicFragment;
import app.live.model2.MicGiftSendParams;
import app.live.room2.GameBoxFragment;
import app.live.room2.LiveCallButton;
import app.liveroom.model.NotificationCmdSuccess;
import app.room.share.LiveRoomFragment;

@BindEventBus
public final class LiveRoomBottomFragment extends LiveRoomFragment {

    @Override
    public final void bindViews() {
    }

    /**
     * Created in onLayoutReady; onRoomEvent sends every gift through it.
     */
    public LiveGiftViewHolder chatBinder;

    @Override
    public final int getLayoutId() {
        if (this.isPrivateRoomParams()) {
            return R.layout.s8h;
        }
        return R.layout.s4t;
    }

    @Override
    public final void onLayoutReady() {
        View view2 = null;
        View view = this.rootView;
        // The gift holder is built first, for both kinds of room.
        this.chatBinder = new LiveGiftViewHolder(view == null ? null : view, this);
        if (this.isPrivateRoomParams()) {
            View view3 = this.rootView;
            view3 = view3 == null ? null : view3;

            new RoomControlHolder(view3, this);

        } else {
            View view4 = this.rootView;
            view4 = view4 == null ? null : view4;
            new PartyMicFragment(view4, this);
            // In a non-private room an interviewee gets only the mic panel; other users also get
            // the room controls and the call button.
            if (!AppUtils.isCurrentUserInterviewee()) {
                View view7 = this.rootView;
                view7 = view7 == null ? null : view7;
                new RoomControlHolder(view7, this);
                View view8 = this.rootView;
                view8 = view8 == null ? null : view8;
                new LiveCallButton(view8, this);
            }
        }

        // The game box and ranking holders are added for every kind of room.
        View view10 = this.rootView;
        view10 = view10 == null ? null : view10;
        new GameBoxFragment(view10, this);
        View view11 = this.rootView;
        new RankingHolder(view11 != null ? view11 : view2, this);
    }

    @Override
    public final void initPresenter() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomEvent(NotificationCmdSuccess cmd) {
        int w0 = cmd.getCode();
        LiveGiftViewHolder obj8 = null;
        // Code 8207 sends a gift with no arguments and 8216 sends one described by its payload;
        // any other code is ignored.
        if (w0 != 8207) {
            if (w0 == 8216) {
                Object x1 = cmd.getPayload();
                MicGiftSendParams params;
                // A payload of any other type, or a null one, fails the instanceof check, so the
                // event is dropped.
                if (x1 instanceof MicGiftSendParams) {
                    params = (MicGiftSendParams) x1;
                } else {
                    params = null;
                }
                if (params == null) {
                    return;
                }
                LiveGiftViewHolder c18 = this.chatBinder;
                (c18 == null ? null : c18).sendGift(params.isFree, params.getFrom(), params.giftId,
                        params.roomId, params.targetUser, params.count);
            }
        } else {
            LiveGiftViewHolder k2 = this.chatBinder;
            (k2 != null ? k2 : obj8).sendGift();
        }
    }
}
