/*
 * Immutable Parcelable value holding three long timing values: a total duration and a countdown
 * length in seconds, plus a start time. equals and hashCode both use all three fields, so two
 * instances with equal fields are interchangeable as map keys. toString assembles its text through
 * shared appender helpers, and writeToParcel and CREATOR must keep one field order so that a
 * parceled instance reads back equal to the original.
 */
package com.prirerex.lite.vibe.app.data.model.melrara;

import StringDecoder.StringDecoder;

import ToStringHelper.IntFieldAppender;

import LongAppenders.AppBootstrap;

import android.os.Parcel;
import android.os.Parcelable;

public final class MelraRaTimeInfo implements Parcelable {
    /**
     * 总时长
     */
    private final long totalDurationSec;

    /**
     * 开始倒计时的时长
     */
    private final long countdownSec;

    /**
     * 计时开始时间
     */
    private final long startAt;

    public MelraRaTimeInfo(long totalDurationSec, long countdownSec, long startAt) {
        this.totalDurationSec = totalDurationSec;
        this.countdownSec = countdownSec;
        this.startAt = startAt;
    }

    /**
     * The no-argument form sets all three values to zero.
     */
    public MelraRaTimeInfo() {
        this(0, 0, 0);
    }

    public final long getTotalDurationSec() {
        return totalDurationSec;
    }

    public final long getCountdownSec() {
        return countdownSec;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The prefix is written first, and each helper appends the previous field's value followed
        // by the next field's label; the last helper appends startAt and the closing parenthesis,
        // then returns the finished string.
        builder.append(StringDecoder.decode("PmotiIlSTtniD=oonifcaecareMt(kue"));
        AppBootstrap.appendLong(builder, totalDurationSec, ",ocSto=c nnwued");
        AppBootstrap.appendLong(builder, countdownSec, ",tA=sra tt");
        return IntFieldAppender.appendLongAndBuild(builder, startAt, ')');
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MelraRaTimeInfo)) return false;

        MelraRaTimeInfo that = (MelraRaTimeInfo) other;
        if (totalDurationSec != that.totalDurationSec) return false;
        if (countdownSec != that.countdownSec) return false;
        return startAt == that.startAt;

    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XORing its high and low 32 bits, then combined by
        // multiplying by 31. For example, totalDurationSec=60 and countdownSec=10 with startAt=0
        // give 60, then 31*60+10=1870, then 31*1870+0=57970.
        int result = (int) (totalDurationSec ^ (totalDurationSec >>> 32));
        result = 31 * result + (int) (countdownSec ^ (countdownSec >>> 32));
        result = 31 * result + (int) (startAt ^ (startAt >>> 32));
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (total, countdown, start) must match the read order in createFromParcel,
        // since a Parcel stores bare values with no field names.
        dest.writeLong(totalDurationSec);
        dest.writeLong(countdownSec);
        dest.writeLong(startAt);
    }

    public static final Creator<MelraRaTimeInfo> CREATOR = new MelraRaTimeInfoCreator();

    public static final class MelraRaTimeInfoCreator implements Creator<MelraRaTimeInfo> {
        @Override
        public MelraRaTimeInfo createFromParcel(Parcel source) {
            // The three reads fill the constructor arguments in the same order writeToParcel wrote
            // them.
            return new MelraRaTimeInfo(
                    source.readLong(),
                    source.readLong(),
                    source.readLong()
            );
        }

        @Override
        public MelraRaTimeInfo[] newArray(int size) {
            return new MelraRaTimeInfo[size];
        }
    }
}
