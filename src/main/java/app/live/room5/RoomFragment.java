/*
 * Live-room fragment that picks one of two layouts by whether the room params are private.
 * bindViews inflates the pending ViewStub. onLayoutReady attaches a set of helper holders to the
 * root view: private rooms get toggle, bar and panel helpers, and other rooms get a call button,
 * plus a wish-gift widget for non-interviewees. Main-thread bus notifications with codes 8207 and
 * 8216 become gift sends through the LiveGiftViewHolder built in onLayoutReady, so that method has
 * to run before such events arrive.
 */
package app.live.room5;

import android.view.ViewStub;

import com.prirerex.lite.vibe.app.R;

import org.greenrobot.eventbus.ThreadMode;

import StringDecoder.StringDecoder;

import app.event2.BindEventBus;

import app.core4.LogModule;

import org.greenrobot.eventbus.Subscribe;

import app.liveroom.model.NotificationCmdSuccess;

import app.live.model2.MicGiftSendParams;

import app.live.gift2.LiveGiftViewHolder;

import app.room.share.LiveRoomFragment;

import app.live.gift2.RoomControlHolder;

import app.live.room3.LiveUtilToggleButton;

import app.live.room3.LiveFeatureToggle;

import app.live.room3.LiveUtilBar;

import app.live.pk.LivePkPanel;

import app.live.gift2.WishGiftWidget;

import app.live.room2.LiveCallButton;

import app.live.gift2.LiveRoomEventHandler;

import app.live.room2.RoomBottomHolder;

import app.live.room3.LiveMenuPanel;

import app.live.game.LiveGamePanel;

import app.dispatch2.AppUtils;

@BindEventBus
public final class RoomFragment extends LiveRoomFragment {
    /**
     * Gift holder created in onLayoutReady; onRoomEvent forwards both gift codes to it.
     */
    public LiveGiftViewHolder roomView;
    /**
     * Stub looked up on each bindViews call so the inflation check can run against it.
     */
    public ViewStub stubView;

    @Override
    public final int getLayoutId() {
        // Private room params select layout s86; all others use s4g.
        if (isPrivateRoomParams()) {
            return R.layout.s86;
        }
        return R.layout.s4g;
    }

    @Override
    public final void bindViews() {
        this.stubView = (ViewStub) this.rootView.findViewById(R.id.h7a);
        ViewStub viewStub = this.stubView;
        // A stub that still has a parent has not been inflated yet.
        if ((viewStub == null ? null : viewStub.getParent()) != null) {
            ViewStub pendingStub = this.stubView;
            if (pendingStub != null) {
                // Inflating removes the stub from its parent, so a later call finds no parent, or
                // no stub, and skips this block.
                pendingStub.inflate();
            }
            LogModule.instance.d(StringDecoder.decode("RogBFonmattmtBrntoemo"), StringDecoder.decode("sTrtaroueoofeollSwTheosonbm lioM st"));
        }
    }

    @Override
    public final void onLayoutReady() {
        // Only the gift holder is kept in a field; the other holders are constructed here and not
        // referenced again by this class.
        new RoomControlHolder(this.rootView, this);
        this.roomView = new LiveGiftViewHolder(this.rootView, this);
        if (isPrivateRoomParams()) {
            new LiveUtilToggleButton(this.rootView, this);
            new LiveFeatureToggle(this.rootView, this);
            new LiveUtilBar(this.rootView, this, null, 12);
            new LivePkPanel(this.rootView, this).setRoomId(StringDecoder.decode(""));
        } else {
            new LiveCallButton(this.rootView, this);
            // Rooms that are not private add the wish-gift widget only when the current user is
            // not the interviewee.
            if (!AppUtils.isCurrentUserInterviewee()) {
                new WishGiftWidget(this.rootView, this);
            }
        }
        new RoomBottomHolder(this.rootView, this);
        new LiveRoomEventHandler(this.rootView, this);
        new LiveMenuPanel(this.rootView, this);
        LiveGamePanel gamePanel = new LiveGamePanel(this.rootView, this);
        // Set after construction, so any work the panel's constructor does sees the flag's earlier
        // value.
        gamePanel.fromUnifiedRoom = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomEvent(NotificationCmdSuccess event) {
        Object data = event.getPayload();
        int type = event.getCode();
        if (type != 8207) {
            if (type == 8216) {
                MicGiftSendParams params = null;
                // A payload of any other type, or null, leaves params null and drops the event.
                if (data instanceof MicGiftSendParams) {
                    params = (MicGiftSendParams) data;
                }
                if (params == null) {
                    return;
                }
                LiveGiftViewHolder giftHolder = this.roomView;
                if (giftHolder == null) {
                    giftHolder = null;
                }
                // All six values come from the params, so the gift goes to the params' own room id
                // and target user.
                giftHolder.sendGift(params.isFree, params.getFrom(), params.giftId, params.roomId, params.targetUser, params.count);
            }
        } else {
            Boolean flag;
            if (data instanceof Boolean) {
                flag = (Boolean) data;
            } else {
                flag = null;
            }
            // A Boolean.TRUE payload sends with true; Boolean.FALSE, null or any non-Boolean
            // payload sends with false.
            boolean booleanValue = flag != null ? flag.booleanValue() : false;
            LiveGiftViewHolder giftHolder = this.roomView;
            (giftHolder != null ? giftHolder : null).sendGift(booleanValue);
        }
    }

    @Override
    public final void initPresenter() {
    }
}
