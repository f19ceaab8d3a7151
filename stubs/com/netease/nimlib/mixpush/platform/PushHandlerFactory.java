/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.mixpush.platform;

import android.content.Context;

/**
 * Makes the push handler for a push type. No vendor push SDK is part of this build (see PushSupportFactory),
 * so every type gets a handler that registers with nothing (no token comes back) and clears nothing (PushManager
 * then falls back to the app's handler or cancelAll).
 */
public final class PushHandlerFactory {

    private PushHandlerFactory() {
    }

    public static PushHandler create(int pushType) {
        return new NoVendorHandler();
    }

    private static final class NoVendorHandler implements PushHandler {
        @Override
        public void register(Context context, String appId, String appSecret, String extra) {
        }

        @Override
        public boolean clearNotification(Context context) {
            return false;
        }

        @Override
        public void onToken(String token) {
        }

        @Override
        public void onNotificationClick(Context context, Object extra) {
        }
    }
}
