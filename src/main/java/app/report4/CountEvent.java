/*
 * Report event with one extra count parameter on top of BaseReport's fields.
 */
package app.report4;

import kotlin.Pair;

import Collections2.MapUtils;

import StringDecoder.StringDecoder;

public final class CountEvent extends BaseReport {
    public final int count;
    public CountEvent(String name, String version, String itemId) {
        super(name, version, itemId);
        // count is fixed at 0 here, so getParams always reports the string "0" for it alongside
        // the base parameters.
        this.count = 0;
    }

    @Override
    public final java.lang.String getName() {
        return StringDecoder.decode("fioldtkc__cloenlgsinnn");
    }

    @Override
    public final java.util.Map<java.lang.String, java.lang.String> getParams() {
        return MapUtils.plusPairs(MapUtils.toMap(
                MapUtils.mapOf(
                        new Pair(
                                StringDecoder.decode("raoens"),
                                String.valueOf(this.count)))),
                super.getParams());
    }
}
