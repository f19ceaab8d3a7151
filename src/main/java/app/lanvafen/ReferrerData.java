/*
 * Immutable ReferrerResult holding a click time, a source int, an install time and extra JSON.
 * fromBundle reads the four fields from the same keys toBundle writes, with 0 as the default for
 * numbers, so a round trip keeps every value. toLogBundle writes the same form without the click
 * time. Validity rests only on a positive click time.
 */
package app.lanvafen;

import json.JsonObjectView;
import json.JsonObjectWrapper;

import StringDecoder.StringDecoder;

public final class ReferrerData implements ReferrerResult {
    public final long clickTime;
    public final int source;
    public final long installTime;
    public final JsonObjectView extras;

    public ReferrerData(long clickTime, int source, long installTime, JsonObjectView extras) {
        this.clickTime = clickTime;
        this.source = source;
        this.installTime = installTime;
        this.extras = extras;
    }

    public static ReferrerData fromBundle(JsonObjectView in) {
        // A bundle without the click time restores with 0 and is therefore invalid.
        return new ReferrerData(
                in.getLong(StringDecoder.decode("giitsehl__rmitamel"), 0L),
                in.getInteger(StringDecoder.decode("ic_ts"), 0),
                in.getLong(StringDecoder.decode("aiceamst_mauttlp"), 0L),
                in.getObject(StringDecoder.decode("irnfaee_lertsrlr"), true));
    }

    @Override
    public JsonObjectWrapper toBundle() {
        JsonObjectWrapper newEmpty = JsonObjectWrapper.newEmpty();
        newEmpty.putLong(this.clickTime, StringDecoder.decode("giitsehl__rmitamel"));
        newEmpty.putInt(this.source, StringDecoder.decode("ic_ts"));
        newEmpty.putLong(this.installTime, StringDecoder.decode("aiceamst_mauttlp"));
        newEmpty.putObject(this.extras, StringDecoder.decode("irnfaee_lertsrlr"));
        return newEmpty;
    }

    @Override
    public JsonObjectWrapper toLogBundle() {
        JsonObjectWrapper newEmpty = JsonObjectWrapper.newEmpty();
        newEmpty.putInt(this.source, StringDecoder.decode("ic_ts"));
        newEmpty.putLong(this.installTime, StringDecoder.decode("aiceamst_mauttlp"));
        newEmpty.putObject(this.extras, StringDecoder.decode("irnfaee_lertsrlr"));
        return newEmpty;
    }

    @Override
    public boolean hasReferrer() {
        // Requires both a valid click time and at least one entry in extras; the fallback
        // LanvaFenJob builds on a failed fetch is valid but has no referrer.
        return isValid() && this.extras.length() > 0;
    }

    @Override
    public long getClickTime() { return this.clickTime; }

    @Override
    public boolean isValid() {
        return this.clickTime > 0;
    }
}
