/*
 * Immutable result of one install-referrer attempt: when it was recorded, how many attempts were
 * made, how long they took, the status, and optional referrer text and two optional times.
 * fromBundle and toBundle convert it to and from a JSON object under the same keys. Null optional
 * fields are left out on write and read back as null. toPartialBundle writes the same fields
 * except the timestamp. The query methods classify the attempt by its status alone.
 */
package jobs.referrer;

import app.tracker.result.ReferrerStatus;
import json.JsonObjectView;
import json.JsonObjectWrapper;

import StringDecoder.StringDecoder;

public final class ReferrerRecord implements ReferrerResult {

    public final long timestamp;
    public final int attemptCount;
    public final double duration;
    public final ReferrerStatus status;
    public final String referrer;
    /**
     * Nullable, like referrer and endTime; written only when set and read back as null when the
     * key is absent.
     */
    public final Long startTime;
    public final Long endTime;

    public ReferrerRecord(long timestamp, int attemptCount, double duration, ReferrerStatus status, String referrer, Long startTime, Long endTime) {
        this.timestamp = timestamp;
        this.attemptCount = attemptCount;
        this.duration = duration;
        this.status = status;
        this.referrer = referrer;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Stamps the record with the current wall-clock time and leaves referrer, startTime and
     * endTime null.
     */
    public static ReferrerRecord withCurrentTime(int attemptCount, double duration, ReferrerStatus status) {
        return new ReferrerRecord(System.currentTimeMillis(), attemptCount, duration, status, null, null, null);
    }

    public static ReferrerRecord fromBundle(JsonObjectView jsonObjectView) {
        // Missing numeric keys fall back to 0, so an empty object yields timestamp 0, zero
        // attempts and duration 0.0.
        long j = jsonObjectView.getLong(StringDecoder.decode("giitsehl__rmitamel"), 0L);
        int intValue = jsonObjectView.getInteger(StringDecoder.decode("acmtnute_ttop"), 0);
        double d = jsonObjectView.getDouble(0.0d, StringDecoder.decode("duaoirnt"));
        String string = jsonObjectView.getString(StringDecoder.decode("sautst"), StringDecoder.decode(""));
        // A status key matching no ReferrerStatus leaves NotGathered.
        ReferrerStatus avatarTag = ReferrerStatus.NotGathered;
        ReferrerStatus[] values = ReferrerStatus.values();
        int length = values.length;
        int i = 0;
        // Stops at the first constant whose key equals the stored string, so if two constants
        // shared a key the one declared earlier would win.
        while (true) {
            if (i >= length) {
                break;
            } else if (values[i].key.equals(string)) {
                avatarTag = values[i];
                break;
            } else {
                i++;
            }
        }
        String string2 = jsonObjectView.getString(StringDecoder.decode("reeerfrr"), null);
        Long l = jsonObjectView.getLong(StringDecoder.decode("ibm_egttille_snnai"), null);
        // endTime is read inline here; all three optional fields default to null when their key is
        // missing.
        return new ReferrerRecord(j, intValue, d, avatarTag, string2, l, jsonObjectView.getLong(StringDecoder.decode("r_ietreire_kmelcfcr"), null));
    }

    @Override
    public final JsonObjectWrapper toBundle() {
        JsonObjectWrapper newEmpty = JsonObjectWrapper.newEmpty();
        newEmpty.putLong(this.timestamp, StringDecoder.decode("giitsehl__rmitamel"));
        newEmpty.putInt(this.attemptCount, StringDecoder.decode("acmtnute_ttop"));
        newEmpty.putDouble(this.duration, StringDecoder.decode("duaoirnt"));
        newEmpty.putString(StringDecoder.decode("sautst"), this.status.key);
        String str = this.referrer;
        if (str != null) {
            newEmpty.putString(StringDecoder.decode("reeerfrr"), str);
        }
        Long l = this.startTime;
        if (l != null) {
            newEmpty.putLong(l.longValue(), StringDecoder.decode("ibm_egttille_snnai"));
        }
        Long l2 = this.endTime;
        if (l2 != null) {
            newEmpty.putLong(l2.longValue(), StringDecoder.decode("r_ietreire_kmelcfcr"));
        }
        return newEmpty;
    }

    @Override
    public final JsonObjectWrapper toPartialBundle() {
        JsonObjectWrapper newEmpty = JsonObjectWrapper.newEmpty();
        newEmpty.putInt(this.attemptCount, StringDecoder.decode("acmtnute_ttop"));
        newEmpty.putDouble(this.duration, StringDecoder.decode("duaoirnt"));
        newEmpty.putString(StringDecoder.decode("sautst"), this.status.key);
        String str = this.referrer;
        if (str != null) {
            newEmpty.putString(StringDecoder.decode("reeerfrr"), str);
        }
        Long l = this.startTime;
        if (l != null) {
            newEmpty.putLong(l.longValue(), StringDecoder.decode("ibm_egttille_snnai"));
        }
        Long l2 = this.endTime;
        if (l2 != null) {
            newEmpty.putLong(l2.longValue(), StringDecoder.decode("r_ietreire_kmelcfcr"));
        }
        return newEmpty;
    }

    @Override
    public final boolean isOkOrNoData() {
        ReferrerStatus avatarTag = this.status;
        return avatarTag == ReferrerStatus.Ok || avatarTag == ReferrerStatus.NoData;
    }

    @Override
    public final boolean isSupported() {
        ReferrerStatus avatarTag = this.status;
        return (avatarTag == ReferrerStatus.FeatureNotSupported || avatarTag == ReferrerStatus.MissingDependency) ? false : true;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final boolean isGathered() {
        return this.status != ReferrerStatus.NotGathered;
    }
}
