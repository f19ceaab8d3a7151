package params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/** How an install referrer's text becomes its parameters (the config the referrer trackers build). */
public class UrlParamsParserTest {

    private static Map<?, ?> parse(String url) {
        return new UrlParamsParser(60002, url).parseParams();
    }

    @Test
    public void itemsWithoutKeyOrValueAreSkipped() {
        Map<String, String> expected = new HashMap<>();
        expected.put("a", "1");
        assertEquals(expected, parse("a=1&=2&b=&c"));
    }

    @Test
    public void fullyEncodedReferrerIsDecodedOnceBeforeSplitting() {
        Map<String, String> expected = new HashMap<>();
        expected.put("utm_source", "x y");
        expected.put("k", "v");
        assertEquals(expected, parse("utm_source%3Dx%2520y%26k%3Dv"));
    }

    @Test
    public void laterKeyInAnotherCaseReplacesTheEarlierValueInPlace() {
        Map<?, ?> got = parse("K=1&z=0&k=2");
        assertEquals(LinkedHashMap.class, got.getClass());
        assertEquals("[k, z]", got.keySet().toString());
        assertEquals("2", got.get("k"));
    }

    @Test
    public void blankReferrerHasNoParametersAndTextWithoutPairsAnEmptyMap() {
        assertNull(parse(" "));
        assertEquals(new HashMap<>(), parse("organic"));
    }
}
