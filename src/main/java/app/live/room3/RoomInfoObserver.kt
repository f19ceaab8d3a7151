/*
 * Turns each room info update from the live room view model into presenter state and party room
 * events.
 */
package app.live.room3

import StringDecoder.StringDecoder
import app.core4.Logger
import app.event2.EventBus
import app.live.model2.BoolStringPair
import app.live.model2.LiveMicState
import app.liveroom.model.LiveRoomInfo2
import app.model7.TaggedValueB as PartyRoomEvent
import app.text.LogText

class RoomInfoObserver(private val presenter: PartyRoomPresenter) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        // Null values and rooms that are not type two are ignored, so roomConfig keeps its
        // previous value.
        val info = v as LiveRoomInfo2?
        if (info == null || !info.isRoomTypeTwo) return

        val p = presenter
        // Setting roomConfig lets the presenter's engine event handler stop ignoring events.
        p.roomConfig = info
        p.updateRoomConfig(info)

        val micList = info.micList
        val updateAt = info.micUpdateAt

        val builder = StringBuilder()
        LogText.appendLong("scti=predm UtatatA", builder, updateAt, " reRcdSf:Meneehtassi")
        Logger.d(PartyRoomPresenter.TAG, builder.append(micList).toString())

        // A mic state is posted only for a non-empty list, and it is posted before the mute reset
        // below.
        if (!micList.isNullOrEmpty()) {
            val micState = LiveMicState(updateAt, micList)
            EventBus.postSticky(PartyRoomEvent(77835, micState))
        }

        // Every accepted update clears the global remote mute and posts a 77827 event with a false
        // flag, which makes the presenter unmute all remote audio and then mute pending positions
        // again.
        p.remoteAudioMuted = false
        EventBus.postSticky(PartyRoomEvent(77827, BoolStringPair(false, StringDecoder.decode("mno_otre_urtf_meoshdu"))))
    }
}
