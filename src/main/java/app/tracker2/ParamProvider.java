package app.tracker2;

import android.content.Context;

import app.jobs3.EventDetails;
import app.tracker.result.TrackingResult;
import json.JsonElement2;
import json.JsonObjectView;
import jobs.referrer.ReferrerResult;
import referrer.data.ReferrerResultApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The session's value map (TrackingSession.getValueMap): the identifier and referrer jobs store
 * what they found here (the advertising id and its restriction flag, the app set id and its scope,
 * the install source, the campaign, the four referrer results), and ProfileManager restores the
 * stored ones when a session starts. The tree names no event keys for these values, so
 * {@link #defineItems} gives none and nothing is added to an event from here.
 */
public final class ParamProvider extends EventTracker {
    /** The advertising id (GoogleAdvertisingIdJob). */
    public String appVersion = null;
    /** Whether ad tracking is restricted (GoogleAdvertisingIdJob). */
    public Boolean enabled = null;
    /** The app set id and its scope (GoogleAppSetIdJob). */
    public String label = null;
    public Integer count = null;
    /** The install source and its flag (AdIdJob). */
    public String installSource = null;
    public Boolean debugMode = null;
    /** The campaign (MetaAttributionJob). */
    public String campaign = null;
    /** The Huawei and Amazon advertising ids and their flags (HuaweiAdIdJob, AmazonAdIdJob). */
    public String huaweiAdvertisingId = null;
    public Boolean huaweiAdvertisingFlag = null;
    public String amazonAdvertisingId = null;
    public Boolean amazonAdvertisingFlag = null;
    public TrackingResult googleReferrer = null;
    public ReferrerResultApi huaweiReferrer = null;
    public ReferrerResult samsungReferrer = null;
    public app.lanvafen.ReferrerResult lanvaFenReferrer = null;
    public JsonObjectView secondaryBuffer = null;
    public boolean ready = false;

    public synchronized void setAppVersion(String appVersion, Boolean enabled) {
        this.appVersion = appVersion;
        this.enabled = enabled;
    }

    public synchronized void setLabelCount(String label, Integer count) {
        this.label = label;
        this.count = count;
    }

    public synchronized void setInstallSource(String installSource, Boolean debugMode) {
        this.installSource = installSource;
        this.debugMode = debugMode;
    }

    /** The Huawei advertising id pair, under the name HuaweiAdIdJob clears it by. */
    public synchronized void setCampaign(String id, Boolean flag) {
        this.huaweiAdvertisingId = id;
        this.huaweiAdvertisingFlag = flag;
    }

    /** The Amazon advertising id pair, under the name AmazonAdIdJob clears it by. */
    public synchronized void setTrackingId(String id, Boolean flag) {
        this.amazonAdvertisingId = id;
        this.amazonAdvertisingFlag = flag;
    }

    /** The Google referrer (GoogleReferrerJob; restored by ProfileManager as setCursorState). */
    public synchronized void setReferrerResult(TrackingResult result) {
        this.googleReferrer = result;
    }

    public synchronized void setCursorState(TrackingResult result) {
        setReferrerResult(result);
    }

    /** The Huawei referrer (referrer.data.ReferrerJob; restored as setPendingRequest). */
    public synchronized void putReferrer(ReferrerResultApi result) {
        this.huaweiReferrer = result;
    }

    public synchronized void setPendingRequest(ReferrerResultApi result) {
        putReferrer(result);
    }

    /** The Samsung referrer (SamsungReferrerJob; restored as setSourceHandle). */
    public synchronized void setSessionInfo(ReferrerResult result) {
        this.samsungReferrer = result;
    }

    public synchronized void setSourceHandle(ReferrerResult result) {
        setSessionInfo(result);
    }

    /** The LanvaFen referrer (LanvaFenJob; restored as setSchemaRef). */
    public synchronized void setLanvaFen(app.lanvafen.ReferrerResult result) {
        this.lanvaFenReferrer = result;
    }

    public synchronized void setSchemaRef(app.lanvafen.ReferrerResult result) {
        setLanvaFen(result);
    }

    public synchronized void setSecondaryBuffer(JsonObjectView buffer) {
        this.secondaryBuffer = buffer;
    }

    public synchronized void setReady(boolean ready) {
        this.ready = ready;
    }

    /** Whether ad tracking is restricted, as the advertising id job found it (false until known). */
    public synchronized boolean isEnabled() {
        return Boolean.TRUE.equals(enabled);
    }

    @Override
    public synchronized TrackedItem[] defineItems() {
        return new TrackedItem[0];
    }

    @Override
    public synchronized JsonElement2 resolve(Context context, EventDetails details, String key, ArrayList allowedKeys, List excludedKeys) throws Exception {
        throw new Exception(key);
    }
}
