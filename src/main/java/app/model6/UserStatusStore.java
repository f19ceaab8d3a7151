/*
 * Store contract that saves a string-keyed map of UserStatus values, with queries for loaded and
 * dirty state.
 */
package app.model6;

import com.prirerex.lite.vibe.app.lib_commons.model.UserStatus;

import java.util.HashMap;

public interface UserStatusStore {
    boolean isLoaded();

    void save(HashMap<String, UserStatus> statusMap);

    boolean isDirty();
}
