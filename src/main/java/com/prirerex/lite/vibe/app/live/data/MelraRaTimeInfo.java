/*
 * Holds two second counts that Gson parses from JSON, a total duration and a countdown, and passes
 * them through a Parcel as two ints. Value semantics come from equals and hashCode, which both use
 * the two fields.
 */
package com.prirerex.lite.vibe.app.live.data;

import FieldFormatter.BuilderAppender;

import app.livecall.DebugFieldFormatter.TextBuilders;

import StringDecoder.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class MelraRaTimeInfo implements Parcelable {
    public static final int $stable = 0;
    public static final Parcelable.Creator<MelraRaTimeInfo> CREATOR = new MelraRaTimeInfoCreator();
    /**
     * Gson fills these final fields by their JSON names; because a no-arg constructor exists, a
     * missing key leaves the field at 0.
     */
    @SerializedName("countdown_sec")
    private final int countdownSec;
    @SerializedName("total_duration_sec")
    private final int totalDurationSec;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final int getCountdownSec() {
        return this.countdownSec;
    }

    public final int getTotalDurationSec() {
        return this.totalDurationSec;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Builds the text from a decoded prefix, the labelled total duration, and then the
        // countdown followed by a closing ')'.
        builder.append(StringDecoder.decode("PmotiIlSTtniD=oonifcaecareMt(kue"));
        BuilderAppender.appendValue(builder, totalDurationSec, ",ocSto=c nnwued");
        return TextBuilders.appendIntChar(builder, countdownSec, ')');
    }

    public MelraRaTimeInfo() {
        this(0, 0);
    }

    public MelraRaTimeInfo(int totalDurationSec, int countdownSec) {
        this.totalDurationSec = totalDurationSec;
        this.countdownSec = countdownSec;
    }

    public static final class MelraRaTimeInfoCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the first int read is totalDurationSec and
            // the second is countdownSec, matching writeToParcel.
            return new MelraRaTimeInfo(parcel.readInt(), parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new MelraRaTimeInfo[size];
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MelraRaTimeInfo)) {
            return false;
        }
        MelraRaTimeInfo melraRaTimeInfo = (MelraRaTimeInfo) obj;
        if (this.totalDurationSec != melraRaTimeInfo.totalDurationSec) {
            return false;
        }
        return this.countdownSec == melraRaTimeInfo.countdownSec;
    }

    @Override
    public final int hashCode() {
        // For a total of 60 and a countdown of 10 this gives 60 * 31 + 10 = 1870; objects that
        // equals accepts have both fields equal, so they hash alike.
        return (this.totalDurationSec * 31) + this.countdownSec;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Total goes first and countdown second, and the creator relies on this order.
        parcel.writeInt(this.totalDurationSec);
        parcel.writeInt(this.countdownSec);
    }
}
