/*
 * Holds a user's name, active flag, optional info and optional avatar.
 */
package app.model.data

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

data class UserEntry(
    val name: String,
    val active: Boolean,
    val info: UserInfo?,
    val avatar: String?
)
