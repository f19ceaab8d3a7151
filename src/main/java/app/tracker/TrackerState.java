/*
 * Keeps the opt-in flag, session start time, parsed remote privacy config, retry and error
 * counters and debug flag, backed by the shared preferences store. Fields start at false, zero or
 * an empty RemoteConfig2 and are overwritten by restoreState. Each setter updates the field and
 * then writes the same key, so memory and storage agree. sessionTimeout comes from the constructor
 * and is never stored; all access is synchronized on the instance.
 */
package app.tracker;

import app.job.RemoteConfig2;

import app.prefs.SharedPrefsStore;

import StringDecoder.StringDecoder;

import storage.AnimEndCallback;

/**
 * Persisted tracker state and privacy settings.
 */
public final class TrackerState extends AnimEndCallback {

    /**
     * Fixed at construction; isSessionExpired compares sessionStart against it.
     */
    public final long sessionTimeout;
    public boolean optedIn = false;
    public long sessionStart = 0;
    public RemoteConfig2 privacySettings = new RemoteConfig2();
    public int attributionRetries = 0;
    public int errorCount = 0;
    public boolean debugMode = false;

    public TrackerState(
            final SharedPrefsStore in,
            final long sessionTimeout) {
        super(in, 3);
        this.sessionTimeout = sessionTimeout;
    }

    @Override
    public final synchronized void restoreState() {
        optedIn = ((SharedPrefsStore) store).getBoolean(StringDecoder.decode("idayir.net"), false);
        final long firstLaunch = ((SharedPrefsStore) store).getLong(StringDecoder.decode("iti.eimtmnslit_iesl_n"), 0L);
        sessionStart = ((SharedPrefsStore) store).getLong(StringDecoder.decode("iemsi_t_ieldiec.lineitrmv"), 0L);
        // The stored JSON state is parsed into a RemoteConfig2, replacing the default instance
        // created at field initialisation.
        privacySettings = RemoteConfig2.parse(((SharedPrefsStore) store).getState(StringDecoder.decode("ip.nsnetseior"), true));
        attributionRetries = ((SharedPrefsStore) store).getInteger(StringDecoder.decode("ialtneitoirt.adnou_r_t"), 0);
        errorCount = ((SharedPrefsStore) store).getInteger(StringDecoder.decode("ialiodtioninrnr.tuxe_t_"), 0);
        debugMode = ((SharedPrefsStore) store).getBoolean(StringDecoder.decode("ialdtrt_eotni_t.atnoruroi"), false);
    }

    public synchronized boolean isOptedIn() {
        return optedIn;
    }

    public synchronized void setOptedIn(final boolean optedIn) {
        this.optedIn = optedIn;
        ((SharedPrefsStore) store).setBoolean(StringDecoder.decode("idayir.net"), optedIn);
    }

    public synchronized void setAttributionRetries(final int attributionRetries) {
        this.attributionRetries = attributionRetries;
        ((SharedPrefsStore) store).setInt(attributionRetries, StringDecoder.decode("ialtneitoirt.adnou_r_t"));
    }

    public synchronized void setErrorCount(final int errorCount) {
        this.errorCount = errorCount;
        ((SharedPrefsStore) store).setInt(errorCount, StringDecoder.decode("ialiodtioninrnr.tuxe_t_"));
    }

    public synchronized long getSessionStart() {
        return sessionStart;
    }

    public synchronized void setSessionStart(final long sessionStart) {
        this.sessionStart = sessionStart;
        ((SharedPrefsStore) store).setLong(sessionStart, StringDecoder.decode("iemsi_t_ieldiec.lineitrmv"));
    }

    /**
     * True once sessionStart reaches sessionTimeout. Example: timeout 5000, start 5000 gives true,
     * start 4999 gives false.
     */
    public synchronized boolean isSessionExpired() {
        return sessionStart >= sessionTimeout;
    }

    public synchronized RemoteConfig2 getPrivacySettings() {
        return privacySettings;
    }

    /** The stored init config (the same one getPrivacySettings returns), as session3.SessionTracker reads it. */
    public synchronized RemoteConfig2 getConfig() {
        return privacySettings;
    }

    public synchronized int getErrorCount() {
        return errorCount;
    }

    public synchronized boolean isDebugMode() {
        return debugMode;
    }

    public synchronized void setDebugMode(final boolean debugMode) {
        this.debugMode = debugMode;
        ((SharedPrefsStore) store).setBoolean(StringDecoder.decode("ialdtrt_eotni_t.atnoruroi"), debugMode);
    }

    /**
     * Writes only to the store; there is no field for this value to update.
     */
    public synchronized void setFirstSeen(final long firstSeen) {
        ((SharedPrefsStore) store).setLong(firstSeen, StringDecoder.decode("iti.eimtmnslit_iesl_n"));
    }
}
