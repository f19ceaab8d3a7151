/*
 * Carries live room switch settings that Gson fills from JSON and that travel between components
 * as a Parcelable, with the nested PartOpenInfo written as its own Parcelable. partOpen,
 * showRoomBackground and roomMsgLevel are mutable, so changes such as closePart apply to the
 * shared instance.
 */
package com.prirerex.lite.vibe.app.live.liveroom.data

import android.os.Parcel
import android.os.Parcelable
import com.prirerex.lite.vibe.app.lib_commons.model.PartOpenInfo
import com.google.gson.annotations.SerializedName

data class SwitchConfig(
    @SerializedName("show_game")
    val showGame: Int,
    @SerializedName("part_open")
    var partOpen: Boolean,
    @SerializedName("part_open_detail")
    val partOpenInfo: PartOpenInfo?,
    @SerializedName("show_room_background")
    var showRoomBackground: Int,
    @SerializedName("room_msg_level")
    var roomMsgLevel: Int
) : Parcelable {

    /**
     * Reads follow writeToParcel's order. partOpenInfo may be null, and this class's loader is
     * used to resolve its type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readParcelable(SwitchConfig::class.java.classLoader),
        parcel.readInt(), parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeInt(showGame)
        parcel.writeInt(if (partOpen) 1 else 0)
        parcel.writeParcelable(partOpenInfo, flag)
        parcel.writeInt(showRoomBackground)
        parcel.writeInt(roomMsgLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Clears only the flag and leaves partOpenInfo unchanged.
     */
    fun closePart() {
        partOpen = false
    }

    companion object CREATOR : Parcelable.Creator<SwitchConfig> {
        override fun createFromParcel(parcel: Parcel): SwitchConfig {
            return SwitchConfig(parcel)
        }

        override fun newArray(size: Int): Array<SwitchConfig?> {
            return arrayOfNulls(size)
        }
    }

    // 是否展示房间背景
    val isShowRoomBackground: Boolean
        get() = showRoomBackground == 1

}
