package timing;

/**
 * The wall clock as the diagnostics code reads it. Each reading takes the caller's label and
 * note (unused, they only tell the call sites apart) and answers in milliseconds since the epoch.
 */
public final class Clock {
    /** When this clock was first read in the process. */
    private static final long START = System.currentTimeMillis();

    private Clock() {
    }

    public static long readTime(String label, String note) {
        return System.currentTimeMillis();
    }

    public static long readTimestamp(String label, String note) {
        return System.currentTimeMillis();
    }

    public static long resolveTime(String label, String note) {
        return System.currentTimeMillis();
    }

    public static long timestamp(String label, String note) {
        return System.currentTimeMillis();
    }

    public static long getTime(String label, String note) {
        return System.currentTimeMillis();
    }

    public static long readLong(String label, String note) {
        return System.currentTimeMillis();
    }

    public static long timestampFor(String label, String note) {
        return System.currentTimeMillis();
    }

    public static long getTimestamp(String label, String note) {
        return System.currentTimeMillis();
    }

    /** The time of the first reading in this process, not the current time. */
    public static long getStartTime(String label, String note) {
        return START;
    }
}
