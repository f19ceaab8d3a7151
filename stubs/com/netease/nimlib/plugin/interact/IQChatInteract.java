/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.plugin.interact;

import com.netease.nimlib.plugin.UpdateTokenCallback;
import com.netease.nimlib.sdk.StatusCode;

/**
 * What the QChat plugin offers the SDK core through InteractRegistry (null there when the plugin is not
 * loaded, as in this build): its login status and the upload of the device's push token over its own link.
 */
public interface IQChatInteract {

    StatusCode getStatus();

    void updatePushToken(String tokenName, String token, UpdateTokenCallback callback);
}
