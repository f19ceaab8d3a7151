package ranges;

import kotlin.ranges.IntProgression;

/**
 * The whole numbers from first to last inclusive, step apart, as the Java metrics code builds them
 * (new NumberRange(0, 19, 1) is 0..19): the slice indices of StringSplitter.slice.
 */
public final class NumberRange {
    public final int first;
    public final int last;
    public final int step;

    public NumberRange(int first, int last, int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step);
        }
        this.first = first;
        this.last = last;
        this.step = step;
    }

    /** Whether value is one of these numbers (MetricsCollector's sample check). */
    public boolean contains(int value) {
        return value >= first && value <= last && (value - first) % step == 0;
    }

    /** The same numbers as a Kotlin progression. */
    public IntProgression toProgression() {
        return IntProgression.Companion.fromClosedRange(first, last, step);
    }
}
