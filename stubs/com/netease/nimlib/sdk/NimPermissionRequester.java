/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk;

/** The app asks the user for a permission the SDK needs. */
public interface NimPermissionRequester {
    void requestPermission(String permission, NimPermissionResultCallback callback);
}
