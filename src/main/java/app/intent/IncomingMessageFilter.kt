/*
 * Copies routing data from an incoming IM message into a notification intent. It writes the
 * server-side field, the session id and the session type value under the same encoded keys that
 * ChatSessionHandler reads. attachBundle returns the bundle unchanged.
 */
package app.intent

import android.content.Intent
import android.os.Bundle
import app.config.PushMessage
import app.core4.Logger
import app.message.model.ChatMessage
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import StringDecoder.StringDecoder
import two.IntentResultHandler

/**
 * 普通推送消息
 */
class IncomingMessageFilter : IntentResultHandler {

    override fun attachExtras(intent: Intent, message: ChatMessage): Boolean {
        val imMessage = message.message ?: return false
        // Outgoing messages and messages from account "99999999" return false and leave the intent
        // unchanged. So do wrappers with no IM message.
        if (imMessage.direct == MsgDirectionEnum.In) {
            Logger.ErrorLogger.d(StringDecoder.decode("FNtnkiaincnaIttafblocetilo"), StringDecoder.decode("process"))
            if (imMessage.fromAccount == "99999999"){
                return false
            }
            // A missing or non-String remote-extension value is written as the decoded default
            // instead of null.
            val serverMsg = imMessage.remoteExtension[StringDecoder.decode("ms_orgmf")] as? String
            intent.putExtra(StringDecoder.decode("etotiyo_ntfxic_aiteparn"), serverMsg ?: StringDecoder.decode(""))
            intent.putExtra(StringDecoder.decode("erxeaitatgurt__d"), imMessage.sessionId)
            intent.putExtra(StringDecoder.decode("espeeirtos_s_txnay"), imMessage.sessionType.value)

            return true
        }
        return false
    }

    override fun attachBundle(bundle: Bundle, pushMessage: PushMessage): Bundle {
        return bundle
    }
}
