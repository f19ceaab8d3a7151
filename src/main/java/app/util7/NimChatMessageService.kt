package app.util7

import android.content.Context
import app.call3.NimChatBridge
import app.settings4.CallScene

/**
 * Follows up a started system call: after the bridge's wait, when the call screen has not opened,
 * it reports the missed open and prepares the background IM session (NimChatBridge.initNimSession,
 * which takes the call tag id as callId and the channel id as chatId, as the trigger's reports do).
 */
open class NimChatMessageService {
    open suspend fun handleSendMsg(channelId: String, callTagId: String, context: Context?, callScene: CallScene) {
        NimChatBridge.initNimSession(callTagId, channelId, callScene)
    }
}
