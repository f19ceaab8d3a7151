/*
 * A live room screen fragment: onLayoutReady adds role-specific views, the rank presenter and a
 * chat child fragment, then either calls initRoom at once or posts a task after initDelayMs.
 * initRoom, guarded by the initialized flag and isInvalid, adds the gift overlay, room info and
 * bottom child fragments and builds the room panels. Event bus handlers for a rendered first video
 * frame and for command 8201 on the host also call initRoom, so its flag keeps setup to one run.
 * Command 8198 hides the root view, and command 8206 toggles the screen-cleared state. onDestroy
 * releases the stat tracker of a LiveRoomActivity host.
 */
package app.live.room5;

import app.live.room.screen.host.LiveHostActivity;
import app.home.live.room.ui.LiveRoomActivity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.dispatch2.AppUtils;
import beauty.FaceBeautyEvent;
import org.greenrobot.eventbus.Subscribe;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;
import com.prirerex.lite.vibe.app.live.view.LiveRankEnterAnimView;
import app.core4.Logger;
import StringDecoder.StringDecoder;
import app.event2.BindEventBus;
import zentaria.GiftPanel;
import zentaria.LiveRoomPanel;
import app.live.room2.DailyTaskHolder;
import app.live.room2.IntimacyLevelHolder;
import app.live.room2.LiveCoverView;
import holders.MusicEntryHolder;
import app.live.room2.RewardPanel;
import app.model.data.FirstVideoFrameEvent;
import app.live.gift2.AnchorCardPanel;
import app.live.gift2.AnchorCardView;
import app.live.gift2.AppMainEventSubscriber;
import app.live.gift2.EarnTaskHolder;
import app.live.gift2.GiftSendPresenter;
import app.live.gift2.HourRankHolder;
import app.live.gift2.IntimacyEffectPanel;
import app.live.gift2.SectionComposables;
import app.live.gift2.LiveRoomPresenter;
import app.live.gift2.RankEnterPresenter;
import app.live.gift2.RankPanel;
import panels.RoomBottomHolder;
import app.live.gift2.TicketCountdownPanel;
import app.live.pk.PkLiveModeBinder;
import app.live.pk.PkMatchPanel;
import app.live.base.BaseLiveRoomActivity;
import roombase.BaseRoomFragment;
import app.liveroom.model.NotificationCmdSuccess;
import app.live.room3.FaceDetectPresenter;
import app.live.room3.GiftProgressView;
import app.live.room3.LiveMusicPanel;
import app.live.room3.LiveRoomView;
import app.live.room3.RoomOverlayHolder;
import screen.RoomActivity;
import screen.ViewAnimator;
import state.RoomStack;
import app.ui11.RunnableTask;
import app.text.LogChain;
import app.ui12.ActivityHelper;
import app.ui12.FragmentUtil;
import app.ui12.ViewAndNetUtil;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.greenrobot.eventbus.ThreadMode;
import static StringDecoder.StringDecoder.decode;

@BindEventBus
public final class LiveRoomFragment4 extends BaseRoomFragment {
    public static final int STABLE;
    public GiftOverlayFragment giftOverlayFragment;
    public RoomFragment roomFragment;
    public LiveRoomChatFragment chatFragment;
    public RoomBottomFragment bottomFragment;
    /**
     * Set from the payload of command 8206; true makes contentLayout INVISIBLE, so it keeps its
     * space, and gones the rank enter animation view.
     */
    public boolean screenCleared;
    public RankEnterPresenter rankEnterPresenter;
    public RoomOverlayHolder stateController;
    /**
     * Set only once initRoom has passed its isInvalid check, so a call rejected as invalid leaves
     * a later trigger free to retry.
     */
    public boolean initialized;
    public FrameLayout containerLayout;
    public ConstraintLayout contentLayout;
    public View coverView;
    /**
     * Read from a store with a fallback of 2000, so with no stored value initRoom waits 2000 ms; a
     * stored 0 makes onLayoutReady call initRoom directly.
     */
    public final long initDelayMs = StringDecoder.store(decode("baes"), decode("fu_oonmr"))
            .getLong(decode("ladi_ad_et_ryntinuoleiiv"), 2000L);

    static {
        STABLE = 0;
    }

    @Override
    public final void bindViews() {
        boolean host = isHost();
        // A host with a room stack count of 0 or 1 starts with its root view gone; command 8201
        // makes it visible again and runs initRoom.
        if (host && RoomStack.count <= 1) {
            ViewAndNetUtil.setVisibleOrGone(rootView, false);
        }
        ViewAnimator.animateVisibility(coverView, true, false, false);
    }

    /** True when the fragment is detached or removing, or its host activity is already gone. */
    public final boolean isInvalid() {
        // Returns false only when the fragment is added, not detached, not removing and the
        // activity is not destroyed; every other case returns true.
        if (isAdded() && !isDetached() && !isRemoving()) {
            Handler helper = ActivityHelper.helper;
            if (!ActivityHelper.isDestroyed(hostActivity)) {
                return false;
            }
        }
        return true;
    }

    /** Creates the room panels and child fragments once. */
    public final void initRoom(String reason) {
        Logger logger = Logger.ErrorLogger;
        Logger.log(decode("daemmMtFoqganRni-ro"),
                decode("dtalaiiInnhelsIy e=tDay") + initialized + decode(" sueco=r") + reason);
        // Logs the added state and the activity, then returns before setting initialized.
        if (isInvalid()) {
            String tag = decode("daemmMtFoqganRni-ro");
            StringBuilder builder = new StringBuilder().append(decode("dtdi=iadsnI dleAye")).append(isAdded())
                    .append(decode(" tvii=cAytm"));
            Logger.log(tag, builder.append(hostActivity).toString());
            return;
        }
        if (initialized) {
            return;
        }
        // The flag is set before any panel is built, so later triggers return at the check above.
        initialized = true;
        new AnchorCardPanel(rootView, this).attach();
        // Attaches to the activity's content view, not rootView; the cast requires the host
        // activity to be a RoomActivity.
        new TicketCountdownPanel(((RoomActivity) hostActivity).contentView, this).attach();
        new RankPanel(rootView, this).attach();
        // Each child fragment is added only if the fragment is still valid at that point; a
        // skipped one leaves its field null.
        if (!isInvalid()) {
            giftOverlayFragment = GiftOverlayFragment.Factory.newInstance(roomParams);
            FragmentUtil.addFragment(getChildFragmentManager(), R.id.gift_overlay_placeholder, giftOverlayFragment);
        }
        if (!isInvalid()) {
            BaseRoomParams params = roomParams;
            RoomFragment fragment = new RoomFragment();
            Bundle bundle = new Bundle();
            // Same argument key that Factory.create uses for the room params.
            bundle.putParcelable(decode("raomadot_"), params);
            fragment.setArguments(bundle);
            roomFragment = fragment;
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentUtil.addFragment(childFragmentManager, R.id.room_info_placeholder, roomFragment);
        }
        if (!isInvalid()) {
            bottomFragment = RoomBottomFragment.Factory.newInstance(roomParams);
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentUtil.addFragment(childFragmentManager, R.id.room_bottom_placeholder, bottomFragment);
        }
        // stateController stays null until this point, which is why the 8206 handler checks it for
        // null.
        stateController = new RoomOverlayHolder(containerLayout, this);
        new AnchorCardView(rootView, this);
        new HourRankHolder(rootView, this);
        new AppMainEventSubscriber(rootView, this);
        // Viewers get the daily task and intimacy effect panels, while hosts get the earn task
        // holder and gift progress view.
        if (!isHost()) {
            if (!isInvalid()) {
                new DailyTaskHolder(rootView.findViewById(R.id.daily_task_placeholder), this);
            }
            new IntimacyEffectPanel(rootView, this);
        } else {
            new EarnTaskHolder(rootView, this);
            Object companion = GiftProgressView.Companion;
            new GiftProgressView(rootView, this);
        }
        new PkMatchPanel(rootView, this);
        new RewardPanel(rootView, this);
        new SectionComposables(rootView, this, true);
        // Music entry and music panel are built only when AppUtils.isCurrentUserInterviewee
        // returns true.
        if (AppUtils.isCurrentUserInterviewee()) {
            new MusicEntryHolder(rootView, this);
            new LiveMusicPanel(rootView, this).attach();
        }
        new IntimacyLevelHolder(rootView, this);
        new LiveRoomPresenter(rootView, this);
        new LiveRoomPanel(rootView, this);
        // The gift panel runs in LiveSolo mode and draws into the ComposeView found in rootView.
        new GiftPanel(rootView, this, hostActivity, GiftPanel.Mode.LiveSolo,
                (ComposeView) rootView.findViewById(R.id.composeView));
        new RoomBottomHolder(rootView, this);
    }

    @Override
    public final void onRoomInfoUpdated(LiveRoomInfo info) {
        Logger.ErrorLogger.d(decode("daemmMtFoqganRni-ro"), decode("ofdn=CoghImonRnaoe") + info);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger logger = Logger.ErrorLogger;
        Logger.log(decode("daemmMtFoqganRni-ro"), decode("oynertDos"));
        FragmentActivity activity = hostActivity;
        BaseLiveRoomActivity roomActivity;
        // Only a LiveRoomActivity host has its statTracker released, and only when it is non-null;
        // any other host activity skips the release.
        if (activity instanceof LiveRoomActivity) {
            roomActivity = (LiveRoomActivity) activity;
        } else {
            roomActivity = null;
        }
        if (roomActivity != null) {
            app.live.gift2.UserStatusFetcher presenter = roomActivity.statTracker;
            if (presenter != null) {
                presenter.release();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFaceBeauty(FaceBeautyEvent event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveFirstVideoFrameEvent(FirstVideoFrameEvent event) {
        Logger logger = Logger.ErrorLogger;
        String tag = decode("daemmMtFoqganRni-ro");
        StringBuilder builder = new StringBuilder();
        builder.append(decode("orFnsFot=teiimrVeianrLvsF edEseviit"));
        // The rendered flag and the current initialized state are both logged before the decision.
        boolean rendered = event.rendered;
        androidx.compose.runtime.fI.appendFlagAndLabel(builder, rendered, " ystIleaiahnD=");
        LogChain.appendAndLog(builder, initialized, tag);
        // Only a rendered frame starts setup; repeated rendered events do nothing more once
        // initialized is true.
        if (rendered) {
            initRoom(decode("LtaiiEireFFeVtvoemnsredv"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomEvent(NotificationCmdSuccess event) {
        int cmd = event.cmd;
        // Dispatch by command: 8198 gones rootView; 8201 on a host shows rootView and runs
        // initRoom; 8206 applies the screen-cleared flag; any other command, or 8201 on a viewer,
        // is ignored.
        if (cmd != 8198) {
            if (cmd != 8201) {
                if (cmd == 8206) {
                    // The payload must be a Boolean. With true, contentLayout becomes INVISIBLE,
                    // visibleState gets false and the rank animation view is gone; with false, all
                    // three are shown.
                    boolean cleared = screenCleared = (Boolean) event.payload;
                    contentLayout.setVisibility(cleared ? View.INVISIBLE : View.VISIBLE);
                    boolean visible = !screenCleared;
                    // The state flow is updated only after initRoom has created stateController.
                    MutableStateFlow<Boolean> visibleState = stateController != null ? stateController.visibleState : null;
                    if (visibleState != null) {
                        visibleState.setValue(visible);
                    }
                    // rankEnterPresenter is null until onLayoutReady runs, and its animView may
                    // also be null.
                    RankEnterPresenter presenter = rankEnterPresenter;
                    if (presenter != null) {
                        boolean animVisible = !screenCleared;
                        LiveRankEnterAnimView animView = presenter.animView;
                        if (animView != null) {
                            ViewAndNetUtil.setVisibleOrGone(animView, animVisible);
                        }
                    }
                }
            } else if (isHost()) {
                ViewAndNetUtil.setVisibleOrGone(rootView, true);
                initRoom(decode("JeslicanseohuSCcn"));
            }
        } else {
            ViewAndNetUtil.setVisibleOrGone(rootView, false);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_live_room;
    }

    @Override
    public final void onLayoutReady() {
        Logger logger = Logger.ErrorLogger;
        Logger.log(decode("daemmMtFoqganRni-ro"), decode("irsCriet tttllsrnoaon"));
        // A viewer gets a LiveCoverView on the activity content view. A host needs a
        // LiveHostActivity: the coder layout is looked up in its content view, stored on its
        // coderLayout field and passed to LiveRoomView, and a FaceDetectPresenter is attached too.
        if (!isHost()) {
            new LiveCoverView(((RoomActivity) hostActivity).contentView, this);
        } else {
            View view = rootView;
            LiveHostActivity activity = (LiveHostActivity) hostActivity;
            new LiveRoomView(view, this,
                    activity.coderLayout = (ViewGroup) activity.contentView.findViewById(R.id.room_coder_layout), false).attach();
            new FaceDetectPresenter(((RoomActivity) hostActivity).contentView, this).attach();
        }
        // Created here, before initRoom, so the 8206 handler can reach its animation view as soon
        // as the layout is ready.
        rankEnterPresenter = new RankEnterPresenter(rootView, this);
        chatFragment = LiveRoomChatFragment.Factory.newInstance(roomParams);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentUtil.addFragment(childFragmentManager, R.id.room_content_placeholder, chatFragment);
        new PkLiveModeBinder(rootView, this);
        // With the default delay of 2000, a RunnableTask is posted on the handler to run 2000 ms
        // later; only a delay of exactly 0 takes the direct path.
        long delay = this.initDelayMs;
        if (delay == 0L) {
            initRoom(decode("pyleadtseDo"));
        } else {
            handler.postDelayed(new RunnableTask(this, 4), delay);
        }
        Logger.log(decode("daemmMtFoqganRni-ro"), decode("ireyateeuirait rndolioICnltdsn=onDt nl") + delay);
    }

    @Override
    public final void findViews() {
        // contentLayout is the view hidden by the screen-cleared command, and coverView is the one
        // passed to ViewAnimator in bindViews.
        containerLayout = (FrameLayout) rootView.findViewById(R.id.container_layout);
        contentLayout = (ConstraintLayout) rootView.findViewById(R.id.content_layout);
        coverView = rootView.findViewById(R.id.cover_view);
    }

    public static final class Factory {
        /**
         * A null params leaves the bundle empty, but arguments are still set, so getArguments
         * never returns null for a fragment made here.
         */
        public static LiveRoomFragment4 create(BaseRoomParams params) {
            LiveRoomFragment4 fragment = new LiveRoomFragment4();
            Bundle bundle = new Bundle();
            if (params != null) {
                bundle.putParcelable(decode("raomadot_"), params);
            }
            fragment.setArguments(bundle);
            Logger logger = Logger.ErrorLogger;
            Logger.log(decode("daemmMtFoqganRni-ro"), decode("RF oaeatmnMrrdaemcenitgo"));
            return fragment;
        }
    }
}
