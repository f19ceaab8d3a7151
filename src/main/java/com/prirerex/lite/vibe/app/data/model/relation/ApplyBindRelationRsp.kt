/*
 * Holds a request token and an expiry time as an immutable value that can be passed between
 * components through a Parcel. Both equality and hashing use the two fields. writeToParcel's write
 * order is the order CREATOR reads back, so the two must always change together.
 */
package com.prirerex.lite.vibe.app.data.model.relation

import StringDecoder.StringDecoder

import ToStringHelper.IntFieldAppender

import android.os.Parcel
import android.os.Parcelable

import app.dispatch4.FieldAppender

class ApplyBindRelationRsp(
    private val requestToken: String,
    private val expireAt: Long,
) : Parcelable {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("AdnunnRspae=lqlooetRTiprsiBt(ekpye"))
        FieldAppender.append(builder, requestToken, ",Arie=xetp ")
        return IntFieldAppender.appendLongAndClose(builder, expireAt, ')')
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplyBindRelationRsp) return false
        return requestToken == other.requestToken && expireAt == other.expireAt
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + requestToken.hashCode()
        result = 31 * result + expireAt.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The token is written first and the long second. createFromParcel reads them back in that
        // order, and its !! throws if a null string comes back, so requestToken must stay
        // non-null.
        parcel.writeString(requestToken)
        parcel.writeLong(expireAt)
    }

    companion object CREATOR : Parcelable.Creator<ApplyBindRelationRsp> {
        override fun createFromParcel(parcel: Parcel): ApplyBindRelationRsp =
            ApplyBindRelationRsp(
                parcel.readString()!!,
                parcel.readLong(),
            )

        override fun newArray(size: Int): Array<ApplyBindRelationRsp?> =
            arrayOfNulls(size)
    }
}
