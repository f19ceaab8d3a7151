package com.netease.nimlib.util;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.push.PushPrefs;

import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceInfo2 {


    public static String getDeviceId() {
        return getDeviceIdentifier();
    }

    /** The device's name as the login tells it: its build device name. */
    public static String getDeviceName() {
        return Build.DEVICE;
    }

    public static String getDeviceModel() {
        return com.netease.nimlib.device.DeviceInfo2.getModel();
    }

    /** The IMEI; apps cannot read it (a privileged permission since Android 10), so there is none. */
    public static String getImei() {
        return null;
    }

    /**
     * The vendor push type the login reports. No vendor push is set up here (the mix-push services are
     * stand-ins) and the tree tells no type numbers, so none: 0.
     */
    public static int getProviderType() {
        return 0;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * A stored value always wins, even when it equals one of the values that getDeviceIdentifier
     * rejects.
     */
    public static String getDeviceIdFromProvider() {
        String ret = PushPrefs.readFirstString();
        if (ret != null) {
            return ret;
        }
        try {
            ret = StringDecoder.decode("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 获取设备串号serialno
     */
    public static String getSerialNumber() {
        return Build.SERIAL;
    }

    /**
     * 用于标识终端的ID
     */
    public static String getDeviceIdentifier() {
        // Fallback chain: the stored id, then Build.SERIAL, then a UUID kept in SharedPreferences.
        // The listed values are rejected as identifiers.
        String id = getDeviceIdFromProvider();
        if (id ==null || id.toLowerCase().equals(StringDecoder.decode("9672d9ed6844755c")) || id.equals(StringDecoder.decode(""))){
            id = getSerialNumber();
            if (id == null || Build.UNKNOWN.equals(id)) {
                id = getOrCreateUuid();
            }
        }
        return id;
    }
    /**
     * Returns null if preferences cannot be read, because the exception is swallowed.
     */
    private static String getOrCreateUuid() {
        String uuid = null;
        try {
            final SharedPreferences prefs = SdkContext.getContext().getSharedPreferences(StringDecoder.decode("OpnidedU"), Context.MODE_PRIVATE);
            uuid = prefs.getString(StringDecoder.decode("OpnidedU"), StringDecoder.decode(""));
            if (uuid.equals(StringDecoder.decode(""))) {
                // A new UUID is generated only when nothing is stored yet, so the id stays the
                // same across calls and restarts.
                String newUuid = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(StringDecoder.decode("OpnidedU"), newUuid);
                // commit() writes synchronously, so the UUID is persisted before it is returned.
                editor.commit();
                uuid = newUuid;
            }
        } catch (Exception e) {

        }
        return uuid;
    }
}
