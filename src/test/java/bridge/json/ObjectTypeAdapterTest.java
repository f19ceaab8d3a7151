package bridge.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Loose Object parsing keeps whole numbers as Long instead of Gson's Double. */
public class ObjectTypeAdapterTest {

    @Test
    @SuppressWarnings("unchecked")
    public void numbersNestingAndOrderSurviveReading() throws Exception {
        Object parsed = new ObjectTypeAdapter().fromJson(
                "{\"z\":3,\"a\":2.5,\"n\":null,\"b\":true,\"s\":\"x\",\"l\":[1,3.0,[2]],\"big\":1e30}");
        Map<String, Object> map = (Map<String, Object>) parsed;

        assertEquals(Arrays.asList("z", "a", "n", "b", "s", "l", "big"), Arrays.asList(map.keySet().toArray()));
        assertEquals(3L, map.get("z"));
        assertEquals(2.5, map.get("a"));
        assertNull(map.get("n"));
        assertEquals(Boolean.TRUE, map.get("b"));
        assertEquals("x", map.get("s"));
        assertEquals(Arrays.asList(1L, 3L, Arrays.asList(2L)), (List<Object>) map.get("l"));
        assertEquals(1e30, map.get("big"));
    }

    /** A whole number beyond double precision keeps every digit. */
    @Test
    public void largeWholeNumberKeepsItsExactValue() throws Exception {
        assertEquals(9007199254740993L, new ObjectTypeAdapter().fromJson("9007199254740993"));
    }
}
