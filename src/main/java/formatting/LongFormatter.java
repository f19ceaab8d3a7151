package formatting;

/**
 * A long as decimal text (ConfigHelpers.appendLong appends it).
 */
public final class LongFormatter {
    private LongFormatter() {
    }

    public static String format(long value) {
        return Long.toString(value);
    }
}
