/*
 * Carries an anchor's uid, nickname and avatar, plus an agent uid, a numeric uid and a transfer
 * flag, and passes them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the six values in the same order. That order is not the declaration
 * order: uid comes first, then the three anchor strings, then the flag as an int, and agentUid
 * comes last. CREATOR connects the two methods for the framework.
 */
package com.prirerex.lite.vibe.app.data.model.follow

import android.os.Parcel
import android.os.Parcelable
import StringDecoder.StringDecoder

data class AfterCallActionFollowData(
    val anchorUid: String,
    val anchorNickname: String,
    val anchorAvatar: String,
    private val agentUid: String,
    private val uid: Long,
    private val isTransfer: Boolean,
) : Parcelable {

    /**
     * Kotlin evaluates named arguments in the order they are written here, so this list sets the
     * read order and must match writeToParcel. Each !! throws if the parcel holds a null string at
     * that position.
     */
    private constructor(parcel: Parcel) : this(
        uid = parcel.readLong(),
        anchorUid = parcel.readString()!!,
        anchorNickname = parcel.readString()!!,
        anchorAvatar = parcel.readString()!!,
        isTransfer = parcel.readInt() != 0,
        agentUid = parcel.readString()!!
    )

    /**
     * Fills the four strings through StringDecoder.decode, sets uid to 0 and sets the flag to
     * false.
     */
    constructor() : this(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        0L,
        false
    )

    override fun hashCode(): Int {
        // Folds the six fields with factor 31 in parcel order. For example, a uid of 5 starts
        // result at 5, and the next step gives 5*31 plus the hash of anchorUid.
        var result = uid.hashCode()
        result = result * 31 + anchorUid.hashCode()
        result = result * 31 + anchorNickname.hashCode()
        result = result * 31 + anchorAvatar.hashCode()
        result = result * 31 + isTransfer.hashCode()
        result = result * 31 + agentUid.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("AloaeiDftarFic(Auntwllaoo=dlCt"))
        builder.append(uid)
        builder.append(StringDecoder.decode(",Uhnacr=do i"))
        builder.append(anchorUid)
        builder.append(StringDecoder.decode(",N=ianonem hkccar"))
        builder.append(anchorNickname)
        builder.append(StringDecoder.decode(",Aaton=r havcar"))
        builder.append(anchorAvatar)
        builder.append(StringDecoder.decode(",sT re=snaifr"))
        builder.append(isTransfer)
        builder.append(StringDecoder.decode(",itnU=gade "))
        builder.append(agentUid)
        builder.append(')')
        return builder.toString()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeString(anchorUid)
        parcel.writeString(anchorNickname)
        parcel.writeString(anchorAvatar)
        // Booleans are written as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isTransfer) 1 else 0)
        parcel.writeString(agentUid)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AfterCallActionFollowData> {
            override fun createFromParcel(parcel: Parcel) = AfterCallActionFollowData(parcel)

            override fun newArray(size: Int) = arrayOfNulls<AfterCallActionFollowData>(size)
        }
    }
}
