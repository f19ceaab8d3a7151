package com.prirerex.lite.vibe.app.lib_commons.model

/**
 * What this device remembers about a party room (table DeviceRoomConfigKt.TABLE_DEVICE_ROOM_CONFIG):
 * how many part-open chats it has shown there.
 */
data class DeviceRoomConfig(
    val roomId: String?,
    val partOpenChatCount: Int = 0,
)
