package app.format

import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType

/** The report label of a room mode value (RoomModeType); unknown values give MODE_NONE's. */
fun Int.getStatusLabel(): String = RoomModeType.fromValue(this).name.lowercase()
