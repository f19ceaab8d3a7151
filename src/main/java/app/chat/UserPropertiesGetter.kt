package app.chat

import app.chat.ChatFragment3 as ChatViewModel
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties

/** `() -> UserProperties?` 回调：返回当前的用户信息。 */
internal class UserPropertiesGetter(private val presenter: ChatViewModel) : () -> UserProperties? {
    /**
     * Reads userInfo on each call, so it reflects the current value and may be null.
     */
    override fun invoke(): UserProperties? = presenter.userInfo
}
