/*
 * A live room screen that builds its views and helpers in two phases. onLayoutReady builds the
 * layout-time parts: the room view or cover, the chat fragment, the game and mic presenters, and
 * the rank-enter animation. It then calls initPanels either at once or after delayMillis.
 * initPanels can also be triggered by a first-video-frame event or a room notification, and
 * hasBeenSetUp lets only the first call that passes the host check build the remaining panels and
 * child fragments. Event-bus handlers show or hide the root view and overlays, and onRoomInfo
 * shows the mic list only for multi-mic rooms.
 */
package app.live.room5;

import app.home.live.room.ui.LiveRoomActivity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.banner3.LiveRoomViewModel;
import app.live.listeners.SessionTracker;
import app.core4.Logger;
import org.greenrobot.eventbus.Subscribe;
import app.event2.BindEventBus;
import app.live.game.LiveGamePresenter;
import app.live.game.RoomAnchorFragment;
import app.live.gift2.AnchorCardPanel;
import app.live.gift2.AppMainEventSubscriber;
import app.live.gift2.GameDanmakuPanel;
import app.live.gift2.GameWinShareController;
import app.live.gift2.LiveNoticeHolder;
import app.live.gift2.LiveRoomEventHandler;
import app.live.gift2.SectionComposables;
import app.live.gift2.LiveRoomPresenter;
import app.live.gift2.LiveTabsFragment;
import app.live.gift2.RankEnterPresenter;
import app.live.gift2.RankPanel;
import app.live.gift2.UserStatusFetcher;
import app.live.base.RoomPresenter;
import app.live.invite.LiveMicListHolder;
import app.live.model2.PkRoomState;
import app.live.room2.IntimacyLevelHolder;
import app.live.room2.LiveRoomCoverHolder;
import app.live.room2.LivePlayerPanel;
import app.live.room3.GiftProgressView;
import app.live.room3.LiveActivityPanel;
import app.live.room3.LiveControlHolder;
import app.live.room3.LiveFeatureToggle;
import app.live.room3.LiveMenuPanel;
import app.live.room3.RoomOverlayHolder;
import app.live.room3.LiveRoomView;
import app.live.room3.LiveUtilBar;
import app.live.tasks.LiveActionTask;
import app.liveroom.mic.LiveMicPresenter;
import app.liveroom.model.NotificationCmdSuccess;
import app.model.data.FirstVideoFrameEvent;
import app.room.share.LiveRoomFragment;
import app.text.LogChain;
import app.ui12.ActivityHelper;
import app.ui12.FragmentUtil;
import app.ui12.KvStore;
import app.ui12.ViewAndNetUtil;
import app.ui14.BaseActivity;
import app.ui14.WindowInsetsUtils;
import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;
import com.prirerex.lite.vibe.app.live.view.LiveRankEnterAnimView;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.greenrobot.eventbus.ThreadMode;
import static StringDecoder.StringDecoder.decode;

/**
 * 直播间 Fragment
 */
@BindEventBus
public final class LiveRoomFragment5 extends LiveRoomFragment {

    /**
     * Set to 0 in the static initializer below.
     */
    public static final int INITIAL_STATE;

    /**
     * Created in initPanels only when overlayContainer was found, so it stays null until then and
     * onRoomEvent checks it before use.
     */
    public RoomOverlayHolder overlayPanel;

    /** Delay before the room panels are set up; zero sets them up at once. */
    public final long delayMillis = StringDecoder.getPrefs(decode("baes"), decode("fu_oonmr"))
            .getLong(decode("ladi_ad_et_ryntinuoleiiv"), 2000L);

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Nothing to do here; the panels are created in onLayoutReady and initPanels instead.
     */
    @Override
    public final void initPresenter() {
    }

    /**
     * Chat child fragment added into container R.id.oya during onLayoutReady.
     */
    public LiveRoomChatFragment sidebarFragment;

    /**
     * Built in initPanels with roomParams in its arguments bundle and added into container
     * R.id.o0e.
     */
    public LiveRoomBottomFragment bottomFragment;

    /**
     * Created in onLayoutReady but attached and fed room info only by onRoomInfo for multi-mic
     * rooms, so onRoomInfo must not run before onLayoutReady.
     */
    public LiveMicListHolder bannerController;

    /**
     * Added into container R.id.o0m by initPanels, only while isHostActive reports false.
     */
    public GiftOverlayFragment roomHeaderFragment;
    /**
     * Looks up the lazy stub and status view from rootView, so rootView must already be inflated.
     */
    @Override
    public final void bindViews() {
        // In a private room with a call count of at most one, the whole root starts hidden; a
        // notification with code 8201 shows it again later.
        if (this.isPrivateRoomParams() && SessionTracker.INSTANCE.getCallCount() <= 1) {
            ViewAndNetUtil.setVisibleOrGone(this.rootView, false);
        }
        View view = this.rootView;
        if (view == null) {
            view = null;
        }
        // Kept so initPanels can tell whether the stub has been inflated yet.
        this.lazyStub = (ViewStub) view.findViewById(R.id.h7a);
        View view2 = this.rootView;
        View view3 = view2 == null ? null : view2;
        this.statusView = view3.findViewById(R.id.oyl);
        View view5 = this.statusView;
        if (view5 != null) {
            // Window-inset padding is applied only when the layout contains the status view.
            WindowInsetsUtils.applyPadding(view5, true, false, false);
        }
    }

    public View statusView;

    @Override
    public final int getLayoutId() {
        return R.layout.s8c;
    }

    /**
     * Found in onLayoutReady; initPanels hosts the RoomOverlayHolder in it.
     */
    public FrameLayout overlayContainer;

    /**
     * A ViewStub loses its parent once inflated, and initPanels uses that to inflate it at most
     * once.
     */
    public ViewStub lazyStub;

    /**
     * Shown for multi-mic rooms and hidden otherwise by onRoomInfo.
     */
    public ConstraintLayout toolbarLayout;

    @Override
    public final void onLayoutReady() {
        View view = this.rootView;
        View view2 = null;
        if (view == null) {
            view = null;
        }
        this.toolbarLayout = (ConstraintLayout) view.findViewById(R.id.ogd);
        View view3 = this.rootView;
        View view4 = view3 == null ? null : view3;
        this.overlayContainer = (FrameLayout) view4.findViewById(R.id.o0k);
        // Private rooms get the room view, activity panel, player panel and gift progress; every
        // other room gets only the cover holder.
        if (this.isPrivateRoomParams()) {
            View view5 = this.rootView;
            View view6 = view5 == null ? null : view5;
            ViewGroup pgc = (ViewGroup) (view5 == null ? null : view5).findViewById(R.id.dw5);
            new LiveRoomView(view6, this, pgc, true);
            FragmentActivity axk1 = this.hostActivity;
            // The activity panel is bound to the host activity's rootView, not the fragment's, and
            // the cast requires the host to be a BaseActivity.
            View view7 = ((BaseActivity) (axk1 == null ? null : axk1)).rootView;
            View c35 = view7 == null ? null : view7;
            new LiveActivityPanel(c35, this).bind();
            View c36 = this.rootView;
            c36 = c36 == null ? null : c36;
            new LivePlayerPanel(c36, this);
            View view8 = this.rootView;
            view8 = view8 == null ? null : view8;
            new GiftProgressView(view8, this);
        } else {
            View view9 = this.rootView;
            view9 = view9 == null ? null : view9;
            new LiveRoomCoverHolder(view9, this, R.id.m29).attach();
        }
        this.sidebarFragment = LiveRoomChatFragment.Factory.newInstance(this.roomParams);
        FragmentManager v2 = this.getChildFragmentManager();
        int j3 = R.id.oya;
        LiveRoomChatFragment a17 = this.sidebarFragment;
        a17 = a17 == null ? null : a17;
        FragmentUtil.addFragment(v2, j3, a17);
        View view10 = this.rootView;
        view10 = view10 == null ? null : view10;
        new LiveGamePresenter(view10, this).attach();
        View view11 = this.rootView;
        view11 = view11 == null ? null : view11;
        // The mic presenter is handed to the mic list holder, which stays unattached until
        // onRoomInfo.
        LiveMicPresenter p21 = new LiveMicPresenter(view11, this, null);
        View view12 = this.rootView;
        view12 = view12 == null ? null : view12;
        this.bannerController = new LiveMicListHolder(view12, this, false, p21);
        View view13 = this.rootView;
        // Kept in a field because onRoomEvent hides its rank view in full screen.
        this.rankEnterAnim = new RankEnterPresenter(view13 != null ? view13 : view2, this);
        long ae9 = this.delayMillis;
        // With a zero delay the panels are built now; otherwise a LiveActionTask is posted. For
        // example, if the preference is absent, the default 2000L posts it two seconds later. An
        // earlier trigger may build the panels first, and the hasBeenSetUp guard then turns the
        // delayed call into a no-op.
        if (ae9 == 0L) {
            String v10 = decode("pyleadtseDo");
            this.initPanels(v10);
        } else {
            this.uiHandler.postDelayed(new LiveActionTask(this, 5), ae9);
        }
        Logger logger = Logger.INSTANCE;
        String tag = decode("RFoaGngemremomat");
        String m = decode("ireyateeuirait rndolioICnltdsn=onDt nl") + ae9;
        Logger.log(tag, m);
    }

    /**
     * Holds the last payload of a code 8206 notification.
     */
    public boolean isFullScreen;

    /**
     * Built only in private rooms by initPanels; it stays null elsewhere, so full-screen handling
     * skips it.
     */
    public RoomAnchorFragment chatPanel;

    /**
     * Set to true before any panel is built, so each later initPanels call returns at once.
     */
    public boolean hasBeenSetUp;

    public RankEnterPresenter rankEnterAnim;

    /**
     * Runs on the main thread. It logs the event flag and the setup state, and when event.value is
     * true it calls initPanels, which can build the panels before the delay elapses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveFirstVideoFrameEvent(FirstVideoFrameEvent event) {
        Logger logger = Logger.INSTANCE;
        String tag = decode("RFoaGngemremomat");
        StringBuilder s4 = new StringBuilder();
        String k5 = decode("orFnsFot=teiimrVeianrLvsF edEseviit");
        s4.append(k5);
        boolean z0 = event.value;
        androidx.compose.runtime.fI.appendFlagAndLabel(s4, z0, " ystIleaiahnD=");
        LogChain.appendAndLog(s4, this.hasBeenSetUp, tag);
        if (z0) {
            String paramString = decode("LtaiiEireFFeVtvoemnsredv");
            this.initPanels(paramString);
        }
    }

    /**
     * Dispatches on cmd.code. Code 8198 hides the root view, 8201 shows it in private rooms and
     * starts panel setup, and 8206 switches full-screen state; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomEvent(NotificationCmdSuccess cmd) {
        int w0 = cmd.code;
        boolean z = false;
        LiveRoomViewModel model = null;
        View view0 = null;
        if (w0 != 8198) {
            if (w0 != 8201) {
                if (w0 == 8206) {
                    // The payload is unboxed as a Boolean, so this branch expects a non-null
                    // Boolean payload.
                    boolean z1 = this.isFullScreen = (Boolean) cmd.payload;
                    RoomOverlayHolder panel = this.overlayPanel;
                    boolean z2 = !z1;
                    // The overlay's visible state is the inverse of full screen, and it is skipped
                    // while the overlay is not yet built.
                    MutableStateFlow<Boolean> x12 = panel == null ? null : panel.visibleState;
                    if (x12 != null) {
                        x12.setValue(z2);
                    }
                    RankEnterPresenter z6 = this.rankEnterAnim;
                    if (z6 != null) {
                        boolean z3 = !this.isFullScreen;
                        LiveRankEnterAnimView z13 = z6.rankView;
                        if (z13 != null) {
                            ViewAndNetUtil.setVisibleOrGone(z13, z3);
                        }
                    }
                    // The chat panel is left alone while the own anchor info reports a PK live.
                    LiveRoomViewModel l7 = this.roomViewModel;
                    PkRoomState x11 = (l7 != null ? l7 : model).toast.getSelfAnchorInfo();
                    if (x11 == null || !x11.isPkLive()) {
                        RoomAnchorFragment z13 = this.chatPanel;
                        if (z13 != null) {
                            boolean z3 = !this.isFullScreen;
                            BaseRoomParams params = z13.roomParams;
                            boolean z2Enabled;
                            // An audio room reads one stored flag and a video room another; any
                            // other room counts as disabled.
                            if (params != null && params.isAudioRoom()) {
                                z2Enabled = KvStore.getBoolean(decode("pomrmntoasjhrooy_yar_w_e_"), false);
                            } else {
                                BaseRoomParams params1 = z13.roomParams;
                                z2Enabled = params1 != null && params1.isVideoRoom()
                                        ? KvStore.getBoolean(decode("gmoasyrme__e_r_wonaoojhm"), false) : false;
                            }
                            ConstraintLayout r5 = z13.layout;
                            if (r5 != null) {
                                // Visible only when not in full screen and the flag is on. For
                                // example, isFullScreen false with the flag true shows it, while
                                // full screen hides it whatever the flag.
                                ViewAndNetUtil.setVisibleOrGone(r5, z3 && z2Enabled ? true : z);
                            }
                        }
                    }
                }
            } else if (this.isPrivateRoomParams()) {
                View view2 = this.rootView;
                ViewAndNetUtil.setVisibleOrGone(view2 != null ? view2 : view0, true);
                String paramString = decode("JeslicanseohuSCcn");
                this.initPanels(paramString);
            }
        } else {
            View view1 = this.rootView;
            ViewAndNetUtil.setVisibleOrGone(view1 != null ? view1 : view0, false);
        }
    }

    /**
     * Returns false only when the fragment is added, not detached or removing, and the host
     * activity is not gone; in every other case it returns true, and callers treat true as the
     * signal to stop.
     */
    public final boolean isHostActive() {
        if (isAdded() && !isDetached() && !isRemoving()) {
            Handler handler = ActivityHelper.mainHandler;
            FragmentActivity activity = this.hostActivity;
            if (!ActivityHelper.isActivityGone(activity == null ? null : activity)) {
                return false;
            }
        }
        return true;
    }

    public final void initPanels(String trigger) {
        Logger logger = Logger.INSTANCE;
        String tag = decode("RFoaGngemremomat");
        String msg = decode("dtalaiiInnhelsIy e=tDay") + this.hasBeenSetUp + decode(" sueco=r") + trigger;
        Logger.log(tag, msg);
        // Leaves without setting hasBeenSetUp, so a later trigger can still build the panels once
        // the host is usable.
        if (this.isHostActive()) {
            String tag2 = decode("RFoaGngemremomat");
            String msg2 = decode("dtdi=iadsnI dleAye") + this.isAdded() + decode(" tvii=cAytm") + this.hostActivity;
            Logger.log(tag2, msg2);
            return;
        }
        if (this.hasBeenSetUp) {
            return;
        }
        // The flag is set before building, so a trigger that arrives during setup cannot build a
        // second set.
        this.hasBeenSetUp = true;
        View rootView0 = this.rootView;
        ConstraintLayout z0 = (ConstraintLayout) (rootView0 == null ? null : rootView0).findViewById(R.id.oyd);
        new AnchorCardPanel(z0, this).attach();
        View view0 = this.rootView;
        view0 = view0 == null ? null : view0;
        new RankPanel(view0, this).attach();
        // The host is checked again before each child fragment is added through the child fragment
        // manager.
        if (!this.isHostActive()) {
            roomHeaderFragment = GiftOverlayFragment.Factory.newInstance(this.roomParams);
            int id = R.id.o0m;
            FragmentUtil.addFragment(getChildFragmentManager(), id, roomHeaderFragment);
        }
        ViewStub stub = this.lazyStub;
        // A non-null parent means the stub has not been inflated yet.
        if ((stub != null ? stub.getParent() : null) != null) {
            ViewStub c18 = this.lazyStub;
            if (c18 != null) {
                c18.inflate();
            }
            logger.d(decode("RFoaGngemremomat"), decode("sTrtaroueoofeollSwTheosonbm lioM st"));
        }
        if (!this.isHostActive()) {
            BaseRoomParams w5 = this.roomParams;
            LiveRoomBottomFragment a9 = new LiveRoomBottomFragment();
            Bundle bundle = new Bundle();
            String key = decode("raomadot_");
            bundle.putParcelable(key, w5);
            a9.setArguments(bundle);
            this.bottomFragment = a9;
            FragmentManager fragmentManager = getChildFragmentManager();
            LiveRoomBottomFragment value = this.bottomFragment;
            FragmentUtil.addFragment(fragmentManager, R.id.o0e, value == null ? null : value);
        }
        FrameLayout lc2 = this.overlayContainer;
        if (lc2 != null) {
            this.overlayPanel = new RoomOverlayHolder(lc2, this);
        }
        View c16 = this.rootView;
        c16 = c16 == null ? null : c16;
        new LiveRoomEventHandler(c16, this);
        View view6 = this.rootView;
        view6 = view6 == null ? null : view6;
        new AppMainEventSubscriber(view6, this);
        // The chat panel, controls, utility bar and feature toggle are built only for private
        // rooms.
        if (this.isPrivateRoomParams()) {
            View view7 = this.rootView;
            view7 = view7 == null ? null : view7;
            this.chatPanel = new RoomAnchorFragment(view7, this);
            View c5 = this.rootView;
            c5 = c5 == null ? null : c5;
            new LiveControlHolder(c5, this);
            View view8 = this.rootView;
            view8 = view8 == null ? null : view8;
            new LiveUtilBar(view8, this, null, 12);
            View view9 = this.rootView;
            view9 = view9 == null ? null : view9;
            new LiveFeatureToggle(view9, this);
        }
        View view10 = this.rootView;
        view10 = view10 == null ? null : view10;
        // The remaining holders are built for every room type; only their constructors run here,
        // and no reference to them is kept.
        new LiveTabsFragment(view10, this);
        View view11 = this.rootView;
        view11 = view11 == null ? null : view11;
        new LiveNoticeHolder(view11, this);
        View view12 = this.rootView;
        view12 = view12 == null ? null : view12;
        new LiveMenuPanel(view12, this);
        View view13 = this.rootView;
        view13 = view13 == null ? null : view13;
        int k3 = 1;
        new SectionComposables(view13, this, k3 != 0);
        View view14 = this.rootView;
        view14 = view14 == null ? null : view14;
        new GameWinShareController(view14, this);
        View v7 = this.rootView;
        v7 = v7 == null ? null : v7;
        new IntimacyLevelHolder(v7, this);
        View v8 = this.rootView;
        v8 = v8 == null ? null : v8;
        new LiveRoomPresenter(v8, this);
        View view19 = this.rootView;
        view19 = view19 == null ? null : view19;
        new GameDanmakuPanel(view19, this);
    }

    /**
     * A multi-mic room shows the toolbar, then attaches and updates the mic list holder with the
     * root view and info; any other room only hides the toolbar. Each multi-mic info calls attach
     * again.
     */
    @Override
    public final void onRoomInfo(LiveRoomInfo info) {
        Logger.INSTANCE.d(decode("RFoaGngemremomat"), decode("ofdn=CoghImonRnaoe") + info);
        if (info.isMultiMic()) {
            ConstraintLayout layout = this.toolbarLayout;
            if (layout != null) {
                ViewAndNetUtil.setVisibleOrGone(layout, true);
            }
            RoomPresenter holder = this.bannerController;
            (holder == null ? null : holder).attach();
            LiveMicListHolder r = this.bannerController;
            LiveMicListHolder r1 = r == null ? null : r;
            View root = this.rootView;
            r1.updateRoomInfo(root != null ? root : null, info);
        } else {
            ConstraintLayout layout = this.toolbarLayout;
            if (layout != null) {
                ViewAndNetUtil.setVisibleOrGone(layout, false);
            }
        }
    }

    /**
     * When the host is a LiveRoomActivity, its statTracker has its state reset once this fragment
     * is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        FragmentActivity x10 = this.hostActivity;
        UserStatusFetcher observer = null;
        if (x10 == null) {
            x10 = null;
        }
        LiveRoomActivity liveRoomActivity;
        if (x10 instanceof LiveRoomActivity) {
            liveRoomActivity = (LiveRoomActivity) x10;
        } else {
            liveRoomActivity = null;
        }
        if (liveRoomActivity != null) {
            UserStatusFetcher gh9 = liveRoomActivity.statTracker;
            if (gh9 != null) {
                observer = gh9;
            }
            if (observer != null) {
                observer.resetState();
            }
        }
    }

    /**
     * Posting to the root defers the runnable until the current main-thread work is done and the
     * view is attached.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View root = this.rootView;
        (root == null ? null : root).post(new DelayedActionRunnable(0));
    }

}
