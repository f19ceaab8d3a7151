/*
 * Stand-in for kotlin.collections.EmptyMap, the Kotlin library's shared empty read-only map, which the
 * library keeps package-private so that Java code cannot name it. INSTANCE is the JDK's empty map,
 * which behaves the same way (empty, equal to any empty map, throws on modification).
 */
package collections;

import java.util.Collections;
import java.util.Map;

public final class EmptyMap {
    private EmptyMap() {
    }

    @SuppressWarnings("rawtypes")
    public static final Map INSTANCE = Collections.emptyMap();
}
