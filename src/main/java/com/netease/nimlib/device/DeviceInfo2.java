/*
 * Reads the device manufacturer, model and brand from android.os.Build. Each getter first checks
 * the CaptureDeviceInfoConfig in the SDK options. If that config exists and disallows capturing
 * the value, the getter logs a debug line and returns a decoded constant instead of the platform
 * value. A null config means every value is returned from Build.
 */
package com.netease.nimlib.device;

import StringDecoder.StringDecoder;

import android.os.Build;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.sdk.msg.model.CaptureDeviceInfoConfig;

public class DeviceInfo2 {
    public static String getManufacturer() {
        // The config is read again on every call, so a change to the options affects the next call
        // to any of the three getters.
        CaptureDeviceInfoConfig captureDeviceInfoConfig = SdkContext.getOptions().captureDeviceInfoConfig;
        if (captureDeviceInfoConfig != null && !captureDeviceInfoConfig.isCaptureManufacturer()) {
            TaggedLogger.logDebug(StringDecoder.decode("Dvceei"), StringDecoder.decode("cearioegtnn n,ycm ctc labtrgffuiegdd nuenaei "));
            return StringDecoder.decode("");
        }
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        CaptureDeviceInfoConfig captureDeviceInfoConfig = SdkContext.getOptions().captureDeviceInfoConfig;
        if (captureDeviceInfoConfig != null && !captureDeviceInfoConfig.isCaptureModel()) {
            TaggedLogger.logDebug(StringDecoder.decode("Dvceei"), StringDecoder.decode("ceonccn yngengl  ,fidlieetoe agtdb mid"));
            return StringDecoder.decode("");
        }
        return Build.MODEL;
    }

    public static String getBrand() {
        CaptureDeviceInfoConfig captureDeviceInfoConfig = SdkContext.getOptions().captureDeviceInfoConfig;
        if (captureDeviceInfoConfig != null && !captureDeviceInfoConfig.isCaptureBrand()) {
            TaggedLogger.logDebug(StringDecoder.decode("Dvceei"), StringDecoder.decode("cernccn yngengd  ,fidlieeton agtab bid"));
            return StringDecoder.decode("");
        }
        return Build.BRAND;
    }
}
