/*
 * Seek bar listener that acts only when the user releases the bar. Unless the panel is dimmed, it
 * applies the bar's progress as the mixing volume and logs a panel event, and it ignores progress
 * changes during the drag and the start of tracking.
 */
package app.live.room3

import app.message2.AnalyticsTracker
import android.widget.SeekBar
import params.RoomParamsFormatter
import StringDecoder.StringDecoder

class PanelSeekListener(private val panel: LiveMusicPanel) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // A null seek bar does nothing.
        seekBar?.let {
            val maskAlpha = panel.dimMask?.getAlpha()
            if (maskAlpha == panel.dimAlpha) {
                // This return leaves onStopTrackingTouch itself from inside the inline let lambda,
                // so neither the volume nor the log is applied.
                return
            }
            val progress = it.getProgress()
            // The volume is set before logging, so the event always follows an applied change.
            panel.setMixingVolume(progress)
            val event = StringDecoder.decode("vdmosutua_lje")
            val roomParams = panel.roomParams
            val roomType = roomParams?.getRoomType() ?: -1
            AnalyticsTracker.trackPanelEvent(event, roomType.toString(), panel.getRoleName(), panel.adapter.currentSongName(), roomParams?.let { params -> RoomParamsFormatter.format(params) } ?: StringDecoder.decode(""))
        }
    }
}
