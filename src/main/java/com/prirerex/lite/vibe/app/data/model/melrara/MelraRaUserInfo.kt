/*
 * Holds one user's uid, nickname, avatar URL and score for a MelraRa result, and round-trips them
 * through a Parcel as long, string, string, long. MelraRaResult calls writeToParcel inline, so
 * this layout is also part of that parent's parcel.
 */
package com.prirerex.lite.vibe.app.data.model.melrara

import StringDecoder.StringDecoder as StringDecoder2
import ToStringHelper.IntFieldAppender
import app.util.HashCombiner
import android.os.Parcel
import android.os.Parcelable
import LongAppenders.AppBootstrap
import app.dispatch4.FieldAppender

data class MelraRaUserInfo(
    private val uid: Long = 0L,
    val nickname: String? = StringDecoder2.decode(""),
    val avatarUrl: String? = StringDecoder2.decode(""),
    val score: Long = 0L,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        // writeString accepts null and readString returns it, so nickname and avatarUrl stay
        // nullable across the round trip without a marker.
        parcel.writeString(nickname)
        parcel.writeString(avatarUrl)
        parcel.writeLong(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelraRaUserInfo) return false

        // uid is private but still counts in equality, so two users with the same visible fields
        // but different uids are not equal.
        if (uid != other.uid) return false
        if (nickname != other.nickname) return false
        if (avatarUrl != other.avatarUrl) return false
        if (score != other.score) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = HashCombiner.combine(nickname, 31 * result, 31)
        result = HashCombiner.combine(avatarUrl, result, 31)
        result = result + score.hashCode()
        return result
    }

    /**
     * Values are appended in declaration order, and score is passed to the final helper together
     * with the closing ')' character.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("PeiUus=nMi(odkIrcfe"))
        AppBootstrap.appendLong(builder, uid, ",mnka=inec ")
        FieldAppender.appendString(builder, nickname, ",Utvaar=la r")
        FieldAppender.appendString(builder, avatarUrl, ", cers=o")
        return IntFieldAppender.appendAndClose(builder, score, ')')
    }

    companion object CREATOR : Parcelable.Creator<MelraRaUserInfo> {
        override fun createFromParcel(parcel: Parcel): MelraRaUserInfo {
            return MelraRaUserInfo(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<MelraRaUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
