/*
 * A callback on a user id and mute flag that acts only when the id equals the listener's room
 * liveId and no session is active. It then sets the mute state of every remote video stream.
 */
package app.live.party

import app.calltask.SessionManager
import app.core4.Logger
import app.event2.EventBus as EventBusManager
import app.live.rtc.RtcManager
import app.model7.TaggedValueA
import StringDecoder.StringDecoder as StringDecoder2

class RemoteMuteHandler(
    private val listener: PartyVideoListener
) : (String, Boolean) -> Unit {
    override fun invoke(userId: String, isMuted: Boolean) {
        val params = listener.roomParams
        // When roomParams is null the comparison is against null, so a non-null userId never
        // matches.
        if (userId == params?.liveId) {
            if (!SessionManager.getInstance().isAnyActive) {
                RtcManager.muteAllRemoteVideoStreams(isMuted)
                // Only muting posts an event; unmuting changes RTC state alone.
                if (isMuted) EventBusManager.post(TaggedValueA(94211, userId))
                Logger.info(PartyVideoListener.TAG, StringDecoder2.decode("m eevlaldtui o"))
            }
        }
    }
}
