/*
 * Notification sent when a call ends, carrying the uid used to jump to a live room plus optional
 * guide data; it is Parcelable by hand, so it can travel in an Intent or Bundle.
 */
package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.user

import android.os.Parcel
import android.os.Parcelable
import com.prirerex.lite.vibe.app.lib_commons.model.GuideData
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.google.gson.annotations.SerializedName

/**
 * @property toUid 跳转这个参数可以去直播间
 */
data class CallEndToLiveRoomCmd(
        /**
         * 跳转这个参数可以去直播间
         */
        @SerializedName("to_uid")
        val toUid: String? = "",

        @SerializedName("guide_data")
        val guideData: GuideData? = null
) : NotificationCmd(), Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel: the toUid string first, then
     * guideData. Reordering or adding a field on only one side corrupts the decode.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(toUid)
        parcel.writeParcelable(guideData, flags)
    }

    companion object CREATOR : Parcelable.Creator<CallEndToLiveRoomCmd> {
        /**
         * Reads guideData with this class's class loader so the GuideData type can be found when
         * the parcel is read.
         */
        override fun createFromParcel(parcel: Parcel): CallEndToLiveRoomCmd {
            return CallEndToLiveRoomCmd(
                    parcel
                            .readString(),
                    parcel
                            .readParcelable(CallEndToLiveRoomCmd::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<CallEndToLiveRoomCmd?> {
            return arrayOfNulls(size)
        }
    }
}
