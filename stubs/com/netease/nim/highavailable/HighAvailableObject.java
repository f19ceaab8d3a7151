/* Stand-in for the NIM high-availability native library (LBS/FCS), which no registry serves: only the members the app calls. The native part is not here, so the library never loads. */
package com.netease.nim.highavailable;

import android.content.Context;

/**
 * Entry of the native library. It is never present here: isLoadLibSuccess stays false, so the
 * SDK keeps to its own (non-native) address and file paths, as its callers do when the library
 * fails to load.
 */
public final class HighAvailableObject {

    private static Context context;

    private HighAvailableObject() {
    }

    public static void setContext(Context context) {
        HighAvailableObject.context = context;
    }

    /** Always false: there is no native library to load. */
    public static boolean isLoadLibSuccess() {
        return false;
    }

    /** Tries to load the native library; there is none, so nothing changes. */
    public static void loadLibrary() {
    }

    /** Starts the native environment; without the library nothing starts and no callback runs. */
    public static void startHighAvailableEnvironment(HighAvailableEnvironmentSettings settings,
                                                     HighAvailableLogCallback logCallback,
                                                     HighAvailableVoidCallback startedCallback,
                                                     HighAvailableExceptionCallback exceptionCallback) {
        if (logCallback != null) {
            logCallback.onLog("high availability library not loaded");
        }
    }
}
