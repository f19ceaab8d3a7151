/*
 * Checks that PrefManager.getStore caches one store per name and secure flag, so repeated calls
 * return the same instance. It also checks that a plain store is an MmkvPreferences.
 */
package prefs;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.context5.AppContextHolder2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefManagerTest {
    @Before
    public void setUp() {
        // The holder is given the Robolectric application, and the static instances cache is
        // emptied so that a store from an earlier test cannot be returned here.
        AppContextHolder2.init(RuntimeEnvironment.getApplication());
        PrefManager.instances.clear();
    }

    /** One store per name and mode: asked again, the same store comes back; the secure one is another. */
    @Test
    public void storesAreCachedPerNameAndMode() {
        PreferenceStore plain = PrefManager.getStore("settings", false);
        assertTrue(plain instanceof MmkvPreferences);
        assertSame(plain, PrefManager.getStore("settings", false));
        PreferenceStore secure = PrefManager.getStore("settings", true);
        assertNotSame(plain, secure);
        assertSame(secure, PrefManager.getStore("settings", true));
        assertNotSame(plain, PrefManager.getStore("other", false));
    }
}
