/*
 * Pairs a timestamp with a PrivateRoomPermission. Equality needs the same timestamp and the same
 * payload reference.
 */
package app.privateroom;

import StringDecoder.StringDecoder;

import app.compat.LongAppenders;
import app.proto2.PrivateRoomPermission;

public final class TimestampedValue {

    public final long timestamp;
    public final PrivateRoomPermission payload;

    public TimestampedValue() {
        this(0L, null);
    }

    public TimestampedValue(long timestamp, PrivateRoomPermission payload) {
        this.timestamp = timestamp;
        this.payload = payload;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimestampedValue)) return false;
        TimestampedValue other = (TimestampedValue) o;
        if (this.timestamp != other.timestamp) return false;
        // Compares by reference, so two distinct but equal-content payloads make the values
        // unequal.
        if (this.payload != other.payload) return false;
        return true;
    }

    public int hashCode() {
        long timestamp = this.timestamp;
        int result = (int) (timestamp ^ (timestamp >>> 32));
        // A null payload adds 0. Equal values share one payload object, so their hashes match.
        result = result * 31 + (payload == null ? 0 : payload.hashCode());
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("Posarmoues(Rn=rePteditidpiaimvUo"));
        LongAppenders.appendLong(sb, this.timestamp, ",sr no=esipim");
        // A null payload prints as "null".
        sb.append(this.payload);
        sb.append(')');
        return sb.toString();
    }
}
