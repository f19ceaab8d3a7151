package call.chatscreen;

import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.calltask.CallStats;
import app.settings4.CallAction;
import app.settings4.CallScene;
import call.model.CallKey;

/**
 * Call operations used by chat screens.
 */
public interface CallActions {

    void startCall(
        CallStats.Info info,
        int prompt,
        String userId,
        CallAction trigger,
        String prompt1,
        CallScene chatReason
    );

    int getCallState(CallScene chatScene);

    /**
     * The second parameter is a Continuation, so this is the compiled form of a suspending call
     * despite its name.
     */
    Object fetchSerializable(
        String operation,
        Continuation<? super UserInfo> serializedParams
    );

    String getCallId();

    void registerCallback(CallKey callkey);

    /**
     * Suspending call. The Object result may be the coroutine-suspended marker rather than a
     * value.
     */
    Object fetchCallInfo(
        UserInfo peerUserInfo,
        Continuation<? super Unit> continuation
    );

    void joinCall(
        String chatId,
        String msgType,
        int chatCallType,
        CallAction callerAction,
        String userId,
        Integer callId,
        CallExtraInfo content
    );

    /** joinCall under the name the live room's call controller uses. */
    default void sendCallMessage(String chatId, String msgType, int chatCallType, CallAction callerAction, String userId, Integer callId, CallExtraInfo content) {
        joinCall(chatId, msgType, chatCallType, callerAction, userId, callId, content);
    }

    /** startCall (the call outcome report) under the live room's name. */
    default void sendCallRequest(CallStats.Info info, int prompt, String userId, CallAction trigger, String prompt1, CallScene chatReason) {
        startCall(info, prompt, userId, trigger, prompt1, chatReason);
    }

    /** registerCallback (accepting the incoming call) under the live room's name. */
    default void acceptCall(CallKey callkey) {
        registerCallback(callkey);
    }

    /** The ringtone file: what getCallId hands back. */
    default String ringtonePath() {
        return getCallId();
    }

    /** Seconds an incoming call rings before it times out (getCallState). */
    default int ringTimeoutSeconds(CallScene chatScene) {
        return getCallState(chatScene);
    }
}
