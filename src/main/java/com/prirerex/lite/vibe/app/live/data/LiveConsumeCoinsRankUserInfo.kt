/*
 * Holds one user entry with id, type, level, avatar frame and avatar URL, filled by Gson from the
 * JSON keys in the annotations and passed between Android components as a Parcelable. The parcel
 * order is uid, utype, avatarUrl, displayLevel, avatarFrame, which is not the constructor order,
 * so writeToParcel and createFromParcel must change together. equals and hashCode cover the same
 * five fields, so rows with equal values count as the same entry.
 */
package com.prirerex.lite.vibe.app.live.data

import StringDecoder.StringDecoder

import android.os.Parcel
import android.os.Parcelable

import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem
import com.google.gson.annotations.SerializedName

class LiveConsumeCoinsRankUserInfo(
    @field:SerializedName("uid")
    val uid: String?,
    @field:SerializedName("utype")
    val utype: String?,
    @field:SerializedName("display_level")
    val displayLevel: Int,
    @field:SerializedName("avatar_frame")
    val avatarFrame: BagResItem?,
    @field:SerializedName("avatar_url")
    val avatarUrl: String?
) : Parcelable {


    /**
     * No-argument constructor with every nullable field null and level 0, for callers that build
     * the object before filling it.
     */
    constructor() : this(null, null, 0, null, null)

    override fun toString(): String {
        return StringDecoder.decode("LuRI=mnoCnnes(ssvkiUnfiediooreCua") + uid +
            StringDecoder.decode(", tepu=y") + utype +
            StringDecoder.decode(",Utvaar=la r") + avatarUrl +
            StringDecoder.decode(",ydvli=l peLsea") + displayLevel +
            StringDecoder.decode(",Fveratrma aa=") + avatarFrame + ')'
    }

    /**
     * Compares all five fields; avatarFrame equality is whatever BagResItem.equals defines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveConsumeCoinsRankUserInfo) return false

        if (uid != other.uid) return false
        if (utype != other.utype) return false
        if (avatarUrl != other.avatarUrl) return false
        if (displayLevel != other.displayLevel) return false
        if (avatarFrame != other.avatarFrame) return false

        return true
    }

    /**
     * Mixes the same fields as equals with the usual 31 multiplier, and a null field adds 0, so
     * equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (utype?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + displayLevel
        result = 31 * result + (avatarFrame?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(uid)
            writeString(utype)
            writeString(avatarUrl)
            writeInt(displayLevel)
            // writeSerializable stores the frame through Java serialization; a null frame is
            // written as null.
            writeSerializable(avatarFrame)
        }
    }

    /**
     * The companion is named CREATOR so Android finds it as the static CREATOR field that
     * Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<LiveConsumeCoinsRankUserInfo> {
        override fun createFromParcel(parcel: Parcel): LiveConsumeCoinsRankUserInfo {
            // Read in the same order as writeToParcel
            val uid = parcel.readString()
            val utype = parcel.readString()
            val avatarUrl = parcel.readString()
            val displayLevel = parcel.readInt()
            // The cast is to the nullable type, so a frame that was written as null reads back as
            // null without throwing.
            val avatarFrame = parcel.readSerializable() as BagResItem?
            return LiveConsumeCoinsRankUserInfo(
                uid,
                utype,
                displayLevel,
                avatarFrame,
                avatarUrl
            )
        }

        override fun newArray(size: Int): Array<LiveConsumeCoinsRankUserInfo?> {
            return arrayOfNulls(size)
        }
    }

}
