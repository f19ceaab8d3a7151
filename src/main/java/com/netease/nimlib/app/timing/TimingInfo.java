/*
 * Holds a duration in milliseconds and an enabled flag, plus an elapsed value that computeElapsed
 * derives later, and carries all three across process boundaries as a Parcelable or a
 * Serializable. The Parcel constructor must read fields in the same order writeToParcel writes
 * them, and equals and hashCode both cover all three fields.
 */
package com.netease.nimlib.app.timing;

import app.compat.AppBootstrap;

import StringDecoder.StringDecoder;

import ToStringHelper.IntFieldAppender;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.report.time.ReportTimeUtil;

import java.io.Serializable;
import java.util.Objects;

public class TimingInfo implements Parcelable, Serializable {
    /**
     * Rebuilds instances through the Parcel constructor, so fields are read back in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<TimingInfo> CREATOR = new Parcelable.Creator<TimingInfo>() {
        @Override // android.os.Parcelable.Creator
        public TimingInfo createFromParcel(Parcel parcel) {
            return new TimingInfo(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public TimingInfo[] newArray(int i) {
            return new TimingInfo[i];
        }
    };
    private final long durationMs;
    private final boolean enabled;
    /**
     * Not final: it starts at 0 unless read from a Parcel, and each call to computeElapsed
     * overwrites it.
     */
    private long elapsed;

    public TimingInfo(TimingInfo timingInfo) {
        this.durationMs = timingInfo.durationMs;
        this.enabled = timingInfo.enabled;
    }

    public long getDurationMs() {
        return this.durationMs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TimingInfo timingInfo = (TimingInfo) obj;
        // Two instances with the same duration and flag but different computed elapsed values are
        // not equal, and hashCode follows the same three fields.
        return this.durationMs == timingInfo.durationMs && this.enabled == timingInfo.enabled && this.elapsed == timingInfo.elapsed;
    }

    public int hashCode() {
        return Objects.hash(Long.valueOf(this.durationMs), Boolean.valueOf(this.enabled), Long.valueOf(this.elapsed));
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("AadTooeFuiBfpIpnelrc=erg{okmn"));
        AppBootstrap.appendLong(sb, this.durationMs, ",or dn=orgfue");
        sb.append(this.enabled).append(StringDecoder.decode(", time="));
        return IntFieldAppender.appendAndClose(sb, this.elapsed, '}');
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.durationMs);
        // The boolean is written as a single byte, 1 or 0, and the Parcel constructor reads any
        // nonzero byte as true.
        parcel.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        parcel.writeLong(this.elapsed);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void computeElapsed(boolean flag) {
        // Recomputed from durationMs on every call, so the flag from the latest call wins, and the
        // result changes equals, hashCode and the parceled form.
        this.elapsed = ReportTimeUtil.convertElapsedTime(flag, this.durationMs);
    }

    public long getElapsed() {
        return this.elapsed;
    }

    public TimingInfo(long durationMs, boolean enabled) {
        this.durationMs = durationMs;
        this.enabled = enabled;
    }

    public TimingInfo(Parcel parcel) {
        this.durationMs = parcel.readLong();
        this.enabled = parcel.readByte() != 0;
        this.elapsed = parcel.readLong();
    }
}
