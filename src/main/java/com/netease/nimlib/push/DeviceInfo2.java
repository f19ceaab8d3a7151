/*
 * Builds a JSON string describing the device from five values: the build product and device fields
 * plus three values from DeviceInfo. A JSONException is printed, and whatever entries were put
 * before it are still returned.
 */
package com.netease.nimlib.push;

import StringDecoder.StringDecoder;

import android.os.Build;

import com.netease.nimlib.device.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备自描述信息
 */
public final class DeviceInfo2 {

    /**
     * 获取设备相关信息的json字符串
     */
    public static String buildDeviceInfoJson() {
        JSONObject deviceJson = new JSONObject();
        try {
            deviceJson.put(StringDecoder.decode("PRODUCT"), Build.PRODUCT);
            deviceJson.put(StringDecoder.decode("DVCEEI"), Build.DEVICE);
            deviceJson.put(StringDecoder.decode("MUAUNFTRECAR"), DeviceInfo.getDeviceName());
            deviceJson.put(StringDecoder.decode("BNADR"), DeviceInfo.getDeviceLabel());
            deviceJson.put(StringDecoder.decode("MEDLO"), DeviceInfo.getDeviceDescriptor());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return deviceJson.toString();
    }
}
