package app.util7;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerTimeSyncTest {

    /** The offset is the server time minus the middle of the round trip; no server time keeps the old one. */
    @Test
    public void offsetFromRoundTripMidpoint() {
        ServerTimeSync.INSTANCE.calibrateOffset(1000L, 1200L, 1500L);
        assertEquals(400L, ServerTimeSync.INSTANCE.getServerTimeOffset());
        ServerTimeSync.INSTANCE.calibrateOffset(2000L, 2400L, null);
        assertEquals(400L, ServerTimeSync.INSTANCE.getServerTimeOffset());
    }
}
