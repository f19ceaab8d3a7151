package com.prirerex.lite.vibe.app.live.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The live room's recharge gift bag, as queryGiftBagDetail returns it. The room's reward holder
 * shows the pay entry while show is set, counts down count seconds, and opens the pay dialog when
 * the bag is not available; the recharge dialog lists the rewards (it arrives there as a parcel).
 */
class RechargeRewardInfo(
    private val show: Boolean = false,
    private val count: Int = 0,
    private val firstTime: Boolean = false,
    private val available: Boolean = false,
    private val rewards: List<Reward>? = null
) : Parcelable {

    fun isShow(): Boolean = show

    /** Seconds left on the bag's countdown. */
    fun getCount(): Int = count

    fun isFirstTime(): Boolean = firstTime

    fun isAvailable(): Boolean = available

    fun rewards(): List<Reward>? = rewards

    fun isRewardEmpty(): Boolean = rewards.isNullOrEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (show) 1 else 0)
        dest.writeInt(count)
        dest.writeInt(if (firstTime) 1 else 0)
        dest.writeInt(if (available) 1 else 0)
        dest.writeTypedList(rewards)
    }

    /** One item of the bag (the recharge dialog's reward grid shows icon, name and count). */
    class Reward(
        val icon: String? = null,
        val name: String? = null,
        val count: Int = 0
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(icon)
            dest.writeString(name)
            dest.writeInt(count)
        }

        companion object CREATOR : Parcelable.Creator<Reward> {
            override fun createFromParcel(source: Parcel): Reward =
                Reward(source.readString(), source.readString(), source.readInt())

            override fun newArray(size: Int): Array<Reward?> = arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<RechargeRewardInfo> {
        override fun createFromParcel(source: Parcel): RechargeRewardInfo = RechargeRewardInfo(
            source.readInt() == 1,
            source.readInt(),
            source.readInt() == 1,
            source.readInt() == 1,
            source.createTypedArrayList(Reward.CREATOR)
        )

        override fun newArray(size: Int): Array<RechargeRewardInfo?> = arrayOfNulls(size)
    }
}
