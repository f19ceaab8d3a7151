/*
 * Holds a moment's link, follow status, call permission and live status, and parcels them field by
 * field. Strings use Parcel's nullable string encoding, and the boolean is stored as an int. The
 * enum is stored by its constant name behind a presence flag.
 */
package com.prirerex.lite.vibe.app.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import enums.AfterCallActionData

/**
 * 朋友圈扩展数据详情
 */
data class MomentExtendData(
    val deeplink: String?,
    val followStatus: String?,
    val canCall: Boolean,
    val liveStatus: AfterCallActionData?
) : Parcelable {

    constructor() : this(null, null, false, null)

    constructor(parcel: Parcel) : this(
        deeplink = parcel.readString(),
        followStatus = parcel.readString(),
        canCall = parcel.readInt() != 0,
        liveStatus = if (parcel.readInt() == 0) null else AfterCallActionData.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deeplink)
        parcel.writeString(followStatus)
        // Stored as 1 or 0; the reader treats any non-zero value as true.
        parcel.writeInt(if (canCall) 1 else 0)
        if (liveStatus == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeString(liveStatus.name) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MomentExtendData> {
        override fun createFromParcel(parcel: Parcel): MomentExtendData {
            return MomentExtendData(parcel)
        }

        override fun newArray(size: Int): Array<MomentExtendData?> {
            return arrayOfNulls(size)
        }
    }
}
