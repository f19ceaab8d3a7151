/*
 * Implements the CallActions operations by handing each one to shared singletons, and the class
 * itself holds no fields. Starting a call launches a CallTask in the global coroutine scope.
 * Registering an incoming call key updates SessionManager, opens CallActivity and dispatches an
 * analytics event. User lookups suspend on UserRepository2 and follow the Kotlin continuation
 * protocol, returning COROUTINE_SUSPENDED whenever the repository suspends and resuming from the
 * stored label.
 */
package app.calldialog;

import StringDecoder.StringDecoder;
import kotlinx.coroutines.GlobalScope;
import StringDecoder.CoroutineLauncher;
import kotlin.Unit;
import kotlin.ResultKt;

import app.analytics2.CallEventParams;
import app.analytics4.EventBuilder;
import app.calltask.CallStats;
import app.calltask.CallTask;
import app.calltask.SessionManager;
import app.call.ui2.CallActivity;
import app.core4.Logger;
import app.dispatch2.ImageCaptureUtils;
import app.resources2.ResourceCopier;
import app.room.share.RoomStateUtils;
import app.settings4.CallAction;
import app.settings4.CallScene;
import app.settings4.CallType;
import app.user3.UserRepository2;
import app.util8.AppUtils;
import call.chatscreen.CallActions;
import call.model.CallKey;
import log.api.Analytics;

import com.prirerex.lite.vibe.app.DatingApplication;
import com.prirerex.lite.vibe.app.lib_commons.model.CallData;
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

import java.io.Serializable;
import java.util.LinkedHashMap;

public final class CallActionImpl implements CallActions {
    @Override
    public final void startCall(CallStats.Info callback, int i, String key, CallAction action, String id, CallScene scene2) {
        CallStats instance = CallStats.instance;
        CallType calltype = CallType.VIDEO;
        // Both conditions must hold for the green-screen flag, and because of the short-circuit,
        // isLiveRoom is only checked in enhanced mode.
        boolean startGreenScreen = AppUtils.isEnhancedMode() && RoomStateUtils.isLiveRoom();
        // The call type is always VIDEO, whatever the caller passes. The task runs in GlobalScope,
        // so it is not bound to this object or to any caller's lifetime.
        CoroutineLauncher.launch(GlobalScope.INSTANCE, null, null, new CallTask(callback, action, null, i, key, false, id, calltype, scene2, startGreenScreen, null), 3);
    }

    @Override
    public final int getCallState(CallScene callScene) {
        // The scene argument is ignored, and every scene yields 40.
        return 40;
    }

    // Looks the user up first and falls back to loading it when the lookup yields nothing.
    @Override
    public final Serializable fetchSerializable(String str, kotlin.coroutines.Continuation cont) {
        CallActionContinuation continuation;
        reuse:
        {
            // The caller's continuation is reused only when it is this method's own continuation
            // with the sign bit of its label set, and that bit is then cleared. For example,
            // 0x80000001 becomes 1, which resumes after getUserInfo. Otherwise the continuation is
            // wrapped in a new one.
            if (cont instanceof CallActionContinuation) {
                continuation = (CallActionContinuation) cont;
                int label = continuation.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            continuation = new CallActionContinuation(this, cont);
        }
        Object obj = continuation.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        // Label 1 means getUserInfo has resumed, so the saved id is restored and control falls
        // through to the null check. Label 2 means loadUserInfo has resumed, and its result is
        // returned as it is. Any other label throws.
        if (label != 0) {
            if (label == 1) {
                str = continuation.userId;
                ResultKt.throwOnFailure(obj);
            } else if (label == 2) {
                ResultKt.throwOnFailure(obj);
                UserInfo loadedInfo = (UserInfo) obj;
                return loadedInfo;
            } else {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            UserRepository2 repository = UserRepository2.instance;
            // The id is stored in the continuation so it is still available if getUserInfo
            // suspends and resumes under label 1.
            continuation.userId = str;
            continuation.label = 1;
            obj = repository.getUserInfo(str, continuation);
            if (obj == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        UserInfo foundInfo = (UserInfo) obj;
        // A non-null lookup result is returned without calling loadUserInfo.
        if (foundInfo != null) {
            return foundInfo;
        }
        UserRepository2 repository = UserRepository2.instance;
        // The id is not read after label 2 resumes, so it is cleared.
        continuation.userId = null;
        continuation.label = 2;
        obj = repository.loadUserInfo(str, continuation);
        if (obj == coroutineSuspended) {
            return coroutineSuspended;
        }
        UserInfo loadedInfo = (UserInfo) obj;
        return loadedInfo;
    }

    @Override
    public final String getCallId() {
        return ResourceCopier.describeEntry(ResourceCopier.SLOT_ID);
    }

    @Override
    public final void registerCallback(CallKey key) {
        Logger logger = Logger.ErrorLogger;
        Logger.logError(StringDecoder.decode("VlIaelproicimeeSdvC"), StringDecoder.decode("suitaa rtayvhcctl int"));
        SessionManager sessionManager = SessionManager.instance;
        SessionManager holder = SessionManager.Holder.getInstance();
        CallUser user = key.getUser();
        // The caller's numeric uid is stored as a string before the call screen opens.
        holder.setCallUserId(String.valueOf(user.getUid()));
        SessionManager sessionManager3 = SessionManager.Holder.getInstance();
        String audioRequestId = StringDecoder.decode("CA_leylcaltailtrarvisCsUtt3");
        CallExtraInfo extraInfo = key.getExtraInfo();
        String callTagId = extraInfo.getCallTagId();
        // A null call tag is replaced with a decoded default, so setAudioActive never receives
        // null.
        if (callTagId == null) {
            callTagId = StringDecoder.decode("");
        }
        sessionManager3.setAudioActive(audioRequestId, callTagId, true);
        CallData callData = key.getCallData();
        String activityTag = CallActivity.TAG;
        DatingApplication application = DatingApplication.instance;
        // The application instance, or null if it is unset, is the launch context. The scene code
        // is fixed to LiveRoomIncomingCall.
        CallActivity.Launcher.INSTANCE.launch(application == null ? null : application, true, key.getUser(), EventScene.LiveRoomIncomingCall.getSceneCode(), callData, key.getExtraInfo(), false);
        EventBuilder builder = new EventBuilder(StringDecoder.decode("pmuhorso_"));
        // The inner putAndGetLocalized call runs first and its result becomes the third argument
        // of the outer call. The outer call's returned string is the key under which the channel
        // id is stored.
        String putAndGetLocalized = ImageCaptureUtils.putAndGetLocalized("lucahn", builder, ImageCaptureUtils.putAndGetLocalized("llieacvl_", builder, StringDecoder.decode("tyep"), "sgaet"), "chat_id");
        String channelId = callData.getChannelId();
        builder.putParam(putAndGetLocalized, channelId);
        builder.putParam(StringDecoder.decode("tiudrtea_g"), user.getUid());
        // The raw tag id is logged here, and it may be null, unlike the defaulted value given to
        // setAudioActive.
        builder.putParam(StringDecoder.decode("c_atgdlli_a"), extraInfo.getCallTagId());
        Analytics.EventDispatcher.dispatchEvent(builder, false, 3);
    }

    @Override
    public final Object fetchCallInfo(UserInfo userInfo, kotlin.coroutines.Continuation<? super Unit> continuation) {
        UserRepository2 instance = UserRepository2.instance;
        // The repository's result is discarded unless it is the suspension marker. In every other
        // case the method completes with Unit.
        Object completeUserInfo = instance.completeUserInfo(userInfo, continuation);
        if (completeUserInfo == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return completeUserInfo;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void joinCall(String str, String str2, int i, CallAction callAction, String str3, Integer num, CallExtraInfo callExtraInfo) {
        LinkedHashMap linkedHashMap = CallEventParams.params;
        // Several arguments are fixed: 0, VIDEO, false, true and true. The call is therefore
        // always reported as a video call, whatever the caller passes.
        CallEventParams.sendCallEvent(str, str2, i, 0, CallType.VIDEO, callAction, false, true, str3, num, true, callExtraInfo);
    }
}
