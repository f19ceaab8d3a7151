/*
 * Report event carrying content text and an amount; its parameters add those two pairs to the
 * BaseReport map.
 */
package app.report4;

import kotlin.Pair;

import Collections2.MapUtils;

import StringDecoder.StringDecoder;

import java.util.Map;

public final class ContentEvent extends BaseReport {
    public final long amount;
    public final String content;

    public ContentEvent(String name, String version, String itemId, String content, long amount) {
        super(name, version, itemId);
        this.content = content;
        this.amount = amount;
    }

    @Override
    public final String getName() {
        return StringDecoder.decode("fieoo_clnldc_knegntnl");
    }

    @Override
    public final Map<String, String> getParams() {
        // amount becomes a decimal string, e.g. 42 gives "42"; the own pairs and the base map are
        // combined by MapUtils.plusPairs.
        return MapUtils.plusPairs(MapUtils.toMap(MapUtils.mapOfPairs(
            new Pair[]{new Pair(StringDecoder.decode("content"), this.content),
                        new Pair(StringDecoder.decode("uesditem_"), String.valueOf(this.amount))})),
            super.getParams());
    }
}
