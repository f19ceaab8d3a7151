/*
 * Stand-in: comparisons.LongComparisons is the name, in the program the sources were taken from, of
 * Kotlin's compareValues for two longs (kotlin.comparisons). Only the member this tree calls is here.
 */
package comparisons;

public final class LongComparisons {
    private LongComparisons() {
    }

    /** Negative, zero or positive as a is less than, equal to or greater than b. */
    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }
}
