/*
 * Log record for one ping statistics event. It turns the event name, the success and failure lists
 * and the round-trip time into four string extras under a fixed tag.
 */
package app.latency;

import Collections2.ListJoiner;
import Collections2.MapUtils;

import kotlin.Pair;

import StringDecoder.StringDecoder;

import app.log.LogRecord;

import java.util.List;
import java.util.Map;

public final class StatsParams extends LogRecord {
    public final String eventName;
    public final List<String> successes;
    public final List<String> failures;
    public final Long rtt;
    public final String endpoint;

    @Override
    public final Map<String, String> getExtras() {
        // Each of the four entries always has a value: null lists and a null rtt are replaced by a
        // decoded default, though a null eventName passes through unchanged.
        Pair[] pairs = new Pair[4];
        String eventNameKey = StringDecoder.decode("rsletu");
        pairs[0] = new Pair<>(eventNameKey, this.eventName);
        String successesKey = StringDecoder.decode("sdcioss_acumen");
        String rttText = null;
        List<String> successList = this.successes;
        String joinedSuccesses;
        if (successList != null) {
            // The list is joined into one string with a decoded separator, so two addresses become
            // one value.
            joinedSuccesses = ListJoiner.joinToString((Iterable) successList, StringDecoder.decode(","), null, null, null, 62);
        } else {
            joinedSuccesses = null;
        }
        String successesValue = joinedSuccesses == null ? StringDecoder.decode("") : joinedSuccesses;
        pairs[1] = new Pair<>(successesKey, successesValue);
        String failuresKey = StringDecoder.decode("foeaianld_imd");
        List<String> failureList = this.failures;
        String joinedFailures;
        if (failureList != null) {
            joinedFailures = ListJoiner.joinToString((Iterable) failureList, StringDecoder.decode(","), null, null, null, 62);
        } else {
            joinedFailures = null;
        }
        String failuresValue = joinedFailures == null ? StringDecoder.decode("") : joinedFailures;
        pairs[2] = new Pair<>(failuresKey, failuresValue);
        String rttKey = StringDecoder.decode("rtt");
        Long rttValue = this.rtt;
        if (rttValue != null) {
            // rtt is written in decimal; for example, 42L becomes "42".
            rttText = rttValue.toString();
        }
        String rttEntry = rttText == null ? StringDecoder.decode("") : rttText;
        pairs[3] = new Pair<>(rttKey, rttEntry);
        return MapUtils.mapOf(pairs);
    }

    @Override
    public final String getTag() {
        return this.endpoint;
    }

    /**
     * The lists are stored without copying, so later changes to them show up in getExtras.
     */
    public StatsParams(String str, List<String> list, List<String> list2, Long l) {
        this.eventName = str;
        this.successes = list;
        this.failures = list2;
        this.rtt = l;
        // The tag never varies: every record of this type reports the same endpoint, which getTag
        // returns.
        this.endpoint = StringDecoder.decode("fn_nk_o_otedecii_nlfatorcemm_gehc");
    }
}
