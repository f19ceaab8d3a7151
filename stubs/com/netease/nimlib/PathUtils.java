/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib;

import android.content.Context;

import java.io.File;

/**
 * The SDK's files folder per app key, under the app's files folder (PushLoginManager sets the
 * context at login; PersistentIdStore keeps its files there).
 */
public final class PathUtils {

    private static volatile File root;

    private PathUtils() {
    }

    /** Remembers where the folders go; the app key's folder is made at once. */
    public static void init(Context context, String appKey) {
        if (context != null) {
            root = new File(context.getFilesDir(), "nim");
        }
        getAppKeyDir(appKey);
    }

    /**
     * The folder of [appKey] (made when missing), without a trailing separator. Before init it is
     * placed under the SDK context's files folder; "" when there is no context either.
     */
    public static String getAppKeyDir(String appKey) {
        File base = root;
        if (base == null) {
            Context context = SdkContext.getContext();
            if (context == null) {
                return "";
            }
            base = new File(context.getFilesDir(), "nim");
        }
        File dir = new File(base, appKey == null ? "" : appKey);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
