/*
 * Carries one MelraRa round's identifiers, its MelraRaStatus, optional timing and an optional
 * MelraRaResult, and moves them across a Parcel. writeToParcel lays the fields out in a fixed
 * order and hands nested objects to their own writeToParcel, while CREATOR.createFromParcel reads
 * them back in exactly that order, so any change to one side must be mirrored on the other.
 * equals, hashCode and toString are written out by hand over the same five fields, including the
 * two private identifiers.
 */
package com.prirerex.lite.vibe.app.data.model.melrara

import StringDecoder.StringDecoder as StringDecoder2
import app.util.HashCombiner
import android.os.Parcel
import android.os.Parcelable
import app.dispatch4.FieldAppender
import app.melrara.MelraRaStatus

data class MelraRaInfo(
    private val liveId: String = StringDecoder2.decode(""),
    private val roundId: String = StringDecoder2.decode(""),
    val status: MelraRaStatus = MelraRaStatus.PICK_ME_STATUS_NONE,
    val timeInfo: MelraRaTimeInfo? = null,
    val result: MelraRaResult? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(liveId)
        parcel.writeString(roundId)
        // The enum goes over as its name, so renaming a MelraRaStatus constant makes older parcels
        // fail in valueOf with IllegalArgumentException.
        parcel.writeString(status.name)
        // A 0/1 int marker comes before each nullable child, and the child's fields follow inline
        // with no type tag, so only the matching CREATOR can read them.
        if (timeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            timeInfo.writeToParcel(parcel, flags)
        }
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            result.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelraRaInfo) return false

        if (liveId != other.liveId) return false
        if (roundId != other.roundId) return false
        if (status != other.status) return false
        if (timeInfo != other.timeInfo) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        var result = liveId.hashCode()
        result = HashCombiner.combine(roundId, 31 * result, 31)
        result = result + status.hashCode()
        result = 31 * result + (timeInfo?.hashCode() ?: 0)
        result = 31 * result + (this.result?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("Pfdn=(kelIeovciiMI"))
        FieldAppender.appendString(builder, liveId, ",dI=rnu do")
        FieldAppender.appendString(builder, roundId, ",= tutssa")
        // StringBuilder appends a null timeInfo or result as the text null.
        return builder.append(status).append(StringDecoder2.decode(",fIen=itom ")).append(timeInfo)
            .append(StringDecoder2.decode(",= elurts")).append(result).append(')').toString()
    }

    companion object CREATOR : Parcelable.Creator<MelraRaInfo> {
        override fun createFromParcel(parcel: Parcel): MelraRaInfo {
            return MelraRaInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                MelraRaStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else MelraRaTimeInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MelraRaResult.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<MelraRaInfo?> {
            return arrayOfNulls(size)
        }
    }
}
