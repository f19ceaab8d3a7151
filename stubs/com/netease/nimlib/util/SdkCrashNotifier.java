/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.util;

/**
 * Tells the SDK's crash observers that an uncaught SDK crash was caught by its crash handler. No such
 * observer is registered anywhere in the tree, so there is no one to tell.
 */
public final class SdkCrashNotifier {

    private SdkCrashNotifier() {
    }

    public static void notifyCrash() {
    }
}
