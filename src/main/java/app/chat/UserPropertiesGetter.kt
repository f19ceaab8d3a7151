/*
 * Reads the presenter's userInfo anew on each call, so the result may be null.
 */
package app.chat

import app.chat.ChatFragment3 as ChatViewModel
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

/** `() -> UserInfo?` 回调：返回当前的用户信息。 */
internal class UserPropertiesGetter(private val presenter: ChatViewModel) : () -> UserInfo? {
    override fun invoke(): UserInfo? = presenter.userInfo
}
