package app.model6;

import com.prirerex.lite.vibe.app.lib_commons.model.UserStatus;

import java.util.HashMap;

/**
 * Stores user statuses keyed by String and answers the update and live readiness checks
 * (app.diagnostics.UserStatusSync, registered at start).
 */
public interface UserStatusStore {
    boolean canShowUpdate();

    void save(HashMap<String, UserStatus> statusMap);

    boolean isLiveReady();
}
