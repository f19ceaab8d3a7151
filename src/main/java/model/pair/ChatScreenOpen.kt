package model.pair

import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType

/** The chat screen of [screenType] is to open. */
class ChatScreenOpen(val screenType: ChatScreenType)
