/*
 * Supplies the panel's room mode type, falling back to MODE_NONE's value when roomParams is null.
 */
package app.live.room3

import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType

class RoomModeSupplier(val panel: LiveMusicPanel) : () -> Int {
    override fun invoke(): Int {
        val params = panel.roomParams
        return if (params != null) params.modeType else RoomModeType.MODE_NONE.value
    }
}
