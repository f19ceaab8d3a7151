/*
 * Holds one round's details as mapped from JSON by the Gson field names, and carries them between
 * Android components as a Parcel. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them. The nested time and result objects are each preceded by an int
 * presence flag, and CREATOR builds every instance through that constructor.
 */
package com.prirerex.lite.vibe.app.live.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.model3.MelraRaStatus

data class MelraRaDetailInfo constructor(
    @SerializedName("round_id")
    private val roundId: String? = "",
    @SerializedName("live_id")
    private val liveId: String? = "",
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("time_info")
    val timeInfo: MelraRaTimeInfo? = null,
    @SerializedName("result")
    private val result: MelraRaResultInfo? = null,
) : Parcelable {
    /**
     * 是否为活动状态
     */
    fun isStatusActive(): Boolean
        = status == MelraRaStatus.PICK_ME_STATUS_PROCESSING.value || status == MelraRaStatus.PICK_ME_STATUS_RESULT.value

    /**
     * Reads roundId, liveId and status first. For each nested object, a flag of 0 gives null and
     * any other value means the object's fields follow. Changing this order without changing
     * writeToParcel to match corrupts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            MelraRaTimeInfo.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            MelraRaResultInfo.CREATOR.createFromParcel(parcel)
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roundId)
        parcel.writeString(liveId)
        parcel.writeInt(status)
        // Writes 0 for a missing object and 1 before a present one, so the reader knows whether to
        // call the nested creator.
        if (timeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            timeInfo.writeToParcel(parcel, flags)
        }

        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            result.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MelraRaDetailInfo> {
        override fun createFromParcel(parcel: Parcel): MelraRaDetailInfo {
            return MelraRaDetailInfo(parcel)
        }

        override fun newArray(size: Int): Array<MelraRaDetailInfo?> {
            return arrayOfNulls(size)
        }
    }
}
