/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.device;

import android.os.Build;

/** The device's maker, brand and model as the SDK reports them (the device-info JSON). */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /** The manufacturer. */
    public static String getDeviceName() {
        return Build.MANUFACTURER;
    }

    /** The brand. */
    public static String getDeviceLabel() {
        return Build.BRAND;
    }

    /** The model. */
    public static String getDeviceDescriptor() {
        return Build.MODEL;
    }
}
