package app.jobs;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Ids the tracker's jobs and conditions are registered under. A job lists the ids it waits for
 * (its dependencies); the scheduler starts it once no registered task with one of those ids is
 * still incomplete.
 */
public final class JobNames {
    public static final String ACTION_FETCH = "JobInstallReady";
    public static final String ACTION_SYNC = "JobConsentReady";
    public static final String ACTION_UPDATE = "JobPrivacySleep";
    public static final String ACTION_START = "JobInitReady";
    public static final String ACTION_STOP = "JobDeeplinkReady";
    public static final String ACTION_PAUSE = "JobTimeout";
    public static final String ACTION_RESUME = "JobStatusReady";
    public static final String ACTION_RETRY = "JobRetryWindow";
    public static final String ACTION_REFRESH = "JobUpdateWindow";
    public static final String ACTION_CANCEL = "JobAttributionReady";
    public static final String ACTION_CLEAR = "JobIdentifiersReady";

    public static final String PREFIX_SERVICE = "JobInit";
    public static final String PREFIX_LEGACY = "JobGetAttribution";
    public static final String PREFIX_CLIENT = "QueueReports";
    public static final String PREFIX_PUBLIC = "QueueBatch";
    public static final String SCHEME_PRIMARY = "QueueEvents";
    public static final String SCHEME_SECONDARY = "QueueConfig";

    /**
     * The conditions every sending job waits for.
     */
    public static final List<String> JOB_NAMES = Collections.unmodifiableList(Arrays.asList(
            ACTION_START, ACTION_FETCH, ACTION_SYNC, ACTION_UPDATE));

    /**
     * The conditions the queue jobs (clicks, events) wait for.
     */
    public static final List<String> JOB_IDS = Collections.unmodifiableList(Arrays.asList(
            ACTION_START, ACTION_SYNC, ACTION_UPDATE));

    /**
     * Every condition id.
     */
    public static final List<String> ALL = Collections.unmodifiableList(Arrays.asList(
            ACTION_FETCH, ACTION_SYNC, ACTION_UPDATE, ACTION_START, ACTION_STOP, ACTION_PAUSE,
            ACTION_RESUME, ACTION_RETRY, ACTION_REFRESH, ACTION_CANCEL, ACTION_CLEAR));

    private JobNames() {
    }
}
