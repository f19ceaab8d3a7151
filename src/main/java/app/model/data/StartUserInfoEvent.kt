package app.model.data

import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType

/**
 * Asks the chat screen of the account [title] to open the user [key]; [screenType] is the chat
 * screen kind the request is for.
 */
class StartUserInfoEvent(
    val key: String?,
    val title: String?,
    val screenType: ChatScreenType?
)
