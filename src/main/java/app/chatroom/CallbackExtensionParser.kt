package app.chatroom

import StringDecoder.StringDecoder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import kotlinx.coroutines.delay
import org.json.JSONObject
import app.user3.UserManager
import app.core4.ToastHelper

/**
 * Up to three times, waits 500 ms and then looks in the message's callback extension
 * for a text meant for the current user; shows it as a toast once found.
 */
suspend fun parseCallbackExtension(message: ChatRoomMessage) {
    // Once set, later passes skip both the delay and the parse, so at most one toast is shown.
    var found = false
    for (i in 0 until 3) {
        if (!found) {
            // Worst case waits 3 × 500 = 1500 ms.
            delay(500)
            val ext = message.callbackExtension
            if (ext != null) {
                // Parse errors are swallowed and the next pass tries again.
                runCatching {
                    JSONObject(ext).optJSONObject(StringDecoder.decode("tsato"))?.let { obj ->
                        val uid = obj.optString(StringDecoder.decode("udi"))
                        val tips = obj.optString(StringDecoder.decode("tetx"))
                        if (uid == UserManager.uid && tips.isNotEmpty()) {
                            ToastHelper.show(tips)
                            found = true
                        }
                    }
                }
            }
        }
    }
}
