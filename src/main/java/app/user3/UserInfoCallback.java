/*
 * Single-method callback that receives one UserInfo value when invoked.
 */
package app.user3;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

public interface UserInfoCallback {
    void onUserInfo(UserInfo userInfo);
}
