package Collections2;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Maps built from key/value pairs, as the code here calls Kotlin's map builders: the pairs go in
 * in order, a later pair replacing an earlier one with the same key; the ordered maps keep that
 * order.
 */
public final class MapUtils {
    private MapUtils() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return putAll(new LinkedHashMap<K, V>(), pairs);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOfPairs(Pair<? extends K, ? extends V>... pairs) {
        return putAll(new LinkedHashMap<K, V>(), pairs);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> pairsToMap(Pair<? extends K, ? extends V>... pairs) {
        return putAll(new LinkedHashMap<K, V>(), pairs);
    }

    @SafeVarargs
    public static <K, V> HashMap<K, V> hashMapOf(Pair<? extends K, ? extends V>... pairs) {
        return putAll(new HashMap<K, V>(), pairs);
    }

    public static <K, V> Map<K, V> toMap(Pair<? extends K, ? extends V>[] pairs) {
        return putAll(new LinkedHashMap<K, V>(), pairs);
    }

    public static <K, V> Map<K, V> toMap(Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        LinkedHashMap<K, V> map = new LinkedHashMap<>();
        for (Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    /** A copy of the map, keeping its order. */
    public static <K, V> Map<K, V> toMap(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }

    public static <K, V> HashMap<K, V> toHashMap(Map<? extends K, ? extends V> map) {
        return new HashMap<>(map);
    }

    /** [base] with the pairs added; a pair replaces the base's value for its key. */
    public static <K, V> Map<K, V> plusPairs(Pair<? extends K, ? extends V>[] pairs, Map<? extends K, ? extends V> base) {
        return putAll(new LinkedHashMap<K, V>(base), pairs);
    }

    /** [base] with the pairs added; a pair replaces the base's value for its key. */
    public static <K, V> Map<K, V> plusPairs(Iterable<? extends Pair<? extends K, ? extends V>> pairs, Map<? extends K, ? extends V> base) {
        LinkedHashMap<K, V> map = new LinkedHashMap<>(base);
        for (Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    /** [base] with the entries of [extra] added; an entry replaces the base's value for its key. */
    public static <K, V> Map<K, V> plusPairs(Map<? extends K, ? extends V> extra, Map<? extends K, ? extends V> base) {
        LinkedHashMap<K, V> map = new LinkedHashMap<>(base);
        map.putAll(extra);
        return map;
    }

    private static <K, V, M extends Map<K, V>> M putAll(M map, Pair<? extends K, ? extends V>[] pairs) {
        if (pairs != null) {
            for (Pair<? extends K, ? extends V> pair : pairs) {
                map.put(pair.getFirst(), pair.getSecond());
            }
        }
        return map;
    }
}
