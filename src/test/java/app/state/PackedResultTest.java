package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.compat.ErrorKind;
import org.junit.Test;

public class PackedResultTest {

    /** kind, status, width and height are packed into 16-bit fields from the top down. */
    @Test
    public void packsAndUnpacksFields() {
        PackedResult r = new PackedResult(1L, (short) 2, (short) 3, (short) 4) {};
        assertEquals(0x0001000200030004L, r.getTimestamp());
        assertEquals(1, r.getWidth());
        assertEquals(2, r.getFlags());
        assertEquals(3, r.getHeight());
        assertEquals(4, r.getFormat());
        assertEquals(Long.toString(0x0001000200030004L), r.toString());
    }

    /** The kind is masked to 12 bits and negative shorts do not spill into higher fields. */
    @Test
    public void masksKindAndNegativeShorts() {
        PackedResult r = new PackedResult(0x1001L, (short) 0, (short) 0, (short) -1) {};
        assertEquals(1, r.getWidth());
        assertEquals(0, r.getHeight());
        assertEquals(-1, r.getFormat());
        assertEquals((1L << 48) | 0xFFFFL, r.getTimestamp());
    }

    /** Only the kind decides success; status and sizes are ignored. */
    @Test
    public void successDependsOnKindOnly() {
        assertTrue(new PackedResult(ErrorKind.SUCCESS, (short) 5, (short) 6, (short) 7) {}.isKeyFrame());
        assertFalse(new PackedResult(ErrorKind.STATE_ERROR, (short) 0, (short) 0, (short) 0) {}.isKeyFrame());
    }
}
