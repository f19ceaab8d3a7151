/*
 * Describes one image of a moment by an optional type, a url, a width and a height, and writes it
 * field by field through a Parcel. A 0 or 1 marker comes ahead of the optional enum, and the
 * Parcel constructor reads in the same order.
 */
package com.prirerex.lite.vibe.app.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import StringDecoder.StringDecoder
import types.ImageType

data class ImageProto(
    private val imageType: ImageType?,
    private val url: String?,
    private val width: Int,
    private val height: Int
) : Parcelable {

    /**
     * Gives a null type and url, with width and height both 0.
     */
    constructor() : this(null, null, 0, 0)

    private constructor(parcel: Parcel) : this(
        imageType = if (parcel.readInt() == 0) null else ImageType.valueOf(parcel.readString()!!),
        url = parcel.readString(),
        width = parcel.readInt(),
        height = parcel.readInt()
    )

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("ItTeaamgeo=yi(gerPpom"))
        builder.append(imageType)
        builder.append(StringDecoder.decode(",ul =r"))
        builder.append(url)
        builder.append(StringDecoder.decode(", ihtw=d"))
        builder.append(width)
        builder.append(StringDecoder.decode(",= ehghti"))
        builder.append(height)
        builder.append(')')
        return builder.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (imageType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(imageType.name)
        }
        // url may be null, and writeString and readString carry a null through unchanged.
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    companion object CREATOR : Parcelable.Creator<ImageProto> {
        override fun createFromParcel(parcel: Parcel): ImageProto {
            return ImageProto(parcel)
        }

        override fun newArray(size: Int): Array<ImageProto?> {
            return arrayOfNulls(size)
        }
    }
}
