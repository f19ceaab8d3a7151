/*
 * Report event describing a ResponseError element with a detail message; getParams overlays the
 * element's label, a number and the detail onto the base parameters.
 */
package app.report4;

import kotlin.Pair;

import Collections2.MapUtils;

import StringDecoder.StringDecoder;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ElementEvent extends BaseReport {
    public final ResponseError element;

    public final int number;

    public final String detail;

    public ElementEvent(java.lang.String name, java.lang.String version, java.lang.String itemId, ResponseError element, java.lang.String detail) {
        super(name, version, itemId);
        this.element = element;
        // number is always 0, so its parameter is always the string "0".
        this.number = 0;
        this.detail = detail;
    }

    @Override
    public final java.lang.String getName() {
        return StringDecoder.decode("fipox_elelnt_kcogninl");
    }

    @Override
    public final java.util.Map<java.lang.String, java.lang.String> getParams() {
        Map<String, String> base = super.getParams();
        // element must be non-null, since getLabel is called on it.
        Map<String, String> extra = MapUtils.mapOfPairs(
            new Pair[]{new Pair(StringDecoder.decode("tyep"), this.element.getLabel()),
                        new Pair(StringDecoder.decode("coed"), String.valueOf(this.number)),
                        new Pair(StringDecoder.decode("mgs"), this.detail)});
        // Copying base first and then adding extra with putAll makes extra's values win when a key
        // exists in both. The merged map keeps the base keys in their order, followed by the new
        // keys.
        AbstractMap<String, String> merged = new LinkedHashMap<>(base);
        merged.putAll(extra);
        return merged;
    }
}
