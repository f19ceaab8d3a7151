/*
 * A mutable holder for one int, whose equality, hash code and text form depend only on its count
 * field.
 */
package util;

import app.livecall.TextBuilders;

public final class DeltaCounter {
    public int count = 0;

    public DeltaCounter() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeltaCounter)) return false;
        DeltaCounter counter = (DeltaCounter) other;
        return count == counter.count;
    }

    @Override
    public final int hashCode() {
        // The hash is the count itself, so equal counters always hash alike: count 7 hashes to 7.
        return count;
    }

    @Override
    public final String toString() {
        return TextBuilders.appendIntChar(
                new StringBuilder("DeltaCounter(count="), count, ')');
    }

    public DeltaCounter(int count) {
        this.count = count;
    }
}
