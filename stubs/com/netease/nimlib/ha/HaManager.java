/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.ha;

import com.netease.nim.highavailable.HighAvailableFCSCallback;
import com.netease.nim.highavailable.HighAvailableFCSService;
import com.netease.nim.highavailable.HighAvailableObject;

/**
 * Holder of the native high-availability file service (HighAvailableFcsManager). The native library is not here
 * (HighAvailableObject never loads), so the service is never ready and there is none: a callback set while waiting
 * for the start is told at once that the start failed, so its caller goes on without the native service.
 */
public final class HaManager {

    private static final HaManager INSTANCE = new HaManager();

    private HighAvailableFCSCallback callback;

    private HaManager() {
    }

    public static HaManager getInstance() {
        return INSTANCE;
    }

    /** The native file service, or null while it is not ready (always, here). */
    public HighAvailableFCSService getService() {
        return null;
    }

    /** Whether the native service has started: never here, as its library does not load. */
    public boolean isReady() {
        return false;
    }

    /** Keeps the callback of the service's start; without the library the start fails at once. */
    public void setCallback(HighAvailableFCSCallback callback) {
        this.callback = callback;
        if (callback != null && !HighAvailableObject.isLoadLibSuccess()) {
            callback.onInitCallback(false);
        }
    }
}
