/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.mixpush;

import org.json.JSONException;
import org.json.JSONObject;
import java.io.Serializable;

/** App ids and certificate names of the phone makers' push services. */
public class MixPushConfig implements Serializable {
    public String xmAppId;
    public String xmAppKey;
    public String xmCertificateName;
    public String hwAppId;
    public String hwCertificateName;
    public String mzAppId;
    public String mzAppKey;
    public String mzCertificateName;
    public String fcmCertificateName;
    public String vivoCertificateName;
    public String oppoAppId;
    public String oppoAppKey;
    public String oppoAppSercet;
    public String oppoCertificateName;
    public String honorCertificateName;
    public String appId;
    public String appSecret;
    public String extra;
    public boolean autoSelectPushType;
    public boolean manualProvidePushToken;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("xmAppId", xmAppId);
            json.put("xmAppKey", xmAppKey);
            json.put("xmCertificateName", xmCertificateName);
            json.put("hwAppId", hwAppId);
            json.put("hwCertificateName", hwCertificateName);
            json.put("mzAppId", mzAppId);
            json.put("mzAppKey", mzAppKey);
            json.put("mzCertificateName", mzCertificateName);
            json.put("fcmCertificateName", fcmCertificateName);
            json.put("vivoCertificateName", vivoCertificateName);
            json.put("oppoAppId", oppoAppId);
            json.put("oppoAppKey", oppoAppKey);
            json.put("oppoAppSercet", oppoAppSercet);
            json.put("oppoCertificateName", oppoCertificateName);
            json.put("honorCertificateName", honorCertificateName);
            json.put("appId", appId);
            json.put("appSecret", appSecret);
            json.put("extra", extra);
            json.put("autoSelectPushType", autoSelectPushType);
            json.put("manualProvidePushToken", manualProvidePushToken);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
