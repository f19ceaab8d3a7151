/*
 * Holds a set of persisted tracking records and settings in fields: install, referrer, attribution
 * and event records, several JSON state objects, counters and flags. loadStoredState fills the
 * fields from the SharedPrefsStore held by the base class, and each setter assigns its field and
 * writes the same key that loadStoredState reads, so a later load restores it. Record objects go
 * out as JsonObjectView bundles through toBundle and come back through each type's own factory
 * method. Setters for optional records remove their key on null. All getters and setters share the
 * instance lock, and three JSON getters return copy() of a held object rather than the field.
 */
package app.tracker;

import StringDecoder.StringDecoder;

import storage.AnimEndCallback;

import app.prefs.SharedPrefsStore;
import json.JsonObjectView;
import json.JsonObjectWrapper;
import referrer.data.ReferrerResultApi;
import app.tracking.jobs.TimestampedEntry;
import app.tracker.result.TrackingResult;
import app.tracker.result.GatherResult;
import app.attribution.job.AttributionState;
import app.jobs2.InstallRecord;
import app.jobs3.TrackerEvent;
import app.jobs3.Trackable;
import jobs.referrer.ReferrerResult;
import jobs.referrer.ReferrerRecord;
import app.lanvafen.ReferrerData;

public final class SettingsStore2 extends AnimEndCallback {

    /**
     * Null when no bundle is stored; this class has no setter for it.
     */
    public TimestampedEntry connectionInfo;
    /**
     * Keys read with getState(..., true) are assigned or passed on without a null check, while
     * those read with false are checked first.
     */
    public JsonObjectView primaryConfig;
    public JsonObjectView secondaryBuffer;
    public JsonObjectView tokenHolder;

    /**
     * getBufferData calls copy() on it, so it must have been loaded or set first.
     */
    public JsonObjectView bufferRef;
    /**
     * Declared as TrackingResult but rebuilt through GatherResult.fromBundle.
     */
    public TrackingResult cursorState;
    /**
     * Declared as ReferrerResultApi but rebuilt through referrer.data.ReferrerResult.fromStorage.
     */
    public ReferrerResultApi pendingRequest;
    public InstallRecord dataSet;
    public ReferrerResult sourceHandle;
    /**
     * Written in full because the simple name ReferrerResult is imported from jobs.referrer for
     * sourceHandle.
     */
    public app.lanvafen.ReferrerResult schemaRef;
    /**
     * setHistoryRef calls toBundle on its argument, so unlike the optional-record setters it takes
     * no null.
     */
    public AttributionState historyRef;
    /**
     * Rebuilt through TrackerEvent.fromBundle; there is no getter for it here.
     */
    public Trackable remoteRef;

    public long timeoutMs;
    public long retryCount;
    public boolean enabledFlag;
    public boolean validFlag;
    public boolean readyFlag;

    /**
     * Only loaded; nothing here writes it.
     */
    public long deadlineMs;

    /**
     * The fields stay at Java defaults until loadStoredState runs, so the object getters return
     * null and the copy getters throw NullPointerException before then.
     */
    public SettingsStore2(Object o, int i) {
        super(o, i);
    }

    @Override
    public synchronized void loadStoredState() {
        SharedPrefsStore store = (SharedPrefsStore) this.preferences;

        // The bag is null-checked inline here and then reused as a scratch variable for the later
        // optional records.
        JsonObjectView bag = store.getState( StringDecoder.decode("ipslltdanlyaao."), false);

        this.remoteRef = bag != null ? TrackerEvent.fromBundle(bag) : null;
        // The bag goes to InstallRecord.fromPreferences with no null check.
        this.dataSet = InstallRecord.fromPreferences(store.getState( StringDecoder.decode("iltoaltiftn_sa.ai_nlsnlls"), true));
        // Numbers default to 0 and flags to false when their key is missing.
        this.retryCount = store.getLong( StringDecoder.decode("isennilmtiameslt__i.llts"), 0L);
        this.timeoutMs = store.getLong(StringDecoder.decode("isn.tntotllecsn_au"), 0L);
        this.enabledFlag = store.getBoolean(StringDecoder.decode("isaloac.y_etsltllnnl"), false);
        this.validFlag = store.getBoolean(StringDecoder.decode("iua_il_tz.cttwiahlanpidatsesiinetdll"), false);
        this.tokenHolder = store.getState( StringDecoder.decode("iuandhlwt_acptletts.lias"), true);
        this.readyFlag = store.getBoolean(StringDecoder.decode("iatcairtmk.ds_nalalpgnl_t_pii"), false);
        this.deadlineMs = store.getLong( StringDecoder.decode("iatcdmspandll_gtnlaeiiielt_ar__pt_supi_mli.dtaimk"), 0L);
        this.bufferRef = store.getState( StringDecoder.decode("ii_aistty.klnetnllidn"), true);
        this.primaryConfig = store.getState( StringDecoder.decode("iceesuiia_ntdf._scneltmsreloditiv"), true);
        this.secondaryBuffer = store.getState( StringDecoder.decode("icaamsotv.slts_elluun"), true);
        this.historyRef = AttributionState.fromBundle( store.getState(StringDecoder.decode("iailt.nranubotttsil"), true));

        bag = store.getState( StringDecoder.decode("iialltplpktenesn_and_itnasp."), false);

        // Each optional record resets to null when its key is absent, so a value from an earlier
        // load does not survive a key that has since been removed.
        if (bag != null) {
            this.connectionInfo = TimestampedEntry.load(bag);
        } else {
            this.connectionInfo = null;
        }

        bag = store.getState( StringDecoder.decode("iirnsel_tlafnrrlaee.lrts"), false);

        if (bag != null) {
            this.cursorState = GatherResult.fromBundle(bag);
        } else {
            this.cursorState = null;
        }


        bag = store.getState( StringDecoder.decode("iheswr.elranrelau_reitf"), false);

        if (bag != null) {
            // Qualified because the imported simple name ReferrerResult refers to the
            // jobs.referrer type.
            this.pendingRequest = referrer.data.ReferrerResult.fromStorage(bag);
        } else {
            this.pendingRequest = null;
        }


        bag = store.getState( StringDecoder.decode("isrnmel_tgafarrnuee.lrss"), false);

        if (bag != null) {
            this.sourceHandle = ReferrerRecord.fromBundle(bag);
        } else {
            this.sourceHandle = null;
        }

        bag = store.getState( StringDecoder.decode("imears_tf.rrateellren"), false);
        if (bag != null) {
            // ReferrerData.fromBundle builds the app.lanvafen.ReferrerResult held in schemaRef.
            this.schemaRef = ReferrerData.fromBundle(bag);
        } else {
            this.schemaRef = null;
        }
    }

    public synchronized JsonObjectView getBufferData() {
        // Returns the result of copy() rather than the field itself.
        return bufferRef.copy();
    }

    public synchronized JsonObjectView getSecondaryBuffer() {
        return this.primaryConfig.copy();
    }

    public synchronized JsonObjectView getHistoryBuffer() {
        return secondaryBuffer.copy();
    }

    public synchronized TrackingResult getCursorState() {
        return cursorState;
    }

    public synchronized TimestampedEntry getConnectionInfo() {
        return connectionInfo;
    }

    public synchronized ReferrerResultApi getPendingRequest() {
        return pendingRequest;
    }

    public synchronized InstallRecord getDataSet() {
        return dataSet;
    }

    public synchronized ReferrerResult getSourceHandle() {
        return sourceHandle;
    }

    public synchronized long getTimeoutMs() {
        return timeoutMs;
    }

    public synchronized app.lanvafen.ReferrerResult getSchemaRef() {
        return schemaRef;
    }

    public synchronized long getRetryCount() {
        return retryCount;
    }

    public synchronized boolean hasRetries() {
        // Only a positive count counts: 0 or a negative stored value gives false.
        return retryCount > 0L;
    }

    public synchronized boolean isValid() {
        return validFlag;
    }

    public synchronized boolean isReady() {
        return readyFlag;
    }

    public synchronized void setReady(boolean ready) {
        this.readyFlag = ready;
        ((SharedPrefsStore) this.preferences).setBoolean(StringDecoder.decode("iatcairtmk.ds_nalalpgnl_t_pii"), ready);
    }

    public synchronized void setPrimaryConfig(JsonObjectWrapper config) {
        // The JsonObjectWrapper is stored as the state itself, with no toBundle step.
        this.primaryConfig = config;
        ((SharedPrefsStore) this.preferences).setState(config, StringDecoder.decode("iceesuiia_ntdf._scneltmsreloditiv"));
    }

    public synchronized void setCursorState(TrackingResult result) {
        this.cursorState = result;

        // A null result removes the key, so the next load sets cursorState back to null.
        if (result != null) {
            ((SharedPrefsStore) this.preferences).setState(result.toBundle(), StringDecoder.decode("iirnsel_tlafnrrlaee.lrts"));
        } else {
            ((SharedPrefsStore) this.preferences).remove(StringDecoder.decode("iirnsel_tlafnrrlaee.lrts"));
        }
    }

    public synchronized void setHistoryRef(AttributionState state) {
        // The field is assigned before toBundle runs.
        this.historyRef = state;
        ((SharedPrefsStore) this.preferences).setState(state.toBundle(), StringDecoder.decode("iailt.nranubotttsil"));
    }

    public synchronized void setPendingRequest(ReferrerResultApi queue2) {
        this.pendingRequest = queue2;

        // Null removes the key rather than storing an empty bundle.
        if (queue2 != null) {
            ((SharedPrefsStore) this.preferences).setState(queue2.toBundle(), StringDecoder.decode("iheswr.elranrelau_reitf"));
        } else {
            ((SharedPrefsStore) this.preferences).remove(StringDecoder.decode("iheswr.elranrelau_reitf"));
        }
    }

    public synchronized void setDataSet(InstallRecord installRecord) {
        // Calls toBundle on the argument, so null is not accepted.
        this.dataSet = installRecord;
        ((SharedPrefsStore) this.preferences).setState(installRecord.toBundle(), StringDecoder.decode("iltoaltiftn_sa.ai_nlsnlls"));
    }

    public synchronized void setSchemaRef(app.lanvafen.ReferrerResult referrerData) {
        this.schemaRef = referrerData;

        // Null removes the key, matching the null reset in loadStoredState.
        if (referrerData != null) {
            ((SharedPrefsStore) this.preferences).setState(referrerData.toBundle(), StringDecoder.decode("imears_tf.rrateellren"));
        } else {
            ((SharedPrefsStore) this.preferences).remove(StringDecoder.decode("imears_tf.rrateellren"));
        }
    }

    public synchronized void setBufferRef(JsonObjectWrapper queue) {
        // Stored directly, like setPrimaryConfig.
        this.bufferRef = queue;
        ((SharedPrefsStore) this.preferences).setState(queue, StringDecoder.decode("ii_aistty.klnetnllidn"));
    }

    public synchronized void setRemoteRef(Trackable trackable) {
        this.remoteRef = trackable;

        // Null removes the key, so the next load leaves remoteRef null.
        if (trackable != null) {
            ((SharedPrefsStore) this.preferences).setState(trackable.toBundle(), StringDecoder.decode("ipslltdanlyaao."));
        } else {
            ((SharedPrefsStore) this.preferences).remove(StringDecoder.decode("ipslltdanlyaao."));
        }
    }

    public synchronized void setTimeoutMs(long timeout) {
        // setLong takes the value before the key.
        this.timeoutMs = timeout;
        ((SharedPrefsStore) this.preferences).setLong(timeout, StringDecoder.decode("isn.tntotllecsn_au"));
    }

    public synchronized void setEnabled( boolean enabled)  {
        // Persisted under the key that loadStoredState reads into enabledFlag.
        this.enabledFlag = enabled;
        ((SharedPrefsStore) this.preferences).setBoolean(StringDecoder.decode("isaloac.y_etsltllnnl"), enabled);
    }

    public synchronized void setSourceHandle(ReferrerResult result) {
        this.sourceHandle = result;

        // Null removes the key; otherwise the record's bundle is stored.
        if (result != null) {
            ((SharedPrefsStore) this.preferences).setState(result.toBundle(), StringDecoder.decode("isrnmel_tgafarrnuee.lrss"));
        } else {
            ((SharedPrefsStore) this.preferences).remove(StringDecoder.decode("isrnmel_tgafarrnuee.lrss"));
        }
    }

    public synchronized void setRetryCount(long retryCount) {
        // Written as given, so a negative value makes hasRetries return false.
        this.retryCount = retryCount;
        ((SharedPrefsStore) this.preferences).setLong(retryCount, StringDecoder.decode("isennilmtiameslt__i.llts"));
    }

    public synchronized void setValid(boolean valid) {
        // Persisted as a boolean under the key that isValid's field is loaded from.
        this.validFlag = valid;
        ((SharedPrefsStore) this.preferences).setBoolean(StringDecoder.decode("iua_il_tz.cttwiahlanpidatsesiinetdll"), valid);
    }

    public synchronized void setTokenHolder( JsonObjectView updatedState) {
        // Takes a JsonObjectView directly and stores it without conversion.
        this.tokenHolder = updatedState;
        ((SharedPrefsStore) this.preferences).setState(updatedState, StringDecoder.decode("iuandhlwt_acptletts.lias"));
    }

}
