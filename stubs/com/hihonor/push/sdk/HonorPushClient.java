/*
 * Stand-in for Honor's push client (com.hihonor.push.sdk), which no registry serves: there is no Honor push
 * service here, so the device never supports Honor push.
 */
package com.hihonor.push.sdk;

import android.content.Context;

public class HonorPushClient {

    private static final HonorPushClient INSTANCE = new HonorPushClient();

    private HonorPushClient() {
    }

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public boolean checkSupportHonorPush(Context context) {
        return false;
    }
}
