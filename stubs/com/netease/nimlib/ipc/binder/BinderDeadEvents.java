/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.ipc.binder;

import org.json.JSONArray;

/**
 * The binder deaths between the SDK's UI side and its push side that a report carries. Both sides
 * run in one process here, so no binder between them dies and the lists stay empty.
 */
public final class BinderDeadEvents {

    private BinderDeadEvents() {
    }

    public static JSONArray getUiBinderDeadEvents() {
        return new JSONArray();
    }

    public static JSONArray getPushBinderDeadEvents() {
        return new JSONArray();
    }
}
