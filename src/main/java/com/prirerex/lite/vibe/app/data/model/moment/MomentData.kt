/*
 * Carries one moment with its text, attachments, stats and extended author data as a Parcelable,
 * so it can travel in intents or bundles. The Parcel constructor must read fields in the same
 * order writeToParcel writes them. That order is four longs (id, publish time, uid, version), then
 * four nullable nested objects, each guarded by an int presence flag.
 */
package com.prirerex.lite.vibe.app.data.model.moment

import android.os.Parcel
import android.os.Parcelable

/**
 * 朋友圈数据
 */
data class MomentData(
    val momentId: Long,
    val publishAt: Long,
    val uid: Long,
    val version: Long,
    val text: RichText?,
    val attachments: AttachmentsProto?,
    val momentStats: MomentStatsProto?,
    val momentExtend: MomentExtend?
) : Parcelable {

    val views: Long = 0

    val commentCount: Long = 0

    val followStatus: String? = null

    /**
     * Reads the four longs, then reads a flag for each nested object and calls that type's creator
     * only when the flag is non-zero.
     */
    constructor(parcel: Parcel) : this(
        momentId = parcel.readLong(),
        publishAt = parcel.readLong(),
        uid = parcel.readLong(),
        version = parcel.readLong(),
        text = if (parcel.readInt() == 0) null else RichText.CREATOR.createFromParcel(parcel),
        attachments = if (parcel.readInt() == 0) null else AttachmentsProto.CREATOR.createFromParcel(parcel),
        momentStats = if (parcel.readInt() == 0) null else MomentStatsProto.CREATOR.createFromParcel(parcel),
        momentExtend = if (parcel.readInt() == 0) null else MomentExtend.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(momentId)
        parcel.writeLong(publishAt)
        parcel.writeLong(uid)
        parcel.writeLong(version)
        if (text == null) parcel.writeInt(0) else { parcel.writeInt(1); text.writeToParcel(parcel, flags) }
        if (attachments == null) parcel.writeInt(0) else { parcel.writeInt(1); attachments.writeToParcel(parcel, flags) }
        if (momentStats == null) parcel.writeInt(0) else { parcel.writeInt(1); momentStats.writeToParcel(parcel, flags) }
        // For example, when only momentExtend is present, the tail is 0, 0, 0, 1 followed by the
        // extend fields.
        if (momentExtend == null) parcel.writeInt(0) else { parcel.writeInt(1); momentExtend.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MomentData> {
        override fun createFromParcel(parcel: Parcel): MomentData {
            return MomentData(parcel)
        }

        override fun newArray(size: Int): Array<MomentData?> {
            return arrayOfNulls(size)
        }
    }
}
