/*
 * Lazy initializer that returns UserManager's current user, which may be null.
 */
package app.chat

import app.user3.UserManager
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

internal object UserInfoLambda : () -> UserInfo? {
    override fun invoke(): UserInfo? = UserManager.getCurrentUser()
}
