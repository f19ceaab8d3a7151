/*
 * Keeps the NOS upload server list, resolved through LBS lookups, and the upload policy fetched
 * from the server, and returns both as one pair from getServerPair. A lookup tries the cached LBS
 * address first and then each configured LBS address until one answers with code 200. That reply
 * is saved into LbsCache and serverCache is rebuilt from it. A refresh runs inline or is posted to
 * the default handler, one at a time, and is gated by needRefresh and a one-hour retry interval.
 * The policy is requested again when its TTL lapses, when it is missing or incomplete, or after
 * repeated upload failures, and a request is skipped if a successful one began less than five
 * minutes before.
 */
package com.netease.nimlib.net.cache.lbs;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Pair;

import app.dispatch4.FieldAppender;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.PolicyStore;
import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.biz.request2.TimestampListRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.misc.DataResponse;
import com.netease.nimlib.biz.task.ResponseCallback;
import com.netease.nimlib.config.ServerLinks;
import com.netease.nimlib.fusionstorage.crossplatform.defines.Policy;
import com.netease.nimlib.fusionstorage.crossplatform.defines.StorageProvider;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.net.cache.NetConfig;
import com.netease.nimlib.net.http.nos.defaults.LbsDefaults;
import com.netease.nimlib.net.upload.core.model.HttpResponse;
import com.netease.nimlib.net.util.HttpUtils;
import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.report.ReportSender;
import com.netease.nimlib.report.constant.ReportEvent2;
import com.netease.nimlib.report.constant.ReportStatus;
import com.netease.nimlib.report.time.ReportTimeUtil;
import com.netease.nimlib.thread.HandlerThreadManager;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.CommonUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class NosLbsManager {

    private static final String TAG = StringDecoder.decode("NOS_LBS");

    private static final long REGARD_VALID_TIME = 5 * 60 * 1000;    // 刷新间隔 5分钟
    private static final long RETRY_INTERVAL = 60 * 60 * 1000;      // 重试间隔 1小时

    /**
     * Asynchronous refreshes are posted here, so onRefreshDone and its blocking HTTP requests run
     * off the caller's thread.
     */
    private Handler handler = HandlerThreadManager.getInstance().getDefaultHandler();
    /**
     * refresh sets this before posting and onRefreshDone clears it after an asynchronous run, so
     * calls made while a refresh is pending post nothing more.
     */
    private AtomicBoolean refreshing = new AtomicBoolean(false);

    /**
     * initServers replaces this on construction and after every successful lookup, so readers must
     * fetch it again after a refresh instead of keeping a reference.
     */
    private LbsServers serverCache;

    /**
     * Created eagerly, so the constructor's cache read and initServers run when the class first
     * loads.
     */
    private static NosLbsManager instance = new NosLbsManager();

    private NosLbsManager() {
        // From API 28 the platform's cleartext policy is read, and on older levels cleartext is
        // taken as permitted. The flag is later passed to LbsCache.saveFromJson. Field
        // initializers run before this body, so the value set here is not overwritten.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cleartextPermitted = NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
            TaggedLogger.d(TAG, StringDecoder.decode("itupHoprtSstp:") + cleartextPermitted);
        } else {
            cleartextPermitted = true;
            TaggedLogger.d(TAG, StringDecoder.decode("it up!tetSsrpursoi ptH"));
        }
        initServers(true);
    }

    public static NosLbsManager getInstance() {
        return instance;
    }

    /**
     * A URL starting with the first prefix has that prefix rewritten and the rewritten form is
     * tried first, with the original only as a fallback. Other URLs are tried once as given. Any
     * Throwable, including a JSONException from tryServer, is swallowed and counts as failure.
     */
    private boolean tryUrl(String url) {
        boolean success = false;
        try {
            if (url.startsWith(StringDecoder.decode("http://"))) {
                String httpsUrl = url.replace(StringDecoder.decode("http://"), StringDecoder.decode("htp/:t/s"));
                if (tryServer(httpsUrl)) {
                    success = true;
                } else {
                    success = tryServer(url);
                }
            } else {
                success = tryServer(url);
            }
        } catch (Throwable throwable) {
        }
        return success;
    }

    /**
     * Tries the cached LBS address through tryUrl, then each semicolon-separated entry of
     * ServerLinks.getNosUploadLbs in order, stopping at the first success. Those entries go
     * straight to tryServer without the prefix rewrite. For example, with no cached address and a
     * list "a;b", b is queried only if a fails. If both sources are empty, no request is made and
     * the result is false.
     */
    private boolean tryLocalServers() {
        boolean success = false;
        Context context = SdkContext.getContext();
        LbsCache.isUpdateValid(context);
        try {
            String myLbs = LbsCache.getLbsAddress(context);
            if (!TextUtils.isEmpty(myLbs)) {
                success = tryUrl(myLbs);
            }
            if (TextUtils.isEmpty(myLbs) || !success) {
                String lbs = ServerLinks.getNosUploadLbs();
                if (TextUtils.isEmpty(lbs)) {
                    return success;
                }
                String[] lbsList = lbs.split(StringDecoder.decode(";"));
                for (String aLbs : lbsList) {
                    success = tryServer(aLbs);
                    if (success) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            TaggedLogger.logTrace(TAG, StringDecoder.decode("fsrtb orn,lers h e=e co") + e.getMessage());
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Setting needRefresh guarantees refresh passes its gate, and clearing the cached address
     * makes the lookup go to the configured list. The refresh is posted asynchronously, so
     * saveUpdateTime runs before the lookup finishes.
     */
    public synchronized void resetPolicy() {
        Context context = SdkContext.getContext();
        TaggedLogger.d(TAG, StringDecoder.decode("fS tecSiht idOKrN  B. .h.LaDoe  St,n=n") + Thread.currentThread());
        needRefresh = true;
        LbsCache.clearLbsAddress(context);
        refresh(false);
        LbsCache.saveUpdateTime(context);
    }

    /**
     * The first pair holds the LBS servers and the default upload host; the second holds the
     * policy endpoints and the policy's upload host.
     */
    public synchronized Pair<Pair<List<String>, String>, Pair<List<String>, String>> getServerPair() {
        String[] serverList = getServers();
        Pair<List<String>, String> serverPair = new Pair<>(Arrays.asList(serverList), ServerLinks.getNosUpload());
        Pair<List<String>, String> policyPair = getUploadPolicy();
        return new Pair<>(serverPair, policyPair);
    }

    /**
     * When defaults must be used (preloading is off and the cache is empty, or the cached array is
     * null or empty) and the cache holds no servers, the lookup runs synchronously on this thread.
     * For example, with preLoadServers off and a count of zero, refresh(true) runs inline, then
     * the newly rebuilt serverCache is read. With cached servers, no refresh runs at all.
     */
    private synchronized String[] getServers() {
        String[] servers = serverCache.getServers();
        boolean useDefaultServer = false;
        if (SdkContext.getOptions().preLoadServers || serverCache.getServerCount() > 0) {
            if (servers == null || servers.length == 0) {
                useDefaultServer = true;
            }
        } else {
            useDefaultServer = true;
        }
        if (serverCache.getServerCount() == 0) {
            refresh(useDefaultServer);
        }
        // Read again from serverCache because a synchronous refresh may have replaced it through
        // initServers.
        return useDefaultServer ? serverCache.getServers() : servers;
    }

    /**
     * A policy request is made at most once per call. queryOnce records whether the TTL check
     * already made one, so the fallbacks below do not repeat it. Each fallback returns an empty
     * endpoint list with ServerLinks.getNosUpload.
     */
    private synchronized Pair<List<String>, String> getUploadPolicy() {
        boolean queryOnce = false;
        long deltaSeconds = ReportTimeUtil.getTimeDelta(true);
        if (deltaSeconds > PolicyStore.getPolicyTtl()) {
            queryPolicy();
            queryOnce = true;
        }
        String policyJson = PolicyStore.getPolicy();
        if (TextUtils.isEmpty(policyJson)) {
            TaggedLogger.e(TAG, StringDecoder.decode("glo oJmsFysoyal seIslEocitr:idpsmooitkNPP cionnpUyPp"));
            if (!queryOnce) {
                queryPolicy();
            }
            return new Pair<>(new ArrayList<String>(), ServerLinks.getNosUpload());
        }

        Policy policy = Policy.fromJson(policyJson, StorageProvider.STORAGE_PROVIDER_NOS.getValue());
        if (policy == null) {
            TaggedLogger.e(TAG, StringDecoder.decode("glo o eaopilol =oriysPsuP:nFPNy i=ctnIUclldkspom"));
            if (!queryOnce) {
                queryPolicy();
            }
            return new Pair<>(new ArrayList<String>(), ServerLinks.getNosUpload());
        }
        if (policy.getUploadConfig() == null) {
            TaggedLogger.e(TAG, StringDecoder.decode("glo eC=tdl:a=NPyUi Isl Uot pcdlmplPospuknioorogfeFg ani") + policy);
            if (!queryOnce) {
                queryPolicy();
            }
            return new Pair<>(new ArrayList<String>(), ServerLinks.getNosUpload());
        }

        List<String> serverList = policy.getUploadConfig().getEndpoints();
        if (CollectionUtils.isEmpty(serverList)) {
            TaggedLogger.e(TAG, StringDecoder.decode("glo oIlmoPcnPcyoo:dyeIslo FiFspyaEd PskmUsiPorrm pNpopitiltUa") + policy);
            if (!queryOnce) {
                queryPolicy();
            }
            return new Pair<>(new ArrayList<String>(), ServerLinks.getNosUpload());
        }
        // A policy without an upload host still uses its endpoints, paired with the configured
        // default host.
        String defaultNosUpload = policy.getUploadConfig().getUploadHost();
        if (TextUtils.isEmpty(defaultNosUpload)) {
            defaultNosUpload = ServerLinks.getNosUpload();
            TaggedLogger.d(TAG, StringDecoder.decode("glo oboPcHaUmlaNroloi slfap:ocPkuptaFIysteddl") + defaultNosUpload);
        }
        return new Pair<>(serverList, defaultNosUpload);
    }

    /**
     * Cleared only by a successful tryServer, and set again by resetPolicy and refreshIfExpired.
     * While it is true, refresh always passes its gate and onRefreshDone leaves lastRetryTime
     * unchanged.
     */
    private boolean needRefresh = true;
    private boolean cleartextPermitted = true;
    /**
     * Wall-clock time of the last refresh that ended with a successful lookup, compared against
     * RETRY_INTERVAL.
     */
    private long lastRetryTime;
    private long lastCheckTime;
    /**
     * Holds the elapsedRealtime at which the last successful policy request was sent. A failed
     * request leaves it unchanged, so it does not delay the next attempt.
     */
    private long lastPolicyQueryTime = 0;
    private int failCount = 0;

    private static final long REFRESH_POLICY_INTERVAL = 5 * 60 * 1000L;
    private static final int REFRESH_POLICY_FAIL_COUNT = 2;

    /**
     * Uses elapsedRealtime, so changes to the wall clock do not open or close the five-minute
     * window.
     */
    public void queryPolicy() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastPolicyQueryTime < REFRESH_POLICY_INTERVAL) {
            // 防止短时间内多次刷新
            TaggedLogger.e(TAG, String.format(StringDecoder.decode("suos ksc% qissN% e <o  :iyp-ts lP %er=s%"), now, lastPolicyQueryTime, now - lastPolicyQueryTime, (int) REFRESH_POLICY_INTERVAL));
            return;
        }
        TimestampListRequest request = new TimestampListRequest(1);
        TaggedLogger.d(TAG, StringDecoder.decode("ro:N Pucotssiqeley") + request);
        SessionManager.getInstance().execute(new ResponseCallback(request) {
            @Override
            public void onResponse(BaseResponse response) {
                super.onResponse(response);
                TaggedLogger.d(TAG, StringDecoder.decode("ro tty:sRuceiqnNleloousesP ") + response);
                if (response instanceof DataResponse && response.isHttpOk()) {
                    // Stores the time captured when the request was sent, not when the reply
                    // arrived, so the window counts from the request.
                    lastPolicyQueryTime = now;
                    LoginPacket loginPacket = ((DataResponse) response).getLoginPacket();
                    // Packet field 1 is multiplied by 1000 before it is stored, so 3600 is saved
                    // as 3600000. Field 3 must parse as a NOS policy before anything is stored.
                    int ttl = loginPacket.getInteger(1);
                    String policyJson = loginPacket.getString(3);
                    if (TextUtils.isEmpty(policyJson)) {
                        return;
                    }
                    Policy policy = Policy.fromJson(policyJson, StorageProvider.STORAGE_PROVIDER_NOS.getValue());
                    if (policy != null) {
                        PolicyStore.setPolicy(policyJson);
                        PolicyStore.setPolicyTtl(ttl * 1000L);
                        // The failure count is reset only once a parsable policy has been stored,
                        // so onPolicyFailed keeps triggering requests until one succeeds.
                        failCount = 0;
                    }
                }
            }
        });
    }

    public void resetFailCount() {
        failCount = 0;
    }

    /**
     * With a threshold of 2, the second failure triggers queryPolicy, and so does every later one
     * until failCount is reset. Each is still subject to the five-minute gate.
     */
    public void onPolicyFailed(String msg) {
        failCount++;
        TaggedLogger.d(TAG, String.format(StringDecoder.decode("ro %N%eo%t:s Psyleusc siqs"), msg, failCount, REFRESH_POLICY_FAIL_COUNT));
        if (failCount >= REFRESH_POLICY_FAIL_COUNT) {
            NosLbsManager.getInstance().queryPolicy();
        }
    }

    /**
     * Addresses come from LbsCache, with LbsDefaults.DEFAULT_SERVERS as the fallback. The default
     * upload link becomes a one-element array, or null when it is empty.
     */
    private void initServers(boolean firstInit) {
        String[] cachedServers = LbsCache.getCachedAddresses(SdkContext.getContext(), LbsDefaults.DEFAULT_SERVERS);
        String defaultUpload = ServerLinks.getNosUploadDefaultLink();
        String[] defaultUploadServers = null;
        if (!TextUtils.isEmpty(defaultUpload)) {
            defaultUploadServers = new String[]{defaultUpload};
        }
        serverCache = new LbsServers(cachedServers, defaultUploadServers);
        StringBuilder sb = new StringBuilder();
        FieldAppender.append(sb, firstInit ? StringDecoder.decode("lhuedfa a son rmcod drecdsavo soesrs Sar dlpPee") :
                StringDecoder.decode("uod el aa puvssprreestro radddsfslb n seome"), ",nocu=pit  ");
        FieldFormatter.BuilderAppender.append(sb, serverCache.getServerCount(), ",tnuul=pf octei d a");
        sb.append(serverCache.getDefaultServers());
        TaggedLogger.d(TAG, sb.toString());
    }

    /**
     * lastRetryTime is stamped only when the lookup cleared needRefresh. A synchronous run never
     * set the refreshing flag, so only asynchronous runs clear it.
     */
    private void onRefreshDone(boolean isSync) {
        TaggedLogger.d(TAG, StringDecoder.decode("fs asbnddfepee l o r hvmuecdtr reoslosssa r").concat(StringDecoder.decode(isSync ? "nwo" : "orannudbgk oc")));
        tryLocalServers();
        if (!needRefresh) {
            lastRetryTime = System.currentTimeMillis();
        }
        if (!isSync) {
            refreshing.set(false);
        }
    }

    /**
     * Formats the base URL together with two fixed decoded values into the address that tryServer
     * requests.
     */
    private String buildQueryUrl(String url) {
        return String.format(StringDecoder.decode("%oc=su%ntvbs&?eiens%kmrea=s"), url, StringDecoder.decode("10."), StringDecoder.decode("nmi"));
    }

    /**
     * Runs when synchronous, when needRefresh is set, or when an hour has passed since
     * lastRetryTime. Asynchronous runs are posted only if compareAndSet wins, so overlapping calls
     * are dropped rather than queued.
     */
    private void refresh(boolean isSync) {
        if (isSync || needRefresh || (System.currentTimeMillis() - lastRetryTime >= RETRY_INTERVAL)) {
            Runnable fetchRunable = () -> onRefreshDone(isSync);
            if (isSync) {
                fetchRunable.run();
            } else {
                if (refreshing.compareAndSet(false, true)) {
                    handler.post(fetchRunable);
                }
            }
        }
    }

    /**
     * lastCheckTime starts at 0, so the first call always proceeds. Later calls force a posted
     * refresh at most once every five minutes of wall-clock time.
     */
    public synchronized void refreshIfExpired() {
        if (System.currentTimeMillis() - lastCheckTime >= REGARD_VALID_TIME) {
            needRefresh = true;
            TaggedLogger.d(TAG, StringDecoder.decode("nrldn. ,f   lsllt.e stcshb lsoesbo .euosha"));
            refresh(false);
            lastCheckTime = System.currentTimeMillis();
        }
    }

    private HttpResponse requestPolicy(String url) {
        // If opening the connection throws before a response code is read, the failure report and
        // the returned response carry this initial value.
        int code = 799;
        String responseString = null;
        HttpURLConnection conn = null;
        InputStream inputStream = null;
        String requestHeaders = null;
        String requestId = CommonUtils.randomCompactUuid();
        ReportSender.reportServerAddress(requestId, ReportEvent2.HTTP_REQUEST);
        try {
            conn = HttpUtils.openConnection(url, StringDecoder.decode("GTE"));
            // For HTTPS to an IP-literal URL, the allowed hosts from config are set on the
            // connection.
            if (HttpUtils.isIpAddressUrl(url) && HttpUtils.isHttpsConnection(conn)) {
                HttpUtils.setAllowedHosts(conn, HttpUtils.getHostsFromConfig());
            }
            HttpUtils.configureConnection(conn,
                    NetConfig.getInstance().getConnectTimeout(),
                    NetConfig.getInstance().getReadTimeout(),
                    null);
            // Request headers are collected as JSON only for failure reports. Errors while doing
            // so are printed and do not stop the request.
            try {
                Map<String, List<String>> properties = conn.getRequestProperties();
                if (properties != null) {
                    Set<String> keySet = properties.keySet();
                    JSONObject object = new JSONObject();
                    for (String key : keySet) {
                        String value = conn.getRequestProperty(key);
                        // The null key is replaced because JSONObject.put throws for a null name.
                        if (key == null) {
                            key = StringDecoder.decode("");
                        }
                        object.put(key, value);
                    }
                    requestHeaders = object.toString();
                } else {
                    requestHeaders = null;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            code = conn.getResponseCode();
            // For error status codes HttpURLConnection throws here, so those responses reach the
            // catch block with the real code already read.
            inputStream = conn.getInputStream();
            if (inputStream != null) {
                if (code == 200) {
                    ReportSender.reportWithTag(requestId);
                } else {
                    ReportSender.reportPacketDetails(requestId, ReportStatus.FAILED, url, code, requestHeaders, responseString, StringDecoder.decode("NbpaiH LtiLesQoukfosdendyr#lt"));
                }
                // A body that is not a JSON object throws JSONException, which the catch block
                // turns into a response with the read code, an empty JSON object and the
                // exception.
                String value = HttpUtils.readStreamAsString(inputStream);
                JSONObject object = new JSONObject(value);
                return new HttpResponse(code, object, null);
            } else {
                TaggedLogger.logTrace(TAG, StringDecoder.decode("fsrhrel, nornes p so phat ctbsoorten  es"));
                ReportSender.reportPacketDetails(requestId, ReportStatus.FAILED, url, 899, requestHeaders, responseString, StringDecoder.decode("Nbpe otesdrnrhsittssrnQ rnoto psfr #h ey,s tLbnsolkaeoo Lue Hpc"));
                // A null stream is reported and returned with code 899 and an empty JSON object.
                return new HttpResponse(899, new JSONObject(), null);
            }
        } catch (Exception e) {
            TaggedLogger.e(TAG, StringDecoder.decode("fsroel,onoco =  brser trrdhrece ") + code, e);
            ReportSender.reportPacketDetails(requestId, ReportStatus.FAILED, url, code, requestHeaders, responseString, StringDecoder.decode("Nbpx ktc #roLendeLuoQs sietHytnipo=") + e);
            return new HttpResponse(code, new JSONObject(), e);
        } finally {
            // The stream is closed and the connection disconnected on every path, including
            // returns and exceptions.
            HttpUtils.closeStream(inputStream);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Only code 200 counts as success. The JSON is saved to LbsCache before initServers, so the
     * rebuilt serverCache reads the new addresses. needRefresh is then cleared, which also lets
     * onRefreshDone stamp lastRetryTime.
     */
    private boolean tryServer(String url) throws JSONException {
        boolean success;
        String avUrl = buildQueryUrl(url);
        success = false;

        TaggedLogger.d(TAG, StringDecoder.decode("fsrnuo=bhe ,lcl ts ") + avUrl);
        // 一次 url 请求
        HttpResponse response = requestPolicy(avUrl);

        if (response.getCode() == 200) {
            JSONObject json = response.getJson();
            String jsonStr = json.toString();
            TaggedLogger.d(TAG, StringDecoder.decode("fsscs l:bteohtlenr  u ") + jsonStr);
            LbsCache.saveFromJson(SdkContext.getContext(), json, cleartextPermitted);
            success = true;
            initServers(false);
            needRefresh = false;
            return success;
        } else {
            TaggedLogger.logTrace(TAG, StringDecoder.decode("fsidnae dcfe teoo,sblc h l=") + response.getCode());
        }

        return success;
    }
}
