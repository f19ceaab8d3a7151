/*
 * A UserInfo subclass that adds a rank_time value mapped by Gson and can turn itself into a
 * BlockDBInfo.
 */
package com.prirerex.lite.vibe.app.lib_commons.model;

import com.google.gson.annotations.SerializedName;

public final class BlockInfo extends UserInfo {
    public static final int $stable = 8;

    @SerializedName("rank_time")
    private Integer rankTime = 0;

    public final Integer getRankTime() {
        Integer num = this.rankTime;
        return num == null ? Integer.valueOf(0) : num;
    }

    /**
     * Only the uid and rank time are carried over, and the rank time goes through getRankTime, so
     * a null rank time is stored as 0.
     */
    public final BlockDBInfo toDBInfo() {
        BlockDBInfo blockDBInfo = new BlockDBInfo();
        blockDBInfo.setUid(getUid());
        blockDBInfo.setRankTime(getRankTime());
        return blockDBInfo;
    }

    public final void setRankTime(Integer num) {
        this.rankTime = num;
    }
}
