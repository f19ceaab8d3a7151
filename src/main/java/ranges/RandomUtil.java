package ranges;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Integer range helpers (Kotlin's ranges, for the Java callers).
 */
public final class RandomUtil {

    private RandomUtil() {
    }

    /** The numbers from {@code start} up to, not including, {@code end} (empty when end <= start). */
    public static IntRange until(int start, int end) {
        return RangesKt.until(start, end);
    }

    /** {@code value} held within {@code min}..{@code max}. */
    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** {@code value} held within {@code min}..{@code max} (the long form, for durations). */
    public static long coerceIn(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** {@code value} held within {@code range} (boxed, as Kotlin's generic coerceIn hands it back). */
    public static Float coerceIn(float value, FloatRange range) {
        return RangesKt.coerceIn(value, range.start, range.endInclusive);
    }
}
