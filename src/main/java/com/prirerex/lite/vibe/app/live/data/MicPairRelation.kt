/*
 * Links the users on two mic seats with their seat indexes and a resource key. The values are read
 * from JSON and passed through a Parcel in a fixed field order.
 */
package com.prirerex.lite.vibe.app.live.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MicPairRelation(
    @SerializedName("left_uid")
    private val leftUid: String,
    @SerializedName("right_uid")
    private val rightUid: String,
    @SerializedName("left_mic_index")
    val leftMicIndex: Int,
    @SerializedName("right_mic_index")
    val rightMicIndex: Int,
    @SerializedName("res_key")
    val resKey: String
) : Parcelable {
    /**
     * The three string properties are non-null, so each readString result is asserted with !!. A
     * parcel holding null in any of those positions throws a NullPointerException instead of
     * building the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(leftUid)
        parcel.writeString(rightUid)
        parcel.writeInt(leftMicIndex)
        parcel.writeInt(rightMicIndex)
        parcel.writeString(resKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MicPairRelation> {
        override fun createFromParcel(parcel: Parcel): MicPairRelation {
            return MicPairRelation(parcel)
        }

        override fun newArray(size: Int): Array<MicPairRelation?> {
            return arrayOfNulls(size)
        }
    }
}
