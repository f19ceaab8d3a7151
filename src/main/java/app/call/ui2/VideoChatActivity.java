/*
 * Runs a video call screen whose behaviour is assembled at runtime around a controller.
 * parseIntent reads channel, remark, call type and outgoing flag under the same extra keys that
 * Starter.start writes, and updates SessionConfig. onAfterContent copies the call data into a
 * CallState, wraps a VideoCallFragment2 through three transforms in a ValueHolder, and keeps the
 * result as sessionController. Every lifecycle callback then forwards to that controller when it
 * is non-null. The static inCallActive flag tracks whether the screen is started, and SdkLifecycle
 * is shut down on entry and restarted on destroy unless a live or private room activity remains.
 */
package app.call.ui2;

import StringDecoder.StringDecoder;

import app.dispatch2.AppUtils;

import app.home.live.room.ui.LiveRoomActivity;

import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import app.call7.CallActivity;
import app.calltask.SessionConfig;
import app.calltask.SessionManager;
import app.call.dialog.CoinRewardFragment;
import app.call.dialog.FakeVideoCallPayPanel;
import app.call.state.CallState;
import app.call.video.VideoCallFragment2;
import app.events8.FragmentCallbacks;
import app.events8.ModuleBinder;
import app.live.ctrl.ValueBox;
import app.livecall.TextBuilders;
import callchain.SessionCallFactory;
import app.transform.ValueHolder;
import app.event2.EventBus;
import app.analytics4.EventBuilder;

import log.api.Analytics;

import app.core4.ActivityTracker;
import app.core4.Logger;
import app.core4.SdkLifecycle;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.prirerex.lite.vibe.app.live.intimate.PrivateRoomActivity;

public final class VideoChatActivity extends CallActivity {
    /**
     * Set true in onAfterContent and onStart; cleared in onStop, onDestroy and Starter.start.
     */
    public static boolean inCallActive;
    public String remark;
    public int callType2;
    public String channelName;
    public boolean outgoing;
    /**
     * Pay panel created in onAfterContent and applied as the last of the three transforms.
     */
    public FakeVideoCallPayPanel session;
    /**
     * Null until onAfterContent runs; every forwarding method checks it, so callbacks before that
     * point do nothing.
     */
    public FragmentCallbacks<CallState> sessionController;

    @Override
    public final void onAfterContent() {
        super.onAfterContent();
        inCallActive = true;
        // Paired with SdkLifecycle.start in onDestroy, which is skipped when a room activity is
        // still tracked.
        SdkLifecycle.shutdown();
        // Each null string falls back to the decoded default. The mapping is as written: remark
        // goes into deviceId, timeoutSeconds into status, isIncoming into recording and outgoing
        // into debugMode.
        CallState callState = new CallState();
        String str = this.chatId;
        if (str == null) {
            str = StringDecoder.decode("");
        }
        callState.roomId = str;
        String str2 = this.callId;
        if (str2 == null) {
            str2 = StringDecoder.decode("");
        }
        callState.callerId = str2;
        String str3 = this.channelName;
        if (str3 == null) {
            str3 = StringDecoder.decode("");
        }
        callState.channel = str3;
        callState.priority = this.callType2;
        String str4 = this.customMessage;
        if (str4 == null) {
            str4 = StringDecoder.decode("");
        }
        callState.token = str4;
        callState.region = SessionConfig.effectiveValue();
        callState.recording = this.isIncoming;
        callState.extraInfo = this.callExtraInfo;
        callState.session = this.callStrategy;
        String str5 = this.remark;
        if (str5 == null) {
            str5 = StringDecoder.decode("");
        }
        callState.deviceId = str5;
        callState.status = this.timeoutSeconds;
        callState.retryCount = 1;
        callState.debugMode = this.outgoing;


        SessionCallFactory transformFactory = new SessionCallFactory();

        // Layer kind 1 is used for incoming calls and 2 otherwise; both pass whether the current
        // user is an interviewee.
        ModuleBinder moduleBinder = this.isIncoming
                ? transformFactory.createLayer(1, AppUtils.isCurrentUserInterviewee())
                : transformFactory.createLayer(2, AppUtils.isCurrentUserInterviewee());


        this.session = new FakeVideoCallPayPanel();


        FragmentCallbacks<CallState> fragmentCallbacks;
        VideoCallFragment2 videoCallFragment2 = new VideoCallFragment2();

        ValueHolder<CallState> callStateValueHolder = new ValueHolder<>();
        callStateValueHolder.source = videoCallFragment2;

        // Transforms run in order: module binder, coin reward fragment, pay panel. source is read
        // back afterwards, so the controller is whatever the chain leaves there, starting from
        // VideoCallFragment2.
        callStateValueHolder.applyTransform(moduleBinder);

        CoinRewardFragment coinRewardFragment = new CoinRewardFragment();
        callStateValueHolder.applyTransform(coinRewardFragment);

        callStateValueHolder.applyTransform(this.session);
        fragmentCallbacks = callStateValueHolder.source;
        this.sessionController = fragmentCallbacks;

        // The setup order is attachActivity, setResult with the CallState, attachView with the
        // inherited rootView, onDelegateReady, onStartTracking, onEndTracking, then onResume.
        if (fragmentCallbacks != null) {

            fragmentCallbacks.attachActivity(this);
        }
        if (fragmentCallbacks != null) {

            fragmentCallbacks.setResult(callState);
        }
        if (fragmentCallbacks != null) {

            View rootView = this.rootView;
            if (rootView == null) {
                rootView = null;
            }

            fragmentCallbacks.attachView(rootView);
        }
        if (fragmentCallbacks != null) {

            fragmentCallbacks.onDelegateReady();
        }
        if (fragmentCallbacks != null) {

            fragmentCallbacks.onStartTracking();
        }
        if (fragmentCallbacks != null) {

            fragmentCallbacks.onEndTracking();
        }
        if (fragmentCallbacks != null) {

            fragmentCallbacks.onResume();
        }
        // The analytics event records chat id and call id. A tag from TextBuilders.sendCallTag is
        // used as the key, with a value chosen by the outgoing flag.
        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("feleah_cck_d_nuaillvao"));
        eventBuilder.putParam(StringDecoder.decode("chat_id"), this.chatId);
        String decode = StringDecoder.decode("tiudrtea_g");
        String str9 = this.callId;

        eventBuilder.putParam(decode, str9);
        eventBuilder.putParam(TextBuilders.sendCallTag(this.callExtraInfo, eventBuilder,
                        StringDecoder.decode("c_atgdlli_a"),
                        "enetv"),
                this.outgoing ? StringDecoder.decode("fdel_acraerc_l") : StringDecoder.decode("passive"));
        Analytics.accept$default(eventBuilder, false, 3);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results reach the controller only after the base class has handled them.
        final FragmentCallbacks<CallState> controller = this.sessionController;
        if (controller != null) {
            controller.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void onDestroy() {
        // The flag is cleared before the base and controller teardown.
        VideoChatActivity.inCallActive = false;
        super.onDestroy();
        final FragmentCallbacks<CallState> controller = this.sessionController;
        if (controller != null) {
            controller.onDestroy();
        }
        // If any live room or private room activity is still tracked, the method returns and
        // SdkLifecycle stays shut down.
        Class[] activityClasses = {LiveRoomActivity.class, app.live.room.LiveRoomActivity.class, PrivateRoomActivity.class};
        if (ActivityTracker.hasActivityOfAnyClass(activityClasses)) {

            return;
        }
        SdkLifecycle.start();
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        // With FLAG_ACTIVITY_SINGLE_TOP set by Starter, a repeated launch can arrive here instead
        // of creating a new screen; the controller gets that intent.
        super.onNewIntent(intent);
        final FragmentCallbacks<CallState> controller = this.sessionController;
        if (controller != null) {
            controller.onNewIntent(intent);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        final FragmentCallbacks<CallState> controller = this.sessionController;
        if (controller != null) {
            controller.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger.INSTANCE.d(StringDecoder.decode("FAatCtillciekvay"), StringDecoder.decode("dnqeaeso Rmp-uy1"));
        final FragmentCallbacks<CallState> controller = this.sessionController;
        if (controller != null) {
            controller.onResume();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Set before the controller's onStart, while onStop clears it only after the controller's
        // onStop.
        VideoChatActivity.inCallActive = true;
        final FragmentCallbacks<CallState> controller = this.sessionController;
        if (controller != null) {
            controller.onStart();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        final FragmentCallbacks<CallState> controller = this.sessionController;
        if (controller != null) {
            controller.onStop();
        }
        VideoChatActivity.inCallActive = false;
    }

    @Override
    public final void parseIntent() {
        super.parseIntent();
        // The same keys Starter.start uses; missing strings become the decoded default.
        String stringExtra = this.getIntent().getStringExtra(StringDecoder.decode("KOVERUL_EDY_I"));
        this.channelName = stringExtra == null ? StringDecoder.decode("") : stringExtra;
        String stringExtra2 = this.getIntent().getStringExtra(StringDecoder.decode("KECENET__DYVM"));
        this.remark = stringExtra2 == null ? StringDecoder.decode("") : stringExtra2;
        // Missing extras give callType2 0 and outgoing false.
        this.callType2 = this.getIntent().getIntExtra(StringDecoder.decode("KOOEND_TUDI_AYERVI"), 0);
        this.outgoing = this.getIntent().getBooleanExtra(StringDecoder.decode("KR_IAYC_DFLC_ERL_SAEE"), false);
        // The second argument to SessionConfig.update switches on the outgoing flag.
        SessionConfig.update((String) null, this.outgoing ? StringDecoder.decode("fedokv_aie") : StringDecoder.decode("fekciellav_o_ad"), 1);
    }

    @Override
    public final boolean isSpecialScreen() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.mdw;
    }

    @Override
    public final void onLogout() {
    }

    public static final class Starter {
        /**
         * Builds and fires the launch intent, but does nothing except log when the tracked current
         * activity is already a CallActivity.
         */
        public static void start(final ContextWrapper contextWrapper,
                                 final String chatId, final String callId, final String channelName, final int callType, final String remark,
                                 final String customMessage, final CallExtraInfo callExtraInfo, final int timeoutSeconds,
                                 final boolean isIncoming, final boolean outgoing
        ) {
            // Another call screen is already in front
            if (ActivityTracker.currentActivity instanceof CallActivity) {
                // Returns before inCallActive is touched or any event or intent is sent.
                Logger.write(StringDecoder.decode("FAatCtillciekvay"), StringDecoder.decode("diraq ucle ,rlleckaltl-f aa,lcns"));
                return;
            }
            // Cleared only when the start goes ahead.
            VideoChatActivity.inCallActive = false;
            EventBus.post(new ValueBox(4182, null));
            final Intent intent = new Intent();
            intent.setClass(contextWrapper, VideoChatActivity.class);
            // 805306368 is 0x30000000, FLAG_ACTIVITY_NEW_TASK (0x10000000) plus
            // FLAG_ACTIVITY_SINGLE_TOP (0x20000000), so a non-activity context can start it.
            intent.addFlags(805306368);
            // Ten extras are written here; parseIntent in this class reads four of them by the
            // same keys.
            intent.putExtra(StringDecoder.decode("KE_ITRAGUYE_TD"), callId);
            intent.putExtra(StringDecoder.decode("KN_IEAHN_YELCD"), chatId);
            intent.putExtra(StringDecoder.decode("KOVERUL_EDY_I"), channelName);
            intent.putExtra(StringDecoder.decode("K_CEORM_LLYFA"), customMessage);
            intent.putExtra(StringDecoder.decode("KECENET__DYVM"), remark);
            intent.putExtra(StringDecoder.decode("KOOEND_TUDI_AYERVI"), callType);
            intent.putExtra(StringDecoder.decode("KNYM__GNESOCIII"), isIncoming);
            intent.putExtra(StringDecoder.decode("K_NLILOTCE_AF_XEYRA"), callExtraInfo);
            intent.putExtra(StringDecoder.decode("KE_TAYER"), timeoutSeconds);
            intent.putExtra(StringDecoder.decode("KR_IAYC_DFLC_ERL_SAEE"), outgoing);
            // Once the activity has been started, a log line is written and the SessionManager
            // instance is fetched.
            contextWrapper.startActivity(intent);
            Logger.write(StringDecoder.decode("FAatCtillciekvay"), StringDecoder.decode("srlva srlat retce"));
            SessionManager sessionManager = SessionManager.Companion.getInstance();
        }
    }
}
