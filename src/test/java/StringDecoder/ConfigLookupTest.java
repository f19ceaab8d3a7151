/*
 * Seeds the shared config table with one group, then checks that the look-ups return one store per
 * group and section, reading the section's values or the caller's defaults.
 */
package StringDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.config8.JsonConfigStore;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.prirerex.lib.cloudconfig.core.ConfigManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The config look-ups hand out one store per group and section, reading the section or falling back to defaults. */
@RunWith(RobolectricTestRunner.class)
public class ConfigLookupTest {

    @Test
    public void oneStorePerSectionReadsItsValuesOrTheDefaults() {
        Map<String, JsonElement> sections = new HashMap<>();
        sections.put("call", JsonParser.parseString("{\"limit\":5,\"enabled\":true}"));
        // Writes under ConfigManager.lock because configs is shared static state; the group name
        // is unique to this test.
        synchronized (ConfigManager.lock) {
            ConfigManager.configs.put("lookupTestGroup", sections);
        }

        JsonConfigStore store = StringDecoder.getPrefs("lookupTestGroup", "call");
        // getPrefs and zY give back the same instance for the same group and section.
        assertSame(store, StringDecoder.zY("lookupTestGroup", "call"));
        assertEquals(5, store.getInt("limit", 0));
        assertTrue(store.getBoolean("enabled", false));
        assertEquals(9, store.getInt("missing", 9));

        // A section that was never seeded still gets a store, and that store answers every read
        // with the given default.
        JsonConfigStore absent = StringDecoder.getConfig("lookupTestGroup", "other");
        assertEquals("fallback", absent.getString("name", "fallback"));
    }
}
