/* Stand-in for part of the NIM UI kit that no registry serves: only the members the app calls. */
package com.netease.nim.uikit.api.model.main;

import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

/** Told each login data-sync status LoginSyncDataStatusObserver receives. */
public interface OnLoginSyncStatusChangeListener {
    void onLoginSyncStatusChange(LoginSyncStatus status);
}
