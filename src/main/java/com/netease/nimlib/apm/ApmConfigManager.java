/*
 * Fetches a remote reporting configuration and uses it to start or stop EventReporter.
 * requestConfig checks the report switch, an in-flight flag and an enabled flag. It then resolves
 * a server URL from memory, then the stored preference, then the SDK default, and sends an async
 * request carrying device and app-key parameters. ConfigCallback moves through backup URLs on
 * transport errors and passes the last outcome to handleFinalResult, which stores the working URL
 * and hands the body to parseConfig. The running and enabled flags are shared between the request
 * path and the callback through static setters. A separate path uploads a prepared log file and
 * deletes it once the upload succeeds.
 */
package com.netease.nimlib.apm;

import static StringDecoder.StringDecoder.decode;

import android.content.Context;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.event.config.EventConfig;
import com.netease.nimlib.biz.ApmPreferences;
import com.netease.nimlib.log.LogFileHelper;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.net.http.AsyncHttpClient;
import com.netease.nimlib.net.cache.NetConfig;
import com.netease.nimlib.net.transfer.upload.UploadCallback;
import com.netease.nimlib.push.DeviceIdStore;
import com.netease.nimlib.report.PerfReporter;
import com.netease.nimlib.thread.HandlerThreadManager;
import com.netease.nimlib.util.CollectionUtils;

import app.text.LogText;
import maps.MapChain;
import tasks.DispatchRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class ApmConfigManager {
    /**
     * True from the start of a request until the callback reaches a final result or throws;
     * volatile so a write made in the callback is seen by later requestConfig calls.
     */
    private volatile boolean running = false;
    /**
     * Cleared by parseConfig as soon as a response with a status field is parsed, which blocks
     * further requests; set back to true only when the final attempt fails.
     */
    private boolean enabled = true;
    /**
     * Null until resolveServerUrl or setServerUrl fills it; once set, the stored preference and
     * the SDK default are no longer consulted.
     */
    private String serverUrl = null;
    /**
     * While this static flag is false, every request compares the stored app key with the current
     * one.
     */
    private static boolean migrated;

    public String getServerUrl() {
        return serverUrl;
    }

    public void requestConfig() {
        if (!SdkContext.isReportEnabled()) {
            Logger.info(decode("NSMcinver anaptEyaetenegormeabnlot sgt smisa "));
            return;
        }
        if (this.running) return;
        if (!this.enabled) {
            Logger.info(decode("NSMdesenyo smtrdtvateig  teqEgut'tarnaneenea rygert"));
            return;
        }

        // A change of app key wipes the stored server URL, so a URL saved under another key is not
        // read back later; the current key is then recorded.
        if (!migrated) {
            String recordAppKey = ApmPreferences.getAppKey();
            String currentAppKey = SdkContext.getCurrentAppKey();
            if (!Objects.equals(recordAppKey, currentAppKey)) {
                Logger.info(decode("NSMcaigairaadaemtrt ceeoneat p,EaDnhnEltsdnsryteovng pgccamhce a"));
                ApmPreferences.saveServerUrl(null);
            }
            ApmPreferences.saveAppKey(currentAppKey);
        }
        // Set before the context check; cleared by handleFinalResult or when no request is made.
        running = true;
        Logger.info(decode("NSMrsiraeetnsyt atrteuvemgEqartayetne gg"));
        Context context = SdkContext.getContext();
        // No request can be sent without a context, so the flag is reset here; otherwise later
        // calls would return early forever.
        if (context == null) {
            running = false;
            return;
        }
        try {
            AsyncHttpClient.getInstance().init(context);
            // Must run before getBackupUrls, because the backup list is built by removing the
            // serverUrl field that this call fills.
            String serverUrl = resolveServerUrl();
            Logger.debug(decode("NSMrs Rleg teoiae ftvaeyrnarl yttErg ne=eurttatagresudUetpqm") + serverUrl);
            List<String> backupUrls = getBackupUrls();
            Logger.debug(decode("NSMrs Rl=taqaatpnnegecvysdr teyUmatt groe uirlt aergBtEfteaueUkerp") + backupUrls);
            ConfigCallback configCallback = new ConfigCallback(serverUrl, backupUrls);
            AsyncHttpClient.getInstance().requestAsync(appendPath(serverUrl), buildParams(), false, Integer.valueOf(15000), configCallback);
        } catch (Throwable e) {
            // Any failure while building or sending the request resets the flag so requestConfig
            // can be retried.
            running = false;
            Logger.info(decode("NSMrs  nyerimtrtlvaeyigsateeEggtu,aendqettea a=e rf") + e);
        }
    }

    /**
     * One instance serves the whole chain of attempts and passes itself as the callback for each
     * retry, so currentUrl always names the URL of the latest attempt.
     */
    public class ConfigCallback implements AsyncHttpClient.ResponseCallback {
        private String currentUrl;
        private List<String> remainingUrls;

        public ConfigCallback(String currentUrl, List<String> remainingUrls) {
            this.currentUrl = currentUrl;
            this.remainingUrls = remainingUrls;
        }

        public void setCurrentUrl(String currentUrl) {
            this.currentUrl = currentUrl;
        }

        @Override
        public void onResponse(String text, int code, Throwable t) {
            try {
                Logger.debug(decode("NSMRtaosnEtetCn  tneyReieee svaSaemaaesaskeygntrorlo pgsrptn=cbreuq lg") + text + decode(" cd= o e") + code + decode(" =  e") + t);
                // Only a thrown error moves on to a backup; a reply with a non-200 code and no
                // error is final. Example: primary A with backups [B, C]: A errors, so B is tried;
                // B errors, so C is tried; C errors and the list is empty, so handleFinalResult
                // gets C.
                if (t != null) {
                    if (CollectionUtils.isNotEmpty(remainingUrls)) {
                        // Backups are consumed front to back, shrinking the list that
                        // getBackupUrls created for this request.
                        String nextUrl = remainingUrls.remove(0);
                        setCurrentUrl(nextUrl);
                        Logger.debug(decode("NSMRtaos  rverSlRsuumt aaorcigqgnab yelne asctktebrUatpare =eepgsErqatnetl ytnuktsCee") + nextUrl);
                        AsyncHttpClient.getInstance().requestAsync(buildUrl(ApmConfigManager.this, nextUrl), buildParamsFor(ApmConfigManager.this), false, Integer.valueOf(15000), this);
                    } else {
                        Logger.debug(decode("NSMRtaosuleg rlentEeetcnritqgnd rrysrvaaRetubemeacaSent ylrsneUCtokgnep = a ") + currentUrl);
                        handleFinalResult(currentUrl, text, code, t);
                    }
                } else {
                    Logger.debug(decode("NSMRtaosuleg rlentEeetcnritqgnd rrysrvaaRetubemeacaSent ylrsneUCtokgnep = a ") + currentUrl);
                    handleFinalResult(currentUrl, text, code, t);
                }
            } catch (Throwable throwable) {
                // Clears the in-flight flag so an exception inside the callback does not block
                // every later request.
                setRunning(ApmConfigManager.this, false);
                Logger.info(decode("NSMRtaosdverSlRf=rgtlsleaeCp,t eneaqbeEey ts iekmrnyctagoueagte anian") + throwable);
            }
        }

        /**
         * Ends the request: running is cleared first, whatever the outcome.
         */
        private void handleFinalResult(String serverUrl, String text, int code, Throwable t) {
            setRunning(ApmConfigManager.this, false);
            // Success needs both code 200 and a body; the URL is then kept in memory and stored
            // through ApmPreferences, where resolveServerUrl reads it when the field is null.
            if (code == 200 && text != null) {
                ApmConfigManager.this.setServerUrl(serverUrl);
                Logger.debug(decode("NSMrs !sver sr=tasyeitets guuot gnatseqentpncycaseEeea,meg rr").concat(text));
                applyConfig(ApmConfigManager.this, text);
            } else {
                // Re-enabling after a failure lets a later requestConfig try again.
                setEnabled(ApmConfigManager.this, true);
                StringBuilder msgBuiler = new StringBuilder();
                LogText.appendParts("NSMrs  Etetyceyqtdvaefeaeg=g etulrtdginaaostiea,n rmre", msgBuiler, code, ", =e");
                msgBuiler.append(t == null ? null : t.getMessage());
                Logger.info(msgBuiler.toString());
            }
        }
    }

    /**
     * Builds the query map: the device id, the entries added by the chained calls, and the app key
     * under the key that the outermost putNext returns.
     */
    private Map<String, String> buildParams() {
        String deviceId = DeviceIdStore.getDeviceId();
        Map<String, String> p = new HashMap<>(5);
        p.put(decode("deiIevdc"), deviceId);
        // each nested call fills one field of the map and yields the key for the next one
        p.put(MapChain.putNext("ASO", p, MapChain.putNext("9.60912.", p, MapChain.putNext("IM", p, decode("sdktype"), "skedrV"), "pltroamf"), "apepyk"), SdkContext.getAppKey());
        return p;
    }

    /**
     * Null stays null; otherwise one of two suffixes is appended, chosen by how the URL ends.
     */
    private String appendPath(String serverUrl) {
        if (serverUrl == null) {
            return null;
        } else {
            return serverUrl.endsWith(decode("/")) ? serverUrl.concat(decode("depercthrsi/aq")) : serverUrl.concat(decode("/hi/tsqedareprc"));
        }
    }

    /**
     * Static bridge so ConfigCallback can reach the private parameter builder.
     */
    public static Map buildParamsFor(ApmConfigManager thiz) {
        return thiz.buildParams();
    }

    public static String buildUrl(ApmConfigManager thiz, String o) {
        return thiz.appendPath(o);
    }

    /**
     * Lookup order is the field, then the stored preference, then the SDK default; the first
     * non-null value is cached in the field.
     */
    public String resolveServerUrl() {
        if (this.serverUrl == null) {
            this.serverUrl = ApmPreferences.getServerUrl();
            if (this.serverUrl == null) {
                this.serverUrl = SdkContext.getDefaultServerUrl();
            }
        }
        return serverUrl;
    }

    /**
     * A fresh copy of the SDK server list, so removing entries never touches the source list;
     * List.remove(Object) drops only the first entry equal to the current URL, and nothing if it
     * is absent.
     */
    public List<String> getBackupUrls() {
        List<String> backupUrls = new ArrayList<>(SdkContext.getServerUrls());
        backupUrls.remove(this.serverUrl);
        return backupUrls;
    }

    /**
     * Passing null clears both the field and the stored value.
     */
    public void setServerUrl(String text) {
        this.serverUrl = text;
        ApmPreferences.saveServerUrl(text);
    }

    public static void applyConfig(ApmConfigManager thiz, String t) {
        thiz.parseConfig(t);
    }

    /**
     * Posts a DispatchRunnable built with this manager and the code 9 to the handler returned by
     * getMicsHandler.
     */
    private void postUpdate() {
        HandlerThreadManager.getInstance().getMicsHandler().post(new DispatchRunnable(this, 9));
    }

    /**
     * Reads the status first; if it is missing, getInt throws, the catch logs it, and enabled is
     * left unchanged.
     */
    private void parseConfig(String text) {
        try {
            JSONObject jsonObject = new JSONObject(text);
            int statusCode = jsonObject.getInt(decode("coed"));
            // Any parsed status, whether 200 or not, stops further config requests.
            this.enabled = false;
            if (statusCode == 200) {
                JSONObject jsonObject2 = jsonObject.getJSONObject(decode("daat"));
                EventConfig config = new EventConfig();
                config.setReportUrl(jsonObject2.getString(decode("enpnidto")));
                // Multiplying by 1000L does the arithmetic in long, so 30 becomes 30000 and large
                // values cannot overflow int.
                config.setDelayMillis(jsonObject2.getInt(decode("maDalxye")) * 1000L);
                config.setUpperIntervalMillis(jsonObject2.getInt(decode("mvetrlIxana")) * 1000L);
                config.setLowerIntervalMillis(jsonObject2.getInt(decode("mvetrlInani")) * 1000L);
                config.setBatchSize(jsonObject2.getInt(decode("maxSize")));
                // optBoolean yields false when the key is absent, so no update is posted.
                boolean changed = jsonObject2.optBoolean(decode("lofctghe"));
                Logger.debug(decode("NSMl nyo rgctaha EniamrttggeeeevFt=") + changed);
                if (changed) {
                    postUpdate();
                }
                // The config is set before start so the reporter starts with the new values.
                EventReporter.setEventConfig(config);
                EventReporter.start();

            } else {
                // A non-200 status clears the config, flushes pending events and then stops the
                // reporter.
                Logger.debug(decode("NSMderta  Ee dvyooaopttmgenrainreenttren g"));
                EventReporter.setEventConfig(null);
                EventReporter.flush();
                EventReporter.stop();
            }
        } catch (Throwable t) {
            Logger.info(decode("NSMpapiiraeRf=aern,tgtemgsoeytanaserleyveEgt  a dtrseneS") + t);
        }

    }

    public static void uploadLogs(ApmConfigManager thiz) {
        thiz.uploadLogFile();
    }

    /**
     * Static setter for callback code; returns the value it was given.
     */
    public static boolean setRunning(ApmConfigManager thiz, boolean running) {
        thiz.running = running;
        return running;
    }

    public static boolean setEnabled(ApmConfigManager thiz, boolean enabled) {
        thiz.enabled = enabled;
        return enabled;
    }

    /**
     * Returns early when no log path is produced or the file does not exist; exceptions thrown
     * while starting the upload are caught and logged.
     */
    private void uploadLogFile() {
        try {
            String logPath = LogFileHelper.prepareLogFile(false);
            if (logPath == null) {
                TaggedLogger.debug(decode("NSMmagtnnariytevtgreeEa"), decode("ugFidoaLidif  zegapseloLpllo"));
                return;
            }
            File logFile = new File(logPath);
            if (!logFile.exists()) {
                TaggedLogger.debug(decode("NSMmagtnnariytevtgreeEa"), decode("ugFidoaLidif  zegapseloLpllo"));
                return;
            }
            NetConfig.getInstance().upload(decode(""), SdkContext.getUploadToken(), logPath, decode(""), null, logPath, decode("necy_ssteom_msnne_is"), false, new UploadCallback() {
                @Override
                public void onProgress(Object type, long current, long total) {
                }

                @Override
                public void onSuccess(Object type, String result) {
                    TaggedLogger.debug(decode("NSMmagtnnariytevtgreeEa"), decode("ug  ,lp e uldadcpacdkloulrdouo oss= gLe") + result);
                    try {
                        // The file length is read before deleting, since File.length returns 0 for
                        // a file that no longer exists.
                        PerfReporter.getInstance().recordEvent(result, logFile.length());
                        logFile.delete();
                    } catch (Exception e) {
                        TaggedLogger.error(decode("NSMmagtnnariytevtgreeEa"), decode("ug   aoo,dda pg=liok sedlfuLdep l ola") + e);
                    }
                }

                @Override
                public void onFailure(Object type, int code, String description) {
                    TaggedLogger.debug(decode("NSMmagtnnariytevtgreeEa"), decode("ug  lp e kdlgddosaoulfdalioLaop"));
                }

                @Override
                public void onCancel(Object type) {
                    TaggedLogger.debug(decode("NSMmagtnnariytevtgreeEa"), decode("ug  d dnaacodcollkp Laoueldlgopes"));
                }
            });
        } catch (Exception e) {
            TaggedLogger.error(decode("NSMmagtnnariytevtgreeEa"), decode("ug   aoo,dda pg=liok sedlfuLdep l ola") + e);
        }


    }

    /**
     * Returns the single instance held by ConfigHolder.
     */
    public static ApmConfigManager getInstance() {
        return ConfigHolder.getInstance();
    }

    public static class ConfigHolder {
        /**
         * Created once, when ConfigHolder is first initialised; JVM class initialisation makes
         * this one-time creation thread-safe.
         */
        private static final ApmConfigManager instance = new ApmConfigManager();

        public static ApmConfigManager getInstance() {
            return instance;
        }
    }

}
