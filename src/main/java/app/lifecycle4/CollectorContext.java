package app.lifecycle4;

/**
 * What a crash-report collection run hands to each collector: where the collected files go
 * ({@link #mode}: 1 the app's files folder, 2 the configured report folder, 3 the cache folder;
 * any other value collects no files) and the tracker of live activities, for collectors that
 * look at the screen (null when none is tracked).
 */
public final class CollectorContext {
    public static final int MODE_NONE = 0;
    public static final int MODE_FILES = 1;
    public static final int MODE_REPORT_DIR = 2;
    public static final int MODE_CACHE = 3;

    public int mode;
    public ActivityTracker activityTracker;

    public CollectorContext() {
        this(MODE_NONE, null);
    }

    public CollectorContext(int mode, ActivityTracker activityTracker) {
        this.mode = mode;
        this.activityTracker = activityTracker;
    }
}
