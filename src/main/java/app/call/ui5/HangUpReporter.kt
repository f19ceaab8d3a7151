/*
 * Reports a hang-up from a CallConnectingCard as a callable action. It forwards an event to the
 * "all" target, then sends a seven-field "hang_up" request.
 */
package app.call.ui5

import StringDecoder.StringDecoder
import app.user3.UserManager
import app.settings4.CallScene
import app.device.util.AppUtils
import app.message2.RequestSender

class HangUpReporter(private val fragment: CallConnectingCard) : () -> Unit{
    override fun invoke() {
        fragment.forwardEvent(StringDecoder.decode("all"),StringDecoder.decode("hnuapg"), true)
        // Null caller and tag ids fall back to a decoded constant. A null callViewModel sends the
        // text "null" as the elapsed time.
        RequestSender.sendSevenFields(StringDecoder.decode("hang_up"),fragment.result?.callerId?:StringDecoder.decode(""),UserManager.getUid(),AppUtils.getEnvTag(),
             CallScene.SYS_CALL.value(),
            fragment.callViewModel?.elapsedMillis().toString(),fragment.result?.extraInfo?.callTagId?:StringDecoder.decode(""))
    }
}
