package com.netease.nimlib.abtest;

import static org.junit.Assert.assertEquals;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.PreferenceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AbTestConfigTest {

    @After
    public void tearDown() {
        SdkContext.config(null, null, null);
    }

    @Test
    public void unsetBatchSizeAndRetryIntervalFallBackToTheDefaultSeconds() {
        SdkContext.config(RuntimeEnvironment.getApplication(), null, null);
        PreferenceStore.getPreferences().edit().clear().commit();

        // the SDK's 30 s base timeout plus five, as AbTestManager stores when no switch is sent
        assertEquals(35, AbTestConfig.getBatchSize());
        assertEquals(35, AbTestConfig.getRetryInterval());
    }
}
