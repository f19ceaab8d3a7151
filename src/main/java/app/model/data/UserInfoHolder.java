/*
 * Immutable holder for one UserInfo reference, assigned in the constructor.
 */
package app.model.data;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

public final class UserInfoHolder {
    public final UserInfo user;

    public UserInfoHolder(UserInfo userInfo) {
        this.user = userInfo;
    }
}
