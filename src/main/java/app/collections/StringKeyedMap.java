package app.collections;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The flag store's values by name (FlagStore reads them as text); safe to read and write from
 * several threads.
 */
public final class StringKeyedMap extends ConcurrentHashMap<String, Object> {
}
