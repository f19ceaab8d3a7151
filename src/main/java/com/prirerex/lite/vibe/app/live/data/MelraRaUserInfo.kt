/*
 * Describes a user shown in a round result: an id, a nickname, an avatar URL and a score. It is
 * mapped from JSON and parceled with no presence flags.
 */
package com.prirerex.lite.vibe.app.live.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MelraRaUserInfo constructor(
    @SerializedName("uid")
    private val uid: String? = "",
    @SerializedName("nickname")
    private val nickName: String? = "",
    @SerializedName("avatar_url")
    private val avatarUrl: String? = "",
    @SerializedName("score")
    private val score: Int = 0,
) : Parcelable {
    /**
     * Reads three strings and an int in the order writeToParcel writes them. Null strings come
     * back as null because writeString and readString both handle null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(nickName)
        parcel.writeString(avatarUrl)
        // The score is the last value this object writes, so any data after it belongs to the
        // enclosing object.
        parcel.writeInt(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MelraRaUserInfo> {
        override fun createFromParcel(parcel: Parcel): MelraRaUserInfo {
            return MelraRaUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<MelraRaUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
