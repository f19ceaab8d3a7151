/*
 * Stand-in for Huawei HMS's advertising-id API (com.huawei.hms.ads.identifier), which no registry
 * serves: there is no HMS Core here, so asking for the id fails as it does on a device without it.
 */
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    /** The device's advertising id; always fails here (no HMS Core). */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException();
    }

    /** An advertising id and whether the user limited ad tracking. */
    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
