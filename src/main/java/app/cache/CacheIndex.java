package app.cache;

import java.util.Map;

/**
 * The page's typed request for the bridge's request-by-type call: the non-empty type the page
 * sent and the call's optional extra map.
 */
public final class CacheIndex {
    public final String type;
    public final Map params;

    public CacheIndex(String type, Map params) {
        this.type = type;
        this.params = params;
    }
}
