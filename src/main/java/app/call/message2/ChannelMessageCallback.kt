/*
 * Handles the result of an IM message query for one call channel. It keeps messages whose
 * attachment is a CallMessage with action 3 and whose remote extension holds this channelId. Each
 * kept message is marked in its local extension, with count added when given, then posted on the
 * EventBus and saved back through the message service. Failures and exceptions are only logged.
 */
package app.call.message2

import StringDecoder.StringDecoder as StringDecoder2
import app.chat.extra.MessageExtraKey as CallKeys
import app.chat.attachment.CallMessage
import app.chat.model.MessagePair
import app.core4.Logger
import app.event2.EventBus
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.IMMessage

class ChannelMessageCallback(
    val channelId: String,
    val count: Int?
) : RequestCallback<List<IMMessage>?> {
    override fun onSuccess(result: List<IMMessage>?) {
        // A null result is treated as an empty list.
        val items = (result as List<IMMessage>?).orEmpty()
        val invites = items
            .filter { msg ->
                val attachment = msg.attachment
                attachment is CallMessage && attachment.action == 3
            }
            .filter { msg ->
                val inviteChannelId = msg.getRemoteExtension().get(
                    CallKeys.KeyCallChannelId.key
                )
                // A missing key gives null, which never equals the non-null channelId.
                inviteChannelId == channelId
            }

        // When no message matches, an error is logged and nothing is updated.
        if (invites.isEmpty()) {
            Logger.e(TAG, StringDecoder2.decode("cfnadn   tnio") + channelId)
            return
        }

        invites.forEach { msg ->
            Logger.log(TAG, StringDecoder2.decode("uueent d irad ttxapo") + channelId + StringDecoder2.decode("  ") + count)
            // The existing local extension is reused, so its other keys are kept; a new map is
            // used only when there is none.
            val extension = msg.localExtension ?: mutableMapOf()
            extension[StringDecoder2.decode("sthwawoi_")] = true
            // A null count writes nothing, so any earlier value under that key stays.
            count?.let {
                extension[StringDecoder2.decode("ftu_xdanorii")] = it
            }
            msg.setLocalExtension(extension)
            // The event is posted before the message is saved, and saving is skipped when
            // getMsgService returns null.
            EventBus.post(MessagePair(null, msg))
            MessageHelper.getMsgService()?.updateIMMessage(msg)
        }
    }

    override fun onFailed(code: Int) {
        Logger.e(TAG, StringDecoder2.decode("qs eelsaeigutLMyas :irF") + channelId + StringDecoder2.decode(", ") + code)
    }

    override fun onException(exception: Throwable?) {
        Logger.e(TAG, StringDecoder2.decode("qs oMsieE etapg:tyuecnriLexs") + channelId + StringDecoder2.decode(", ") + exception?.message)
    }

    companion object {
        private val TAG = StringDecoder2.decode("MeaeeprsHeslg")
    }
}
