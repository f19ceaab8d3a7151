/*
 * Holds the device_room_config table name as a compile-time string constant.
 */
package com.prirerex.lite.vibe.app.lib_commons.model;

public final class DeviceRoomConfigKt {
    public static final String TABLE_DEVICE_ROOM_CONFIG = "device_room_config";
}
