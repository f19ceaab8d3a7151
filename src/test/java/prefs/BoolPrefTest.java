/*
 * Checks BoolPref against an in-memory PreferenceStore. read falls back to the given default until
 * a value is stored, set reports the store's write result, and observers hear only writes that
 * succeeded.
 */
package prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class BoolPrefTest {
    /** An in-memory store whose writes succeed only while writable is set. */
    private static final class MapStore implements PreferenceStore {
        final Map<String, Object> values = new HashMap<>();
        boolean writable = true;

        public boolean contains(String key) { return values.containsKey(key); }
        /**
         * A missing key gives the default; a stored value is cast to Boolean, so only values from
         * putBoolean belong in the map.
         */
        public boolean getBoolean(String key, boolean def) { Object v = values.get(key); return v == null ? def : (Boolean) v; }
        /**
         * Only booleans are kept: the other getters always give the default, and the other puts
         * always return false.
         */
        public int getInt(String key, int def) { return def; }
        public long getLong(String key, long def) { return def; }
        public String getString(String key, String def) { return def; }
        /**
         * Stores only while writable and returns that flag as the write's result, so a failed
         * write leaves the old value in place.
         */
        public boolean putBoolean(String key, boolean value) { if (writable) values.put(key, value); return writable; }
        public boolean putInt(int value, String key) { return false; }
        public boolean putLong(long value, String key) { return false; }
        public boolean putString(String key, String value) { return false; }
        public boolean put(String key, String value) { return putString(key, value); }
        public boolean remove(String key) { return values.remove(key) != null; }
        public boolean clear() { values.clear(); return true; }
    }

    /** A stored value reads back and reaches the observers; a failed write reaches none. */
    @Test
    public void observersHearOnlySuccessfulWrites() {
        MapStore store = new MapStore();
        BoolPref pref = new BoolPref(store, "flag");
        List<Boolean> heard = new ArrayList<>();
        pref.observers.add(heard::add);

        assertFalse(pref.read(false));
        assertTrue(pref.set(true));
        assertTrue(pref.read(false));

        // From here every write fails: set(false) returns false, the stored true remains, and
        // heard still holds only the true from the earlier set.
        store.writable = false;
        assertFalse(pref.set(false));
        assertTrue(pref.read(false));
        assertEquals(1, heard.size());
        assertTrue(heard.get(0));
    }
}
