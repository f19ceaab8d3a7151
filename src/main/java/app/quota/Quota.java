/*
 * Value object pairing an ImFreeTimesExhausted reason with an int count. Equality, hashing and the
 * text form are all built from both fields. The no-argument constructor gives
 * IM_FREE_TIMES_EXHAUSTED_NONE and 0.
 */
package app.quota;

import StringDecoder.StringDecoder;
import api.im.ImFreeTimesExhausted;
import app.livecall.TextBuilders;

public final class Quota {
    public final ImFreeTimesExhausted type;
    public final int                         count;

    public Quota() {
        this(ImFreeTimesExhausted.IM_FREE_TIMES_EXHAUSTED_NONE, 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Quota)) return false;
        Quota l = (Quota) other;
        // type is compared by reference, count by value.
        return this.type == l.type && this.count == l.count;
    }

    @Override
    public int hashCode() {
        // Combines the fields as type hash times 31 plus count, consistent with equals.
        return type.hashCode() * 31 + Integer.hashCode(count);
    }

    @Override
    public String toString() {
        return TextBuilders.appendIntChar(new StringBuilder().append(StringDecoder.decode("Gefrstaof_dtRisDseeC_elttghieaxi=epthneua(Cm"))
                .append(type)
                .append(StringDecoder.decode(",TrsiIemef me=")), count, ')');
    }

    public Quota(ImFreeTimesExhausted type, int count) {
        this.type  = type;
        this.count = count;
    }

    /** Default-argument constructor: bit 0 of {@code mask} selects the default reason; count is always 0. */
    public Quota(ImFreeTimesExhausted type, int mask, int unused) {
        // For example, mask 1 or 3 yields NONE whatever type is, while mask 0 or 2 keeps type; the
        // third argument is ignored.
        this((mask & 1) != 0 ? ImFreeTimesExhausted.IM_FREE_TIMES_EXHAUSTED_NONE : type, 0);
    }
}
