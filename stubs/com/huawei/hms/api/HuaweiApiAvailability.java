/*
 * Stand-in for Huawei HMS's availability check (com.huawei.hms.api), which no registry serves: there is no
 * HMS Core here, so the mobile services always report themselves missing (any result but 0).
 */
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {

    /** The result when HMS Core is not on the device. */
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    private HuaweiApiAvailability() {
    }

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
