package app.model.data

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

/**
 * user is non-null here, unlike the nullable info in UserEntry and UserState.
 */
data class UserWrapper(val user: UserInfo) {
    /** [user] under the name the profile screen reads it by. */
    val userInfo: UserInfo
        get() = user
}
