/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.app;

import com.netease.nimlib.SdkContext;

/** Whether a screen of the app is in front (the SDK context's own flag). */
public final class AppStatus {

    private AppStatus() {
    }

    public static boolean isForeground() {
        return SdkContext.isAppActive();
    }
}
