/*
 * Describes a video by its AuditScene type, URL, preview URL and duration, and parcels them so
 * that CREATOR reads the fields in the order writeToParcel writes them. The enum is optional, so
 * it gets its own presence marker. The nullable strings rely on Parcel's own null handling
 * instead.
 */
package com.prirerex.lite.vibe.app.data.model.moment

import app.livecall.DebugFieldFormatter.TextBuilders
import StringDecoder.StringDecoder as StringDecoder2
import android.os.Parcel
import android.os.Parcelable
import app.dispatch4.FieldAppender
import audit.AuditScene

data class VideoProto(
    private val videoType: AuditScene? = null,
    private val url: String?=null,
    private val previewUrl: String?=null,
    private val duration: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 marker means there is no videoType. Otherwise 1 is followed by the constant's name,
        // which valueOf must still recognise on read, or it throws IllegalArgumentException.
        if (videoType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(videoType.name)
        }
        parcel.writeString(url)
        parcel.writeString(previewUrl)
        parcel.writeInt(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoProto) return false

        if (videoType != other.videoType) return false
        if (url != other.url) return false
        if (previewUrl != other.previewUrl) return false
        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = videoType?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (previewUrl?.hashCode() ?: 0)
        // duration is added as is; with every other field null and duration 7, the hash is 7.
        result = 31 * result + duration
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("VtToddieoo=yv(eerPpoi"))
        // StringBuilder appends a null videoType as the text null.
        builder.append(videoType)
        builder.append(StringDecoder2.decode(",ul =r"))
        FieldAppender.appendString(builder, url, ",we lr=reipUv")
        FieldAppender.appendString(builder, previewUrl, ",otai=udnr ")
        return TextBuilders.appendAndClose(builder, duration, ')')
    }

    companion object CREATOR : Parcelable.Creator<VideoProto> {
        override fun createFromParcel(parcel: Parcel): VideoProto {
            return VideoProto(
                if (parcel.readInt() == 0) null else AuditScene.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoProto?> {
            return arrayOfNulls(size)
        }
    }
}
