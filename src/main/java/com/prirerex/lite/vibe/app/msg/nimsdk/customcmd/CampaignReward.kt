package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One reward item of a campaign notice: its icon and its name. Parcelled without a class name, the
 * icon first, then the name (the order the campaign dialog command writes and reads it).
 */
data class CampaignReward(
    @SerializedName("icon_url")
    val iconUrl: String? = null,

    @SerializedName("name")
    val name: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iconUrl)
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CampaignReward> {
            override fun createFromParcel(parcel: Parcel) = CampaignReward(parcel)
            override fun newArray(size: Int) = arrayOfNulls<CampaignReward>(size)
        }
    }
}
