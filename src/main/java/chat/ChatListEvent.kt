package chat

import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType

/** What the chat list asks its host to do; [screenType] says which kind of screen the list is on. */
sealed class ChatListEvent(private val screenType: ChatScreenType) {
    fun screenType(): ChatScreenType = screenType

    /** Open the one-to-one chat with [account]. */
    class OpenSession(val account: String, screenType: ChatScreenType) : ChatListEvent(screenType)

    /** Open the group chat of team [teamId]. */
    class OpenGroup(val teamId: String, screenType: ChatScreenType) : ChatListEvent(screenType)
}
