package com.prirerex.lite.vibe.app.lib_commons.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Which live-room features are open in this version: the chat limit, the feature switches and whether real lives show. */
data class PartOpenInfo(
    @SerializedName("version")
    val version: String? = null,

    @SerializedName("chat_count")
    val chatCount: Int = 0,

    @SerializedName("show_real_live")
    val showRealLive: Boolean = false,

    @SerializedName("live_func_ctrl")
    val liveFuncCtrl: LiveFuncCtrl? = null,
) : Serializable, Parcelable {

    /** Written in declaration order; the feature switches as a nullable parcelable. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        parcel.writeInt(chatCount)
        parcel.writeInt(if (showRealLive) 1 else 0)
        parcel.writeParcelable(liveFuncCtrl, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartOpenInfo> = object : Parcelable.Creator<PartOpenInfo> {
            override fun createFromParcel(parcel: Parcel): PartOpenInfo = PartOpenInfo(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readParcelable(LiveFuncCtrl::class.java.classLoader),
            )

            override fun newArray(size: Int): Array<PartOpenInfo?> = arrayOfNulls(size)
        }
    }
}
