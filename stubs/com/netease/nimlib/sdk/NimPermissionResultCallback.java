/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk;

/** Answer to a permission request. */
public interface NimPermissionResultCallback {
    void onRequestPermissionsResult(String permission, boolean granted);
}
