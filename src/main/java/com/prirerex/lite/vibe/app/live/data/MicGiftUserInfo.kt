/*
 * Represents a user who can be picked as a gift recipient, built from a mic seat, from a UserInfo
 * or from raw values, and observable so a selection change redraws bound views. position takes the
 * seat's micId when built from a seat, is 1 when built from a UserInfo, and resetPosition sets it
 * back to 1. isSelect is view state only and is left out of equals, hashCode, toString and the
 * parcel, so a parceled copy always starts unselected.
 */
package com.prirerex.lite.vibe.app.live.data

import StringDecoder.StringDecoder

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

class MicGiftUserInfo(_position: Int, _uid: String?, _nickName: String?, _avatarUrl: String?, _role: String?) : BaseObservable(), Parcelable {

    var isSelect: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(12)
        }

    /**
     * The nickname and avatar come from the seat's user info, and both are null when the seat has
     * none.
     */
    constructor(liveMicUserInfo: LiveMicUserInfo) : this(liveMicUserInfo.micId, liveMicUserInfo.uid, liveMicUserInfo.micSeatUserInfo?.getNickname(), liveMicUserInfo.micSeatUserInfo?.getAvatarUrl(), liveMicUserInfo.role) {
    }

    /**
     * position is always 1 and role is null, so isOwner is false for users built this way.
     */
    constructor(userInfo: UserInfo) : this(1, userInfo.uid, userInfo.nickName, userInfo.avatarUrl, null)


    /**
     * micId，号位的标志
     */
    var position: Int = _position
        private set

    fun resetPosition() {
        position = 1
    }

    var uid: String? = _uid

    var nickName: String? = _nickName

    var avatarUrl: String? = _avatarUrl

    var role: String? = _role

    val isOwner: Boolean
        get() = role == "owner"

    /**
     * A call with four or fewer arguments resolves here and sets role to null; a call with all
     * five arguments goes to the primary constructor.
     */
    constructor(
        _position: Int = 1,
        _uid: String? = null,
        _nickName: String? = null,
        _avatarUrl: String? = null
    ) : this(_position, _uid, _nickName, _avatarUrl, null)


    override fun describeContents(): Int {
        return 0
    }


    /**
     * The equality check covers position, uid, nickName, avatarUrl and role, and not isSelect.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MicGiftUserInfo

        if (position != other.position) return false
        if (uid != other.uid) return false
        if (nickName != other.nickName) return false
        if (avatarUrl != other.avatarUrl) return false
        if (role != other.role) return false

        return true
    }

    override fun hashCode(): Int {
        var result = position
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + (nickName?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode("Msp=esGfnIoncoUiitit(ofir") + position +
            StringDecoder.decode(",ud =i") + uid +
            StringDecoder.decode(",mNka=inec ") + nickName +
            StringDecoder.decode(",Utvaar=la r") + avatarUrl +
            StringDecoder.decode(", role=") + role + ')'
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is position followed by four strings, and the reads in createFromParcel
        // must match it.
        parcel.writeInt(position)
        parcel.writeString(uid)
        parcel.writeString(nickName)
        parcel.writeString(avatarUrl)
        parcel.writeString(role)
    }

    companion object CREATOR : Parcelable.Creator<MicGiftUserInfo> {
        override fun createFromParcel(parcel: Parcel): MicGiftUserInfo {
            // Kotlin evaluates arguments left to right, so the reads follow the write order:
            // position, uid, nickName, avatarUrl, role.
            return MicGiftUserInfo(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<MicGiftUserInfo?> {
            return arrayOfNulls(size)
        }
    }

}
