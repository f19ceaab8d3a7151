/* Stand-in for part of the NetEase Artemis SDK that no registry serves: only the members the app calls. */
package com.netease.yunxin.artemis.security;

import android.util.Log;

/** The Artemis module's log: each text to logcat under the module's tag. */
final class ArtemisLogger {
    private static final String TAG = ArtemisLogger.class.getSimpleName();

    private ArtemisLogger() {
    }

    static void log(String text) {
        Log.i(TAG, text);
    }
}
