/*
 * Describes a gift by id, name, icon, type, displayed coin price and amount, and makes it
 * Parcelable so it can pass between Android components. writeToParcel and the Parcel constructor
 * handle the six values in declaration order, and the companion named CREATOR connects them.
 */
package com.prirerex.lite.vibe.app.data.model.gift

import android.os.Parcel
import android.os.Parcelable
import StringDecoder.StringDecoder

data class Gift(
    val giftId: Long,
    val giftName: String?,
    val giftIcon: String?,
    val giftType: String?,
    val giftDisplayCoins: Long,
    val amount: Long
) : Parcelable {

    /**
     * Sets every number to 0 and every string to null.
     */
    constructor() : this(0L, null, null, null, 0L, 0L)

    /**
     * Reads in exactly the order writeToParcel writes, with the three strings between the id and
     * the two Long values. Null strings come back as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong()
    )

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Gtgtf(f=diiI"))
        builder.append(giftId)
        builder.append(StringDecoder.decode(",mNta=igef "))
        builder.append(giftName)
        builder.append(StringDecoder.decode(",oItc=ignf "))
        builder.append(giftIcon)
        builder.append(StringDecoder.decode(",pTty=igef "))
        builder.append(giftType)
        builder.append(StringDecoder.decode(",snDii=af oCsilpgyt"))
        builder.append(giftDisplayCoins)
        builder.append(StringDecoder.decode(",= mnuato"))
        builder.append(amount)
        builder.append(')')
        return builder.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(giftId)
        parcel.writeString(giftName)
        parcel.writeString(giftIcon)
        parcel.writeString(giftType)
        parcel.writeLong(giftDisplayCoins)
        parcel.writeLong(amount)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * for.
     */
    companion object CREATOR : Parcelable.Creator<Gift> {
        override fun createFromParcel(parcel: Parcel): Gift {
            return Gift(parcel)
        }

        override fun newArray(size: Int): Array<Gift?> {
            return arrayOfNulls(size)
        }
    }
}
