/*
 * Describes one private room theme and copies it through an Android Parcel as six strings, with
 * the theme type stored by its enum name.
 */
package com.prirerex.lite.vibe.app.data.model.privat

import android.os.Parcel
import android.os.Parcelable
import app.proto2.PrivateRoomTheme as FollowHolder

data class PrivateRoomThemeInfo constructor(
        val themeType: FollowHolder = FollowHolder.PRIVATE_ROOM_THEME_NONE,
        val themeIconUrl: String = "",
        val themeName: String = "",
        val titleIconUrl: String = "",
        val infoOptionIconUrl: String = "",
        val themeDesc: String? = null
) : Parcelable {

    /**
     * Declared in the class body, so it is left out of the parcel, equals, hashCode and copy, and
     * a rebuilt instance always starts unselected.
     */
    var isSelect = false
    /**
     * Reads in the same order writeToParcel writes. The first five values come from non-null
     * fields, hence the !!, while themeDesc may come back null.
     */
    constructor(parcel: Parcel) : this(
            FollowHolder.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(themeType.name)
            writeString(themeIconUrl)
            writeString(themeName)
            writeString(titleIconUrl)
            writeString(infoOptionIconUrl)
            writeString(themeDesc)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrivateRoomThemeInfo> {
        override fun createFromParcel(parcel: Parcel): PrivateRoomThemeInfo {
            return PrivateRoomThemeInfo(parcel)
        }

        override fun newArray(size: Int): Array<PrivateRoomThemeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
