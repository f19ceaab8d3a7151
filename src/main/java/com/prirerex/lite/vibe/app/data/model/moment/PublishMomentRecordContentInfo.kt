/*
 * Describes one record item of a published moment by its id, an optional item URL and a creation
 * time. It parcels them as int, string, long, and createFromParcel reads the same sequence back.
 * equals and hashCode cover all three fields even though each is private.
 */
package com.prirerex.lite.vibe.app.data.model.moment

import FieldFormatter.BuilderAppender
import StringDecoder.StringDecoder as StringDecoder2
import ToStringHelper.IntFieldAppender
import app.dispatch4.FieldAppender
import android.os.Parcel
import android.os.Parcelable

data class PublishMomentRecordContentInfo(
    private val id: Int = 0,
    private var itemUrl: String?=null,
    private var ctime: Long = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(itemUrl)
        parcel.writeLong(ctime)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PublishMomentRecordContentInfo) return false
        if (id != other.id) return false
        if (itemUrl != other.itemUrl) return false
        if (ctime != other.ctime) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        // With id 1, no itemUrl and ctime 0, this gives 31 * (31 * 1 + 0) + 0 = 961.
        result = 31 * result + (itemUrl?.hashCode() ?: 0)
        result = 31 * result + ctime.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("PoondMrIbtt=nelcoenmfeundhsRoi(Cit"))
        BuilderAppender.appendInt(builder, id, ",lr=ime Ut")
        FieldAppender.appendString(builder, itemUrl, ", temc=i")
        // ctime goes to the final helper together with the closing ')' character.
        return IntFieldAppender.appendAndClose(builder, ctime, ')')
    }

    companion object CREATOR : Parcelable.Creator<PublishMomentRecordContentInfo> {
        override fun createFromParcel(parcel: Parcel): PublishMomentRecordContentInfo {
            return PublishMomentRecordContentInfo(
                parcel.readInt(),
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PublishMomentRecordContentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
