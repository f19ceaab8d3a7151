package com.netease.nimlib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Build;

import com.netease.nimlib.SdkContext;

import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfo2Test {

    @After
    public void tearDown() {
        SdkContext.config(null, null, null);
    }

    @Test
    public void deviceIdIsTheIdKeptForThisDeviceNotItsModel() {
        SdkContext.config(RuntimeEnvironment.getApplication(), null, null);

        String id = DeviceInfo2.getDeviceId();
        // no stored id and no serial here: the id is a UUID kept for this device
        assertNotEquals(Build.MODEL, id);
        assertEquals(id, UUID.fromString(id).toString());
        assertEquals(id, DeviceInfo2.getDeviceId());
    }
}
