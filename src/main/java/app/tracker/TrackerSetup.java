/*
 * Copies session data kept in older SharedPreferences files into the current tracker stores.
 * loadAndSend reads a first file into a PendingSession and, only when that gives no session id,
 * tries a second pair of files. The first non-blank id found goes to sendSession, which writes it
 * and its settings into the SessionTracker and both settings stores. If neither source has an id,
 * only a log line is written.
 */
package app.tracker;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import app.logging.TrackerLog;
import app.prefs.SharedPrefsStore;
import app.jobs2.InstallRecord;
import json.JsonObjectWrapper;
import logging.Logger;
import logging.TaggedLogger;
import pay.net.MediaUtils;
import app.media.units.DebugLog.MediaHelper;

public final class TrackerSetup {

    /**
     * Verbose logger for each load step and failure, built once in the static block from the
     * shared tracker logger.
     */
    public static final TaggedLogger logger;

    static {
        Logger tracker = TrackerLog.getTracker();
        logger = MediaHelper.createPair(tracker, tracker, StringDecoder.decode("Tracker"), StringDecoder.decode("PirrioaMegifotln"));
    }

    /**
     * A null optional field makes sendSession skip that setting, except traits, where a null or
     * empty object is replaced by one holding interval as a count.
     */
    public static final class PendingSession {
        public final String sessionId;
        public final long startTime;
        public final long deadline;
        public final long interval;
        public final long duration;
        public JsonObjectWrapper traits = null;
        public Boolean consent = null;
        public String deviceId = null;
        public String pushToken = null;
        public Boolean enabled = null;

        public PendingSession(long startTime, String sessId, long deadline, long interval, long duration) {
            this.sessionId = sessId;
            this.startTime = startTime;
            this.deadline = deadline;
            this.interval = interval;
            this.duration = duration;
        }
    }

    public static void loadAndSend(Context ctx, long until, TrackerSession sess, SettingsStore2 sto, SettingsStore storage) {
        String message = StringDecoder.decode("C   gfrSinsiamoekisi Dhtloevgtrprf r ilo hiuimsi n saon i astvceanK");
        logger.verbose(message);

        PendingSession pending = null;
        PendingSession candidate = null;

        long emitPeriod;
        emitPeriod = TimeUnit.HOURS.toMillis(1);
        // Times the old files lack default to one hour before until; for example until 7,200,000
        // ms gives emitThreshold 3,600,000 ms and thresholdSeconds 3600.
        long emitThreshold = until - emitPeriod;
        try {
            final int thresholdSeconds = (int) (emitThreshold / 1000L);
            final SharedPreferences prefs = ctx.getSharedPreferences(StringDecoder.decode("kops"), 0);
            String sessionId = prefs.getString(StringDecoder.decode("kddeccahi_ovivae_"), StringDecoder.decode("")).replace(StringDecoder.decode("S:R:T"), StringDecoder.decode(""));
            // The old file keeps times as int seconds; multiplying by the long 1000L widens before
            // the product, so large second counts do not overflow int.
            long upgradeTime = prefs.getInt(StringDecoder.decode("fuenr_lsmii_hctta"), thresholdSeconds) * 1000L;
            long currentId = prefs.getInt(StringDecoder.decode("lohnucctn_au"), 1);
            // fallbackFlag is 1 only when the stored flag exists and is false; an absent flag
            // reads as true and gives 0, which makes both defaults below 0.
            int fallbackFlag = !prefs.getBoolean(StringDecoder.decode("inn_tetsdlae_insie"), true) ? 1 : 0;
            long foundDate = prefs.getInt(StringDecoder.decode("icannutt_lsol"), fallbackFlag);
            long dateVal = prefs.getInt(StringDecoder.decode("iseei_ltminatnit_"), fallbackFlag != 0 ? thresholdSeconds : 0) * 1000L;
            String pushToken = prefs.getString(StringDecoder.decode("kavc_i_rarpooivap_eddhe"), StringDecoder.decode("")).replace(StringDecoder.decode("S:R:T"), StringDecoder.decode(""));
            // contains is checked first so a missing key stays null instead of becoming false, and
            // sendSession then leaves the current setting alone.
            Boolean consent = prefs.contains(StringDecoder.decode("atnigt_krmi_cppali")) ? prefs.getBoolean(StringDecoder.decode("atnigt_krmi_cppali"), false) : null;
            JsonObjectWrapper traits = JsonObjectWrapper.parse(prefs.getString(StringDecoder.decode("ltits_sllnaa"), StringDecoder.decode("")).replace(StringDecoder.decode("J:O:S"), StringDecoder.decode("")), true);
            String lastEvent = prefs.getString(StringDecoder.decode("peknst_uoh"), StringDecoder.decode("")).replace(StringDecoder.decode("S:R:T"), StringDecoder.decode(""));
            Boolean deviceState = prefs.contains(StringDecoder.decode("peensnohlbute__ak")) ? prefs.getBoolean(StringDecoder.decode("peensnohlbute__ak"), true) : null;
            if (!MediaUtils.isBlank(sessionId)) {
                // Arguments map by position: upgradeTime to startTime, currentId to deadline,
                // foundDate to interval and dateVal to duration.
                candidate = new PendingSession(upgradeTime, sessionId, currentId, foundDate, dateVal);
                // The value read into pushToken becomes deviceId and lastEvent becomes pushToken;
                // sendSession passes them to setInstallReferrer and setProfileName.
                candidate.deviceId = pushToken;
                candidate.consent = consent;
                candidate.traits = traits;
                candidate.pushToken = lastEvent;
                candidate.enabled = deviceState;
            }
        } catch(java.lang.Exception ex) {
            String s = StringDecoder.decode("UoerDeafKtdVbt laSim om  a: a3nrg t ") + ex.getMessage();
            logger.verbose(s);
        }
        if(candidate != null) {
            pending = candidate;
            message = StringDecoder.decode("DroKa a DeSdtmg  3airfmVt");
            logger.verbose(message);
            sendSession(pending, sess, sto, storage);
            return;
        }
        // fall back to the second set of preference files
        try {
            final SharedPreferences flagPrefs = ctx.getSharedPreferences(StringDecoder.decode("kt.ro"), 0);
            final SharedPreferences idPrefs = ctx.getSharedPreferences(StringDecoder.decode("kodp..tt"), 0);
            String sessionId = idPrefs.getString(StringDecoder.decode("kddeccahi_ovivae_"), StringDecoder.decode("")).replace(StringDecoder.decode("S:R:T"), StringDecoder.decode(""));
            // repeat needs the first flag true and the second key absent; it then gives interval 1
            // and duration emitThreshold, otherwise both are 0.
            boolean repeat = flagPrefs.getBoolean(StringDecoder.decode("isatii_tnlne"), false) && !flagPrefs.contains(StringDecoder.decode("initial"));
            long interval = repeat ? 1L : 0L;
            long duration = repeat ? emitThreshold : 0;
            if (!MediaUtils.isBlank(sessionId)) {
                // This source has no stored start time or count, so emitThreshold and 1 are used.
                candidate = new PendingSession(emitThreshold, sessionId, 1L, interval, duration);
            }
        } catch(java.lang.Exception ex) {
            String s = StringDecoder.decode("UoerDeafKtdVbt laSim om  a: a2nrg t ") + ex.getMessage();
            logger.verbose(s);
        }
        if(candidate != null) {
            pending = candidate;
            message = StringDecoder.decode("DroKa a DeSdtmg  2airfmVt");
            logger.verbose(message);
            sendSession(pending, sess, sto, storage);
            return;
        }

        message = StringDecoder.decode("Nod oeutuge ori tpa rwiSdsn ma afs oKDtav");
        logger.verbose(message);
    }

    /**
     * sess must be a SessionTracker, or the casts throw ClassCastException.
     */
    public static void sendSession(PendingSession pending, TrackerSession sess, SettingsStore2 sto, SettingsStore storage) {
        ((SessionTracker) sess).setDeviceId(pending.sessionId);
        ((SessionTracker) sess).storeDeviceId(pending.sessionId);
        // firstSeen and its stored copy are changed while holding the session's monitor, so code
        // locking the same object sees both change together.
        synchronized (sess) {
            ((SessionTracker) sess).firstSeen = pending.startTime;
            ((SharedPrefsStore) ((SessionTracker) sess).source).setLong(pending.startTime, StringDecoder.decode("ms_lfriitssmt__it.aemlnatiir"));
        }
        ((SessionTracker) sess).setLaunchCount(pending.deadline);
        sto.setTimeoutMs(pending.interval);
        sto.setRetryCount(pending.duration);
        if (!MediaUtils.isBlank(pending.deviceId)) {
            ((SessionTracker) sess).setInstallReferrer(pending.deviceId);
        }
        if (pending.consent != null) {
            sto.setReady(pending.consent);
        }
        // setDataSet is called in both branches; a missing or empty traits object is replaced by a
        // new object holding only the interval.
        if (pending.traits != null && pending.traits.length() > 0) {
            sto.setDataSet(InstallRecord.fromPreferences(pending.traits));
        } else {
            JsonObjectWrapper counts = JsonObjectWrapper.newEmpty();
            counts.putLong(pending.interval, StringDecoder.decode("cnuto"));
            sto.setDataSet(InstallRecord.fromPreferences(counts));
        }
        // Blank strings and null flags leave the current profile name and analytics setting
        // unchanged.
        if (!MediaUtils.isBlank(pending.pushToken)) {
            storage.setProfileName(pending.pushToken);
        }
        if (pending.enabled != null) {
            storage.setAnalyticsEnabled(pending.enabled);
        }
    }

}
