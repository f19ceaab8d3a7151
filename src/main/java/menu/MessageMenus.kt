package menu

import chat.filter.NoopMessageFilter
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx

/** The message handling a chat's message list starts with. */
object MessageMenus {
    /** The default batch filter of a one-to-one chat: new messages are shown as they come. */
    @JvmField
    val default: MessageListPanelEx.MessageFilter = NoopMessageFilter()
}
