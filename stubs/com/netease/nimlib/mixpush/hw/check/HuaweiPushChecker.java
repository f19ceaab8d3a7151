/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.mixpush.hw.check;

/**
 * Whether Huawei push can run in this build (PushTokenManager asks before choosing the Huawei token). No
 * Huawei push SDK is part of this build (see mixpush.platform.PushSupportFactory), so it never can.
 */
public class HuaweiPushChecker {

    public boolean isSupported() {
        return false;
    }
}
