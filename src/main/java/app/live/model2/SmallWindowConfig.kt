/*
 * Wraps a list of LiveRoomConfig entries with a small_window_switch flag that is off by default.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class SmallWindowConfig(
    @SerializedName("list") val list: MutableList<LiveRoomConfig> = mutableListOf(),
    @SerializedName("small_window_switch") val smallWindowSwitch: Boolean = false,
)
