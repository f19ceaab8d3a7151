package app.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ObjectKeyTest {

    /** Equality and hash come from the wrapped value; other types never match. */
    @Test
    public void equalityFollowsValue() {
        ObjectKey a = new ObjectKey("v");
        assertEquals(a, new ObjectKey("v"));
        assertEquals("v".hashCode(), a.hashCode());
        assertNotEquals(a, new ObjectKey("w"));
        assertNotEquals(a, "v");
    }

    /** A null value is rejected at construction. */
    @Test
    public void nullRejected() {
        assertThrows(NullPointerException.class, () -> new ObjectKey(null));
    }
}
