package app.constants2

import com.prirerex.lite.vibe.app.data.model.user.UserInfo

/**
 * The other user of an intimacy record (the app's form of the relation API's user scene): the
 * user's profile and whether the user trades coins.
 */
data class AvatarTag(
    val user: UserInfo?,
    val isTrader: Boolean = false,
) {
    /** The same profile, under the name the chat title reads. */
    val userInfo: UserInfo?
        get() = user
}
