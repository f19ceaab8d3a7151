package com.prirerex.lite.vibe.app.lib_commons.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A live room's wish gift: the gift the anchor wishes for, the gift that comes with following, how
 * often the progress refreshes, when the follow prompt appears and how many sends are left.
 */
public final class WishGiftModel implements Serializable {
    @SerializedName("wish_gift_info")
    private GiftInfo wishGiftInfo;

    @SerializedName("follow_gift_info")
    private GiftInfo followGiftInfo;

    @SerializedName("show_follow_gift")
    private boolean showFollowGift;

    @SerializedName("interval_second")
    private int intervalSecond;

    @SerializedName("follow_guide_duration")
    private int followGuideDuration;

    @SerializedName("can_follow_times")
    private int canFollowTimes;

    @SerializedName("remaining_times")
    private int remainingTimes;

    public final GiftInfo getWishGiftInfo() {
        return this.wishGiftInfo;
    }

    public final GiftInfo getFollowGiftInfo() {
        return this.followGiftInfo;
    }

    public final boolean isShowFollowGift() {
        return this.showFollowGift;
    }

    public final int getIntervalSecond() {
        return this.intervalSecond;
    }

    public final int getFollowGuideDuration() {
        return this.followGuideDuration;
    }

    public final int getCanFollowTimes() {
        return this.canFollowTimes;
    }

    public final void setCanFollowTimes(int times) {
        this.canFollowTimes = times;
    }

    public final int getRemainingTimes() {
        return this.remainingTimes;
    }

    public final void setRemainingTimes(int times) {
        this.remainingTimes = times;
    }
}
