/*
 * Looks up Integer values by String name in the wrapped map. get returns null for an absent name.
 * EMPTY starts with no entries.
 */
package app.support;

import android.util.ArrayMap;

import java.util.Map;

public class NameIndex {
    public static final NameIndex EMPTY = new NameIndex(new ArrayMap());

    public final Map<String, Integer> indices;

    public NameIndex(ArrayMap arrayMap) {
        this.indices = arrayMap;
    }

    public final Integer get(String str) {
        return this.indices.get(str);
    }
}
