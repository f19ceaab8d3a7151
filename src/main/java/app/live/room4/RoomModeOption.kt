package app.live.room4

import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType

data class RoomModeOption(val targetType: Int, val mode: Int, val titleRes: Int) {
    // The server's side of a mode, as the setup screen's mode list and its collector read it. Not
    // part of the data-class equality, so the option presets still match their copies.
    var serverTitle: String? = null
    var serverName: String? = null
    var serverCover: String? = null
    var serverStatus: Int = 1
    var serverGames: List<GameInfo>? = null

    /** Whether the mode may be opened now. */
    var isEnabled: Boolean = true

    /** The mode's kind as the setup screen keys it (covers, tag, game list): 0, 1 or 2. */
    fun modeType(): Int = targetType

    /** The mode's state on the server (1: open; 2 for a party mode not open yet). */
    fun status(): Int = serverStatus

    fun title(): String? = serverTitle

    fun name(): String? = serverName

    fun coverUrl(): String? = serverCover

    fun games(): List<GameInfo>? = serverGames

    companion object {
        /**
         * Built only on first access; data-class equality lets separate instances with the same
         * fields match during selection.
         */
        val DEFAULT = lazy { RoomModeOption(0, 0, R.string.jpk) }
        val CHAT = lazy { RoomModeOption(2, RoomModeType.MODE_CHAT.value, R.string.qia) }
        val VIDEO = lazy { RoomModeOption(2, RoomModeType.MODE_VIDEO.value, R.string.qif) }
        val EMPTY = lazy { RoomModeOption(1, 0, R.string.jpt) }
    }
}
