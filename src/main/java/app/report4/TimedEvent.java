/*
 * Report event with an Outcome, a number and an amount, each reported as a decimal string on top
 * of the base parameters.
 */
package app.report4;

import kotlin.Pair;

import Collections2.MapUtils;

import StringDecoder.StringDecoder;

import java.util.Map;

public final class TimedEvent extends BaseReport {
    public final Outcome status;

    public final int number;

    public final long amount;

    public TimedEvent(String name, String version, String itemId, Outcome status, int number, long amount) {
        super(name, version, itemId);
        this.status = status;
        this.number = number;
        this.amount = amount;
    }

    @Override
    public final String getName() {
        return StringDecoder.decode("fiegnlt_olnoclkn_cn");
    }

    @Override
    public final Map<String, String> getParams() {
        // status contributes its getCode value, e.g. a code of 2 becomes "2", so status must be
        // non-null.
        return MapUtils.plusPairs(MapUtils.toMap(MapUtils.mapOfPairs(
            new Pair(StringDecoder.decode("raoens"), String.valueOf(this.status.getCode())),
            new Pair(StringDecoder.decode("temsi"), String.valueOf(this.number)),
            new Pair(StringDecoder.decode("weatitim_"), String.valueOf(this.amount)))),
            super.getParams());
    }
}
