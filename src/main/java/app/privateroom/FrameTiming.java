/*
 * Immutable value that groups four numbers for one frame, with equality, hashing and a labelled
 * toString over every field. The default constructor sets all of them to zero.
 */
package app.privateroom;

import StringDecoder.StringDecoder;

import app.compat.LongAppenders;

import app.livecall.DebugFieldFormatter;

import FieldFormatter.BuilderAppender;

public final class FrameTiming {

    public final long frameTime;
    public final int index;
    public final long durationNanos;
    public final int flags;

    public FrameTiming() {
        this(0, 0, 0L, 0L);
    }

    /**
     * The parameter order (index, flags, frameTime, duration) differs from the field order, so
     * swapped arguments would still compile.
     */
    public FrameTiming(int index, int flags, long frameTimeNanos, long durationNanos) {
        this.frameTime = frameTimeNanos;
        this.index = index;
        this.durationNanos = durationNanos;
        this.flags = flags;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FrameTiming)) return false;
        FrameTiming other = (FrameTiming) o;
        if (this.frameTime != other.frameTime) return false;
        if (this.index != other.index) return false;
        if (this.durationNanos != other.durationNanos) return false;
        return this.flags == other.flags;
    }

    @Override
    public int hashCode() {
        long frameTime = this.frameTime;
        // Each long is folded as in Long.hashCode, and then 31 is applied at each step. Example:
        // frameTime 0, index 1, durationNanos 0 and flags 2 give 31 here and 963 in the end.
        int result = ((int) (frameTime ^ (frameTime >>> 32)) * 31 + this.index) * 31;
        long durationNanos = this.durationNanos;
        return (result + (int) ((durationNanos >>> 32) ^ durationNanos)) * 31 + this.flags;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("FenmwaiR=tsGnelreuu("));
        // Each appender writes the value followed by the label text of the next field.
        LongAppenders.appendLong(builder, this.frameTime, ",eitsreRlw un=");
        BuilderAppender.appendInt(builder, this.index, ", orel=s");
        LongAppenders.appendLong(builder, this.durationNanos, ",eotsreRll us=");
        return DebugFieldFormatter.appendIntChar(builder, this.flags, ')');
    }

}
