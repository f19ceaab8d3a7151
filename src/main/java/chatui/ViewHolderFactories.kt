package chatui

import app.chat.message.ChatFactories
import com.netease.nim.uikit.business.session.viewholder.IMsgViewHolderFactory
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType

/** The message view holder factories of the chat screens. */
object ViewHolderFactories {
    /** The factory for a chat of screen [type] (ChatFactories'). */
    @JvmStatic
    fun forType(type: ChatScreenType): IMsgViewHolderFactory = ChatFactories.createFactory(type)
}
