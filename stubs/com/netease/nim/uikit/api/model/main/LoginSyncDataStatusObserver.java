/* Stand-in for part of the NIM UI kit that no registry serves: only the members the app calls. */
package com.netease.nim.uikit.api.model.main;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the last login data-sync status the SDK reported (NO_BEGIN until one arrives) and passes
 * each one on to the registered listeners.
 */
public final class LoginSyncDataStatusObserver {
    private static final LoginSyncDataStatusObserver INSTANCE = new LoginSyncDataStatusObserver();

    private final List<OnLoginSyncStatusChangeListener> listeners = new CopyOnWriteArrayList<OnLoginSyncStatusChangeListener>();
    private volatile LoginSyncStatus loginSyncStatus = LoginSyncStatus.NO_BEGIN;
    private volatile boolean registered;

    public static LoginSyncDataStatusObserver getInstance() {
        return INSTANCE;
    }

    private LoginSyncDataStatusObserver() {
    }

    private final Observer<LoginSyncStatus> sdkObserver = new Observer<LoginSyncStatus>() {
        @Override
        public void onEvent(LoginSyncStatus status) {
            loginSyncStatus = status;
            for (OnLoginSyncStatusChangeListener listener : listeners) {
                listener.onLoginSyncStatusChange(status);
            }
        }
    };

    /** Starts observing the SDK's sync status once. */
    public synchronized void registerLoginSyncDataStatus(boolean register) {
        if (registered == register) {
            return;
        }
        registered = register;
        NIMClient.getService(AuthServiceObserver.class).observeLoginSyncDataStatus(sdkObserver, register);
    }

    public LoginSyncStatus getLoginSyncStatus() {
        return loginSyncStatus;
    }

    /** Whether the SDK has reported the login data sync as completed. */
    public boolean hasSyncCompleted() {
        return loginSyncStatus == LoginSyncStatus.SYNC_COMPLETED;
    }

    public void addOnLoginSyncStatusChangeListener(OnLoginSyncStatusChangeListener listener) {
        registerLoginSyncDataStatus(true);
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnLoginSyncStatusChangeListener(OnLoginSyncStatusChangeListener listener) {
        listeners.remove(listener);
    }
}
