/*
 * Groups the optional user profile, extra moment details and package item attached to a moment,
 * and parcels them as three nullable sections. Each section is written as an int flag, followed by
 * that object's own parcel data only when the flag is 1. The reader mirrors this order.
 */
package com.prirerex.lite.vibe.app.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import com.prirerex.lite.vibe.app.data.model.user.PackageItem
import com.prirerex.lite.vibe.app.data.model.user.UserInfo

/**
 * 朋友圈扩展数据
 */
data class MomentExtend(
    val userInfo: UserInfo?,
    val extendData: MomentExtendData?,
    val packageItem: PackageItem?
) : Parcelable {

    /**
     * Creates an instance with all three sections null, which writes to a parcel as three 0 flags.
     */
    constructor() : this(null, null, null)

    constructor(parcel: Parcel) : this(
        userInfo = if (parcel.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(parcel),
        extendData = if (parcel.readInt() == 0) null else MomentExtendData.CREATOR.createFromParcel(parcel),
        packageItem = if (parcel.readInt() == 0) null else PackageItem.CREATOR.createFromParcel(parcel)
    )

    /**
     * The order is userInfo, extendData, packageItem. Reordering these writes without changing the
     * constructor makes it misread the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (userInfo == null) parcel.writeInt(0) else { parcel.writeInt(1); userInfo.writeToParcel(parcel, flags) }
        if (extendData == null) parcel.writeInt(0) else { parcel.writeInt(1); extendData.writeToParcel(parcel, flags) }
        if (packageItem == null) parcel.writeInt(0) else { parcel.writeInt(1); packageItem.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MomentExtend> {
        override fun createFromParcel(parcel: Parcel): MomentExtend {
            return MomentExtend(parcel)
        }

        override fun newArray(size: Int): Array<MomentExtend?> {
            return arrayOfNulls(size)
        }
    }
}
