/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.user;

import java.util.List;

/** The SDK's cache of user profiles and per-user settings, fed by the IM server (none is reachable here). */
public final class UserCache {

    private UserCache() {
    }

    /** Asks the IM server for these accounts' profiles; with no IM server nothing is fetched. */
    public static void fetchUserInfo(List<String> accounts) {
    }

    /** Whether messages from this account may raise a notification; no per-user setting is kept, so they may. */
    public static boolean isNotifyEnabled(String account) {
        return true;
    }
}
