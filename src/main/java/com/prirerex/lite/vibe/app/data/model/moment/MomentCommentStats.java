/*
 * Parcelable value holding the reply and like counts of a moment comment as longs. equals and
 * hashCode cover both counts. toString chains shared appender helpers, and writeToParcel and
 * CREATOR use the same two-field order so that values round-trip unchanged. The fields are not
 * final, but no code in this class changes them after construction.
 */
package com.prirerex.lite.vibe.app.data.model.moment;

import StringDecoder.StringDecoder;

import ToStringHelper.IntFieldAppender;

import LongAppenders.AppBootstrap;

import android.os.Parcel;
import android.os.Parcelable;

public final class MomentCommentStats implements Parcelable {
    /**
     * 回复评论数量
     */
    private long replies;

    /**
     * 点赞数量
     */
    private long likes;

    public MomentCommentStats(long replies, long likes) {
        this.replies = replies;
        this.likes = likes;
    }

    /**
     * The no-argument form starts both counts at zero.
     */
    public MomentCommentStats() {
        this(0, 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The prefix goes first; the helper appends replies and the likes label, and the last call
        // appends likes with ')' and returns the string.
        builder.append(StringDecoder.decode("MmteCasmretoSm(oietnsltnpe="));
        AppBootstrap.appendLong(builder, replies, ", isel=k");
        return IntFieldAppender.appendLongAndBuild(builder, likes, ')');
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MomentCommentStats)) return false;

        MomentCommentStats that = (MomentCommentStats) other;
        if (replies != that.replies) return false;
        return likes == that.likes;

    }

    @Override
    public int hashCode() {
        // A long is folded by XORing its high and low halves. For replies=3 and likes=4 the result
        // is 31*3+4=97.
        int result = (int) (replies ^ (replies >>> 32));
        result = 31 * result + (int) (likes ^ (likes >>> 32));
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // replies is written before likes, and createFromParcel must read them in that same order
        // or the two counts would swap.
        dest.writeLong(replies);
        dest.writeLong(likes);
    }

    public static final Creator<MomentCommentStats> CREATOR = new MomentCommentStatsCreator();

    public static final class MomentCommentStatsCreator implements Creator<MomentCommentStats> {
        @Override
        public MomentCommentStats createFromParcel(Parcel source) {
            return new MomentCommentStats(
                    source.readLong(),
                    source.readLong()
            );
        }

        @Override
        public MomentCommentStats[] newArray(int size) {
            return new MomentCommentStats[size];
        }
    }
}
