/*
 * Hosts a private call room by stacking child fragments and view holders in one layout, and each
 * child fragment receives the same room parameters. An optional LiveRoomPresenter is built only
 * for an anchor when call features are on. A ValueBox event with code 4182 turns it off and any
 * CallEndEvent turns it back on; both arrive on the main thread. initPresenter starts a call
 * dispatch and reads the activity-scoped PrivateRoomViewModel. When this user is the callee it
 * stamps a start time and posts view options, and in every case it ends by updating the session
 * config.
 */
package app.live.room5;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.netease.nim.base.common.sound.AVChatSoundPlayer;

import org.greenrobot.eventbus.ThreadMode;

import app.dispatch2.AppUtils;
import org.greenrobot.eventbus.Subscribe;
import app.live.util.CallDispatch;
import app.model.data.CallEndEvent;
import StringDecoder.StringDecoder;
import app.event2.AppEventBus;
import app.event2.BindEventBus;
import app.features.CallFeatures;
import app.live.ctrl.ValueBox;
import app.proto2.PrivateRoomCallRole;
import privateroom.ui.PrivateRoomFragment;
import privateroom.ui.PrivateRoomInfoFragment;
import privateroom.ui.PrivateRoomTopicFragment;
import privateroom.ui.RoomCallFragment;
import privateroom.ChatPanelMode;
import roombase.BaseRoomFragment;
import app.live.gift2.SectionComposables;
import app.callroom.LiveRoomHolder;
import app.live.room3.LiveMusicPanel;
import app.live.room3.LiveRoomPresenter;
import app.live.rtc.ViewOptions;
import app.calltask.SessionConfig;
import app.ui12.FragmentUtil;
import app.user3.UserManager;
import app.banner3.PrivateRoomViewModel;

@BindEventBus
public final class RoomContainerFragment extends BaseRoomFragment {
    /**
     * Comes from ViewModelProvider on hostActivity, so other fragments of the same activity get
     * the same instance.
     */
    public PrivateRoomViewModel callViewModel;
    /**
     * The fragment fields below are set in onLayoutReady; giftFragment stays null unless the
     * current user is an interviewee.
     */
    public LiveRoomFragment3 chatFragment;
    /**
     * Null unless onLayoutReady created it, so both event handlers check it before touching
     * enabled.
     */
    public LiveRoomPresenter callView;
    public GiftOverlayFragment toolbarFragment;
    public ChatPanelMode roomInfoFragment;
    public PrivateRoomFragment messageFragment;
    public PrivateRoomInfoFragment micFragment;
    public RoomCallFragment rankFragment;
    public PrivateRoomTopicFragment giftFragment;
    public static final int DEFAULT_TAB = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.s85;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void liveRoomEvent(ValueBox event) {
        // Only code 4182 disables the presenter; other ValueBox codes are ignored.
        if (event.getCode() == 4182) {
            LiveRoomPresenter liveRoomPresenter = callView;
            if (liveRoomPresenter != null) {
                liveRoomPresenter.enabled = false;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCallEndEvent(CallEndEvent event) {
        LiveRoomPresenter liveRoomPresenter = callView;
        if (liveRoomPresenter != null) {
            liveRoomPresenter.enabled = true;
        }
    }

    @Override
    public final void bindViews() {
        // Stops the shared AVChatSoundPlayer instance as soon as views are bound.
        AVChatSoundPlayer.instance().stop();
    }

    @Override
    public final void loadData() {
    }

    @Override
    public final void setupListeners() {
    }

    @Override
    public final void onLayoutReady() {
        // The presenter exists only when call features are enabled and the current user is the
        // anchor; otherwise callView stays null.
        if (CallFeatures.isEnabled() && UserManager.isCurrentAnchor()) {
            LiveRoomPresenter liveRoomPresenter = new LiveRoomPresenter((ViewGroup) rootView, this, StringDecoder.decode("prtvia_moero"), 8);
            this.callView = liveRoomPresenter;
            liveRoomPresenter.attach();
        }

        // Each child gets its own Bundle carrying roomParams under the same key and is added to
        // its own container id through the child fragment manager. The children therefore share
        // room data but never share a Bundle instance.
        BaseRoomParams params = roomParams;
        ChatPanelMode roomInfoFragment = new ChatPanelMode();
        Bundle bundle = new Bundle();
        bundle.putParcelable(StringDecoder.decode("raomadot_"), params);
        roomInfoFragment.setArguments(bundle);
        this.roomInfoFragment = roomInfoFragment;
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        FragmentUtil.addFragment(childFragmentManager, R.id.oyk, this.roomInfoFragment);

        BaseRoomParams params1 = roomParams;
        PrivateRoomFragment messageFragment = new PrivateRoomFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putParcelable(StringDecoder.decode("raomadot_"), params1);
        messageFragment.setArguments(bundle1);
        this.messageFragment = messageFragment;
        FragmentManager childFragmentManager1 = this.getChildFragmentManager();
        FragmentUtil.addFragment(childFragmentManager1, R.id.oya, this.messageFragment);

        BaseRoomParams params2 = roomParams;
        RoomCallFragment rankFragment = new RoomCallFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable(StringDecoder.decode("raomadot_"), params2);
        rankFragment.setArguments(bundle2);
        this.rankFragment = rankFragment;
        FragmentManager childFragmentManager2 = this.getChildFragmentManager();
        FragmentUtil.addFragment(childFragmentManager2, R.id.o0e, this.rankFragment);

        // LiveRoomFragment3 and GiftOverlayFragment are built through their own factories from
        // roomParams, with no Bundle built here.
        this.chatFragment = LiveRoomFragment3.Companion.newInstance(roomParams);
        FragmentManager childFragmentManager3 = this.getChildFragmentManager();
        FragmentUtil.addFragment(childFragmentManager3, R.id.oyf, this.chatFragment);

        // These holders are created between the child fragments, and only LiveMusicPanel gets an
        // explicit attach call.
        new LiveMusicPanel(rootView, this).attach();
        new LiveRoomHolder(rootView, this);
        new SectionComposables(rootView, this, true);

        this.toolbarFragment = GiftOverlayFragment.Factory.newInstance(roomParams);
        FragmentManager childFragmentManager4 = this.getChildFragmentManager();
        FragmentUtil.addFragment(childFragmentManager4, R.id.o0m, this.toolbarFragment);

        BaseRoomParams params3 = roomParams;
        PrivateRoomInfoFragment micFragment = new PrivateRoomInfoFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putParcelable(StringDecoder.decode("raomadot_"), params3);
        micFragment.setArguments(bundle3);
        this.micFragment = micFragment;
        FragmentManager childFragmentManager5 = this.getChildFragmentManager();
        FragmentUtil.addFragment(childFragmentManager5, R.id.oyp, this.micFragment);

        // The topic fragment is added only for an interviewee, and its container stays empty
        // otherwise.
        if (AppUtils.isCurrentUserInterviewee()) {
            BaseRoomParams params4 = roomParams;
            PrivateRoomTopicFragment giftFragment = new PrivateRoomTopicFragment();
            Bundle bundle4 = new Bundle();
            bundle4.putParcelable(StringDecoder.decode("raomadot_"), params4);
            giftFragment.setArguments(bundle4);
            this.giftFragment = giftFragment;
            FragmentManager childFragmentManager6 = this.getChildFragmentManager();
            FragmentUtil.addFragment(childFragmentManager6, R.id.h7s, this.giftFragment);
        }
    }

    @Override
    public final void initPresenter() {
        String dispatchTag = CallDispatch.TAG;
        CallDispatch.dispatchCall(
                StringDecoder.decode("mwanhsio_"),
                null,
                null,
                null,
                null,
                null,
                null,
                126);
        // Scoped to the host activity rather than this fragment, so call info and start time are
        // shared across the activity's fragments.
        PrivateRoomViewModel viewModel = new ViewModelProvider(hostActivity).get(PrivateRoomViewModel.class);
        this.callViewModel = viewModel;
        PrivateRoomCallInfo callInfo = viewModel.getCallInfo();
        // A null call info gives a null role, which never equals the callee role. Only an explicit
        // callee records the current wall-clock time in milliseconds as the start time and posts
        // ViewOptions.
        if ((callInfo != null ? callInfo.getRole() : null) == PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_CALLEE) {
            this.callViewModel.setStartTime(System.currentTimeMillis());
            AppEventBus eventBus = AppEventBus.INSTANCE;
            AppEventBus.post(new ViewOptions(
                    StringDecoder.decode("rt_incti"),
                    0,
                    null,
                    false,
                    0,
                    62));
        }
        String sessionTag = SessionConfig.defaultValue;
        // Runs on every path, whatever the call role turned out to be.
        SessionConfig.update(null,
                StringDecoder.decode("prtvia_moero"),
                1);
    }
}
