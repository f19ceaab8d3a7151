package chat

import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType

/** What a chat screen asks its host to do; [screenType] says which kind of screen asked. */
sealed class ChatEvent(private val screenType: ChatScreenType) {
    fun screenType(): ChatScreenType = screenType

    /** Open the chat with [account]. */
    class Open(val account: String, screenType: ChatScreenType) : ChatEvent(screenType)
}
