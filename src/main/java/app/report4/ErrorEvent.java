/*
 * Report event for an error with a numeric status, a label and a detail message, each added as a
 * parameter on top of the base ones.
 */
package app.report4;

import kotlin.Pair;

import Collections2.MapUtils;

import StringDecoder.StringDecoder;

import java.util.Map;

public final class ErrorEvent extends BaseReport {
    public final String detail;
    public final int status;

    public final String label;

    public ErrorEvent(int status, String name, String version, String itemId, String label, String detail) {
        super(name, version, itemId);
        this.label = label;
        this.status = status;
        this.detail = detail;
    }

    @Override
    public final String getName() {
        return StringDecoder.decode("fcervetvsle_nwie_e_");
    }

    @Override
    public final Map<String, String> getParams() {
        // status is written in decimal, e.g. 404 becomes "404"; label and detail pass through
        // unchanged.
        return MapUtils.plusPairs(
            MapUtils.toMap(MapUtils.mapOfPairs(
                new Pair[]{
                        new Pair(StringDecoder.decode("tyep"), this.label),
                        new Pair(StringDecoder.decode("rsletu"), String.valueOf(this.status)),
                        new Pair(StringDecoder.decode("mgs"), this.detail)})),
        super.getParams());
    }
}
