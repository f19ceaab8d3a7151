package app.selnorel

import app.recent.RecentUnreadManager
import app.user3.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The contact [ChatHeaderView] offers from the chat [chatId]: the user id whose room its tap opens, or
 * null while there is none (the header stays hidden). The tree gives no rule for picking that contact
 * out of the recent contacts ([recentManager]) or the user data ([userRepository]), so it emits null
 * (the empty state).
 */
class RecentContactFlow(
    val chatId: String,
    val recentManager: RecentUnreadManager,
    val userRepository: UserRepository,
) : Flow<String?> by flowOf(null)
