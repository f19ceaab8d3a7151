package app.chatroom

import kotlinx.coroutines.GlobalScope
import StringDecoder.StringDecoder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import kotlinx.coroutines.launch
import app.core4.Logger

/** Handles a sent message: reports the success, logs it and parses its callback extension. */
class MessageSendLambda(
    private val owner: ChatRoomPresenter,
    private val message: ChatRoomMessage,
) : () -> Unit {

    override fun invoke() {
        val extension = message.callbackExtension
        // The success report runs first and does not wait for the extension parse.
        owner.onSendFailed()
        Logger.d(
            StringDecoder.decode("NotaRmCmohi"),
            StringDecoder.decode("sRaeCecdsst ngeeacMo ,hmusoss") + message,
        )
        // Parsing runs in its own coroutine because it may wait up to 1500 ms; invoke returns at
        // once.
        GlobalScope.launch {
            parseCallbackExtension(message)
        }
    }
}
