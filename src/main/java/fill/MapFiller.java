package fill;

import java.util.Map;

/**
 * Loop helpers that fill a map one entry per step.
 */
public final class MapFiller {
    private MapFiller() {
    }

    /**
     * Puts value under key and returns the loop's next index, index + step.
     */
    public static int putEntry(int value, Map<String, Integer> map, String key, int index, int step) {
        map.put(key, value);
        return index + step;
    }
}
