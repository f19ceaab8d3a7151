/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.ipc;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.invoke.ServiceObservers;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.sdk.StatusCode;

/**
 * The SDK's channel from its push side to the app's UI side. Here both sides run in the app's one
 * process and the UI side's receivers of the SDK are not in the tree: the link status is handed to
 * the auth observers directly, every other message has no other process to reach and is dropped.
 */
public final class IpcDispatcher {

    private static final String TAG = "IpcDispatcher";

    private IpcDispatcher() {
    }

    /** Binds the UI side; in one process there is nothing to bind. */
    public static void bind() {
    }

    /** The push side got the login reply; the UI side learns the outcome through sendStatus. */
    public static void onLoginResponse() {
    }

    /** The SDK's switches changed; both sides read the same saved switches here. */
    public static void notifyConfigChanged() {
    }

    /** The link status reaches the auth observers as the UI side would pass it on. */
    public static void sendStatus(StatusCode code) {
        ServiceObservers.notifyAuthStatus(code);
    }

    /** A response frame for the UI side: no receiver here. */
    public static void sendFrame(BaseResponse.Frame frame) {
        TaggedLogger.logDebug(TAG, "frame dropped: " + (frame == null ? null : frame.status));
    }

    /** A report item, login record or time-sync message for the UI side: no receiver here. */
    public static void send(Object message) {
        TaggedLogger.logDebug(TAG, "message dropped: " + message);
    }

    /** A report event as JSON for the UI side: no receiver here. */
    public static void sendJson(String json) {
        send(json);
    }

    /** A keyed event as JSON for the main process: no receiver here. */
    public static void dispatch(String json) {
        send(json);
    }
}
