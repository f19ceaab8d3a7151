package app.dns2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IpAddressMapTest {

    /** Non-String keys get the neutral answer even when such a key is stored. */
    @Test
    public void nonStringKeysGetNeutralResults() {
        IpAddressMap map = new IpAddressMap();
        IpAddresses stored = new IpAddresses();
        IpAddresses fallback = new IpAddresses();
        map.put(1, stored);
        assertFalse(map.containsKey(1));
        assertNull(map.get(1));
        assertSame(fallback, map.getOrDefault(1, fallback));
        assertNull(map.remove(1));
        assertFalse(map.remove(1, stored));
        assertEquals(1, map.size());
    }

    /** String keys behave as in a HashMap. */
    @Test
    public void stringKeysWork() {
        IpAddressMap map = new IpAddressMap();
        IpAddresses a = new IpAddresses();
        map.put("h", a);
        assertTrue(map.containsKey("h"));
        assertSame(a, map.get("h"));
        assertTrue(map.containsValue(a));
        assertTrue(map.remove("h", a));
        assertTrue(map.isEmpty());
    }

    /** Values of another type are never found or removed; null values are allowed. */
    @Test
    public void valueTypeChecks() {
        IpAddressMap map = new IpAddressMap();
        map.put("s", "text");
        map.put("n", null);
        assertFalse(map.containsValue("text"));
        assertFalse(map.remove("s", "text"));
        assertTrue(map.containsValue(null));
        assertTrue(map.remove("n", null));
        assertTrue(map.containsKey("s"));
    }
}
