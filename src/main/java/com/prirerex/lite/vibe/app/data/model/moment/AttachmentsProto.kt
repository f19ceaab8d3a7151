/*
 * Groups a moment's attachments, which are an optional type and optional lists of images, videos
 * and links, and sends them through a Parcel. Each nullable field is preceded by a 0 or 1 presence
 * int. Each list then has its size, followed by its elements written inline with their own
 * writeToParcel. The Parcel constructor mirrors this and rebuilds elements with each element
 * type's CREATOR, so both methods must keep the same field order and markers.
 */
package com.prirerex.lite.vibe.app.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import StringDecoder.StringDecoder
import types.AttachmentType
import java.util.ArrayList

data class AttachmentsProto(
    private val type: AttachmentType?,
    private val images: List<ImageProto>?,
    private val videos: List<VideoProto>?,
    private val links: List<LinkProto>?
) : Parcelable {

    constructor() : this(null, null, null, null)

    private constructor(parcel: Parcel) : this(
        type = if (parcel.readInt() == 0) null else AttachmentType.valueOf(parcel.readString()!!),
        images = if (parcel.readInt() == 0) null else {
            ArrayList<ImageProto>().apply {
                // The length comes from the size that writeToParcel wrote. A stored empty list
                // reads back as an empty ArrayList, not as null.
                val length = parcel.readInt()
                for (i in 0 until length) {
                    add(ImageProto.CREATOR.createFromParcel(parcel))
                }
            }
        },
        videos = if (parcel.readInt() == 0) null else {
            ArrayList<VideoProto>().apply {
                val length = parcel.readInt()
                for (i in 0 until length) {
                    add(VideoProto.CREATOR.createFromParcel(parcel))
                }
            }
        },
        links = if (parcel.readInt() == 0) null else {
            ArrayList<LinkProto>().apply {
                val length = parcel.readInt()
                for (i in 0 until length) {
                    add(LinkProto.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("An(ar=sePtoecpytmtohtt"))
        builder.append(type)
        builder.append(StringDecoder.decode(",= megisa"))
        builder.append(images)
        builder.append(StringDecoder.decode(",= ioevsd"))
        builder.append(videos)
        builder.append(StringDecoder.decode(", iskl=n"))
        builder.append(links)
        builder.append(')')
        return builder.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, images [a, b] writes 1, then 2, then a's fields, then b's fields. A
            // null list writes only 0, and an empty list writes 1 followed by 0.
            parcel.writeInt(images.size)
            // Elements are written without class information, so the reader has to know the
            // element type. This works because the constructor calls ImageProto.CREATOR directly.
            images.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (videos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videos.size)
            videos.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (links == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(links.size)
            links.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AttachmentsProto> {
        override fun createFromParcel(parcel: Parcel): AttachmentsProto {
            return AttachmentsProto(parcel)
        }

        override fun newArray(size: Int): Array<AttachmentsProto?> {
            return arrayOfNulls(size)
        }
    }
}
