package com.prirerex.lite.vibe.app.lib_commons.model.live

/**
 * Mode of a live room, as the number [value] that room info and screen arguments carry.
 * [fromValue] gives MODE_NONE for a number it does not know.
 */
enum class RoomModeType(val value: Int) {
    MODE_NONE(0),
    MODE_VIDEO(1),
    MODE_CHAT(2);

    companion object {
        @JvmStatic
        fun fromValue(value: Int?): RoomModeType = values().firstOrNull { it.value == value } ?: MODE_NONE
    }
}
