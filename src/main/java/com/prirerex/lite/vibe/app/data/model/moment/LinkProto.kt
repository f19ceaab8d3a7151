/*
 * Describes a link in a moment by an optional type, icon, title and url, and carries it across a
 * Parcel. A 0 or 1 marker and then the enum name come first, followed by the three nullable
 * strings in declaration order.
 */
package com.prirerex.lite.vibe.app.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import StringDecoder.StringDecoder
import types.LinkType

data class LinkProto(
    private val linkType: LinkType?,
    private val icon: String?,
    private val title: String?,
    private val url: String?
) : Parcelable {

    constructor() : this(null, null, null, null)

    private constructor(parcel: Parcel) : this(
        linkType = if (parcel.readInt() == 0) null else LinkType.valueOf(parcel.readString()!!),
        icon = parcel.readString(),
        title = parcel.readString(),
        url = parcel.readString()
    )

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Lopoyt=iPiTkekl(nnr"))
        builder.append(linkType)
        builder.append(StringDecoder.decode(", icon="))
        builder.append(icon)
        builder.append(StringDecoder.decode(", ielt=t"))
        builder.append(title)
        builder.append(StringDecoder.decode(",ul =r"))
        builder.append(url)
        builder.append(')')
        return builder.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (linkType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(linkType.name)
        }
        // The three strings are read back by position, so swapping any two here would swap icon,
        // title and url on the reading side.
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<LinkProto> {
        override fun createFromParcel(parcel: Parcel): LinkProto {
            return LinkProto(parcel)
        }

        override fun newArray(size: Int): Array<LinkProto?> {
            return arrayOfNulls(size)
        }
    }
}
