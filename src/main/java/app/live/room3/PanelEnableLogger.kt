/*
 * Click handler that works like PanelAlphaLogger except for its event name and moveTrack(true): it
 * returns while the dim mask sits at dimAlpha, otherwise it logs the panel event and moves the
 * track.
 */
package app.live.room3

import app.message2.AnalyticsTracker
import android.view.View
import params.RoomParamsFormatter
import StringDecoder.StringDecoder

class PanelEnableLogger(private val panel: LiveMusicPanel) : (View) -> Unit {
    override fun invoke(view: View) {
        val maskAlpha = panel.dimMask?.getAlpha()
        // A mask at its dimmed alpha means the controls are disabled, so neither the log nor the
        // move happens.
        if (maskAlpha == panel.dimAlpha) {
            return
        }
        val event = StringDecoder.decode("ngetosxn_")
        val roomParams = panel.roomParams
        val roomType = roomParams?.getRoomType() ?: -1
        AnalyticsTracker.trackPanelEvent(event, roomType.toString(), panel.getRoleName(), panel.adapter.currentSongName(), roomParams?.let { RoomParamsFormatter.format(it) } ?: StringDecoder.decode(""))
        panel.adapter.moveTrack(true)
    }
}
