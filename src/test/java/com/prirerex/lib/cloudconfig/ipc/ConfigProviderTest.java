package com.prirerex.lib.cloudconfig.ipc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;

import app.config9.ChangeListener;
import app.config9.CloudConfig;
import app.runtime.ApplicationIdentity;

import com.prirerex.lib.cloudconfig.core.ConfigManager;
import com.prirerex.lite.vibe.app.DatingApplication;
import com.prirerex.lite.vibe.app.ShadowMMKV;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A config update announced to this process through its config provider (the manifest's
 * provider): the process re-reads the config kept in the shared store, and the readers of the
 * sections that changed are told.
 *
 * The update is applied at once when the cloud config has been started (ConfigManager.host set);
 * before that it is posted to the main thread to wait until the stored copy is restored
 * (ConfigReloadTask). Nothing in the app starts the cloud config (no CloudConfig is built, and
 * ConfigReloadTask is outside the build), so on the app as it stands an announced update blocks
 * the main thread. The test sets the settings a start would give.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class ConfigProviderTest {
    private static final String AUTHORITY = "com.prirerex.lite.vibe.app.ConfigProvider";

    @After
    public void tearDown() {
        ConfigManager.host = null;
        ConfigManager.changeListeners.getValue().remove("roomlive");
    }

    @Test
    public void announcedUpdateAppliesTheStoredConfig() {
        Robolectric.setupContentProvider(ConfigProvider.class, AUTHORITY);
        AtomicInteger liveChanges = new AtomicInteger();
        ArrayList<ChangeListener> live = new ArrayList<>();
        live.add(liveChanges::incrementAndGet);

        CloudConfig.Builder settings = new CloudConfig.Builder((DatingApplication) RuntimeEnvironment.getApplication());
        settings.appId = "app";
        settings.appKey = "key";
        ConfigManager.host = new CloudConfig(settings);
        ConfigManager.applyConfig("{\"room\":{\"live\":{\"max_mic\":8,\"version\":11}}}");
        ConfigManager.changeListeners.getValue().put("roomlive", live);
        ApplicationIdentity.instance.putValue("{\"room\":{\"live\":{\"max_mic\":6,\"version\":12}}}", "loilgdan_c_uococlf");

        Uri uri = Uri.parse("content://" + AUTHORITY + "/fd_cthpetuea");
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, new ContentValues());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(6, ConfigManager.configs.get("room").get("live").getAsJsonObject().get("max_mic").getAsInt());
        assertEquals(12L, ConfigManager.maxVersion);
        assertEquals(1, liveChanges.get());

        // An insert on another path is no update.
        ApplicationIdentity.instance.putValue("{\"room\":{\"live\":{\"max_mic\":4}}}", "loilgdan_c_uococlf");
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://" + AUTHORITY + "/other"), new ContentValues());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, ConfigManager.configs.get("room").get("live").getAsJsonObject().get("max_mic").getAsInt());
    }
}
