/*
 * Holds one process-wide, insertion-ordered map in a static field that has no synchronization.
 */
package app.analytics4;

import java.util.LinkedHashMap;

public final class ValueCache {
    public static final LinkedHashMap cache = new LinkedHashMap<>();
}
