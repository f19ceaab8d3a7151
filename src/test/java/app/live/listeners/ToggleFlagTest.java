package app.live.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prirerex.lite.vibe.app.ShadowMMKV;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The "new" badge flags of the live menu and room tool menus: the badge flow is the inverse of the
 * stored seen value, and marking an entry seen flips store and flows together and lasts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class ToggleFlagTest {

    @Before
    public void clearStore() {
        ShadowMMKV.reset();
    }

    /** An entry never seen shows its badge: flag true, seen false. */
    @Test
    public void unseenEntryShowsBadge() {
        ToggleFlag f = new ToggleFlag("test_seen_a");
        assertFalse(f.isSeen());
        assertEquals(Boolean.TRUE, f.flag.getValue());
        assertEquals(Boolean.FALSE, f.seenFlow.getValue());
    }

    /** Marking seen (the tap) clears the badge at once, and a flag made later under the same key starts seen; other keys stay unseen. */
    @Test
    public void markingSeenClearsBadgeAndPersists() {
        ToggleFlag f = new ToggleFlag("test_seen_b");
        f.check();
        assertTrue(f.isSeen());
        assertEquals(Boolean.FALSE, f.flag.getValue());
        assertEquals(Boolean.TRUE, f.seenFlow.getValue());
        ToggleFlag again = new ToggleFlag("test_seen_b");
        assertEquals(Boolean.FALSE, again.flag.getValue());
        assertEquals(Boolean.TRUE, again.seenFlow.getValue());
        assertEquals(Boolean.TRUE, new ToggleFlag("test_seen_c").flag.getValue());
    }
}
