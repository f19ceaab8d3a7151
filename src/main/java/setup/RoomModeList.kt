package setup

import app.live.room4.RoomModeOption

/** The room modes the setup screen offers. */
class RoomModeList(private val modes: List<RoomModeOption>) {
    fun modes(): List<RoomModeOption> = modes
}
