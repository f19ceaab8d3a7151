/*
 * Holds one install record as eight values and moves it between a key-value bundle and fields.
 * fromPreferences reads a stored bundle and fromEvent builds a record from an event's two data
 * views. toBundle writes the record back. All three use the same key for each field, so the
 * methods pair up field by field.
 */
package app.jobs2;

import StringDecoder.StringDecoder;
import app.jobs3.Trackable;
import json.JsonObjectView;
import json.JsonObjectWrapper;

/**
 * Install details kept by the tracker, convertible to and from a key-value bundle.
 */
public final class InstallRecord {
    public final String ownerId;
    public final String sessionId;
    public final String deviceId;
    public final String campaignId;
    public final String sourceId;
    /**
     * Boxed so an absent key stays null; fromEvent fills it in seconds, not milliseconds.
     */
    public final Long timestamp;
    /**
     * fromEvent sets this to TRUE or leaves it null, never FALSE, so toBundle omits it unless
     * install was enabled.
     */
    public final Boolean installFlag;
    /**
     * A primitive defaulting to 0, so a record read from a bundle lacking the key still carries a
     * count.
     */
    public final long count;

    public InstallRecord(String ownerId, String sessionId, String deviceId, String campaignId, String sourceId, Long timestamp, Boolean installFlag, long count) {
        this.ownerId = ownerId;
        this.sessionId = sessionId;
        this.deviceId = deviceId;
        this.campaignId = campaignId;
        this.sourceId = sourceId;
        this.timestamp = timestamp;
        this.installFlag = installFlag;
        this.count = count;
    }

    public InstallRecord() {
        // Every optional value null and count 0.
        this(null, null, null, null, null, null, null, 0);
    }

    /**
     * Reads a record from a stored bundle.
     *
     * @param bundle the bundle containing install record data
     * @return the newly created InstallRecord instance
     */
    public static InstallRecord fromPreferences(JsonObjectView bundle) {
        return new InstallRecord(
            bundle.getString(StringDecoder.decode("kddeccahi_ovivae_"), null),
            bundle.getString(StringDecoder.decode("kahipav__copad"), null),
            bundle.getString(StringDecoder.decode("siresn_kovd"), null),
            bundle.getString(StringDecoder.decode("airesn_povp"), null),
            bundle.getString(StringDecoder.decode("ooin_ressv"), null),
            bundle.getLong(StringDecoder.decode("tiem"), null),
            bundle.getBoolean(StringDecoder.decode("sbi_kdadesdl"), null),
            bundle.getLong(StringDecoder.decode("cnuto"), 0L)
        );
    }

    /**
     * Creates a new InstallRecord from an event, stamped with the current time in seconds.
     */
    public static InstallRecord fromEvent(Trackable data, long count, boolean installEnabled) {
        // The first three values come from the event data and the campaign and source values from
        // getData, each read with the key fromPreferences uses for that field.
        JsonObjectView bundle = data.getEventData();
        JsonObjectView campaign = data.getData();
        return new InstallRecord(
            bundle.getString(StringDecoder.decode("kddeccahi_ovivae_"), null),
            bundle.getString(StringDecoder.decode("kahipav__copad"), null),
            bundle.getString(StringDecoder.decode("siresn_kovd"), null),
            campaign.getString(StringDecoder.decode("airesn_povp"), null),
            campaign.getString(StringDecoder.decode("ooin_ressv"), null),
            System.currentTimeMillis() / 1000L,
            installEnabled ? Boolean.TRUE : null,
            count
        );
    }

    /**
     * Null fields are skipped rather than written, so fromPreferences later reads them as its null
     * defaults.
     */
    public final JsonObjectWrapper toBundle() {
        JsonObjectWrapper bundle = JsonObjectWrapper.newEmpty();
        if (ownerId != null) {
            bundle.putString(StringDecoder.decode("kddeccahi_ovivae_"), ownerId);
        }
        if (sessionId != null) {
            bundle.putString(StringDecoder.decode("kahipav__copad"), sessionId);
        }
        if (deviceId != null) {
            bundle.putString(StringDecoder.decode("siresn_kovd"), deviceId);
        }
        if (campaignId != null) {
            bundle.putString(StringDecoder.decode("airesn_povp"), campaignId);
        }
        if (sourceId != null) {
            bundle.putString(StringDecoder.decode("ooin_ressv"), sourceId);
        }
        if (timestamp != null) {
            // putLong takes the value before the key, unlike putString and putBoolean.
            bundle.putLong(timestamp, StringDecoder.decode("tiem"));
        }
        if (installFlag != null) {
            bundle.putBoolean(StringDecoder.decode("sbi_kdadesdl"), installFlag);
        }
        // count is written unconditionally because it cannot be null.
        bundle.putLong(count, StringDecoder.decode("cnuto"));
        return bundle;
    }
}
