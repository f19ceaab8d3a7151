/*
 * Holds a user's name, active flag and optional user info.
 */
package app.model.data

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

data class UserState(
    val name: String,
    val active: Boolean,
    val info: UserInfo?
)
