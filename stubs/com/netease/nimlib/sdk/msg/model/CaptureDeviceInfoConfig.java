/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.model;

import org.json.JSONException;
import org.json.JSONObject;

/** Which device details the SDK may report. */
public class CaptureDeviceInfoConfig {
    private boolean captureBrand = true;
    private boolean captureModel = true;
    private boolean captureManufacturer = true;

    public boolean isCaptureBrand() {
        return captureBrand;
    }

    public boolean isCaptureModel() {
        return captureModel;
    }

    public boolean isCaptureManufacturer() {
        return captureManufacturer;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("brand", captureBrand);
            json.put("model", captureModel);
            json.put("manufacturer", captureManufacturer);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
