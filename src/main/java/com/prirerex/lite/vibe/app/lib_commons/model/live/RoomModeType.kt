package com.prirerex.lite.vibe.app.lib_commons.model.live

/** How a party room runs: plain, with video seats, or as a chat room. [value] goes over the wire and into bundles. */
enum class RoomModeType(val value: Int) {
    MODE_NONE(0),
    MODE_CHAT(1),
    MODE_VIDEO(2);

    companion object {
        /** Unknown values give [MODE_NONE]. */
        @JvmStatic
        fun fromValue(value: Int): RoomModeType = entries.firstOrNull { it.value == value } ?: MODE_NONE
    }
}
