/*
 * Immutable holder wrapping one UserInfo reference, set once in the constructor.
 */
package app.model7;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

public final class UserInfoHolder {
    public final UserInfo userInfo;

    public UserInfoHolder(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
