/*
 * Moves a room's live id, an item id, three URLs and a required level into a dialog through an
 * Android Parcel.
 */
package com.prirerex.lite.vibe.app.live.dialog

import android.os.Parcel
import android.os.Parcelable

data class RoomBackgroundDetailDialogParams(
    val liveId: String,
    val itemId: String,
    val imgUrl: String,
    val detailUrl: String,
    val animUrl: String,
    val requireLevel: Int
) : Parcelable {
    /**
     * Reads five strings and then one int, in writeToParcel's order, and turns any null string
     * into an empty one. A new field must go in the same slot on both sides.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(liveId)
        parcel.writeString(itemId)
        parcel.writeString(imgUrl)
        parcel.writeString(detailUrl)
        parcel.writeString(animUrl)
        parcel.writeInt(requireLevel)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoomBackgroundDetailDialogParams> {
            override fun createFromParcel(parcel: Parcel) = RoomBackgroundDetailDialogParams(parcel)
            override fun newArray(size: Int) = arrayOfNulls<RoomBackgroundDetailDialogParams>(size)
        }
    }
}
