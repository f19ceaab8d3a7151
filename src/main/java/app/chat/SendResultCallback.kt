package app.chat

import StringDecoder.StringDecoder
import app.analytics4.EventBuilder
import app.chat.session.MessageSender
import app.chat.session.SendCallback
import com.netease.nimlib.sdk.msg.model.IMMessage
import log.api.Analytics as Tracker

/**
 * The send result of a chat page message (ChatFragment3.processOutgoingMessage), handled as
 * ChatFragment's send callback does: the message event [event] is reported again with the outcome;
 * success scrolls the list to the bottom, a failure shows the send-failure toast and adds the error
 * code. [freeIm] (sent as a free message) and [message] are what the page hands over; the outcome
 * handling needs neither.
 */
class SendResultCallback(
    private val event: EventBuilder,
    private val fragment: ChatFragment3,
    private val freeIm: Boolean,
    private val message: IMMessage,
) : SendCallback {
    override fun onSuccess(sent: IMMessage?) {
        event.put(StringDecoder.decode("sttsasdnu_e"), StringDecoder.decode("success"))
        Tracker.report(event, false, 3)
        fragment.messageListPanel?.doScrollToBottom()
    }

    override fun onFailed(code: Int) {
        MessageSender.showFailureToast(code)
        event.put(StringDecoder.decode("sttsasdnu_e"), StringDecoder.decode("failure"))
        event.put(StringDecoder.decode("fo_dcelidea"), code.toString())
        Tracker.report(event, false, 3)
    }
}
