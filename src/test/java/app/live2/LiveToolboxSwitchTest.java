package app.live2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import okio.ByteString;
import org.junit.Test;

/**
 * The toolbox switch entry the live RPC reply carries (host mode on/off for a live): its wire
 * form, the identity values left off the wire, and a switch type this version does not know.
 */
public class LiveToolboxSwitchTest {

    private static byte[] bytes(int... b) {
        byte[] out = new byte[b.length];
        for (int i = 0; i < b.length; i++) out[i] = (byte) b[i];
        return out;
    }

    /** A host-mode switch is written as its three tagged fields and reads back equal. */
    @Test
    public void hostModeSwitchRoundTrips() throws IOException {
        LiveToolboxSwitch s = new LiveToolboxSwitch("L1",
                LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_HOST_MODE, true, ByteString.EMPTY);
        byte[] wire = LiveToolboxSwitch.ADAPTER.encode(s);
        assertArrayEquals(bytes(0x0a, 2, 'L', '1', 0x10, 1, 0x18, 1), wire);
        LiveToolboxSwitch back = LiveToolboxSwitch.ADAPTER.decode(wire);
        assertEquals(s, back);
        assertEquals(LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_HOST_MODE, back.getType());
    }

    /** Empty id, NONE and false are left off the wire, and empty bytes read back as exactly those values. */
    @Test
    public void identityValuesAreOmittedAndRestored() throws IOException {
        LiveToolboxSwitch none = new LiveToolboxSwitch("",
                LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE, false, ByteString.EMPTY);
        assertEquals(0, LiveToolboxSwitch.ADAPTER.encode(none).length);
        LiveToolboxSwitch read = LiveToolboxSwitch.ADAPTER.decode(new byte[0]);
        assertEquals(none, read);
        assertFalse(read.getEnable());
    }

    /** An unknown switch number leaves the type at NONE, keeps the number as an unknown field that is written back, and the other fields still read. */
    @Test
    public void unknownSwitchTypeIsKeptNotLost() throws IOException {
        LiveToolboxSwitch read = LiveToolboxSwitch.ADAPTER.decode(bytes(0x10, 7, 0x18, 1));
        assertEquals(LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE, read.getType());
        assertTrue(read.getEnable());
        assertEquals(ByteString.of(bytes(0x10, 7)), read.unknownFields());
        assertArrayEquals(bytes(0x18, 1, 0x10, 7), LiveToolboxSwitch.ADAPTER.encode(read));
        assertNotEquals(new LiveToolboxSwitch("",
                LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE, true, ByteString.EMPTY), read);
    }
}
