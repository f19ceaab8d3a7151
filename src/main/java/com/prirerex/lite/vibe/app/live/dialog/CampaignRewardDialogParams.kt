/*
 * Moves a pop-up id, a rank and a list of reward items into a dialog by writing them to an Android
 * Parcel and rebuilding them from it. writeToParcel and the Parcel constructor must use the same
 * field order: id string, rank, item count, then each item. CREATOR hands the Parcel constructor
 * to the platform.
 */
package com.prirerex.lite.vibe.app.live.dialog

import android.os.Parcel
import android.os.Parcelable
import com.prirerex.lite.vibe.app.adapter.CampaignRewardItem

data class CampaignRewardDialogParams(
    val popId: String,
    val rank: Int,
    val items: List<CampaignRewardItem>,
) : Parcelable {

    /** Rank first, as the reward view model builds its empty default. */
    constructor(rank: Int, popId: String, items: List<CampaignRewardItem>) : this(popId, rank, items)

    /**
     * A null id string reads back as empty, so a round trip never yields a null popId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readInt(),
        // count followed by each item's own fields, no null markers
        parcel.readInt().let { size ->
            ArrayList<CampaignRewardItem>(size).apply {
                for (index in 0 until size) {
                    // This call pairs with item.writeToParcel in writeToParcel; if only one side
                    // changes to writeParcelable, every later read shifts.
                    add(CampaignRewardItem.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(popId)
        parcel.writeInt(rank)
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CampaignRewardDialogParams> {
            override fun createFromParcel(parcel: Parcel) = CampaignRewardDialogParams(parcel)
            override fun newArray(size: Int) = arrayOfNulls<CampaignRewardDialogParams>(size)
        }
    }
}
