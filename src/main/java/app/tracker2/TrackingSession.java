package app.tracker2;

import StringDecoder.StringDecoder;

import android.content.Context;
import app.jobs3.AttributionEvent;
import app.jobs3.ConsentInfo;
import app.jobs3.ConsentState;
import app.jobs3.EventDetails;
import json.JsonObjectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Groups the tracking value providers and the key and event filters applied to their output. */
public final class TrackingSession implements TrackingListener {
    public final TrackingState trackerState;
    public final ParamProvider sessionTracker;
    public final AuditScene valueMap;
    public ConsentInfo eventMap = null;
    /** Optional provider loaded by class name; null if it could not be loaded */
    public final EventTracker handler;
    /** Keys of events already recorded in the session log */
    public final HashMap sessionMap = new HashMap<String, Boolean>();
    public boolean filterEnabled = false;
    public boolean trackingEnabled = false;
    public ArrayList allowedKeys = new ArrayList<String>();
    public List blockedKeys = new ArrayList<String>();
    public List blockedEvents = new ArrayList<AttributionEvent>();
    public List blockedValues = new ArrayList<String>();
    public boolean allowListEnabled = false;
    public List allowedValues = new ArrayList<String>();
    public List installBlocked = new ArrayList<String>();
    public List sessionBlocked = new ArrayList<String>();
    public List eventBlocked = new ArrayList<AttributionEvent>();
    /** Time of the last recorded event in ms */
    public long sessionStart = System.currentTimeMillis();
    /**
     * The log starts with the creation time, and recordEvent appends one entry per new key.
     */
    public String sessionKeyLog = StringDecoder.decode("") + sessionStart;
    /** Create empty TrackingSession */
    public TrackingSession() {
        this.trackerState = new TrackingState();
        this.sessionTracker = new ParamProvider();
        this.valueMap = new AuditScene();
        // Loading is optional. Any Throwable, including a missing class, is logged, and handler
        // stays null.
        String name = StringDecoder.decode("cakpwetonoa.tiDCN.rarlteoenriocdoacmrkPt.n.ittnkoarilvto.wnhotatekaancle");
        EventTracker standard = null;
        try {
            // Needs an accessible no-argument constructor.
            Object classInstance = Class.forName(name).newInstance();
            if (classInstance instanceof EventTracker) { standard =  (EventTracker) classInstance; } else {
                // A loaded class of the wrong type is thrown into the catch below, so it is logged
                // and dropped the same way as a missing one.
                throw new Exception(StringDecoder.decode("Dtinyitveoo n tlianaot CdacefioPllp"));
            }
        } catch (Throwable ty) {
            String msg = StringDecoder.decode("Uodlmau o bc l tndieauloidtbco taeell n")+name;
            EventTracker.logger.verbose(msg);
        }
        this.handler = standard;
    }
    /** Let each provider fill the supplied objects, then remove filtered keys if requested.
     * @param context Runtime environment
     * @param event Event to be tracked
     * @param eventB Whether filtered keys are removed afterwards
     * @param modA First output object
     * @param modB Second output object */
    public final synchronized void applyFilters(Context context, EventDetails event, boolean eventB, JsonObjectView modA, JsonObjectView modB) {
        // Providers fill modA and modB in this fixed order, so a later provider writing the same
        // key replaces the earlier value.
        trackerState.dispatch(context, event, eventB, filterEnabled, allowedKeys, blockedKeys, sessionBlocked, installBlocked, modA, modB);
        sessionTracker.dispatch(context, event, eventB, filterEnabled, allowedKeys, blockedKeys, sessionBlocked, installBlocked, modA, modB);
        valueMap.dispatch(context, event, eventB, filterEnabled, allowedKeys, blockedKeys, sessionBlocked, installBlocked, modA, modB);
        if (handler != null) handler.dispatch(context, event, eventB, filterEnabled, allowedKeys, blockedKeys, sessionBlocked, installBlocked, modA, modB);
        // Without eventB, the output keeps every key the providers wrote.
        if(!eventB) return;
        // remove the blocked keys
        for(String key : (List<String>) blockedKeys) {
            // Empty keys are skipped here and in the loops below.
            if(key.isEmpty()) continue;
            modB.remove( key);
            modA.remove(key);
        }
        // outside of the init event, the session-blocked keys are removed too
        if(event.type != AttributionEvent.Init) {
            for(String key : (List<String>) sessionBlocked) {
                if(key.isEmpty()) continue;
                modB.remove(key);
                modA.remove(key);
            }
        }
        // on install, remove the install-blocked keys from the nested object
        if(event.type == AttributionEvent.Install) {
            List installDetails = installBlocked;
            // This is the nested object TrackingState builds with collectValues under the same
            // key.
            JsonObjectView inner = modB.getObject(StringDecoder.decode("i_tdniknyteli"), false);
            if(inner != null) {
                for(String key : (List<String>) installDetails) {
                    if(key.isEmpty()) continue;
                    inner.remove(key);
                }
                // An emptied nested object is removed entirely rather than sent as an empty
                // object.
                if(inner.length() == 0) modB.remove(StringDecoder.decode("i_tdniknyteli"));
            }
        }
    }
    /**
     * Appends the event key and the time since the previous event to the session log, once per key
     * @param event Event to record
     */
    public final synchronized void recordEvent(CallState event) {
        // A repeated key is ignored and does not move sessionStart, so the next gap is measured
        // from the last new key.
        if(this.sessionMap.containsKey(event.key)) return;
        long ts = System.currentTimeMillis();
        long diff = ts - this.sessionStart;
        sessionStart = ts;
        // The gap follows the key with no separator. For example, a previous time of 1000 and a
        // current time of 1250 append a comma, the key, then 250.
        this.sessionKeyLog += StringDecoder.decode(",")+ event.key + diff;
        this.sessionMap.put(event.key, true);
    }
    public final synchronized ParamProvider getValueMap() {
        return sessionTracker;
    }
    public final synchronized TrackingState getTrackerState() {
        return trackerState;
    }
    public final synchronized String getSessionLog() {
        return this.sessionKeyLog;
    }
    public final synchronized boolean isTrackingEnabled() {
        return this.trackingEnabled;
    }
    public final synchronized ConsentInfo getEventMap() {
        return eventMap;
    }
    /** Return whether the key passes the allow list and the block list
     * @param label Key to check
     * @return True if the key is allowed */
    public final synchronized boolean isKeyAllowed(String label) {
        // The allow list applies only when enabled. The block list rejects a key even if the allow
        // list contains it.
        if(this.allowListEnabled && !this.allowedValues.contains(label)) return false;
        if(this.blockedValues.contains(label)) return false;
        return true;
    }
    /** Return whether the key is allowed for the given event type
     * @param type Event type
     * @param label Key to check
     * @return True if the key is allowed */
    public final synchronized boolean isEventAllowed(AttributionEvent type, String label) {
        // Mirrors the removals in applyFilters, but the install-blocked list is not consulted
        // here.
        if (blockedKeys.contains(label)) return false;
        if (type != AttributionEvent.Init && sessionBlocked.contains(label)) return false;
        return true;
    }
    /**
     * Return whether the event type is in neither block list
     * @param type Event type
     * @return True if the event type is allowed
     */
    public final synchronized boolean isTypeAllowed(AttributionEvent type) {
        if (blockedEvents.contains(type)) {
            return false;
        } else return !eventBlocked.contains(type);
    }
    /**
     * Return whether the key is not blocked for install
     * @param label Key to check
     * @return True if not blocked
     */
    public final synchronized boolean isInstallAllowed(String label) {
        return !installBlocked.contains(label);
    }
    public final synchronized void setTrackingEnabled(boolean value) {
        this.trackingEnabled = value;
    }
    public final synchronized void setSessionBlocked(ArrayList value) {
        // Replaces the install-blocked list; the session-blocked list is set through
        // setSessionBlockedList.
        this.installBlocked = value;
    }
    public final synchronized void setAllowedKeys(ArrayList value) {
        // Copies the given list, unlike the other setters, which keep the caller's list so later
        // changes to it are seen here.
        this.allowedKeys = new ArrayList<>(value);
    }
    public final synchronized void setBlockedKeys(ArrayList value) {
        this.blockedKeys = value;
    }
    public final synchronized void setEventBlocked(ArrayList value) {
        this.eventBlocked = value;
    }
    public final synchronized void setBlockedEvents(ArrayList value) {
        this.blockedEvents = value;
    }
    public final synchronized void setEventBuilder(ConsentState value) {
        this.eventMap = value;
    }
    public final synchronized void setBlockedValues(ArrayList value) {
        this.blockedValues = value;
    }
    public final synchronized void setAllowedValues(ArrayList value, boolean m) {
        this.allowedValues = value;
        this.allowListEnabled = m;
    }
    public final synchronized void setFilterEnabled(boolean value) {
        this.filterEnabled = value;
    }
    public final synchronized void setSessionBlockedList(ArrayList value) {
        this.sessionBlocked = value;
    }
}
