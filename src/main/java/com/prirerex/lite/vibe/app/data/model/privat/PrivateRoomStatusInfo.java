/*
 * Immutable Parcelable snapshot of a private room's state: a status enum, two long timestamps for
 * the last update and the timeout, a timeout length in seconds, the triggering action, and an end
 * reason. The three enums are parceled by constant name and rebuilt with valueOf, so the sender
 * and the receiver must both know the same constant names. equals compares all six fields, and
 * hashCode also includes the enums' hash codes. getTimeoutSeconds is an alias for
 * getStatusTimeoutSec.
 */
package com.prirerex.lite.vibe.app.data.model.privat;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;

import LongAppenders.AppBootstrap;
import app.proto2.PrivateRoomStatus;
import app.proto2.PrivateRoomEndReason;
import app.proto2.PrivateRoomAction;

public final class PrivateRoomStatusInfo implements Parcelable {
    private final PrivateRoomStatus status;

    private final long statusUpdateAt;

    private final long statusTimeoutAt;

    private final int statusTimeoutSec;

    private final PrivateRoomAction action;

    private final PrivateRoomEndReason endReason;

    public PrivateRoomStatusInfo(PrivateRoomStatus status,
                                 long statusUpdateAt,
                                 long statusTimeoutAt,
                                 int statusTimeoutSec,
                                 PrivateRoomAction action,
                                 PrivateRoomEndReason endReason) {
        this.status = status;
        this.statusUpdateAt = statusUpdateAt;
        this.statusTimeoutAt = statusTimeoutAt;
        this.statusTimeoutSec = statusTimeoutSec;
        this.action = action;
        this.endReason = endReason;
    }

    /**
     * The default state uses the NONE constant of each enum and zeros for all three numbers, so no
     * field is null.
     */
    public PrivateRoomStatusInfo() {
        this(PrivateRoomStatus.PRIVATE_ROOM_STATUS_NONE,
                0,
                0,
                0,
                PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE,
                PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE);
    }

    public final PrivateRoomStatus getStatus() {
        return status;
    }

    /** The answer timeout in seconds (statusTimeoutSec), under the name the call controller reads. */
    public final int getTimeoutSeconds() {
        return getStatusTimeoutSec();
    }

    public final int getStatusTimeoutSec() {
        return statusTimeoutSec;
    }

    public final PrivateRoomEndReason getEndReason() {
        return endReason;
    }

    @Override
    public String toString() {
        // The status and the enum values are appended through their toString; the numeric fields
        // go through shared helpers, each writing a value and then the next field's label.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("PosaaasvttRfiIrnetto=stS(omuu"));
        builder.append(status);
        builder.append(StringDecoder.decode(",U=pstuttA tadaes"));
        AppBootstrap.appendLong(builder, statusUpdateAt, ",Tts=mtteutius oaA");
        AppBootstrap.appendLong(builder, statusTimeoutAt, ",TeuSs=ea tuctmisot");
        BuilderAppender.appendInt(builder, statusTimeoutSec, ",= coiant");
        return builder.append(action)
                .append(StringDecoder.decode(",sRneda=ne o"))
                .append(endReason)
                .append(')')
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PrivateRoomStatusInfo)) return false;

        PrivateRoomStatusInfo that = (PrivateRoomStatusInfo) other;
        // Enum constants are single instances, so comparing them with != is enough, and null
        // compares equal only to null.
        if (status != that.status) return false;
        if (statusUpdateAt != that.statusUpdateAt) return false;
        if (statusTimeoutAt != that.statusTimeoutAt) return false;
        if (statusTimeoutSec != that.statusTimeoutSec) return false;
        if (action != that.action) return false;
        return endReason == that.endReason;

    }

    @Override
    public int hashCode() {
        // Calls hashCode on status, action and endReason, so all three must be non-null here and
        // in writeToParcel. Enum hash codes are identity-based and can differ between process
        // runs, so the result should not be stored anywhere.
        int result = status.hashCode();
        result = 31 * result + (int) (statusUpdateAt ^ (statusUpdateAt >>> 32));
        result = 31 * result + (int) (statusTimeoutAt ^ (statusTimeoutAt >>> 32));
        result = 31 * result + statusTimeoutSec;
        result = 31 * result + action.hashCode();
        result = 31 * result + endReason.hashCode();
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Enums travel as their name(); valueOf on the reading side throws
        // IllegalArgumentException for a name it lacks, and a null read throws
        // NullPointerException.
        dest.writeString(status.name());
        dest.writeLong(statusUpdateAt);
        dest.writeLong(statusTimeoutAt);
        dest.writeInt(statusTimeoutSec);
        dest.writeString(action.name());
        dest.writeString(endReason.name());
    }

    public static final Creator<PrivateRoomStatusInfo> CREATOR = new PrivateRoomStatusInfoCreator();

    public static final class PrivateRoomStatusInfoCreator implements Creator<PrivateRoomStatusInfo> {
        @Override
        public PrivateRoomStatusInfo createFromParcel(Parcel source) {
            // The reads follow the write order: status, update time, timeout time, timeout
            // seconds, action, end reason.
            return new PrivateRoomStatusInfo(
                    PrivateRoomStatus.valueOf(source.readString()),
                    source.readLong(),
                    source.readLong(),
                    source.readInt(),
                    PrivateRoomAction.valueOf(source.readString()),
                    PrivateRoomEndReason.valueOf(source.readString())
            );
        }

        @Override
        public PrivateRoomStatusInfo[] newArray(int size) {
            return new PrivateRoomStatusInfo[size];
        }
    }
}
