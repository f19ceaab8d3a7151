package app.chat.message

import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType
import app.chat.message.holder.ContextHolder
import com.netease.nim.uikit.business.session.viewholder.IMsgViewHolderFactory

object ChatFactories {

    /**
     * Creates a message view holder factory based on the chat screen type.
     * Default chat uses the chat message factory, live dialog uses context holder.
     */
    @JvmStatic
    fun createFactory(type: ChatScreenType): IMsgViewHolderFactory {
        // Without an else branch this when must stay exhaustive, so adding a ChatScreenType fails
        // to compile until it is handled here.
        return when (type) {
            is ChatScreenType.Default -> ChatMessageHelper()
            is ChatScreenType.LiveDialog -> ContextHolder()
        }
    }
}
