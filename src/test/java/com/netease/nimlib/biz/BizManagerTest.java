/*
 * Checks the no-disturb settings and the sync time that BizManager keeps in its shared preferences
 * once the SDK context is set up before each test.
 */
package com.netease.nimlib.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BizManagerTest {

    @Before
    public void setUp() {
        // Each test configures the SDK context with the test application, a login and no options
        // before it touches BizManager.
        SdkContext.config(RuntimeEnvironment.getApplication(), new LoginInfo("alice", "token"), null);
    }

    @Test
    public void syncedNoDisturbSettingsAreKeptAndAdvanceTheVersion() {
        // A fresh store has version 0 and default settings.
        assertEquals(0L, BizManager.getNoDisturbVersion());
        assertTrue(BizManager.getNoDisturbSettings().isDefault());

        NoDisturbSettings settings = new NoDisturbSettings();
        settings.setOpen(true);
        settings.setStartTime("22:00");
        settings.setStopTime("07:30");
        settings.setSynced(true);
        BizManager.saveNoDisturbSettings(settings);

        NoDisturbSettings stored = BizManager.getNoDisturbSettings();
        assertTrue(stored.isOpen());
        assertEquals("22:00", stored.getStartTime());
        assertEquals("07:30", stored.getStopTime());
        // Saving the synced settings moved the version from 0 to 1.
        assertEquals(1L, BizManager.getNoDisturbVersion());
    }

    @Test
    public void syncTimeNeverMovesBack() {
        SyncTimeStore.updateTime(2000L);
        // The smaller time is ignored, so the stored value stays 2000.
        SyncTimeStore.updateTime(1000L);
        assertEquals(2000L, BizManager.getSharedPreferences().getLong("sync_delete_self_time", 0L));
    }
}
