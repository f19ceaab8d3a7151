/*
 * Calls a two-argument callback with each key and value of a map, in the order of the map's entry
 * set.
 */
package app.dialog.internal;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public final class MapUtil {
  public static final void forEachEntry(
      AbstractMap map, kotlin.jvm.functions.Function2 callback) {
    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
      Object key = entry.getKey();
      Object value = entry.getValue();
      callback.invoke(key, value);
    }
  }
}
