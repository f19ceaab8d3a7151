/*
 * Holds a small client description (state, sdk info, platform, app version and mode) and converts
 * it to and from a JSON object whose five keys are the same strings in the parsing constructor and
 * in toJson. One constructor reads the values from received JSON; the other fills them in from the
 * local app and SDK. isInvalid marks a record as unusable when any required value is zero or
 * empty.
 */
package com.netease.nimlib.export.model;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientInfo2 {

    private int state;
    private String sdkInfo;
    private int platform;
    private String appVersion; //app版本号
    private int mode;

    /**
     * Unparseable JSON leaves every field at its default, 0 or null, so isInvalid returns true.
     * Missing keys behave the same way, because optInt returns 0 and optString returns "".
     */
    public ClientInfo2(String json) {
        JSONObject obj = JsonUtils.parseObject(json);
        if (obj == null) {
            return;
        }
        this.state = obj.optInt(StringDecoder.decode("temanrli"));
        this.sdkInfo = obj.optString(StringDecoder.decode("siresn_kovd"));
        this.platform = obj.optInt(StringDecoder.decode("doin_rebsv"));
        this.appVersion = obj.optString(StringDecoder.decode("airesn_povp"));
        this.mode = obj.optInt(StringDecoder.decode("mcaenuts_esog"));
    }

    /**
     * If the package lookup throws, appVersion stays null; toJson then leaves that key out, and
     * isInvalid is not affected.
     */
    public ClientInfo2(int mode) {
        this.state = 1;
        this.sdkInfo = StringDecoder.decode("9.60912.");
        this.platform = 31;
        this.mode = mode;
        Context context = SdkContext.getContext();
        try {
            this.appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isInvalid() {
        // appVersion is not checked, so a record with no app version can still be valid.
        return state == 0 || TextUtils.isEmpty(sdkInfo) || platform == 0 || mode == 0;
    }

    public String toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode("temanrli"), this.state);
            obj.put(StringDecoder.decode("siresn_kovd"), this.sdkInfo);
            obj.put(StringDecoder.decode("doin_rebsv"), this.platform);
            if (!TextUtils.isEmpty(this.appVersion)) {
                obj.put(StringDecoder.decode("airesn_povp"), this.appVersion);
            }
            obj.put(StringDecoder.decode("mcaenuts_esog"), this.mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    @Override
    public String toString() {
        return toJson();
    }

    public int getMode() {
        return mode;
    }
}
