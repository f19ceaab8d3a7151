/*
 * Item record that Gson parses from snake_case keys, and that moves between Android components as
 * a Parcelable.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ItemList(
    @SerializedName("item_amount")
    val itemAmount: Int,
    @SerializedName("item_describe")
    val itemDescribe: String?,
    @SerializedName("item_sub_type")
    val itemSubType: String?,
    @SerializedName("item_type")
    val itemType: String?,
    @SerializedName("item_display_url")
    val itemDisplayURL: String?,
    @SerializedName("item_valid")
    val itemValid: Boolean = false
) : Parcelable {

    /**
     * Exact, case-sensitive match; a null itemType gives false.
     */
    fun isCoin(): Boolean {
        return itemType == "coin"
    }

    /**
     * Write order is the format: createFromParcel reads the same six values in this order, so any
     * change must be made in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemAmount)
        parcel.writeString(itemDescribe)
        parcel.writeString(itemSubType)
        parcel.writeString(itemType)
        parcel.writeString(itemDisplayURL)
        // The flag travels as an int, 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (itemValid) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ItemList> {
        override fun createFromParcel(parcel: Parcel): ItemList {
            return ItemList(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ItemList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemList> = Creator()
    }
}
