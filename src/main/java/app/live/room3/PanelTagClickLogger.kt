/*
 * Click handler for the play/pause button. It picks an analytics event from the button's String
 * tag, logs that event with the panel's room type, role, current song and formatted params, then
 * calls onControlClick in every case.
 */
package app.live.room3

import app.message2.AnalyticsTracker
import android.view.View
import params.RoomParamsFormatter
import StringDecoder.StringDecoder

class PanelTagClickLogger(private val panel: LiveMusicPanel) : (View) -> Unit {
    override fun invoke(view: View) {
        val tag = panel.playPauseButton?.getTag()
        val str = tag as? String
        if (str != null && str.isNotEmpty()) {
            // A tag of exactly "play" selects the first event; any other non-empty tag selects the
            // second.
            val event = if (str == "play") {
                StringDecoder.decode("cup_aeciskl")
            } else {
                StringDecoder.decode("calyi_klpc")
            }
            val roomParams = panel.roomParams
            val roomType = roomParams?.getRoomType() ?: -1
            AnalyticsTracker.trackPanelEvent(event, roomType.toString(), panel.getRoleName(), panel.adapter.currentSongName(), roomParams?.let { RoomParamsFormatter.format(it) } ?: StringDecoder.decode(""))
        } else {
            val event2 = StringDecoder.decode("calyi_klpc")
            val roomParams2 = panel.roomParams
            val roomType2 = roomParams2?.getRoomType() ?: -1
            AnalyticsTracker.trackPanelEvent(event2, roomType2.toString(), panel.getRoleName(), panel.adapter.currentSongName(), roomParams2?.let { RoomParamsFormatter.format(it) } ?: StringDecoder.decode(""))
        }
        // Runs after logging, on both branches.
        panel.onControlClick()
    }
}
