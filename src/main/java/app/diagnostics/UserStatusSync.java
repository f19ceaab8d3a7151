/*
 * Implements the user status store by copying incoming statuses onto the shared user cache in
 * UserRepository2, and answers update and live-readiness queries from static state held by other
 * classes.
 */
package app.diagnostics;

import app.live.room2.PipLiveController;
import app.model6.UserStatusStore;
import app.util8.AppUtils;
import app.update.UpdateDialog;
import app.user3.UserRepository2;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserStatus;

import java.util.HashMap;
import java.util.Map;

public final class UserStatusSync implements UserStatusStore {
    @Override
    public final void save(HashMap<String, UserStatus> hashMap) {
        UserRepository2.instance.getClass();
        // Iterates the cache rather than the incoming map, so statuses whose key has no cached
        // user are dropped, and cached users missing from the map keep their earlier values.
        for (Map.Entry<String, UserInfo> entry : UserRepository2.userCache.entrySet()) {
            UserStatus userStatus = hashMap.get(entry.getKey());
            if (userStatus != null) {
                // Each matched user takes all five fields from the same status object.
                entry.getValue().setIsBusy(userStatus.isBusy());
                entry.getValue().setOnline(userStatus.isOnline());
                entry.getValue().setUserStatus(userStatus.getUserStatus());
                entry.getValue().setLivePlayUrl(userStatus.getLivePlayUrl());
                entry.getValue().setLiveChannelInfo(userStatus.getLiveChannelInfo());
            }
        }
    }

    @Override
    public final boolean canShowUpdate() {
        // The decision rests entirely with UpdateDialog.UpdateLauncher.
        return UpdateDialog.UpdateLauncher.canShowUpdate();
    }

    @Override
    public final boolean isLiveReady() {
        String tag = PipLiveController.TAG;
        // Live is ready once PipLiveController is initialised or enhanced mode is on.
        if (PipLiveController.initialized || AppUtils.isEnhancedMode()) {
            return true;
        }
        return false;
    }
}
