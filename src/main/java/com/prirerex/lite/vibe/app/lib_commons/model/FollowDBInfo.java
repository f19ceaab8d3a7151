/*
 * Non-final AccountDBInfo subclass adding a rank time and a relationship string. Its getters
 * replace a null rankTime with 0 and a null relationship with a decoded default, so both getters
 * always return non-null values.
 */
package com.prirerex.lite.vibe.app.lib_commons.model;

import StringDecoder.StringDecoder;

public class FollowDBInfo extends AccountDBInfo {
    public static final int $stable = 8;

    private Integer rankTime = 0;

    private String relationship;

    public final Integer getRankTime() {
        Integer num = this.rankTime;
        return num == null ? Integer.valueOf(0) : num;
    }

    public final String getRelationship() {
        String str = this.relationship;
        return str == null ? StringDecoder.decode("") : str;
    }

    public final void setRankTime(Integer num) {
        this.rankTime = num;
    }

    public final void setRelationship(String str) {
        this.relationship = str;
    }
}
