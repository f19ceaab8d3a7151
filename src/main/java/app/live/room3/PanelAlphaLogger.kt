/*
 * Click handler that returns while the panel's dim mask sits at dimAlpha; otherwise it logs a
 * panel event with the room type, role, current song and formatted room params, then calls
 * moveTrack(false) on the adapter.
 */
package app.live.room3

import app.message2.AnalyticsTracker
import android.view.View
import params.RoomParamsFormatter
import StringDecoder.StringDecoder

class PanelAlphaLogger(private val panel: LiveMusicPanel) : (View) -> Unit {
    override fun invoke(view: View) {
        val maskAlpha = panel.dimMask?.getAlpha()
        // The mask at its dimmed alpha means the controls are disabled
        if (maskAlpha == panel.dimAlpha) {
            return
        }
        val event = StringDecoder.decode("p_irnogvsueso")
        val roomParams = panel.roomParams
        // Room type falls back to -1 when there are no room params.
        val roomType = roomParams?.getRoomType() ?: -1
        AnalyticsTracker.trackPanelEvent(event, roomType.toString(), panel.getRoleName(), panel.adapter.currentSongName(), roomParams?.let { RoomParamsFormatter.format(it) } ?: StringDecoder.decode(""))
        panel.adapter.moveTrack(false)
    }
}
