/*
 * Attaches optional user info and an optional package item to a comment and carries both across a
 * Parcel. Each value is preceded by a 0 or 1 presence marker, which the Parcel constructor reads
 * in the same order.
 */
package com.prirerex.lite.vibe.app.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import com.prirerex.lite.vibe.app.data.model.user.PackageItem
import com.prirerex.lite.vibe.app.data.model.user.UserInfo
import StringDecoder.StringDecoder

data class CommentExtend(
    private var userInfo: UserInfo?,
    private var packageItem: PackageItem?
) : Parcelable {

    constructor() : this(null, null)

    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PackageItem.CREATOR.createFromParcel(parcel)
    )

    override fun toString(): String {
        // Null fields are concatenated as the text null.
        return StringDecoder.decode("CxemnfEItneosdnetu=o(mr") + userInfo +
            StringDecoder.decode(",eamIakgep tc=") + packageItem + ")"
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (userInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The ?. is needed because a var property cannot be smart-cast after the null check.
            // The flag 1 written just above tells the reader that a full UserInfo follows.
            userInfo?.writeToParcel(parcel, flags)
        }
        if (packageItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            packageItem?.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CommentExtend> {
        override fun createFromParcel(parcel: Parcel): CommentExtend {
            return CommentExtend(parcel)
        }

        override fun newArray(size: Int): Array<CommentExtend?> {
            return arrayOfNulls(size)
        }
    }
}
