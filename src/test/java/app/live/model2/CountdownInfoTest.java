package app.live.model2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.util7.ServerTimeSync;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountdownInfoTest {

    /** Without an end timestamp the stored remainTime is returned. */
    @Test
    public void noEndTimestampKeepsRemainTime() {
        assertEquals(30, new CountdownInfo(30, 0).getRemainingTime());
        assertEquals(30, new CountdownInfo(30, -5).getRemainingTime());
    }

    /** With an end timestamp the result is capped at remainTime and goes negative after the end. */
    @Test
    public void endTimestampCapsAndGoesNegative() {
        ServerTimeSync.INSTANCE.setServerTimeOffset(0L);
        int now = (int) (System.currentTimeMillis() / 1000);
        assertEquals(30, new CountdownInfo(30, now + 1000).getRemainingTime());
        int left = new CountdownInfo(30, now + 10).getRemainingTime();
        assertTrue(left >= 9 && left <= 10);
        assertTrue(new CountdownInfo(30, now - 100).getRemainingTime() < -90);
    }

    /** The server offset shifts the clock used for the end timestamp. */
    @Test
    public void serverOffsetShiftsClock() {
        int now = (int) (System.currentTimeMillis() / 1000);
        ServerTimeSync.INSTANCE.setServerTimeOffset(20_000L);
        try {
            int left = new CountdownInfo(100, now + 50).getRemainingTime();
            assertTrue(left >= 29 && left <= 30);
        } finally {
            ServerTimeSync.INSTANCE.setServerTimeOffset(0L);
        }
    }
}
