/*
 * Pairs an optional UserInfo with an optional PackageItem; both default to null.
 */
package app.quota

import com.prirerex.lite.vibe.app.data.model.user.PackageItem
import com.prirerex.lite.vibe.app.data.model.user.UserInfo

data class UserPackage(
    val userInfo: UserInfo? = null,
    val packageItem: PackageItem? = null
)
