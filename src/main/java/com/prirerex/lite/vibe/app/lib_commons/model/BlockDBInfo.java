/*
 * Adds a nullable rankTime to AccountDBInfo, starting at 0; its getter returns 0 whenever the
 * field has been set to null.
 */
package com.prirerex.lite.vibe.app.lib_commons.model;

public final class BlockDBInfo extends AccountDBInfo {
    public static final int $stable = 8;

    private Integer rankTime = 0;

    public final Integer getRankTime() {
        Integer num = this.rankTime;
        return num == null ? Integer.valueOf(0) : num;
    }

    public final void setRankTime(Integer num) {
        this.rankTime = num;
    }
}
