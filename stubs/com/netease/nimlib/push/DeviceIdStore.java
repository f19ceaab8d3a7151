/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push;

import android.content.Context;
import android.content.SharedPreferences;
import com.netease.nimlib.SdkContext;
import java.util.UUID;

/** The id of this install that the IM login sends. */
public final class DeviceIdStore {
    private static final String PREFS = "nim_device";
    private static final String KEY = "device_id";
    private static String deviceId;

    private DeviceIdStore() {
    }

    /** This install's id: made once, kept in the app's preferences. */
    public static synchronized String getDeviceId() {
        if (deviceId == null) {
            Context context = SdkContext.getContext();
            SharedPreferences prefs = context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            deviceId = prefs == null ? null : prefs.getString(KEY, null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                if (prefs != null) {
                    prefs.edit().putString(KEY, deviceId).apply();
                }
            }
        }
        return deviceId;
    }

    public static String getCurrentDeviceId() {
        return getDeviceId();
    }

    public static String getAutoLoginId() {
        return getDeviceId();
    }

    /** Reads the id again from the preferences. */
    public static synchronized void refresh() {
        deviceId = null;
        getDeviceId();
    }
}
