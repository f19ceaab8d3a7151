/*
 * Sends a caller-supplied body to the server resolved by ApmConfigManager and turns the JSON reply
 * into an UploadRecord for a RequestCallback. send wraps the body in a JSON envelope with app,
 * platform, device and user fields. It signs the envelope with a digest over the body, a random
 * nonce, the current time and a secret, and puts the digest, nonce and time in headers.
 * SendCallback tries the backup URLs in order when the client reports a throwable, reusing the
 * same headers and body. Outcomes reach the callback as onSuccess, onFailed or onException, and a
 * null callback is skipped.
 */
package com.netease.nimlib.apm;

import static StringDecoder.StringDecoder.decode;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.net.http.AsyncHttpClient;
import com.netease.nimlib.net.upload.core.model.UploadRecord;
import com.netease.nimlib.push.DeviceInfo2;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.DateUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.security.SecureRandom;

import org.json.JSONObject;

public class ReportSender {
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    public static ReportSender getInstance() {
        return ReporterHolder.getInstance();
    }
    public static class ReporterHolder {
        private static final ReportSender instance = new ReportSender();

        public static ReportSender getInstance() {
            return instance;
        }
    }

    /**
     * Same two-suffix rule as ApmConfigManager.appendPath with its own path; null stays null.
     */
    private static String appendEndpoint(String serverUrl) {
        if (serverUrl == null) {
            return null;
        } else {
            return serverUrl.endsWith(decode("/")) ? serverUrl.concat(decode("seko/lnedgTtokg")) : serverUrl.concat(decode("/gstleT/gekkdoon"));
        }
    }

    public void send(String userKey, String body, boolean compress, RequestCallback<UploadRecord> callback) {
        AsyncHttpClient.getInstance().init(SdkContext.getContext());
        String finalBody = buildBody(userKey, body);
        // Long.toHexString prints no leading zeros and treats negatives as unsigned, so the nonce
        // is 1 to 16 lowercase hex digits.
        String nonce = Long.toHexString(NONCE_RANDOM.nextLong());
        String curTime = String.valueOf(DateUtils2.currentTimeMillis());

        // The signature covers the exact string sent as body, so finalBody must not change after
        // this point. The same headers go with every retry, so a retry carries the original nonce
        // and time.
        String checksum = SignatureUtil.sign(finalBody, nonce, curTime, decode("00b82887372718ac2543c0140bc15c8d"));
        Map<String, String> headers = new HashMap<>();
        headers.put(decode("ctntne-eptoy"), decode("aipnio/taoslpjcn"));
        headers.put(decode("ChcuSemk"), checksum);
        headers.put(decode("Ncneo"), nonce);
        headers.put(decode("CurTime"), curTime);

        // resolveServerUrl runs before getBackupUrls so the backup list excludes the primary.
        String serverUrl = ApmConfigManager.getInstance().resolveServerUrl();
        List<String> backupUrls = ApmConfigManager.getInstance().getBackupUrls();
        AsyncHttpClient.getInstance().requestAsync(appendEndpoint(serverUrl), headers, finalBody, compress, new SendCallback(serverUrl, backupUrls, headers, finalBody, callback));
    }

    /**
     * Like ConfigCallback, one instance is reused across retries; unlike it, the URL that answered
     * is not saved back to ApmConfigManager.
     */
    public static class SendCallback implements AsyncHttpClient.ResponseCallback {

        private String currentUrl;
        private List<String> remainingUrls;
        private Map<String, String> params;
        private RequestCallback<UploadRecord> callback;
        private String body;

        public SendCallback(String currentUrl, List<String> remainingUrls, Map<String, String> params, String body,  RequestCallback<UploadRecord> callback) {
            this.currentUrl = currentUrl;
            this.remainingUrls = remainingUrls;
            this.params = params;
            this.body = body;
            this.callback = callback;
        }

        public void setCurrentUrl(String currentUrl) {
            this.currentUrl = currentUrl;
        }

        @Override
        public void onResponse(String text, int code, Throwable t) {
            try {
                Logger.debug(decode("NHesTlR eeleoappmHukks ted riplbeE eeseas qlorantntCvnnoRsoopceptnU=") + text + decode(" cd= o e") + code + decode(" =  e") + t);
                // Only a throwable triggers failover and an HTTP error status is final; retries
                // pass false for compress whatever send was given.
                if (t != null) {
                    if (CollectionUtils.isNotEmpty(remainingUrls)) {
                        String nextUrl = remainingUrls.remove(0);
                        setCurrentUrl(nextUrl);
                        Logger.debug(decode("NHesTlR ea nptkcot lt laeat=tqo ss HUlnureokrutporiRCtUeaeee vnbrpEnmslqdupkpaesecb") + nextUrl);
                        AsyncHttpClient.getInstance().requestAsync(buildUrl(nextUrl), this.params, this.body, false, this);
                    } else {
                        Logger.debug(decode("NHesTlR r=trUeknu tRols ltqo eUnunerE kpnppccelnrpbela teeoHsetaavmeCdndio") + this.currentUrl);
                        handleResult(text, code, t);
                    }
                } else {
                    Logger.debug(decode("NHesTlR r=trUeknu tRols ltqo eUnunerE kpnppccelnrpbela teeoHsetaavmeCdndio") + this.currentUrl);
                    handleResult(text, code, t);
                }
            } catch (Throwable e) {
                Logger.info(decode("NHesTlR  nptkcoevlUnofiHeCelteondtpbeeuaiedntasrl=o,leappkqResEm  a") + e);
            }

        }



        /**
         * A throwable goes to onException. An HTTP code other than 200 goes to onFailed with that
         * code, and a JSON status other than 200 goes to onFailed with the status. Otherwise
         * onSuccess receives three string fields read from the data object.
         */
        private void handleResult(String text, int code, Throwable t) {
            if (t != null) {
                if (callback != null) {
                    callback.onException(t);
                }
            } else {
                try {
                    if (code == 200) {
                        JSONObject jsonObject = new JSONObject(text);
                        int statusCode = jsonObject.getInt(decode("coed"));
                        if (statusCode == 200) {
                            JSONObject data = jsonObject.getJSONObject(decode("daat"));
                            UploadRecord uploadRecord = new UploadRecord();
                            uploadRecord.setSource(data.getString(decode("fiemaleN")));
                            uploadRecord.setTitle(data.getString(decode("xnNskooeT")));
                            uploadRecord.setContent(data.getString(decode("bceutk")));
                            if (callback != null) {
                                callback.onSuccess(uploadRecord);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailed(statusCode);
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailed(code);
                        }
                    }
                } catch (Throwable throwable) {
                    Logger.info(decode("NHesTlR  nptkcoevlUnofiHeCelteondtpbeeuaiedntasrl=o,leappkqResEm  a") + throwable);
                    if (callback != null) {
                        callback.onException(throwable);
                    }
                }

            }
        }
    }

    /**
     * Fields are put in order, and if one throws, the fields put so far are still returned. The
     * caller's body goes in as an escaped string value; a null userKey leaves that field out,
     * because org.json's put removes a key whose value is null.
     */
    private String buildBody(String userKey, String body) {
        JSONObject rootObj = new JSONObject();
        try {
            rootObj.put(decode("apepyk"), SdkContext.getAppKey());
            rootObj.put(decode("sdktype"), decode("im"));
            rootObj.put(decode("skedrv"), decode("9.60912."));
            rootObj.put(decode("m5d"), body);
            rootObj.put(decode("pltroamf"), decode("ASO"));
            rootObj.put(decode("dfnoveceIi"), DeviceInfo2.buildDeviceInfoJson());
            rootObj.put(decode("userkey"), userKey);
            rootObj.put(decode("etx"), decode("zpi"));
        } catch (Throwable e) {
            TaggedLogger.error(decode("NHetrtElpnetemiHvp"), decode("gdqy,lRd aeiUeapsdkfT oeuteoBlene=to") + e);
        }
        return rootObj.toString();
    }

    public static String buildUrl(String serverUrl) {
        return appendEndpoint(serverUrl);
    }

}
