/*
 * Immutable snapshot of a fetched attribution: the response's attribution JSON, the fetch time in
 * seconds, a click id and a match flag. The no-arg constructor gives the empty state with
 * timestamp 0, which AttributionFetchJob treats as not yet fetched. fromBundle and toBundle
 * convert to and from a JsonObjectWrapper, and toResult turns the state into an AttributionResult.
 */
package app.attribution.job;

import app.attribution.result.AttributionResult;
import attribution.Helpers;

import json.JsonObjectView;
import json.JsonObjectWrapper;

import StringDecoder.StringDecoder;

public final class AttributionState {
    public final JsonObjectView data;
    public final long timestamp;
    public final String clickId;
    public final boolean hasClickId;

    public AttributionState(JsonObjectView data, long timestamp, String clickId, boolean hasClickId) {
        this.data = data;
        this.timestamp = timestamp;
        this.clickId = clickId;
        this.hasClickId = hasClickId;
    }

    public AttributionState() {
        this.data = JsonObjectWrapper.newEmpty();
        this.timestamp = 0;
        this.clickId = StringDecoder.decode("");
        this.hasClickId = false;
    }

    public static AttributionState fromBundle(JsonObjectView in) {
        JsonObjectView data = in.getObject(StringDecoder.decode("rwa"), true);
        // A missing timestamp reads as 0, so a bundle without it restores as the unfetched state.
        long timestamp = in.getLong(StringDecoder.decode("rdiietmrmeslit_ivel_e"), 0L);
        String clickId = in.getString(StringDecoder.decode("ddei_evic"), StringDecoder.decode(""));
        boolean hasClickId = Helpers.hasSuccessFlag("fstilalsnirt_", in, Boolean.FALSE);
        return new AttributionState(data, timestamp, clickId, hasClickId);
    }

    public AttributionResult toResult() {
        // The first flag is true only when the state was fetched, data has entries and a given
        // string in data is non-empty. The default state gives false for both flags.
        boolean organic = this.timestamp > 0 && this.data.length() > 0 && !this.data.getString(StringDecoder.decode("ni_dtroekw"), StringDecoder.decode("")).isEmpty();
        return new AttributionResult(this.data, organic, this.hasClickId);
    }

    public JsonObjectWrapper toBundle() {
        JsonObjectWrapper newEmpty = JsonObjectWrapper.newEmpty();
        newEmpty.putObject(this.data, StringDecoder.decode("rwa"));
        newEmpty.putLong(this.timestamp, StringDecoder.decode("rdiietmrmeslit_ivel_e"));
        newEmpty.putString(StringDecoder.decode("ddei_evic"), this.clickId);
        newEmpty.putBoolean(StringDecoder.decode("fstilalsnirt_"), this.hasClickId);
        return newEmpty;
    }
}
