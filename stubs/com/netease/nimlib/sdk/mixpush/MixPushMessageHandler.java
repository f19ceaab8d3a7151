/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

/**
 * The app's handler for third-party push notifications (registered through
 * NIMPushClient.registerMixPushMessageHandler): each method returns true when the app has handled
 * the event itself, so the SDK's default handling is skipped.
 */
public interface MixPushMessageHandler {
    /** A push notification was clicked; payload is its extra data. */
    boolean onNotificationClicked(Context context, Map<String, String> payload);

    /** The notifications of the given push platform are to be cleared. */
    boolean cleanMixPushNotifications(int pushType);
}
