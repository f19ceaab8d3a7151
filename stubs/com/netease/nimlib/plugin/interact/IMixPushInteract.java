/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.plugin.interact;

import com.netease.nimlib.ipc.session.IpcMessage2;

/**
 * What the mix-push plugin offers the SDK core through InteractRegistry (null there when the
 * plugin is not loaded): its pause state, its push token, and the login events it listens to.
 */
public interface IMixPushInteract {

    boolean isPushPaused();

    boolean isQChatPushPaused();

    /** The token of the device's push service, to send with the login. */
    String getPushToken();

    /** The login's result as LoginSyncHandler reads it (code, flag, message). */
    void onLoginResult(IpcMessage2 result);

    /** The login's sync is done. */
    void onLoginSynced();
}
