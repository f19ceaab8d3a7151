/*
 * Checks LittleEndianWriter's byte order, its 24-bit write and its four-character tags.
 */
package app.bytes;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LittleEndianWriterTest {

    /**
     * Copies the first n bytes written; copyOf pads with zeros if fewer exist.
     */
    private static byte[] head(LittleEndianWriter writer, int n) {
        return Arrays.copyOf(writer.toByteArray(), n);
    }

    @Test
    public void writesLowByteFirstAndDropsBitsAbove24() {
        LittleEndianWriter writer = new LittleEndianWriter();
        writer.writeInt32(0x01020304);
        writer.writeInt24(0x0A0B0C0D);
        // 0x01020304 comes out as 4,3,2,1; the 24-bit write of 0x0A0B0C0D keeps 0D,0C,0B and drops
        // 0A.
        assertArrayEquals(new byte[] {4, 3, 2, 1, 0x0D, 0x0C, 0x0B}, head(writer, 7));
    }

    @Test
    public void aTagThatIsNotFourCharactersLeavesFourBytesUnwritten() {
        LittleEndianWriter writer = new LittleEndianWriter();
        writer.writeFourCC("ab");
        writer.writeFourCC("IHDR");
        // "ab" writes nothing, yet the next tag still starts at byte 4, so bytes 0 to 3 stay zero.
        assertArrayEquals(new byte[] {0, 0, 0, 0, 'I', 'H', 'D', 'R'}, head(writer, 8));
    }
}
