package app.model3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.IOException;

import okio.ByteString;

import org.junit.Test;

/** A pick-me round's status on the wire goes through MelraRaStatusAdapter; a number it does not know is kept. */
public class MelraRaInfo2StatusTest {

    @Test
    public void knownStatusReadsAndWritesBack() throws IOException {
        // tag 3 = 2 (PICK_ME_STATUS_RESULT)
        byte[] wire = {0x18, 0x02};
        MelraRaInfo2 decoded = MelraRaInfo2.ADAPTER.decode(wire);
        assertEquals(MelraRaStatus.PICK_ME_STATUS_RESULT, decoded.getStatus());
        assertArrayEquals(wire, MelraRaInfo2.ADAPTER.encode(decoded));
    }

    @Test
    public void unknownStatusStaysNoneAndIsKept() throws IOException {
        // tag 3 = 9, a number the adapter maps to no constant
        byte[] wire = {0x18, 0x09};
        MelraRaInfo2 decoded = MelraRaInfo2.ADAPTER.decode(wire);
        assertEquals(MelraRaStatus.PICK_ME_STATUS_NONE, decoded.getStatus());
        assertEquals(ByteString.of((byte) 0x18, (byte) 0x09), decoded.unknownFields());
        assertArrayEquals(wire, MelraRaInfo2.ADAPTER.encode(decoded));
    }
}
