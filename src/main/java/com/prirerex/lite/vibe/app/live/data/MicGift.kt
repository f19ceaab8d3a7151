/*
 * Describes a gift with its display price, amount, animation length and animation file. It is
 * built by Gson from the annotated keys or rebuilt from a Parcel. All eight fields take part in
 * equals and hashCode and are printed by toString. writeToParcel writes the three id, name and
 * icon strings first, then the three ints, then the two animation strings. createFromParcel reads
 * them back in that same order and then rearranges them into the constructor's order, which starts
 * with the three ints.
 */
package com.prirerex.lite.vibe.app.live.data

import StringDecoder.StringDecoder

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MicGift(
    @field:SerializedName("display_coins")
    val giftDisplayCoins: Int,
    @field:SerializedName("amount")
    val amount: Int,
    @field:SerializedName("animation_duration_sec")
    val animationDurationSec: Int,
    @field:SerializedName("gift_id")
    val giftId: String,
    @field:SerializedName("gift_name")
    val giftName: String,
    @field:SerializedName("gift_icon")
    val giftIcon: String,
    @field:SerializedName("animation_file_type")
    val animationFileType: String,
    @field:SerializedName("animation_file_url")
    val animationFileUrl: String
) : Parcelable {

    /**
     * No-argument constructor: the counts and duration start at 0 and every non-null String field
     * gets a StringDecoder value, so none of them starts unset.
     */
    constructor() : this(
        0,
        0,
        0,
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This requires the exact same runtime class, so the cast below cannot fail once this
        // check passes.
        if (javaClass != other?.javaClass) return false

        other as MicGift

        if (giftId != other.giftId) return false
        if (giftName != other.giftName) return false
        if (giftIcon != other.giftIcon) return false
        if (giftDisplayCoins != other.giftDisplayCoins) return false
        if (amount != other.amount) return false
        if (animationDurationSec != other.animationDurationSec) return false
        if (animationFileType != other.animationFileType) return false
        if (animationFileUrl != other.animationFileUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals; the order only changes the hash value, not which gifts
        // count as equal.
        var result = giftId.hashCode()
        result = 31 * result + giftName.hashCode()
        result = 31 * result + giftIcon.hashCode()
        result = 31 * result + giftDisplayCoins
        result = 31 * result + amount
        result = 31 * result + animationDurationSec
        result = 31 * result + animationFileType.hashCode()
        result = 31 * result + animationFileUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode("MgcttG=diffiiI(") + giftId +
            StringDecoder.decode(",mNta=igef ") + giftName +
            StringDecoder.decode(",oItc=ignf ") + giftIcon +
            StringDecoder.decode(",snDii=af oCsilpgyt") + giftDisplayCoins +
            StringDecoder.decode(",= mnuato") + amount +
            StringDecoder.decode(",iiaDetnaSn tumioa=crno") + animationDurationSec +
            StringDecoder.decode(",iymeiTt=ionaaFepn l") + animationFileType +
            StringDecoder.decode(",iraUt=Fi ellnnoaim") + animationFileUrl + ')'
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The strings are written first and the ints after them, and createFromParcel must
            // read them in exactly this order.
            writeString(giftId)
            writeString(giftName)
            writeString(giftIcon)
            writeInt(giftDisplayCoins)
            writeInt(amount)
            writeInt(animationDurationSec)
            writeString(animationFileType)
            writeString(animationFileUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<MicGift> {
        override fun createFromParcel(parcel: Parcel): MicGift {
            // Read in the same order as writeToParcel
            val giftId = parcel.readString()!!
            val giftName = parcel.readString()!!
            val giftIcon = parcel.readString()!!
            val giftDisplayCoins = parcel.readInt()
            val amount = parcel.readInt()
            val animationDurationSec = parcel.readInt()
            val animationFileType = parcel.readString()!!
            val animationFileUrl = parcel.readString()!!
            // The values arrive in parcel order (id, name, icon, coins, amount, duration, type,
            // url) and are passed in constructor order, with coins, amount and duration first.
            return MicGift(
                giftDisplayCoins,
                amount,
                animationDurationSec,
                giftId,
                giftName,
                giftIcon,
                animationFileType,
                animationFileUrl
            )
        }

        override fun newArray(size: Int): Array<MicGift?> {
            return arrayOfNulls(size)
        }
    }
}
