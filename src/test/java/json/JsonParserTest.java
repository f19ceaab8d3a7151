/*
 * Checks the JSON helpers under Robolectric. An object built with put and putValue survives toJson
 * followed by JsonParser.parse. Absent keys give typed defaults. An object stored as quoted text
 * is still read as an object. A number is refused as an object, and text that is not JSON is
 * refused with IllegalArgumentException.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonParserTest {

    /** An attachment's envelope: type and data written by toJson, read back by the parser. */
    @Test
    public void envelopeRoundTrip() {
        JsonObject data = new JsonObject();
        data.put("msg", "hi");
        JsonArray uids = new JsonArray();
        uids.add("7");
        uids.add("9");
        data.put("uids", uids);
        // putValue takes the value first and the key second, the reverse of put, and returns the
        // object so that calls chain.
        JsonObject envelope = new JsonObject().putValue(2001, "type").putValue(data, "data");

        JsonObject root = JsonParser.parse(envelope.toJson());

        assertEquals(2001, root.getInt("type"));
        JsonObject back = root.getJsonObject("data");
        assertEquals("hi", back.getString("msg"));
        assertEquals(2, back.getJsonArray("uids").size());
        assertEquals("9", back.getJsonArray("uids").get(1));
    }

    @Test
    public void missingValuesGiveDefaults() {
        JsonObject root = JsonParser.parse("{\"n\":\"12\",\"f\":1}");
        assertEquals(12, root.getInt("n"));
        // For an absent key, getInt gives 0, getBoolean gives false and getStringValue gives an
        // empty string, while getInteger, getString and getJsonObject give null.
        assertEquals(0, root.getInt("absent"));
        assertNull(root.getInteger("absent"));
        assertNull(root.getString("absent"));
        assertEquals("", root.getStringValue("absent"));
        assertNull(root.getJsonObject("absent"));
        // The value of f is the number 1, which getBoolean reads as true.
        assertTrue(root.getBoolean("f"));
        assertFalse(root.getBoolean("absent"));
    }

    @Test
    public void nestedObjectGivenAsText() {
        // The value of data is a string of escaped JSON, {"k":5} once unescaped, and getJsonObject
        // parses it into an object.
        JsonObject root = JsonParser.parse("{\"data\":\"{\\\"k\\\":5}\"}");
        assertEquals(5, root.getJsonObject("data").getInt("k"));
    }

    @Test(expected = IllegalStateException.class)
    public void numberIsNoObject() {
        JsonParser.parse("{\"data\":3}").getJsonObject("data");
    }

    @Test
    public void invalidTextIsRejected() {
        try {
            JsonParser.parse("not json");
            fail();
        } catch (IllegalArgumentException expected) {
            // the attachment parser catches this and yields no attachment
        }
    }
}
