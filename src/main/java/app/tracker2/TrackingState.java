/*
 * Stores tracking values set through synchronized setters and turns them, together with per-event
 * EventDetails, into JSON elements for outgoing events. defineItems lists every key the object can
 * supply, each with the event types it is registered for, and resolve maps a key back to its
 * value: a stored field, a figure taken from EventDetails, or JSON null when the backing field is
 * null. Both methods compare keys only after StringDecoder.decode, so a key matches only when
 * defineItems and resolve decode the same argument. collectValues serves one resolve branch by
 * rebuilding valueMap minus excluded keys.
 */
package app.tracker2;

import StringDecoder.StringDecoder;

import android.content.Context;
import app.job.ScopeConfig;
import app.jobs2.InstallRecord;
import app.jobs3.AttributionEvent;
import app.jobs3.EventDetails;
import app.tracking.jobs.TimestampedEntry;
import json.JsonArrayView;
import json.JsonArrayWrapper;
import json.JsonElement2;
import json.JsonObjectView;
import json.JsonObjectWrapper;
import json.JsonValue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Holds tracking metadata and resolves the tracked values for outgoing events.
 */
public final class TrackingState extends EventTracker {
    public String appVersion = null;
    public String sessionKey = null;
    public String userId = null;
    public String installId = null;
    public String referrer = null;
    public String trackingKey = null;
    public String bundleId = null;
    /**
     * Zero until setStartTime runs; resolve reads it only for the generated identifier, where it
     * sits between bundleId and a random UUID.
     */
    public long startTime = 0;
    /**
     * Read only through collectValues, which rebuilds it as a new object minus the excluded keys;
     * when null, the matching key resolves to JSON null.
     */
    public JsonObjectView valueMap = null;
    public String pushToken = null;
    public InstallRecord sessionTracker = null;
    public String campaign = null;
    public TimestampedEntry deviceInfo = null;
    public String deviceKey = null;
    /**
     * Filled by setValueListener rather than a setter of its own name, and wrapped in a JsonValue
     * by resolve.
     */
    public JsonArrayView valueList = null;
    public ScopeConfig eventTracker = null;
    public JsonObjectView configValueMap = null;
    /**
     * Set by Tracker2 from its config and module registry; no resolve key reads them yet
     * (the tree names no event key for these values).
     */
    public String endpoint = null;
    public String apiKey = null;
    public String schemaVersion = null;
    public String region = null;
    public JsonObjectView summary = null;
    public JsonArrayView sourceNames = null;
    /**
     * Empty Constructor
     */
    public TrackingState() {

    }
    /**
     * Does nothing.
     */
    public final synchronized void clearState() {

    }
    /**
     * Setters, like resolve and defineItems, lock this instance, so a setter call cannot run in
     * the middle of a resolve; direct writes to the public fields take no lock.
     */
    public final synchronized void setCampaign(String value) {
        this.campaign = value;
    }
    public final synchronized void setDeviceInfo(TimestampedEntry info) {
        this.deviceInfo = info;
    }
    public final synchronized void setReferrer(String referrer) {
        this.referrer = referrer;
    }
    public final synchronized void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }
    public final synchronized void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
    public final synchronized void setTrackingKey(String trackingKey) {
        this.trackingKey = trackingKey;
    }
    public final synchronized void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }
    /**
     * Sets the start time, clamped to be non-negative.
     * @param startTime Timestamp value
     */
    public final synchronized void setStartTime(long startTime) {
        // Negative input becomes zero: setStartTime(-5) stores 0, while setStartTime(1700) stores
        // 1700 unchanged.
        this.startTime = Math.max(0, startTime);
    }
    public final synchronized void setSessionTracker(InstallRecord value) {
        sessionTracker = value;
    }
    public final synchronized void setValueMap(JsonObjectView value) {
        this.valueMap = value;
    }
    /**
     * Takes a JsonArrayWrapper but stores it in the JsonArrayView field valueList, and is the only
     * method here that writes that field.
     */
    public final synchronized void setValueListener(JsonArrayWrapper value) {
        this.valueList = value;
    }
    public final synchronized void setInstallId(String installId) {
        this.installId = installId;
    }
    public final synchronized void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }
    public final synchronized void setUserId(String userId) {
        this.userId = userId;
    }
    public final synchronized void setEventTracker(ScopeConfig eventKey) {
        this.eventTracker = eventKey;
    }
    public final synchronized void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
    public final synchronized void setConfigValueMap(JsonObjectView value) {
        this.configValueMap = value;
    }
    public final synchronized void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
    public final synchronized void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
    public final synchronized void setSchemaVersion(String schemaVersion) {
        this.schemaVersion = schemaVersion;
    }
    public final synchronized void setRegion(String region) {
        this.region = region;
    }
    public final synchronized void setSummary(JsonObjectView summary) {
        this.summary = summary;
    }
    public final synchronized void setSourceNames(JsonArrayView sourceNames) {
        this.sourceNames = sourceNames;
    }
    /**
     * Return a JsonElement2 for a given key
     * @param context Runtime environment
     * @param details Event data
     * @param keysName Key to resolve
     * @param replaceMacros Unused here
     * @param macroList Keys excluded from the value map copy
     * @return Content for the given key
     */
    @Override
    public final synchronized JsonElement2 resolve(Context context, EventDetails details, String keysName, ArrayList replaceMacros, List macroList) throws Exception {
        // Keys are tested in order by equality with the decoded string and the first match
        // returns; keysName must be non-null because equals is called on it. This branch returns
        // the key of the event type.
        if (keysName.equals(StringDecoder.decode("atocni"))) return new JsonValue(details.type.getKey());
        if (keysName.equals(StringDecoder.decode("stnctvtoea_icat_eu"))) return JsonValue.ofInt(details.index);
        // Pattern used by most branches below: a stored field becomes a JSON string, or JSON null
        // when it was never set or was set to null.
        if (keysName.equals(StringDecoder.decode("kddeccahi_ovivae_"))) return (userId != null) ? new JsonValue(userId) : JsonValue.ofNull();
        if (keysName.equals(StringDecoder.decode("kahipav__copad"))) return (appVersion != null) ? new JsonValue(appVersion) : JsonValue.ofNull();
        if (keysName.equals(StringDecoder.decode("siresn_kovd"))) return (installId != null) ? new JsonValue(installId) : JsonValue.ofNull();
        // Joins bundleId, startTime and a fresh random UUID with a decoded separator, so repeated
        // resolves differ in their last part. A null bundleId yields JSON null even when startTime
        // is set; with startTime still 0 the middle part is 0.
        if (keysName.equals(StringDecoder.decode("ni_dt"))) return (bundleId != null) ? new JsonValue(bundleId + StringDecoder.decode("-") + startTime + StringDecoder.decode("-") + UUID.randomUUID().toString()) : JsonValue.ofNull();
        if (keysName.equals(StringDecoder.decode("sor_kptloodc"))) return (referrer != null) ? new JsonValue(referrer) : JsonValue.ofNull();
        if (keysName.equals(StringDecoder.decode("sbdlceiapii_ktas"))) return (trackingKey != null) ? new JsonValue(trackingKey) : JsonValue.ofNull();
        // Divides thirdValue by 1000 before wrapping; if thirdValue is an integer type the
        // remainder is dropped, so 12345 becomes 12.
        if (keysName.equals(StringDecoder.decode("usrmieet"))) return new JsonValue(details.thirdValue / 1000);
        if (keysName.equals(StringDecoder.decode("pltroamf"))) return (campaign != null) ? new JsonValue(campaign) : JsonValue.ofNull();
        // Unlike the branch above, the cast to double keeps the fraction: a fourthValue of 1500
        // yields 1.5.
        if (keysName.equals(StringDecoder.decode("utmpei"))) return new JsonValue((double) ((double) details.fourthValue / 1000));
        if (keysName.equals(StringDecoder.decode("st_taecevati"))) return JsonValue.ofBoolean(details.stateFlag);
        // Gives a non-null value only for SessionBegin and SessionEnd, each mapped to its own
        // decoded string; defineItems registers this key for exactly those two types.
        if (keysName.equals(StringDecoder.decode("staet"))) {
            if (details.type == AttributionEvent.SessionBegin) {
                return new JsonValue(StringDecoder.decode("rsmeeu"));
            } else if (details.type == AttributionEvent.SessionEnd) {
                return new JsonValue(StringDecoder.decode("psuea"));
            } else {
                return JsonValue.ofNull();
            }
        }
        if (keysName.equals(StringDecoder.decode("setritamt"))) {
            // A firstValue of zero falls back to thirdValue. Example: firstValue 0 and thirdValue
            // 4200 give 4200, which the long division turns into 4; firstValue 9000 gives 9
            // whatever thirdValue holds.
            long val = (details.firstValue == 0) ? details.thirdValue : details.firstValue;
            return new JsonValue(val / 1000);
        }
        if (keysName.equals(StringDecoder.decode("pnetrn_emraa"))) return (sessionKey != null) ? new JsonValue(sessionKey) : JsonValue.ofNull();
        // sessionTracker, eventTracker and deviceInfo are each converted through
        // toBundle().toElement() rather than wrapped in a JsonValue.
        if (keysName.equals(StringDecoder.decode("ltits_sllnaa"))) return (sessionTracker != null) ? sessionTracker.toBundle().toElement() : JsonValue.ofNull();
        if (keysName.equals(StringDecoder.decode("tekno"))) return (pushToken != null) ? new JsonValue(pushToken) : JsonValue.ofNull();
        if (keysName.equals(StringDecoder.decode("caoueustv_slm"))) {
            if (configValueMap != null) {
                // configValueMap is returned whole, with no key filtering, unlike valueMap, which
                // goes through collectValues.
                return configValueMap.toElement();
            } else return JsonValue.ofNull();
        }
        if (keysName.equals(StringDecoder.decode("modules"))) return (valueList != null) ? new JsonValue(valueList) : JsonValue.ofNull();
        if (keysName.equals(StringDecoder.decode("dsetnrc_ppreee_kerfedfiledh"))) return (eventTracker != null) ? eventTracker.toBundle().toElement() : JsonValue.ofNull();
        // Passes macroList as the exclusion list; replaceMacros plays no part in any branch.
        if (keysName.equals(StringDecoder.decode("i_tdniknyteli"))) return collectValues(macroList);
        if (keysName.equals(StringDecoder.decode("ieknit_not"))) return (deviceKey != null) ? new JsonValue(deviceKey) : JsonValue.ofNull();
        // Always JSON null, whatever the stored state.
        if (keysName.equals(StringDecoder.decode("dstpgnaouenklitenemia_"))) return JsonValue.ofNull();
        if (keysName.equals(StringDecoder.decode("dsepniekl"))) return (deviceInfo != null) ? deviceInfo.toBundle().toElement() : JsonValue.ofNull();
        // Reached only for a key with no branch above; every key listed by defineItems has a
        // branch, so this throws only for keys from elsewhere. Adding an item to defineItems needs
        // a matching branch here, or resolving it will throw.
        throw new Exception(StringDecoder.decode("Iknylm  deaavnie"));
    }
    /**
     * Array of TrackedItem which this class can provide
     * @return Array of items to produce
     */
    @Override
    public final synchronized TrackedItem[] defineItems() {
        // Nine envelope items followed by fifteen data items, matching the twenty-four keys
        // handled by resolve one to one. The last argument is either AttributionEvent.ALL_TRACKING
        // or an explicit array of event types.
        return new TrackedItem[] {
                TrackedItem.createEnvelope(StringDecoder.decode("atocni"), true, false, AttributionEvent.ALL_TRACKING),
                TrackedItem.createEnvelope(StringDecoder.decode("kahipav__copad"), true, true, AttributionEvent.ALL_TRACKING),
                TrackedItem.createEnvelope(StringDecoder.decode("kddeccahi_ovivae_"), true, true, AttributionEvent.ALL_TRACKING),
                TrackedItem.createEnvelope(StringDecoder.decode("siresn_kovd"), true, false, AttributionEvent.ALL_TRACKING),
                TrackedItem.createEnvelope(StringDecoder.decode("sor_kptloodc"), true, false, AttributionEvent.ALL_TRACKING),
                TrackedItem.createEnvelope(StringDecoder.decode("sbdlceiapii_ktas"), true, false, AttributionEvent.ALL_TRACKING),
                TrackedItem.createEnvelope(StringDecoder.decode("ni_dt"), true, false, AttributionEvent.ALL_TRACKING),
                TrackedItem.createEnvelope(StringDecoder.decode("ieknit_not"), false, false, AttributionEvent.ALL_TRACKING),
                TrackedItem.createEnvelope(StringDecoder.decode("modules"), true, false, new AttributionEvent[] {AttributionEvent.Init}),
                TrackedItem.createData(StringDecoder.decode("usrmieet"), false, false, AttributionEvent.ALL_TRACKING),
                TrackedItem.createData(StringDecoder.decode("utmpei"), false, false, AttributionEvent.ALL_TRACKING),
                TrackedItem.createData(StringDecoder.decode("setritamt"), false, false, AttributionEvent.ALL_TRACKING),
                TrackedItem.createData(StringDecoder.decode("staet"), false, false, new AttributionEvent[] {AttributionEvent.SessionBegin, AttributionEvent.SessionEnd}),
                TrackedItem.createData(StringDecoder.decode("st_taecevati"), false, false, new AttributionEvent[] {AttributionEvent.Install, AttributionEvent.SessionBegin, AttributionEvent.SessionEnd, AttributionEvent.Event}),
                TrackedItem.createData(StringDecoder.decode("stnctvtoea_icat_eu"), false, false, new AttributionEvent[] {AttributionEvent.SessionEnd}),
                TrackedItem.createData(StringDecoder.decode("pnetrn_emraa"), true, false, new AttributionEvent[] {AttributionEvent.Init}),
                TrackedItem.createData(StringDecoder.decode("pltroamf"), false, false, new AttributionEvent[] {AttributionEvent.Init, AttributionEvent.Install}),
                TrackedItem.createData(StringDecoder.decode("i_tdniknyteli"), false, false, new AttributionEvent[] {AttributionEvent.Install}),
                TrackedItem.createData(StringDecoder.decode("tekno"), false, false, new AttributionEvent[] {AttributionEvent.PushTokenAdd, AttributionEvent.PushTokenRemove}),
                TrackedItem.createData(StringDecoder.decode("ltits_sllnaa"), false, false, new AttributionEvent[] {AttributionEvent.Init}),
                TrackedItem.createData(StringDecoder.decode("dsepniekl"), false, false, new AttributionEvent[] {AttributionEvent.Install}),
                TrackedItem.createData(StringDecoder.decode("dstpgnaouenklitenemia_"), false, false, new AttributionEvent[] {AttributionEvent.Init}),
                TrackedItem.createData(StringDecoder.decode("dsetnrc_ppreee_kerfedfiledh"), false, false, new AttributionEvent[] {AttributionEvent.Install}),
                TrackedItem.createData(StringDecoder.decode("caoueustv_slm"), false, false, new AttributionEvent[] {AttributionEvent.Install, AttributionEvent.SessionBegin, AttributionEvent.SessionEnd, AttributionEvent.Event})
        };
    }
    /** Copies the value map into a new object, skipping the given keys. */
    public final JsonElement2 collectValues(List excludes) {
        // Not synchronized itself; when called from resolve it runs under that method's lock. A
        // null map gives JSON null, while a map with no keys gives an empty object. excludes must
        // be non-null whenever the map has keys, since contains is called on it for each key.
        if (valueMap == null) return JsonValue.ofNull();
        JsonObjectWrapper data = JsonObjectWrapper.newEmpty();
        // The cast assumes keys() returns an ArrayList of strings; any other runtime type would
        // throw a ClassCastException here.
        for(String label : (ArrayList<String>) valueMap.keys()) {
            if(excludes.contains(label)) continue;
            data.putElement(label, valueMap.getElement(label, true));
        }
        return data.toElement();
    }
}
