/*
 * Holds up to six optional image URLs for a chat frame: a background, an alternate background, and
 * the four corners. It copies them through a Parcel. Every field is nullable, so writeToParcel and
 * createFromParcel move each string directly without presence flags. The six strings are written
 * and read by position only, so their order is the sole link between the two sides.
 */
package com.prirerex.lite.vibe.app.data.model.user

import app.livecall.DebugFieldFormatter as TextBuilders

import StringDecoder.StringDecoder

import android.os.Parcel
import android.os.Parcelable

import app.dispatch4.FieldAppender

class ChatFrameItem(
    val backgroundUrl: String?,
    val backgroundIosUrl: String?,
    val upperLeftUrl: String?,
    val upperRightUrl: String?,
    val lowerLeftUrl: String?,
    lowerRightUrl: String?,
) : Parcelable {

    /**
     * Unlike the other five values this one is a var, but its setter is private and nothing in the
     * class reassigns it. From outside it reads like the others.
     */
    var lowerRightUrl: String? = lowerRightUrl
        private set

    /**
     * Builds an instance with every URL null. It writes six null strings and compares equal to any
     * other all-null frame.
     */
    constructor() : this(null, null, null, null, null, null)

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("CecUrbdak=enIutlaFhorrt(magm"))
        FieldAppender.append(builder, backgroundUrl, ",orgUr=dc solanubIk")
        FieldAppender.append(builder, backgroundIosUrl, ",euUrp=l etfprL")
        FieldAppender.append(builder, upperLeftUrl, ",i hpltRrgrpuUe=")
        FieldAppender.append(builder, upperRightUrl, ",elUro=l etfwrL")
        FieldAppender.append(builder, lowerLeftUrl, ",i hwltRrgrolUe=")
        return TextBuilders.appendStringAndClose(builder, lowerRightUrl, ')')
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatFrameItem) return false
        return backgroundUrl == other.backgroundUrl &&
            backgroundIosUrl == other.backgroundIosUrl &&
            upperLeftUrl == other.upperLeftUrl &&
            upperRightUrl == other.upperRightUrl &&
            lowerLeftUrl == other.lowerLeftUrl &&
            lowerRightUrl == other.lowerRightUrl
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (backgroundUrl?.hashCode() ?: 0)
        result = 31 * result + (backgroundIosUrl?.hashCode() ?: 0)
        result = 31 * result + (upperLeftUrl?.hashCode() ?: 0)
        result = 31 * result + (upperRightUrl?.hashCode() ?: 0)
        result = 31 * result + (lowerLeftUrl?.hashCode() ?: 0)
        result = 31 * result + (lowerRightUrl?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundUrl)
        parcel.writeString(backgroundIosUrl)
        parcel.writeString(upperLeftUrl)
        parcel.writeString(upperRightUrl)
        parcel.writeString(lowerLeftUrl)
        parcel.writeString(lowerRightUrl)
    }

    companion object CREATOR : Parcelable.Creator<ChatFrameItem> {
        /**
         * Arguments are positional, so the six reads map to backgroundUrl through lowerRightUrl in
         * constructor order. Swapping two writes or two parameters would silently move URLs
         * between corners rather than fail.
         */
        override fun createFromParcel(parcel: Parcel): ChatFrameItem =
            ChatFrameItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<ChatFrameItem?> =
            arrayOfNulls(size)
    }
}
