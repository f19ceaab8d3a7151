/*
 * A mutable time value stored as a signed count of nanoseconds, with factories and setters that
 * convert from milliseconds and microseconds. add and subtract change the receiver in place, while
 * addInto and diffInto write their result into a second Timestamp. equals, hashCode and the
 * comparison methods all work on nanos alone.
 */
package audio.sync;

import app.media.Marker;

public final class Timestamp
implements app.marker.Marker,
Marker {
    /**
     * A shared instance that is not immutable. Calling add, subtract or a setter on it changes it
     * for every user.
     */
    public static final Timestamp ZERO = new Timestamp(0L);
    /**
     * volatile makes each single read and write visible across threads. However, add and subtract
     * perform a separate read and a separate write.
     */
    public volatile long nanos;

    public Timestamp(long nanos) {
        this.nanos = nanos;
    }

    public static Timestamp fromMillis(long millis) {
        // For example, 5 ms gives 5,000,000 ns. Inputs larger than about 9.2e12 ms overflow the
        // long.
        return new Timestamp(millis * 1000L * 1000L);
    }

    public final void subtract(Timestamp timestamp) {
        this.nanos -= timestamp.nanos;
    }

    @Override
    public final String toString() {
        return Long.toString(this.nanos);
    }

    public final long toMicros() {
        // Integer division truncates toward zero. For example, 1,999 ns gives 1 µs, and -1,500 ns
        // gives -1 µs.
        return this.nanos / 1000L;
    }

    public final long toMillis() {
        return this.nanos / 1000L / 1000L;
    }

    public final void setMillis(long millis) {
        this.nanos = millis * 1000L * 1000L;
    }

    public final void add(Timestamp timestamp) {
        this.nanos += timestamp.nanos;
    }

    public final void addInto(Timestamp timestamp, Timestamp timestamp2) {
        // The receiver is left unchanged. The output may be the receiver itself or the argument.
        timestamp2.nanos = this.nanos + timestamp.nanos;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof Timestamp)) {
            return false;
        }
        return this.nanos == ((Timestamp)object).nanos;
    }

    @Override
    public final int hashCode() {
        // Folds the high 32 bits into the low 32, in the same way as Long.hashCode.
        return (int)(this.nanos ^ (this.nanos >>> 32));
    }

    public final void diffInto(Timestamp timestamp, Timestamp timestamp2) {
        timestamp2.nanos = this.nanos - timestamp.nanos;
    }

    public final boolean isAfter(Timestamp timestamp) {
        return this.nanos > timestamp.nanos;
    }

    public final boolean isAtLeast(Timestamp timestamp) {
        return this.nanos >= timestamp.nanos;
    }

    public final boolean isBefore(Timestamp timestamp) {
        return this.nanos < timestamp.nanos;
    }

    public final boolean isAtMost(Timestamp timestamp) {
        return this.nanos <= timestamp.nanos;
    }

    public final boolean isNegative() {
        return this.nanos < 0L;
    }

    public final boolean isPositive() {
        return this.nanos > 0L;
    }

    public final void setMicros(long micros) {
        this.nanos = micros * 1000L;
    }
}
