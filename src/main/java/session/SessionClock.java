package session;

/**
 * When the user segment report last ran (UserSegmentChecker reads and sets it, to let at most one
 * report through per second); 0 until the first report.
 */
public final class SessionClock {
    public static long sessionStart;

    private SessionClock() {
    }
}
