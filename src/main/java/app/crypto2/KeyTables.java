package app.crypto2;

import app.util.HexTables;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The key table SdkUtils encrypts with, built on first use from the tree's key table
 * ({@link HexTables}): {@link #keys} are its sixteen key ids, {@link #cryptoKeyMap} maps each id
 * to its key.
 */
public final class KeyTables {
    public static final Lazy<char[]> keys = LazyKt.lazy(() -> HexTables.hexChars.clone());

    public static final Lazy<HashMap<Character, String>> cryptoKeyMap = LazyKt.lazy(() -> {
        HashMap<Character, String> map = new HashMap<>();
        for (char id : HexTables.hexChars) {
            map.put(id, HexTables.keyMap.get(id));
        }
        return map;
    });

    private KeyTables() {
    }
}
