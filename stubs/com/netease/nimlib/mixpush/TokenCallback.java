/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.mixpush;

import com.netease.nimlib.mixpush.model.PushTokenRecord;

/** Receives the push token record a registration produced (null when none could be had). */
public interface TokenCallback {
    void onToken(PushTokenRecord record);
}
