/*
 * Describes a dress-up item made of five optional strings about its resources, an expiry time, and
 * an optional nested ChatFrameItem. The strings and expiry are written to a Parcel in declaration
 * order, followed by the frame behind an int presence flag. createFromParcel rebuilds the object
 * from the same sequence and hands the nested frame to ChatFrameItem.CREATOR. equals and hashCode
 * cover all seven values, including the frame's own equality.
 */
package com.prirerex.lite.vibe.app.data.model.user

import StringDecoder.StringDecoder

import LongAppenders.AppBootstrap

import android.os.Parcel
import android.os.Parcelable

import app.dispatch4.FieldAppender

class DressUpData(
    val name: String?,
    val rscType: String?,
    val icon: String?,
    val animUrl: String?,
    rscUrl: String?,
    val expireAt: Long,
    val chatFrameRsc: ChatFrameItem?,
) : Parcelable {

    /**
     * Only this field is a var, with a private setter. Nothing in the class assigns it after
     * construction.
     */
    var rscUrl: String? = rscUrl
        private set

    /**
     * The no-argument form gives all-null strings, no frame and an expireAt of 0.
     */
    constructor() : this(null, null, null, null, null, 0L, null)

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Da=tenpsemrU(asaD"))
        FieldAppender.append(builder, name, ",ep=rTc ys")
        FieldAppender.append(builder, rscType, ", icon=")
        FieldAppender.append(builder, icon, ",lr=ami Un")
        FieldAppender.append(builder, animUrl, ",= srUrlc")
        FieldAppender.append(builder, rscUrl, ",Arie=xetp ")
        AppBootstrap.appendLongAndLabel(builder, expireAt, ",acRFh=c temasr")
        // The nested frame is appended through its own toString. When it is absent, StringBuilder
        // writes the text null.
        return builder.append(chatFrameRsc).append(')').toString()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DressUpData) return false
        return name == other.name &&
            rscType == other.rscType &&
            icon == other.icon &&
            animUrl == other.animUrl &&
            rscUrl == other.rscUrl &&
            expireAt == other.expireAt &&
            chatFrameRsc == other.chatFrameRsc
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (rscType?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (animUrl?.hashCode() ?: 0)
        result = 31 * result + (rscUrl?.hashCode() ?: 0)
        result = 31 * result + expireAt.hashCode()
        result = 31 * result + (chatFrameRsc?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(rscType)
        parcel.writeString(icon)
        parcel.writeString(animUrl)
        parcel.writeString(rscUrl)
        parcel.writeLong(expireAt)
        val chatFrameItem = chatFrameRsc
        // A 0 flag means no frame. After a 1, the frame's six strings follow at once, and the
        // reader calls ChatFrameItem.CREATOR only after a non-zero flag.
        if (chatFrameItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            chatFrameItem.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DressUpData> {
        override fun createFromParcel(parcel: Parcel): DressUpData =
            DressUpData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else ChatFrameItem.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int): Array<DressUpData?> =
            arrayOfNulls(size)
    }
}
