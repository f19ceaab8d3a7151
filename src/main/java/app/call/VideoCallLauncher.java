/*
 * Runs a coroutine that opens the UI for one incoming ServerCallCmd. For a video call with
 * getOpenFakeVideoCall on, it starts VideoChatActivity with the command's channel, caller uid,
 * video file, duration, event name and display rate, then finishes. For any other command it
 * builds a CallUser through CallFlowKt.buildCallUser, which may suspend. It then posts a
 * CallUserEvent and a LiveRoomEvent on AppEventBus and starts ChatCallActivity with the call
 * details as intent extras. L$0, L$1 and I$0 keep the companion, the application and a flag across
 * that suspension.
 */
package app.call;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import StringDecoder.StringDecoder;

import app.call.ui2.ChatCallActivity;
import app.call.ui2.VideoChatActivity;

import app.call4.CallFlowKt;

import app.calltask.SessionManager;

import app.core4.Logger;

import app.event2.AppEventBus;

import events.CallUserEvent;

import liveevents.LiveRoomEvent;

import android.content.Intent;

import com.prirerex.lite.vibe.app.DatingApplication;
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.ServerCallCmd;

public final class VideoCallLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Values captured at construction; create passes them all into each new instance.
     */
    public final UserInfo $caller;
    public final String $callerName;
    public final CallExtraInfo $extraInfo;
    public final String $roomId;
    public final int $type;
    public final ServerCallCmd $cmd;
    /**
     * Spill slots, written just before buildCallUser and read back in case 1.
     */
    public Object L$0;
    public Object L$1;
    public int I$0;
    public int label;
    public final BaseLiveRoomPresenter this$0;

    public VideoCallLauncher(ServerCallCmd cmd, BaseLiveRoomPresenter baseLiveRoomPresenter, UserInfo caller, CallExtraInfo callExtraInfo, String str, String str2, int i, Continuation<? super VideoCallLauncher> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$cmd = cmd;
        this.this$0 = baseLiveRoomPresenter;
        this.$caller = caller;
        this.$extraInfo = callExtraInfo;
        this.$roomId = str;
        this.$callerName = str2;
        this.$type = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VideoCallLauncher($cmd, this$0, $caller, $extraInfo, $roomId, $callerName, $type, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoCallLauncher) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ChatCallActivity.Companion companion;
        DatingApplication datingApplication;
        int i;
        // Becomes false only if i is 0. In the paths shown, i is always set to 1, so the extras
        // and event carry true.
        boolean z = true;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ServerCallCmd cmd = this.$cmd;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                if (cmd.isVideoCall() && BaseLiveRoomPresenter.getOpenFakeVideoCall(this$0)) {
                    boolean inCallActive = VideoChatActivity.inCallActive;
                    DatingApplication application = DatingApplication.instance;
                    DatingApplication context = application != null ? application : null;
                    String channelId = cmd.getChannelId();
                    String uid = $caller.getUid();
                    String videoFilePath = cmd.getVideoFilePath();
                    int videoDuration = cmd.getVideoDuration();
                    String event = cmd.getEvent();
                    // A null event name is replaced before it is passed on.
                    String eventName = event == null ? StringDecoder.decode("") : event;
                    String extra = StringDecoder.decode("");
                    CallExtraInfo extraInfo = $extraInfo;
                    String displayRate = cmd.getDisplayRate();
                    // The display rate string is parsed with Integer.parseInt, so a non-numeric
                    // value throws NumberFormatException; null uses 1800. Example: "2400" gives
                    // 2400.
                    VideoChatActivity.Starter.start(context, channelId, uid, videoFilePath, videoDuration, eventName, extra, extraInfo, displayRate != null ? Integer.parseInt(displayRate) : 1800, true, false);
                    return Unit.INSTANCE;
                }
                ChatCallActivity.Companion companion2 = ChatCallActivity.Companion;
                DatingApplication datingApplication2 = DatingApplication.instance;
                if (datingApplication2 == null) {
                    datingApplication2 = null;
                }
                // Saves the companion, application and flag before the possible suspension, so
                // case 1 can restore them.
                this.L$0 = companion2;
                this.L$1 = datingApplication2;
                this.I$0 = 1;
                this.label = 1;
                Object buildCallUser = CallFlowKt.buildCallUser(1, $roomId, this);
                if (buildCallUser == coroutineSingletons) {
                    return coroutineSingletons;
                }
                companion = companion2;
                datingApplication = datingApplication2;
                obj = buildCallUser;
                i = 1;
                break;
            case 1:
                // Restores the values saved before buildCallUser; obj now holds the CallUser it
                // produced.
                i = this.I$0;
                datingApplication = (DatingApplication) this.L$1;
                companion = (ChatCallActivity.Companion) this.L$0;
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        if (i == 0) {
            z = false;
        }
        CallUser callUser = (CallUser) obj;
        String hoverVideo = cmd.getHoverVideo();
        companion.getClass();
        CallExtraInfo callExtraInfo = $extraInfo;
        // Both events are posted before the activity is started.
        AppEventBus.post(new CallUserEvent(callUser, callExtraInfo, z));
        AppEventBus.post(new LiveRoomEvent(4182, null));
        Intent intent = new Intent();
        intent.addFlags(805306368);
        // The activity is started from the application object rather than from an activity.
        intent.setClass(datingApplication, ChatCallActivity.class);
        // The receiving activity must read these extras with the same decoded keys.
        intent.putExtra(StringDecoder.decode("KNYM__GNESOCIII"), z);
        intent.putExtra(StringDecoder.decode("KE_ITRAGUYE_TD"), callUser.getUid());
        intent.putExtra(StringDecoder.decode("KN_IEAHN_YELCD"), $callerName);
        intent.putExtra(StringDecoder.decode("K_NLILOTCE_AF_XEYRA"), callExtraInfo);
        intent.putExtra(StringDecoder.decode("KRYIV_OEEOV_HDE"), hoverVideo);
        intent.putExtra(StringDecoder.decode("KE_TAYER"), $type);
        intent.putExtra(StringDecoder.decode("KNIEGUH_E_YOS"), false);
        datingApplication.startActivity(intent);
        Logger.log(StringDecoder.decode("CetvyAlvcrerilatSi"), StringDecoder.decode("srlva srlat retce"));
        SessionManager sessionManager = SessionManager.Companion.getInstance();
        sessionManager.getClass();
        return Unit.INSTANCE;
    }
}
