package app.chat

import androidx.lifecycle.lifecycleScope
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import kotlinx.coroutines.launch

/** A tapped quick reply of the call guide: sent to the peer as a text message through the page. */
class GuideActionHandler(private val fragment: ChatFragment3) : (String) -> Unit {
    override fun invoke(reply: String) {
        val peer = fragment.account ?: return
        val message = MessageBuilder.createTextMessage(peer, SessionTypeEnum.P2P, reply)
        fragment.lifecycleScope.launch {
            fragment.sendMessage(message, false)
        }
    }
}
