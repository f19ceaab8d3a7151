package app.util3;

import CallbackTypes.ArgCallback;

import status.RelationMessageStatus;

import options.ConfigBuilder;

import rangecheck.RangeLogger;

/**
 * Members moved unchanged out of {@link AppUtils}: {@code configure} (over
 * {@code options.ConfigBuilder} and {@code CallbackTypes.ArgCallback}, declared nowhere) and Compose's
 * packed text-range helpers {@code coerceRange}/{@code packRange} (over {@code rangecheck.RangeLogger} and
 * {@code status.RelationMessageStatus.DEFAULT_VALUE}, declared nowhere). Nothing in the tree calls any of
 * them. This file stays out of the build.
 */
final class AppUtilsInternals {
    public static ConfigBuilder configure(ArgCallback callback) {
        ConfigBuilder configBuilder = new ConfigBuilder(false);
        callback.invoke(configBuilder);
        return configBuilder;
    }

    // clamps both halves of a packed (start << 32 | end) range into [0, max]
    public static final long coerceRange(int max, long range) {
        int statusValue = RelationMessageStatus.DEFAULT_VALUE;
        int start = (int) (range >> 32);
        int coercedEnd = 0;
        int coercedStart;
        if (start < 0) {
            coercedStart = 0;
        } else {
            coercedStart = start;
        }
        if (coercedStart > max) {
            coercedStart = max;
        }
        int end = (int) (0xffffffffL & range);
        if (end >= 0) {
            coercedEnd = end;
        }
        if (coercedEnd <= max) {
            max = coercedEnd;
        }
        if (coercedStart == start && max == end) {
            return range;
        }
        return packRange(coercedStart, max);
    }

    // packs start into the high and end into the low 32 bits
    public static final long packRange(int start, int end) {
        if (start < 0 || end < 0) {
            RangeLogger.reportInvalid("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        long high = start;
        int statusValue = RelationMessageStatus.DEFAULT_VALUE;
        return end & 0xffffffffL | high << 32;
    }
}
