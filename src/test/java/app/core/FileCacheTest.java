package app.core;

import static org.junit.Assert.assertTrue;

import com.prirerex.lite.vibe.app.ShadowMMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The file cache the pay config is kept in: what a write stores, a read gives back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class FileCacheTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** An overwrite replaces the key's old size instead of adding to it, so the value stays. */
    @Test
    public void writingOneKeyAgainKeepsItsLatestValue() throws Exception {
        FileCache cache = new FileCache(tmp.newFolder("cache"));
        String big = "a".repeat(2000000);
        for (int i = 0; i < 4; i++) {
            cache.write("config", big + "" + i);
        }
        assertTrue("the last value is read back", (big + "3").equals(cache.read("config")));
    }
}
