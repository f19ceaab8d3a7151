package maps;

import StringDecoder.StringDecoder;

import java.util.Map;

/**
 * One link of the string-map chains ApmConfigManager builds its request parameters with: stores
 * the value under the current key and returns the key of the next field. The value and the next
 * key are scrambled literals, decoded as the callers' other literals are.
 */
public final class MapChain {
    private MapChain() {
    }

    public static String putNext(String value, Map<String, String> map, String key, String nextKey) {
        map.put(key, StringDecoder.decode(value));
        return StringDecoder.decode(nextKey);
    }
}
