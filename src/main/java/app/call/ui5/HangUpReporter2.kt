/*
 * Acts as a no-argument callback for the host panel: each call forwards an event under the "all"
 * category and then sends a seven-field hang_up analytics record. That record is built from the
 * current user, the host's call result and the call view model's elapsed time.
 */
package app.call.ui5

import StringDecoder.StringDecoder
import app.message2.AnalyticsTracker

internal class HangUpReporter2(private val host: CallConnectPanel) : () -> Unit {
    override fun invoke() {
        host.forwardEvent(StringDecoder.decode("all"), StringDecoder.decode("hnuapg"), true)
        AnalyticsTracker.sendSevenFieldsSeven(
            name = StringDecoder.decode("hang_up"),
            senderId = app.user3.UserManager.getUid(),
            targetId = host.result?.callerId ?: StringDecoder.decode(""),
            viewId = app.device.util.AppUtils.getEnvTag(),
            elementId = app.settings4.CallScene.SYS_CALL.sceneValue(),
            dur = host.callViewModel?.elapsedMillis().toString(),
            iMCallId = host.result?.extraInfo?.callTagId ?: StringDecoder.decode("")
        )
    }
}
