package app.config13;

/**
 * Settings of the statistics upload that the app installs at start-up (AppContext's listener):
 * the report host and path, whether log lines are kept and sent encrypted, and how often the
 * collected statistics are uploaded.
 */
public final class SyncSettings {
    /** Upload interval used when no other is set. */
    public static final long DEFAULT_SYNC_STATS_INTERVAL = 30000L;

    public boolean encrypted;
    public String hostName;
    public String serverUrl;
    public long syncStatsIntervalSeconds = DEFAULT_SYNC_STATS_INTERVAL;
    /** Whether the statistics code writes its debug lines to the log (AppInfoLogger). */
    public boolean retryOnFailure;
    /** How many statistics tasks run at once (TaskScheduler's permits and threads). */
    public int batchSize = 5;
    /**
     * Whether another process hands its events to the statistics provider's process through the
     * content resolver (StatsHandler); off unless the app sets it.
     */
    public boolean forceSync;
    /**
     * Whether the app's foreground heartbeat runs (BaseLiveRoomPresenter): off unless the app sets
     * it.
     */
    public boolean enabled;
    /** The heartbeat's interval in seconds (BaseLiveRoomPresenter; 30 s as when no settings are set). */
    public int priority = 30;
    /** Whether an activity stopping while others stay started reports the foreground time so far. */
    public boolean verbose;

    public SyncSettings() {
    }

    public SyncSettings(String hostName, String serverUrl, boolean encrypted, long syncStatsIntervalSeconds) {
        this.hostName = hostName;
        this.serverUrl = serverUrl;
        this.encrypted = encrypted;
        this.syncStatsIntervalSeconds = syncStatsIntervalSeconds;
    }

    public boolean getEncrypted() {
        return encrypted;
    }

    public String getHostName() {
        return hostName;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public long getSyncStatsIntervalSeconds() {
        return syncStatsIntervalSeconds;
    }

    public boolean getForceSync() {
        return forceSync;
    }

    /** How long buffered events wait before they are stored (StatsHandler): the upload interval. */
    public long getTimeoutMillis() {
        return syncStatsIntervalSeconds;
    }

    public int getBatchSize() {
        return batchSize;
    }
}
