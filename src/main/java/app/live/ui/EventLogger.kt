/*
 * Handles errors from the bonus request. For one specific error tag it re-requests rewards and
 * closes the pending dialog, and it then always sends an analytics event that carries the error
 * message and the room info.
 */
package app.live.ui

import StringDecoder.StringDecoder
import app.error.ErrorInfo
import app.message2.AnalyticsTracker
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType

class EventLogger(private val host: RewardDialog) : (ErrorInfo) -> Unit {
    override fun invoke(p1: ErrorInfo) {
        val isSpecificError = p1.tag == "4002"
        if (isSpecificError) {
            host.requestRewards()
            host.pendingDialog?.dismiss()
        }
        // Room type falls back to -1 when there are no room params.
        val roomType = (host.getRoomParams()?.getRoomType() ?: -1).toString()
        AnalyticsTracker.RequestSender.sendSextupleWithOptions(
            StringDecoder.decode("gradterew_"),
            StringDecoder.decode(""), null, roomType, StringDecoder.decode("fli:a") + p1.message,
            (host.getRoomParams()?.getModeType() ?: RoomModeType.MODE_NONE).toString()
        )
    }
}
