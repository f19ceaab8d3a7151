/*
 * Opens the video chat screen for a peer as a coroutine job that never suspends. It builds call
 * extra info for a normal video call, with a session id derived from the current time and the peer
 * id. It then hands that info, a fresh session key, and the caller's tag and mode to the video
 * chat starter.
 */
package app.call4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import android.app.Activity;

import app.call.ui2.VideoChatActivity;
import app.settings4.CallScene;
import app.settings4.CallType;

import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo;

/**
 * 发起通话任务
 */
public final class StartCallJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Activity activity;

    public final int callMode;

    public final String peerId;

    public final String sessionTag;

    public final boolean video;

    /**
     * The first argument is stored as the peer id; CallStarter passes its peer id in that
     * position.
     */
    public StartCallJob(String sessionId, boolean bIsVideo, Activity callerActivity, String tag, int cmode, Continuation<? super StartCallJob> continuation) {
        super(2, (Continuation) continuation);
        peerId = sessionId;
        video = bIsVideo;
        activity = callerActivity;
        sessionTag = tag;
        callMode = cmode;
    }


    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartCallJob(peerId, video, activity, sessionTag, callMode, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((StartCallJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The call type is fixed to VIDEO and the scene to Normal whatever the video flag is; the
        // flag is passed in its own field.
        CallExtraInfo callExtraInfo = new CallExtraInfo(CallType.VIDEO, CallScene.Normal, null, null, 0, null, CallFlowKt.buildSessionId(System.currentTimeMillis(), peerId), null, false, video, null, 0, null, null, false);
        boolean inCallActive = VideoChatActivity.inCallActive;
        // The key is a decoded prefix, the peer id, an underscore and the current millis: peer 42
        // at 1700 gives the prefix plus 42_1700. The clock is read again here, so the time may
        // differ from the one in the session id.
        String sessionKey = StringDecoder.decode("fnae_dlahniek_c_") + peerId + "_" + System.currentTimeMillis();
        VideoChatActivity.Starter.start(activity, sessionKey, peerId, sessionTag, callMode, StringDecoder.decode(""), StringDecoder.decode(""), callExtraInfo, 1800, false, video);
        return Unit.INSTANCE;
    }
}
