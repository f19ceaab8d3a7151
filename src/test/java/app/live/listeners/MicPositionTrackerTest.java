package app.live.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.live.MicPositionData;
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The seat lookups the gift-effect view and the game-won tips use: 1-based seat checks and which
 * seat a uid sits on, on the seat list the mic presenter hands in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class MicPositionTrackerTest {

    private final MicPositionTracker t = MicPositionTracker.INSTANCE;

    @After
    public void clear() {
        t.setMicUsers(null);
    }

    private static List<LiveMicUserInfo> seats(String... uids) {
        LiveMicUserInfo[] a = new LiveMicUserInfo[uids.length];
        for (int i = 0; i < uids.length; i++) a[i] = new LiveMicUserInfo(uids[i]);
        return Arrays.asList(a);
    }

    /** Seats are 1-based: seat 1 is the first entry, seat 0 and seats past the end are empty, and a blank uid is no user. */
    @Test
    public void hasMicUserIsOneBasedAndSkipsBlankSeats() {
        assertFalse(t.hasMicUser(1));
        t.setMicUsers(seats("11", " ", "33"));
        assertTrue(t.hasMicUser(1));
        assertFalse(t.hasMicUser(2));
        assertTrue(t.hasMicUser(3));
        assertFalse(t.hasMicUser(0));
        assertFalse(t.hasMicUser(4));
    }

    /** A uid is found at its list index (the seat the gift effect flies from); absent uids give index -1 and no position; blank or null uids give nothing. */
    @Test
    public void findMicPositionGivesListIndexOfUid() {
        t.setMicUsers(seats("11", "22"));
        MicPositionData seated = t.findMicPosition("22");
        assertEquals(1, seated.getIndex());
        assertEquals("22", seated.getUid());
        assertEquals(0, t.findMicPosition("11").getIndex());
        MicPositionData absent = t.findMicPosition("99");
        assertEquals(-1, absent.getIndex());
        assertNull(absent.getPosition());
        assertNull(t.findMicPosition(" "));
        assertNull(t.findMicPosition(null));
    }
}
