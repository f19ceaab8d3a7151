/*
 * Carries one lucky gift win result that Gson fills from JSON and that Android components pass
 * around as a Parcelable. The CREATOR rebuilds an instance by reading the fields in the same order
 * that writeToParcel writes them.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LuckyGiftItem(
    @SerializedName("target_uid") var targetUid: String? = null,
    /** 幸运礼物倍数 **/
    @SerializedName("lucky_gift_won_mul") var luckyGiftWonMul: Int = 0,
    @SerializedName("lucky_gift_won_mul_show") val luckyGiftWonMulShow: Int = 0,
    @SerializedName("lucky_gift_won_coins") var luckyGiftWonCoins: Int = 0,
    @SerializedName("display_lucky_gift_won_coins") var displayLuckyGiftWonCoins: Int = 0,
    @SerializedName("lucky_gift_won_type") var luckyGiftWonType: Int = 0,
    @SerializedName("lucky_gift_won_msg_type") var luckyGiftWonMsgType: Int = 0,
) : Parcelable {
    /**
     * Reads one string and then six ints. This order must match writeToParcel field for field, or
     * the values end up in the wrong properties.
     */
    companion object CREATOR : Parcelable.Creator<LuckyGiftItem> {
        override fun createFromParcel(parcel: Parcel): LuckyGiftItem {
            // Arguments map to constructor parameters by position, so a targetUid written as null
            // reads back as null.
            return LuckyGiftItem(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LuckyGiftItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any new property must be added both here and in createFromParcel, at the same position in
     * each.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(targetUid)
        parcel.writeInt(luckyGiftWonMul)
        parcel.writeInt(luckyGiftWonMulShow)
        parcel.writeInt(luckyGiftWonCoins)
        parcel.writeInt(displayLuckyGiftWonCoins)
        parcel.writeInt(luckyGiftWonType)
        parcel.writeInt(luckyGiftWonMsgType)
    }
}
