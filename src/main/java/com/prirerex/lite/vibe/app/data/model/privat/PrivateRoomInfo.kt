/*
 * Carries a private room's id, owner profile, title, review count, call ability status and theme,
 * and writes them to and rebuilds them from an Android Parcel. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them. Each nullable object travels behind an
 * int marker, 0 for null and 1 for present.
 */
package com.prirerex.lite.vibe.app.data.model.privat

import android.os.Parcel
import android.os.Parcelable
import app.proto2.PrivateRoomCallAbilityStatus as AnchorChangeAvatarNotifyType
import com.prirerex.lite.vibe.app.data.model.user.UserInfo

data class PrivateRoomInfo(
        val uid: Long = 0,
        val userInfo: UserInfo? = null,
        var title: String? = null,
        private var positiveReviews: Long = 0,
        var callAbilityStatus: AnchorChangeAvatarNotifyType? = null,
        var useTheme: PrivateRoomThemeInfo? = null
) : Parcelable {

    /**
     * Reads the layout written by writeToParcel. On a nonzero marker the nested user or theme is
     * decoded in place from the same parcel, and the status is restored by name, so a name that
     * matches no constant makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readInt().run { if (this == 0) null else UserInfo.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readLong(),
            parcel.readInt().run { if (this == 0) null else AnchorChangeAvatarNotifyType.valueOf(parcel.readString()!!) },
            parcel.readInt().run { if (this == 0) null else PrivateRoomThemeInfo.CREATOR.createFromParcel(parcel) })

    /**
     * Both checks are false while callAbilityStatus is null.
     */
    fun isCallAbilityOn() = callAbilityStatus == AnchorChangeAvatarNotifyType.PRIVATE_ROOM_CALL_ABILITY_ON
    fun isCallAbilityNone() = callAbilityStatus == AnchorChangeAvatarNotifyType.PRIVATE_ROOM_CALL_ABILITY_NONE

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(uid)
            if (userInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                userInfo.writeToParcel(this, flags)
            }
            writeString(title)
            // positiveReviews is private but still goes into the parcel, so it survives a round
            // trip.
            writeLong(positiveReviews)
            val status = callAbilityStatus
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(status.name)
            }
            val theme = useTheme
            if (theme == null) {
                writeInt(0)
            } else {
                writeInt(1)
                theme.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PrivateRoomInfo> {
        override fun createFromParcel(parcel: Parcel): PrivateRoomInfo = PrivateRoomInfo(parcel)

        override fun newArray(size: Int): Array<PrivateRoomInfo?> = arrayOfNulls(size)
    }

}
