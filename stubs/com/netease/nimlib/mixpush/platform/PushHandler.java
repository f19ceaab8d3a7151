/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.mixpush.platform;

import android.content.Context;

/** One vendor push platform as PushManager drives it (PushHandlerFactory makes it per push type). */
public interface PushHandler {

    /** Registers with the vendor's push service; the token comes back through PushManager.onTokenResult. */
    void register(Context context, String appId, String appSecret, String extra);

    /** Clears the vendor's notifications; false when it did not, so the app's handler or cancelAll runs. */
    boolean clearNotification(Context context);

    void onToken(String token);

    void onNotificationClick(Context context, Object extra);
}
