/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push;

/** The push token the login sends when no mix-push plugin is registered. */
public final class PushTokenStore {

    private PushTokenStore() {
    }

    /** No vendor push is set up without the plugin, so there is no token: empty. */
    public static String getDefaultToken() {
        return "";
    }
}
