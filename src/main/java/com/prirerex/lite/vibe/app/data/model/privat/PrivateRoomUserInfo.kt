/*
 * Pairs an optional user profile with an optional package item and carries both through an Android
 * Parcel. Each part goes behind an int marker, 0 for null or 1 for present, with the user first.
 */
package com.prirerex.lite.vibe.app.data.model.privat

import android.os.Parcel
import android.os.Parcelable
import com.prirerex.lite.vibe.app.data.model.user.PackageItem
import com.prirerex.lite.vibe.app.data.model.user.UserInfo

data class PrivateRoomUserInfo(
        @get:JvmName("userInfoValue")
        val userInfo: UserInfo?,
        val packageItem: PackageItem?
) : Parcelable {

    /**
     * Builds an instance with both parts null, which writeToParcel encodes as two zero markers.
     */
    constructor() : this(null, null)

    /** The user's profile, under the getter name the call controller calls. */
    fun getUserInfo(): UserInfo? = userInfo

    /**
     * Reads markers and objects in writeToParcel's order, so the package item decodes only after
     * the user's bytes are consumed.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().run { if (this == 0) null else UserInfo.CREATOR.createFromParcel(parcel) },
            parcel.readInt().run { if (this == 0) null else PackageItem.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (userInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                userInfo.writeToParcel(this, flags)
            }
            if (packageItem == null) {
                writeInt(0)
            } else {
                writeInt(1)
                packageItem.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PrivateRoomUserInfo> {
        override fun createFromParcel(parcel: Parcel): PrivateRoomUserInfo {
            return PrivateRoomUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<PrivateRoomUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
