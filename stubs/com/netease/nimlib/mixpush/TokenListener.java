/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.mixpush;

import com.netease.nimlib.mixpush.model.PushTokenRecord;

/** Told of every push token PushTokenManager receives (PushTokenManager.setCallback). */
public interface TokenListener {
    void onTokenReceived(PushTokenRecord record);
}
