package app.chat.message.holder

import com.netease.nim.uikit.business.session.viewholder.IMsgViewHolderFactory
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * The live dialog's message view holder factory (ChatFactories): the tree has no holders of the
 * live dialog's own, so every message gets the kit's default choice.
 */
class ContextHolder : IMsgViewHolderFactory {
    override fun getViewHolderClass(message: IMMessage): Class<*>? =
        MsgViewHolderFactory.getViewHolderByType(message)
}
