package app.model.data

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

/**
 * user is non-null here, unlike the nullable info in UserEntry and UserState.
 */
data class UserWrapper(val user: UserInfo)
