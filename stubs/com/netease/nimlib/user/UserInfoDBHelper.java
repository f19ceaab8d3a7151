/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.user;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's local user-profile table. It is filled only from the IM server's user sync, and no IM
 * server is reachable here, so it holds no profile.
 */
public final class UserInfoDBHelper {

    private UserInfoDBHelper() {
    }

    /** The stored update time of each of these accounts' profiles; accounts without a stored profile are absent. */
    public static Map<String, Long> getUpdateTimeTags(Collection<String> accounts) {
        return new HashMap<>();
    }
}
