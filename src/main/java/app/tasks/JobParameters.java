package app.tasks;

import app.tracker3.TrackerConfig;

/**
 * What every job and condition of a scheduler is handed: the tracker's owner (its stores), its
 * configuration, the tracking session, the session tracker, the config manager and the shared
 * rate gate. The jobs cast the loosely typed parts to what they know them to be.
 */
public class JobParameters {
    /**
     * The stores' owner (a ProfileManager).
     */
    public final Object ownerJob;
    /**
     * The tracker's configuration: application context, start time, app version, debug flag.
     */
    public final TrackerConfig mideLix;
    /**
     * The tracking session (a TrackingSession): event permissions and recorded states.
     */
    public final Object auth;
    /**
     * The session tracker (a SessionTracker).
     */
    public final Object request;
    /**
     * The config manager (a ConfigManager2).
     */
    public final Object config;
    /**
     * The rate gate the jobs share (an IntervalGate).
     */
    public final Object trackingState;
    /**
     * When the tracker started; the jobs log their times against it.
     */
    public final long timeoutMillis;

    public JobParameters(Object ownerJob, TrackerConfig mideLix, Object auth, Object request, Object config,
                         Object trackingState) {
        this.ownerJob = ownerJob;
        this.mideLix = mideLix;
        this.auth = auth;
        this.request = request;
        this.config = config;
        this.trackingState = trackingState;
        this.timeoutMillis = mideLix != null ? mideLix.timestamp : System.currentTimeMillis();
    }
}
