/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.mixpush.fcm;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;
import com.netease.nimlib.SdkContext;

/** What the device offers for FCM push. */
public final class FcmHelper {

    private FcmHelper() {
    }

    /**
     * Google Play services' availability code on this device (0 when available, as
     * GoogleApiAvailability answers), or -1 without an SDK context.
     */
    public static int getFcmInfo() {
        Context context = SdkContext.getContext();
        if (context == null) {
            return -1;
        }
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }

    /**
     * The FCM push state PushTokenManager checks (2: FCM is the push to use). No FCM project is set up in this
     * stand-in, so it never reports 2; the brand's own push type stays.
     */
    public static int getAvailability() {
        return 0;
    }
}
