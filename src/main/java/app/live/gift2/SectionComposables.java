/*
 * A room presenter on the event bus that reports analytics events and opens a LiveDialogFragment.
 * reportLiveEvent builds an event carrying the environment tag, the given action and a scene value
 * chosen from the chat, audio-only and mic flags. Both subscribers run on the main thread.
 * onLiveRoom handles codes 4109 and 4179. onLiveUtilBtnEvent handles code 81937 and keeps the
 * dialog it opens in the dialog field, so a later 4109 event can dismiss it. The bindView,
 * onRoomInfoUpdated and onRelease hooks are empty.
 */
package app.live.gift2;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import org.greenrobot.eventbus.ThreadMode;

import app.ui12.ActivityHelper;
import log.api.Analytics;
import app.ui14.BaseDialogFragment;
import app.call.ui.CallMediaHelper;
import StringDecoder.StringDecoder;
import app.device.util.AppUtils;
import org.greenrobot.eventbus.Subscribe;
import app.analytics4.EventBuilder;
import app.util8.ComposeUtils;
import app.event2.BindEventBus;
import app.analytics4.EventChain;
import app.live.listeners.FeatureToggles;
import chat.live.LiveDialogFragment;
import app.live.model2.ParamBinding;
import app.live.base.RoomPresenter;
import app.live.ctrl.ValueBox;
import app.banner3.LiveRoomViewModel;

@BindEventBus
public final class SectionComposables extends RoomPresenter {
    /**
     * Set only by onLiveUtilBtnEvent and read by onLiveRoom; it stays null until a dialog has been
     * opened.
     */
    public LiveDialogFragment dialog;

    public SectionComposables(View rootPanel, androidx.lifecycle.LifecycleOwner lifecycleOwner, boolean isVideoEnabled) {
        super(rootPanel, lifecycleOwner, isVideoEnabled);
    }

    @Override
    public final void bindView(View rootView) {

    }

    @Override
    public final void onRoomInfoUpdated(LiveRoomInfo roomInfo) {

    }

    @Override
    public final void onRelease() {

    }

    public final void reportLiveEvent(String str) {
        String envTag = AppUtils.getEnvTag();
        String encode3;
        // Chat takes precedence over audio-only, which takes precedence over mic; when none of
        // them applies, the same scene value as the chat case is used.
        if (isChatEnabled()) {
            encode3 = StringDecoder.decode("liev");
        } else if (isAudioOnly()) {
            encode3 = StringDecoder.decode("ptrya");
        } else {
            encode3 = isMicEnabled() ? StringDecoder.decode("gaem") : StringDecoder.decode("liev");
        }
        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("inrcomo_i_mtoe"));
        EventChain.setTwoEncoded("et_netcnoavi", eventBuilder, str, "roel", envTag);
        eventBuilder.putParam(StringDecoder.decode("sneec"), encode3);
        Analytics.EventDispatcher.dispatch(eventBuilder, false, 3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveRoom(ValueBox event4143) {
        int code = event4143.getCode();
        // Only codes 4109 and 4179 are handled: 4179 sends a report, 4109 dismisses the dialog,
        // and every other code returns.
        if (code != 4109) {
            if (code != 4179) {
                return;
            }
            reportLiveEvent(StringDecoder.decode("shwo"));
            return;
        }
        // Dismissal is skipped when no dialog has been opened yet.
        BaseDialogFragment liveDialogFragment = dialog;
        if (liveDialogFragment == null) {
            return;
        }
        liveDialogFragment.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveUtilBtnEvent(ParamBinding event81937) {
        if (event81937.getCode() != 81937) {
            return;
        }
        reportLiveEvent(StringDecoder.decode("ccikl"));
        // The beta toggle is applied before the activity check, so it runs even when no dialog can
        // be shown.
        FeatureToggles.toggleBeta.apply();
        Handler handler = ActivityHelper.handler;
        FragmentActivity host = this.host;
        // The dialog is created only while the host activity is usable; otherwise only the report,
        // the toggle and the 4143 event happen.
        if (!ActivityHelper.isActivityUnavailable(host == null ? null : host)) {
            int i = LiveDialogFragment.ZERO;
            FragmentActivity host2 = this.host;
            if (host2 == null) {
                host2 = null;
            }
            FragmentManager supportFragmentManager = host2.getSupportFragmentManager();
            LiveRoomViewModel liveRoomViewModel = roomViewModel;
            if (liveRoomViewModel == null) {
                liveRoomViewModel = null;
            }
            // A null rankCount becomes -1 before it is passed to newInstance.
            Number num = (Integer) liveRoomViewModel.rankCount.getValue();
            if (num == null) {
                num = -1;
            }
            LiveDialogFragment newInstance = LiveDialogFragment.Launcher.newInstance(supportFragmentManager, num.intValue(), null);
            this.dialog = newInstance;
            newInstance.setOnDismissCallback(new ClearPreviewAction(this));
        }
        ComposeUtils instance = ComposeUtils.INSTANCE;
        // Event 4143 is posted after every handled 81937 event, whether or not a dialog was
        // opened.
        CallMediaHelper.postEvent(4143, null);
    }
}
