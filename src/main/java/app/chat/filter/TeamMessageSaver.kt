/*
 * Suspending wrapper that passes a message to MessageDispatcher.dispatchMessage.
 */
package app.chat.filter

import app.call.message.MessageDispatcher
import com.netease.nimlib.sdk.msg.model.IMMessage

suspend fun TeamMessageSaver(message: IMMessage) {
    MessageDispatcher.dispatchMessage(message)
}
