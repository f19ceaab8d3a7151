/*
 * Carries a round's top sending and top receiving users. Both are parceled as optional
 * MelraRaUserInfo entries, each behind an int presence flag, in a fixed order.
 */
package com.prirerex.lite.vibe.app.live.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MelraRaResultInfo constructor(
    @SerializedName("top_send_user")
    private val topSendUser: MelraRaUserInfo? = null,
    @SerializedName("top_receive_user")
    private val topReceiveUser: MelraRaUserInfo? = null,
) : Parcelable {
    /**
     * Reads the sender's flag and user before the receiver's, matching writeToParcel. The call
     * goes through MelraRaUserInfo's companion object, which is its CREATOR.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else MelraRaUserInfo.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MelraRaUserInfo.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (topSendUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topSendUser.writeToParcel(parcel, flags)
        }

        // Written after the sender's block. When the sender is null, only the sender's 0 flag
        // comes before this flag.
        if (topReceiveUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topReceiveUser.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MelraRaResultInfo> {
        override fun createFromParcel(parcel: Parcel): MelraRaResultInfo {
            return MelraRaResultInfo(parcel)
        }

        override fun newArray(size: Int): Array<MelraRaResultInfo?> {
            return arrayOfNulls(size)
        }
    }
}
