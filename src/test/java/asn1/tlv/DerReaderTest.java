package asn1.tlv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class DerReaderTest {

    /** Short-form lengths are the byte itself; long form reads the following big-endian bytes. */
    @Test
    public void lengthForms() {
        DerReader reader = new DerReader(new byte[]{0x05, (byte) 0x82, 0x01, (byte) 0xF4, (byte) 0x80});
        assertEquals(5, reader.readInt());
        assertEquals(500, reader.readInt());
        assertEquals(4, reader.position);
        assertEquals(0, reader.readInt());
    }

    /** Reading past the end throws and leaves the position where it was. */
    @Test
    public void readPastEndKeepsPosition() {
        DerReader reader = new DerReader(new byte[]{0x30, 0x01, 0x02});
        assertArrayEquals(new byte[]{0x30}, reader.readBytes(1));
        try {
            reader.readBytes(3);
            fail("read past the end");
        } catch (IllegalArgumentException expected) {
            assertEquals(1, reader.position);
        }
        assertArrayEquals(new byte[]{0x01, 0x02}, reader.readBytes(2));
    }
}
