/*
 * Parcelable, JSON-mapped snapshot of a room's hourly ranking: its rank, the score still needed to
 * move up, and an on/off switch. Values are fixed at construction, and the no-arg constructor
 * gives 0, 0 and off. equals, hashCode and the parcel format cover all three fields, and the
 * creator reads them back in the order written.
 */
package com.prirerex.lite.vibe.app.live.liveroom.data;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import format.BooleanAppender;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class RoomHourRankInfo implements Parcelable {
    public static final int $stable = 0;

    public static final Parcelable.Creator<RoomHourRankInfo> CREATOR = new RoomHourRankInfoCreator();

    @SerializedName("rank")
    private final int rank;

    @SerializedName("score_to_upgrade")
    private final int scoreToUpgrade;

    /**
     * The JSON key switch maps here; switch is a Java keyword, so the field needs a different
     * name.
     */
    @SerializedName("switch")
    private final boolean switchOn;

    public RoomHourRankInfo() {
        this(0, 0, false);
    }

    /** The room's place in the hourly ranking. */
    public int getRank() {
        return rank;
    }

    public RoomHourRankInfo(int rank, int scoreToUpgrade, boolean switchOn) {
        this.rank = rank;
        this.scoreToUpgrade = scoreToUpgrade;
        this.switchOn = switchOn;
    }
    public final boolean isSwitchOn() {
        return this.switchOn;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("RR(mI=nkkoorHnaoufnora"));
        BuilderAppender.appendInt(sb, this.rank, ",o=Usreced rgpoaT");
        BuilderAppender.appendInt(sb, this.scoreToUpgrade, ",= wctshi");
        return BooleanAppender.appendBooleanChar(sb, this.switchOn, ')');
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomHourRankInfo)) {
            return false;
        }
        RoomHourRankInfo roomHourRankInfo = (RoomHourRankInfo) other;
        // All three fields must match, and any single difference makes the objects unequal.
        if (this.rank != roomHourRankInfo.rank || this.scoreToUpgrade != roomHourRankInfo.scoreToUpgrade
            || this.switchOn != roomHourRankInfo.switchOn) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: rank 3, score 10 and switch on give ((3 * 31) + 10) * 31 = 3193, plus 1231 =
        // 4424. With the switch off it would add 1237; these are the values Boolean.hashCode uses.
        int result = ((this.rank * 31) + this.scoreToUpgrade) * 31;
        return result + (this.switchOn ? 1231 : 1237);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.rank);
        out.writeInt(this.scoreToUpgrade);
        // The boolean travels as an int, 1 or 0, and the creator reads any nonzero int as true.
        out.writeInt(this.switchOn ? 1 : 0);
    }

    public static final class RoomHourRankInfoCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new RoomHourRankInfo(parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new RoomHourRankInfo[size];
        }
    }
}
