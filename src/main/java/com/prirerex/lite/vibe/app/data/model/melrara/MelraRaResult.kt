/*
 * Pairs the top-sending and top-receiving MelraRaUserInfo of a round, either of which may be
 * absent, and serializes them inside MelraRaInfo's parcel. Each user is written as a 0/1 presence
 * int followed by its own fields. createFromParcel reads the two in the same order, sender first.
 */
package com.prirerex.lite.vibe.app.data.model.melrara

import StringDecoder.StringDecoder as StringDecoder2
import android.os.Parcel
import android.os.Parcelable

data class MelraRaResult(
    val topSendUser: MelraRaUserInfo? = null,
    val topReceiveUser: MelraRaUserInfo? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (topSendUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topSendUser.writeToParcel(parcel, flags)
        }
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

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelraRaResult) return false

        if (topSendUser != other.topSendUser) return false
        if (topReceiveUser != other.topReceiveUser) return false

        return true
    }

    override fun hashCode(): Int {
        // Null users hash as 0; for example, a sender hashing to 5 with no receiver gives 31 * 5 +
        // 0 = 155.
        var result = topSendUser?.hashCode() ?: 0
        result = 31 * result + (topReceiveUser?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringDecoder2.decode("PsS=unktrte(ceeMsUiRpoedl") + topSendUser +
            StringDecoder2.decode(",e=itUeore Revpsc") + topReceiveUser + ")"
    }

    companion object CREATOR : Parcelable.Creator<MelraRaResult> {
        override fun createFromParcel(parcel: Parcel): MelraRaResult {
            return MelraRaResult(
                if (parcel.readInt() == 0) null else MelraRaUserInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MelraRaUserInfo.CREATOR.createFromParcel(parcel),
            )
        }

        /**
         * Only allocates an array of the given size, with every slot null, for Parcel array reads.
         */
        override fun newArray(size: Int): Array<MelraRaResult?> {
            return arrayOfNulls(size)
        }
    }
}
