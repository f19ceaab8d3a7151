/*
 * Report event carrying exception details, an exception type and a message as parameters merged
 * with the base set.
 */
package app.report4;

import kotlin.Pair;

import Collections2.MapUtils;

import StringDecoder.StringDecoder;

import java.util.Map;

public final class ExceptionEvent extends BaseReport {
    public final String details;

    public final String exceptionType;

    public final String exceptionMessage;

    public ExceptionEvent(String name, String version, String itemId, String details, String exceptionType, String exceptionMessage) {
        super(name, version, itemId);
        this.details = details;
        this.exceptionType = exceptionType;
        this.exceptionMessage = exceptionMessage;
    }

    @Override
    public final String getName() {
        return StringDecoder.decode("fnet_cdlceep__ionnlacamor");
    }

    @Override
    public final Map<String, String> getParams() {
        // The third key is built from the same encoded string BaseReport uses for name, so the
        // merged map keeps only one of exceptionMessage and name under it; which one survives
        // depends on MapUtils.plusPairs.
        Map<String, String> exceptionParams = MapUtils.mapOfPairs(
                new Pair(StringDecoder.decode("ex0t"), this.details),
                new Pair(StringDecoder.decode("ex1t"), this.exceptionType),
                new Pair(StringDecoder.decode("sa_ephrutco"), this.exceptionMessage));
        return MapUtils.plusPairs(MapUtils.toMap(exceptionParams), super.getParams());
    }
}
