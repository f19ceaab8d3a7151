/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.config;

import com.netease.nimlib.log.Logger;

/** Whether the SDK logs in detail (whole configs and payloads): when its debug log is on. */
public final class ConnectivityUtils {

    private ConnectivityUtils() {
    }

    public static boolean isLogDetailEnabled() {
        return Logger.isDebug();
    }
}
