/*
 * Room presenter on the event bus that drives a LiveRankEnterAnimView. bindView finds the view,
 * sizes it to the full screen from DisplayInfo, scales it to 90% when chat is enabled, and picks
 * the bottom margin of its container by room mode. Events arrive on the main thread. Code 4162
 * with a UserProfile6 posts an entrance to the view, keeping the intimacy relation only when the
 * current user hosts the room. Code 4121 hides the view and clears its running and queued
 * animations. rankView stays null until bindView runs, so events before that post nothing to the
 * view.
 */
package app.live.gift2;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;
import com.prirerex.lite.vibe.app.live.view.LiveRankEnterAnimView;

import org.greenrobot.eventbus.ThreadMode;

@app.event2.BindEventBus
public final class RankEnterPresenter extends app.live.base.RoomPresenter {
    public LiveRankEnterAnimView rankView;

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveRoomEvent(app.live.ctrl.ValueBox valueBox) {
        // Codes other than 4121 and 4162 are ignored.
        int i = valueBox.getCode();
        IntimacyRelationInfo noRelationInfo = null;
        if (i != 4121) {
            if (i == 4162) {
                Object obj = valueBox.getValue();
                // A value that is not a UserProfile6 is dropped with no log.
                app.live.model2.UserProfile6 enterUser = obj instanceof app.live.model2.UserProfile6 ? (app.live.model2.UserProfile6) obj : null;
                if (enterUser != null) {
                    app.banner3.LiveRoomViewModel liveRoomViewModel = this.roomViewModel;
                    if (liveRoomViewModel == null) {
                        liveRoomViewModel = null;
                    }
                    // the relation info is only kept for the room host
                    app.live.model2.UserProfile6 shownUser = app.live.model2.UserProfile6.withIntimacyRelationInfo(enterUser,
                            liveRoomViewModel.isSelfRoomHost() ? enterUser.getIntimacyRelationInfo() : noRelationInfo);
                    app.core4.Logger.INSTANCE.d(StringDecoder.StringDecoder.decode("RrtoileotlnonmnEAoreCmr"), StringDecoder.StringDecoder.decode("iof=n") + shownUser);
                    LiveRankEnterAnimView liveRankEnterAnimView = this.rankView;
                    if (liveRankEnterAnimView != null) {
                        // The entrance is posted to the view's queue instead of being shown inside
                        // this handler.
                        liveRankEnterAnimView.post(new lambdas.ViewRunnable(2, this, shownUser));
                    }
                }
            }
        } else {
            LiveRankEnterAnimView liveRankEnterAnimView2 = this.rankView;
            if (liveRankEnterAnimView2 != null) {
                // Reset order: hide the container, stop the top effect, clear the animating flag,
                // the current item and the pending queue, then cancel the animator set. As a
                // result, nothing that was queued is shown later.
                app.ui12.ViewAndNetUtil.setVisibleOrGone(liveRankEnterAnimView2.container, false);
                liveRankEnterAnimView2.topEffect.stop();
                liveRankEnterAnimView2.animating = false;
                liveRankEnterAnimView2.current = null;
                liveRankEnterAnimView2.pendingQueue.clear();
                liveRankEnterAnimView2.animatorSet.cancel();
            }
        }
    }

    @Override // app.live.base.RoomPresenter
    public final void onRelease() {
    }

    @Override // app.live.base.RoomPresenter
    public final void onRoomInfoUpdated(LiveRoomInfo liveRoomInfo) {
    }

    @Override // app.live.base.RoomPresenter
    public final void bindView(View view) {
        new app.ui10.DisplayInfo();
        LiveRankEnterAnimView liveRankEnterAnimView = (LiveRankEnterAnimView) view.findViewById(R.id.hgk);
        this.rankView = liveRankEnterAnimView;
        // Precondition: R.id.hgk must exist and sit in a ConstraintLayout. The params are cast to
        // ConstraintLayout.LayoutParams and written to without a null check.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) (liveRankEnterAnimView != null ? liveRankEnterAnimView.getLayoutParams() : null);
        layoutParams.width = app.ui10.DisplayInfo.screenWidth;
        layoutParams.height = app.ui10.DisplayInfo.screenHeight;
        LiveRankEnterAnimView liveRankEnterAnimView2 = this.rankView;
        if (liveRankEnterAnimView2 != null) {
            liveRankEnterAnimView2.setLayoutParams(layoutParams);
        }
        if (isChatEnabled()) {
            LiveRankEnterAnimView liveRankEnterAnimView3 = this.rankView;
            if (liveRankEnterAnimView3 != null) {
                liveRankEnterAnimView3.setScale(0.9f);
            }
        }
        LiveRankEnterAnimView liveRankEnterAnimView4 = this.rankView;
        if (liveRankEnterAnimView4 != null) {
            // The margin is chosen in the order mic, then chat, then default. For mic it is
            // screenHeight minus screenWidth plus 20 dp; on a 1080x2340 screen that is 1260 px
            // plus 20 dp.
            if (isMicEnabled()) {
                float f = (float) (app.ui10.DisplayInfo.screenHeight - app.ui10.DisplayInfo.screenWidth);
                float dpToPxScaled = f + ((float) app.ui12.ViewAndNetUtil.dpToPxScaled(20));
                View view2 = liveRankEnterAnimView4.container;
                ViewGroup.MarginLayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) view2.getLayoutParams();
                layoutParams2.bottomMargin = (int) dpToPxScaled;
                view2.setLayoutParams(layoutParams2);
            } else if (isChatEnabled()) {
                // Chat mode uses 25% of the screen height plus 50 dp. A 2340 px tall screen gives
                // 585 px plus 50 dp, truncated to int.
                float f2 = ((float) app.ui10.DisplayInfo.screenHeight) * 0.25f;
                float dpToPxFloat = f2 + ((float) app.ui12.ViewAndNetUtil.dpToPxFloat(50));
                View view3 = liveRankEnterAnimView4.container;
                ViewGroup.MarginLayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) view3.getLayoutParams();
                layoutParams3.bottomMargin = (int) dpToPxFloat;
                view3.setLayoutParams(layoutParams3);
            } else {
                // Otherwise the margin is a fixed 280 dp.
                float dpToPxScaled2 = (float) app.ui12.ViewAndNetUtil.dpToPxScaled(280);
                View view4 = liveRankEnterAnimView4.container;
                ViewGroup.MarginLayoutParams layoutParams4 = (ConstraintLayout.LayoutParams) view4.getLayoutParams();
                layoutParams4.bottomMargin = (int) dpToPxScaled2;
                view4.setLayoutParams(layoutParams4);
            }
        }
        // The view is shown only after its size, scale and margin are set.
        app.dialog.internal.ViewUtils.show(this.rankView);
    }

    public RankEnterPresenter(View view, androidx.lifecycle.LifecycleOwner owner) {
        super(view, owner);
    }
}
