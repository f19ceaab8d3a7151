/*
 * Parcelable snapshot of a moment's five engagement counters (views, comments, likes, favorites
 * and shares), stored as longs. equals compares all five fields, and hashCode folds them in the
 * same order. toString builds its text through chained appender helpers. writeToParcel and CREATOR
 * share one fixed field order, and that order is the only thing that maps each parcel slot back to
 * its counter.
 */
package com.prirerex.lite.vibe.app.data.model.moment;

import StringDecoder.StringDecoder;

import ToStringHelper.IntFieldAppender;

import LongAppenders.AppBootstrap;

import android.os.Parcel;
import android.os.Parcelable;

public final class MomentStatsProto implements Parcelable {
    /**
     * 浏览量
     */
    private long views;

    /**
     * 评论数量
     */
    private long comments;

    /**
     * 点赞数量
     */
    private long likes;

    /**
     * 收藏数量
     */
    private long favorites;

    /**
     * 分享数量
     */
    private long shares;

    public MomentStatsProto(long views, long comments, long likes, long favorites, long shares) {
        this.views = views;
        this.comments = comments;
        this.likes = likes;
        this.favorites = favorites;
        this.shares = shares;
    }

    /**
     * The no-argument form sets all five counters to zero.
     */
    public MomentStatsProto() {
        this(0, 0, 0, 0, 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each helper call appends the previous counter and then the next label; the final call
        // appends shares with ')' and returns the built string.
        builder.append(StringDecoder.decode("Ma(mPwtiSesoortntt=soev"));
        AppBootstrap.appendLong(builder, views, ",temn=ocsm ");
        AppBootstrap.appendLong(builder, comments, ", isel=k");
        AppBootstrap.appendLong(builder, likes, ",toafvi=sr e");
        AppBootstrap.appendLong(builder, favorites, ",= herssa");
        return IntFieldAppender.appendLongAndBuild(builder, shares, ')');
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MomentStatsProto)) return false;

        MomentStatsProto that = (MomentStatsProto) other;
        if (views != that.views) return false;
        if (comments != that.comments) return false;
        if (likes != that.likes) return false;
        if (favorites != that.favorites) return false;
        return shares == that.shares;

    }

    @Override
    public int hashCode() {
        // For values below 2^32 the XOR with the high half changes nothing, so each term is the
        // value itself. With views=1, comments=2 and the rest 0, the steps are 1, 33, 1023, 31713
        // and 983103, with int overflow wrapping silently on larger inputs.
        int result = (int) (views ^ (views >>> 32));
        result = 31 * result + (int) (comments ^ (comments >>> 32));
        result = 31 * result + (int) (likes ^ (likes >>> 32));
        result = 31 * result + (int) (favorites ^ (favorites >>> 32));
        result = 31 * result + (int) (shares ^ (shares >>> 32));
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is views, comments, likes, favorites, shares; reordering any write without
        // changing the reads in createFromParcel would put counts in the wrong fields.
        dest.writeLong(views);
        dest.writeLong(comments);
        dest.writeLong(likes);
        dest.writeLong(favorites);
        dest.writeLong(shares);
    }

    public static final Creator<MomentStatsProto> CREATOR = new MomentStatsProtoCreator();

    public static final class MomentStatsProtoCreator implements Creator<MomentStatsProto> {
        @Override
        public MomentStatsProto createFromParcel(Parcel source) {
            // The five reads match the constructor's parameter order and the write order above.
            return new MomentStatsProto(
                    source.readLong(),
                    source.readLong(),
                    source.readLong(),
                    source.readLong(),
                    source.readLong()
            );
        }

        @Override
        public MomentStatsProto[] newArray(int size) {
            return new MomentStatsProto[size];
        }
    }
}
