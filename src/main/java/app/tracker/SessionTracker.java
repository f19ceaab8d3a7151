/*
 * Keeps per-install tracking state in memory and mirrors each change into the SharedPrefsStore
 * that the base class holds as preferences: first-seen time, launch count, tracking flag, install
 * referrer, device id and visitor id. loadStoredState reads the stored values back, adds one to
 * the launch count and saves it, and calls resetIdentity to create a device id when none is
 * stored. Every instance method is synchronized, so the fields and their stored keys change
 * together under one lock. The set methods assign the field and then write the store, and a null
 * referrer or visitor id removes its key rather than storing null.
 */
package app.tracker;

import StringDecoder.StringDecoder;

import storage.AnimEndCallback;

import java.util.UUID;

import logging.Logger;
import logging.TaggedLogger;
import app.logging.TrackerLog;
import app.media.units.DebugLog;
import pay.net.MediaUtils;
import app.device.util.AppUtils;
import app.prefs.SharedPrefsStore;

public final class SessionTracker extends AnimEndCallback implements TrackerSession {

    /**
     * Built once in the static block and used by resetIdentity for its verbose message.
     */
    public static final TaggedLogger log;

    static {
        Logger logger = TrackerLog.getTracker();
        // The same Logger is passed for both logger arguments, together with two decoded tag
        // strings.
        log = DebugLog.MediaHelper.createPair(logger, logger, StringDecoder.decode("Tracker"), StringDecoder.decode("PaelMnfoiir"));
    }

    /**
     * The constructor's time, used by loadStoredState as the default first-seen value and as the
     * test for whether to write that value back.
     */
    public final long firstSessionTime;

    /**
     * Equals compatTime until loadStoredState replaces it with the stored value.
     */
    public long firstSeen;
    public long launchCount = 0L;
    public boolean trackingEnabled = false;
    public String installReferrer = null;

    /**
     * Replaced in loadStoredState, either by the stored id or by a newly generated one.
     */
    public String deviceId = StringDecoder.decode("");
    public String visitorId;

    /**
     * Nothing is read from the store here; the fields hold only constructor values until
     * loadStoredState runs.
     */
    public SessionTracker(SharedPrefsStore store, long compatTime) {
        super(store, 3);
        StringDecoder.decode("");
        this.visitorId = null;
        this.firstSessionTime = compatTime;
        this.firstSeen = compatTime;
    }

    // Builds a new id from the current time in seconds and a random UUID without dashes.
    public static String generateSessionId()  {
        // The seconds part uses integer division, so 12345678 ms becomes 12345; the 36-character
        // UUID loses its four dashes, leaving 32 hex digits.
        return   StringDecoder.decode("KA") +  (System.currentTimeMillis() / 1000L) +  StringDecoder.decode("T")
                + StringDecoder.decode("5.40.").replace(StringDecoder.decode("."), StringDecoder.decode(""))
                + StringDecoder.decode("V")
                + UUID.randomUUID().toString().replaceAll(StringDecoder.decode("-"), StringDecoder.decode(""));
    }

    public synchronized String getVisitorId() {
        // A blank visitor id is reported as null, so getVisitorKey treats blank and missing the
        // same.
        if (MediaUtils.isBlank(visitorId)) {
            return null;
        } else {
            return visitorId;
        }
    }

    public synchronized String getInstallReferrer() {
        return installReferrer;
    }

    public synchronized String getVisitorKey() {
        // Passes the visitor id, already null when blank, together with the device id to
        // AppUtils.firstNonNull.
        return AppUtils.firstNonNull(this.getVisitorId(), this.getDeviceId());
    }

    public synchronized String getDeviceId() {
        return deviceId;
    }

    public synchronized long getLaunchCount() {
        return launchCount;
    }

    /**
     * The number the session events carry in the slot InstallJob fills with getLaunchCount: the launch count.
     */
    public synchronized long getSessionId() {
        // The value therefore grows by one on each loadStoredState call and is not the string
        // built by generateSessionId.
        return launchCount;
    }
    /**
     * The first-seen time, which the jobs send as the install time (InstallJob reads firstSeen the same way).
     */
    public synchronized long getInstallTime() {
        return firstSeen;
    }

    public synchronized boolean isTrackingEnabled() {
        return trackingEnabled;
    }


    public synchronized void setInstallReferrer(String value) {
        this.installReferrer = value;

        // Removing the key on null makes the next load fall back to its null default.
        if (value != null) {
            ((SharedPrefsStore) this.preferences).setString( StringDecoder.decode("m_endeudiivp.irapo_arg"), value);
        } else {
            ((SharedPrefsStore) this.preferences).remove(StringDecoder.decode("m_endeudiivp.irapo_arg"));
        }
    }

    public synchronized boolean isFirstLaunch() {
        // On a fresh store the first load turns the count from 0 to 1, so this is true; 0 before
        // any load also counts.
        return launchCount <= 1L;
    }

    public synchronized void setDeviceId(String deviceId) {
        // Writes the key that loadStoredState reads the device id from, not the separate key used
        // by storeDeviceId.
        this.deviceId = deviceId;
        ((SharedPrefsStore) this.preferences).setString(StringDecoder.decode("minicedv_iae.d"), deviceId);
    }

    public synchronized void setVisitorId(String visitorId) {
        this.visitorId = visitorId;

        if (visitorId != null) {
            ((SharedPrefsStore) this.preferences).setString(StringDecoder.decode("mivi_ivrereaoid.c_eddne"), visitorId);
        } else {
            ((SharedPrefsStore) this.preferences).remove(StringDecoder.decode("mivi_ivrereaoid.c_eddne"));
        }
    }

    public synchronized void setTrackingEnabled(boolean value) {
        this.trackingEnabled = value;
        ((SharedPrefsStore) this.preferences).setBoolean(StringDecoder.decode("mt__lctaipan_alph.atsannuins"), value);
    }

    /**
     * Writes only the second device id key and leaves the deviceId field unchanged.
     */
    public synchronized void storeDeviceId(String deviceId) {
        ((SharedPrefsStore) this.preferences).setString(StringDecoder.decode("miri_nvgeieaoid.c_ladni"), deviceId);
    }

    public synchronized void setLaunchCount(long value) {
        // SharedPrefsStore.setLong takes the value before the key, the reverse of setString and
        // setBoolean.
        this.launchCount = value;
        ((SharedPrefsStore) this.preferences).setLong(value, StringDecoder.decode("mra_.ncattuniost"));
    }

    @Override
    public synchronized void loadStoredState() {
        SharedPrefsStore store = (SharedPrefsStore) this.preferences;

        this.firstSeen = store.getLong(StringDecoder.decode("ms_lfriitssmt__it.aemlnatiir"), this.firstSessionTime);

        // Also true when nothing was stored and the default came back, so the first run's time is
        // saved: with an empty store and compatTime 500 it writes 500, and a later run with
        // compatTime 900 reads 500 and writes nothing.
        if (this.firstSeen == this.firstSessionTime) {
            store.setLong(this.firstSeen, StringDecoder.decode("ms_lfriitssmt__it.aemlnatiir"));
        }

        // A stored 4 becomes 5 and is saved at once, so each call to this method counts one
        // launch; with nothing stored, the in-memory count plus one is used.
        this.launchCount = store.getLong(StringDecoder.decode("mra_.ncattuniost"), this.launchCount) + 1L;
        store.setLong(this.launchCount, StringDecoder.decode("mra_.ncattuniost"));

        this.trackingEnabled = store.getBoolean(StringDecoder.decode("mt__lctaipan_alph.atsannuins"), this.trackingEnabled);
        this.installReferrer = store.getStringOrDefault(StringDecoder.decode("m_endeudiivp.irapo_arg"), null);

        String deviceId = store.getStringOrDefault(StringDecoder.decode("minicedv_iae.d"), null);

        // resetIdentity generates and stores a new id and also removes the stored visitor id, so
        // the visitor id read below is then null.
        if (MediaUtils.isBlank(deviceId)) {
            resetIdentity();
        } else {
            this.deviceId = deviceId;
        }

        // The value read here is not used.
        store.getStringOrDefault(StringDecoder.decode("miri_nvgeieaoid.c_ladni"), this.deviceId);

        this.visitorId = store.getStringOrDefault( StringDecoder.decode("mivi_ivrereaoid.c_eddne"), null);
    }

    // Generates a fresh device id and clears the visitor id.
    public synchronized void resetIdentity() {
        SessionTracker.log.verbose(StringDecoder.decode("C oer aenccgvDwinveIhieD  tK aaa"));

        // setDeviceId assigns and persists the new id before storeDeviceId reads the field.
        this.setDeviceId(generateSessionId());

        // The second key is written only when absent, so it keeps the first generated id across
        // later resets.
        if (!((SharedPrefsStore) this.preferences).contains(StringDecoder.decode("miri_nvgeieaoid.c_ladni"))) {
            storeDeviceId(this.deviceId);
        }
        // Removes the stored visitor id key as well as clearing the field.
        setVisitorId(null);
    }
}
