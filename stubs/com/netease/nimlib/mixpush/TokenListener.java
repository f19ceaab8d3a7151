/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.mixpush;

import com.netease.nimlib.mixpush.model.PushTokenRecord;

/** Told of every push token PushTokenManager receives (PushTokenManager.setCallback). */
public interface TokenListener {
    void onTokenReceived(PushTokenRecord record);

    /**
     * PushManager's fallback when a vendor's token was not selected: the token still in use. The one listener
     * (MixPushManager2) takes only received tokens, so by default nothing happens.
     */
    default void onTokenChanged(PushTokenRecord record) {
    }
}
