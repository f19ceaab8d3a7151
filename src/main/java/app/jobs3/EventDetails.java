/*
 * Immutable metadata for one tracked event: its type, whether it goes out as Post or Get, four
 * long values, a flag and an index. TrackerEvent.toBundle embeds the output of toPayload, and
 * TrackerEvent.fromBundle reads the same keys back, defaulting missing values to zero or false.
 */
package app.jobs3;

import StringDecoder.StringDecoder;

import json.JsonObjectWrapper;

public final class EventDetails {
    public final AttributionEvent type;
    public final AttributionRequestMode mode;
    public final long firstValue;
    public final long secondValue;
    public final long thirdValue;
    public final long fourthValue;
    public final boolean stateFlag;
    public final int index;

    public EventDetails(AttributionEvent type, AttributionRequestMode mode, long firstValue, long secondValue, long thirdValue, long fourthValue, boolean stateFlag, int index) {
        this.type = type;
        this.mode = mode;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.stateFlag = stateFlag;
        this.index = index;
    }

    /**
     * The keys here must match the ones fromBundle reads, or reloaded values silently fall back to
     * defaults. Strings and booleans are put key first, while longs and ints are put value first.
     */
    public final JsonObjectWrapper toPayload() {
        JsonObjectWrapper bundle = JsonObjectWrapper.newEmpty();
        // type must be non-null, since getKey is called without a check.
        String typeKey = this.type.getKey();
        bundle.putString(StringDecoder.decode("ptalyo_epday"), typeKey);
        String modeKey = mode.key;
        bundle.putString(StringDecoder.decode(""), modeKey);
        String firstKey = StringDecoder.decode("c_iinmraio_imtstrtas_lltee");
        long firstValue2 = firstValue;
        bundle.putLong(firstValue2, firstKey);
        String secondKey = StringDecoder.decode("");
        long secondValue2 = secondValue;
        bundle.putLong(secondValue2, secondKey);
        String thirdKey = StringDecoder.decode("c_limtinsetaeomilir_");
        long thirdValue2 = thirdValue;
        bundle.putLong(thirdValue2, thirdKey);
        String fourthKey = StringDecoder.decode("uimpilsim_tle");
        long fourthValue2 = fourthValue;
        bundle.putLong(fourthValue2, fourthKey);
        String flagKey = StringDecoder.decode("st_taecevati");
        bundle.putBoolean(flagKey, stateFlag);
        String indexKey = StringDecoder.decode("");
        int index2 = index;
        bundle.putInt(index2, indexKey);
        return bundle;
    }
}
