/*
 * Builds a JSON string describing the device for the push module: build product and device,
 * manufacturer, brand and model. It adds whether push type 11 is supported when a context is
 * available, and FCM details when fcmEnabled is true.
 */
package com.netease.nimlib.mixpush;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.os.Build;

import com.netease.nimlib.log.Logger;
import com.netease.nimlib.mixpush.fcm.FcmHelper;
import com.netease.nimlib.mixpush.platform.PushSupportRegistry;

import org.json.JSONObject;

public final class DeviceInfo2 {
    /**
     * A throwable while the object is being filled is logged, and the JSON built up to that point
     * is still returned. The result can therefore lack later keys but is never null.
     */
    public static final String buildDeviceJson(boolean fcmEnabled) {
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode("PRODUCT"), Build.PRODUCT);
            result.put(StringDecoder.decode("DVCEEI"), Build.DEVICE);
            result.put(StringDecoder.decode("MUAUNFTRECAR"), com.netease.nimlib.device.DeviceInfo2.getManufacturer());
            result.put(StringDecoder.decode("BNADR"), com.netease.nimlib.device.DeviceInfo2.getBrand());
            result.put(StringDecoder.decode("MEDLO"), com.netease.nimlib.device.DeviceInfo2.getModel());
            Context context = MixPushManager.getContext();
            // With no context from MixPushManager or SdkContext, the support key is left out
            // rather than set to false.
            if (context != null) {
                result.put(StringDecoder.decode("IRS_UOHOPTNS_OPR"), PushSupportRegistry.isFrameworkSupported(context, 11));
            }
            if (fcmEnabled) {
                result.put(StringDecoder.decode("GLI_VPE_LORECGYAOSE"), FcmHelper.getFcmInfo());
            }
        } catch (Throwable th) {
            Logger.error(StringDecoder.decode("mi  leot=elavib ,eaafkdcwhfneod rie") + th);
        }

        return result.toString();
    }
}
