/*
 * Holds a gift level snapshot that Gson fills from the JSON keys in the annotations and that is
 * passed between Android components as a Parcelable. The Parcel constructor reads fields in the
 * order writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.prirerex.lite.vibe.app.live.liveroom.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExtraGiftSpecieInfo(
    @SerializedName("current_level")
    val currentLevel: Int,
    @SerializedName("current_specie_rate")
    val currentSpecieRate: Float,       //当前种资产取值
    @SerializedName("specie_to_upgrade")
    val specieToUpgrade: Int,
    @SerializedName("is_top_level")
    val isTopLevel: Boolean,            //是否最大等级
    @SerializedName("deeplink")
    val deeplink: String?,              //页面入口deeplink
    @SerializedName("top_specie_rate")
    val topSpecieRate: Float,           //可取到的最大种资产取值
) : Parcelable {
    /**
     * Reads must mirror writeToParcel: int, float, int, Boolean as int, nullable String, float.
     * Reordering either side shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentLevel)
        parcel.writeFloat(currentSpecieRate)
        parcel.writeInt(specieToUpgrade)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isTopLevel) 1 else 0)
        parcel.writeString(deeplink)
        parcel.writeFloat(topSpecieRate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtraGiftSpecieInfo> {
        override fun createFromParcel(parcel: Parcel): ExtraGiftSpecieInfo {
            return ExtraGiftSpecieInfo(parcel)
        }

        override fun newArray(size: Int): Array<ExtraGiftSpecieInfo?> {
            return arrayOfNulls(size)
        }
    }
}
