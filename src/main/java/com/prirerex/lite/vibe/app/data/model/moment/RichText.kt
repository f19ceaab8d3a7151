/*
 * Keeps a text in both plain and rich forms plus a version number, and parcels them as string,
 * string, long. Either text may be null. createFromParcel reads the fields back in the order
 * writeToParcel wrote them.
 */
package com.prirerex.lite.vibe.app.data.model.moment

import StringDecoder.StringDecoder as StringDecoder2
import ToStringHelper.IntFieldAppender
import android.os.Parcel
import android.os.Parcelable
import app.dispatch4.FieldAppender

data class RichText(
    private val plain: String? = null,
    private val rich: String? = null,
    private val version: Long = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(plain)
        parcel.writeString(rich)
        parcel.writeLong(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RichText) return false

        if (plain != other.plain) return false
        if (rich != other.rich) return false
        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        // Null texts hash as 0; with both texts null and version 2, the result is 31 * (31 * 0 +
        // 0) + 2 = 2, since Long.hashCode(2) is 2.
        var result = plain?.hashCode() ?: 0
        result = 31 * result + (rich?.hashCode() ?: 0)
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("R(caxh=nielpTit"))
        FieldAppender.appendString(builder, plain, ", rich=")
        FieldAppender.appendString(builder, rich, ",no=vsr ie")
        return IntFieldAppender.appendAndClose(builder, version, ')')
    }

    companion object CREATOR : Parcelable.Creator<RichText> {
        override fun createFromParcel(parcel: Parcel): RichText {
            // The two strings are read by position, so plain must come first to match
            // writeToParcel.
            return RichText(
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<RichText?> {
            return arrayOfNulls(size)
        }
    }
}
