/*
 * Applies three config texts in turn to ConfigManager, then checks the stored values, the version
 * and how often each section's listeners ran.
 */
package com.prirerex.lib.cloudconfig.core;

import static org.junit.Assert.assertEquals;

import app.config9.ChangeListener;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfigManagerTest {
    @Test
    public void appliedConfigIsReadBackAndOnlyChangedSectionsNotify() {
        AtomicInteger downloadChanges = new AtomicInteger();
        AtomicInteger homeChanges = new AtomicInteger();
        ArrayList<ChangeListener> download = new ArrayList<>();
        download.add(downloadChanges::incrementAndGet);
        ArrayList<ChangeListener> home = new ArrayList<>();
        home.add(homeChanges::incrementAndGet);
        // Listeners are keyed by the top-level name joined to the section name with no separator,
        // here base followed by download.
        ConfigManager.changeListeners.getValue().put("basedownload", download);
        ConfigManager.changeListeners.getValue().put("basehome", home);

        ConfigManager.applyConfig("{\"base\":{\"download\":{\"max_retries\":3,\"version\":7},\"home\":{\"tab\":1}}}");
        // Only the download section differs from the first config, so only its listeners run
        // again, giving 2 calls against 1 for home.
        ConfigManager.applyConfig("{\"base\":{\"download\":{\"max_retries\":5,\"version\":8},\"home\":{\"tab\":1}}}");
        // Text that is not JSON leaves the earlier config and version as they were.
        ConfigManager.applyConfig("not json");

        assertEquals(5, ConfigManager.configs.get("base").get("download").getAsJsonObject().get("max_retries").getAsInt());
        // The version kept is 8, taken from the download section of the second config.
        assertEquals(8L, ConfigManager.maxVersion);
        assertEquals(2, downloadChanges.get());
        assertEquals(1, homeChanges.get());
    }
}
