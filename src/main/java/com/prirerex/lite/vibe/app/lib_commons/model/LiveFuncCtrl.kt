/*
 * Holds on/off flags for live-room features, parsed by Gson with every flag defaulting to false
 * and passed between Android components as a Parcelable. writeToParcel packs each flag as an int
 * in declaration order. Creator then unpacks them by position straight into the constructor, so
 * the two lists must stay aligned.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LiveFuncCtrl(
    @SerializedName("gift_box")
    val giftBox: Boolean = false,
    @SerializedName("game")
    val game: Boolean = false,
    @SerializedName("super_win")
    val superWin: Boolean = false,
    @SerializedName("banner")
    val banner: Boolean = false,
    @SerializedName("game_banner")
    val gameBanner: Boolean = false,
    @SerializedName("wish_gift")
    val wishGift: Boolean = false,
    @SerializedName("coin_rank")
    val coinRank: Boolean = false
) : Parcelable {

    /**
     * Adding a flag means adding a write here and a read in createFromParcel at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (giftBox) 1 else 0)
        parcel.writeInt(if (game) 1 else 0)
        parcel.writeInt(if (superWin) 1 else 0)
        parcel.writeInt(if (banner) 1 else 0)
        parcel.writeInt(if (gameBanner) 1 else 0)
        parcel.writeInt(if (wishGift) 1 else 0)
        parcel.writeInt(if (coinRank) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LiveFuncCtrl> {
        override fun createFromParcel(parcel: Parcel): LiveFuncCtrl {
            // Each read turns a non-zero int into true, and the reads fill the parameters by
            // position, from giftBox through coinRank.
            return LiveFuncCtrl(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LiveFuncCtrl?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveFuncCtrl> = Creator()
    }
}
