/*
 * Exercises DownloadConfig's static settings under Robolectric. isRangeAlignHost tests a URL
 * against rangeAlignHosts, and the listeners registered with ConfigManager clear the cached
 * bufferSize and host list on a config change but leave maxConcurrentTasks alone. Because these
 * are static fields, tearDown writes null, -1 and 2 back after every test so that values do not
 * leak between tests.
 */
package app.download.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.config9.ChangeListener;

import com.prirerex.lib.cloudconfig.core.ConfigManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadConfigTest {

    @After
    public void tearDown() {
        DownloadConfig.rangeAlignHosts = null;
        DownloadConfig.bufferSize = -1;
        DownloadConfig.maxConcurrentTasks = 2;
    }

    @Test
    public void rangeAlignHostMatchesAnyListedPartOfTheUrl() {
        DownloadConfig.rangeAlignHosts = Arrays.asList("cdn.one", "img.two");
        assertTrue(DownloadConfig.isRangeAlignHost("https://img.two/a.png"));
        // The match is case-sensitive: IMG.TWO misses even though img.two is listed, and a null
        // URL gives false instead of throwing.
        assertFalse(DownloadConfig.isRangeAlignHost("https://IMG.TWO/a.png"));
        assertFalse(DownloadConfig.isRangeAlignHost("https://other/a.png"));
        assertFalse(DownloadConfig.isRangeAlignHost(null));
    }

    @Test
    public void emptyHostListNeverMatches() {
        DownloadConfig.rangeAlignHosts = Collections.emptyList();
        assertFalse(DownloadConfig.isRangeAlignHost("https://cdn.one/x"));
    }

    @Test
    public void configChangeResetsCachedValuesButNotTaskLimit() {
        DownloadConfig.maxConcurrentTasks = 3;
        DownloadConfig.bufferSize = 5L;
        DownloadConfig.rangeAlignHosts = Arrays.asList("cdn.one");
        List<ChangeListener> all = new ArrayList<>();
        // Collects the listeners from every list in the map rather than looking up the key under
        // which DownloadConfig registered.
        for (ArrayList<ChangeListener> list : ConfigManager.changeListeners.getValue().values()) {
            all.addAll(list);
        }
        // Guards against the loop below running over nothing, which would make the test pass or
        // fail for the wrong reason.
        assertFalse(all.isEmpty());
        for (ChangeListener listener : all) {
            listener.onChanged();
        }
        // Each listener call must put bufferSize back to -1 and rangeAlignHosts back to null, the
        // same values tearDown restores.
        assertEquals(-1L, DownloadConfig.bufferSize);
        assertNull(DownloadConfig.rangeAlignHosts);
        assertEquals(3, DownloadConfig.maxConcurrentTasks);
    }
}
