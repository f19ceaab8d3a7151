package app.live.room4

import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType

data class RoomModeOption(val targetType: Int, val mode: Int, val titleRes: Int) {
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
