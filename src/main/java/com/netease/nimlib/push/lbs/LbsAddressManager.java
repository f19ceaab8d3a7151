/*
 * Keeps the ordered list of LBS server addresses that the client tries, one at a time, from the
 * head of the list. The list starts from the configured default and backup links, and is replaced
 * by a server response from updateAddresses, which is also persisted and reloaded on the next
 * start. nextAddress hands out the head and sets its timeouts. confirmAddress drops that head once
 * it has been dealt with, and recordLocation and isAddressUsable together skip an address that has
 * been retried for too long. All public mutators are synchronized on the shared instance, so the
 * list and the attempt state change together.
 */
package com.netease.nimlib.push.lbs;

import StringDecoder.StringDecoder;

import android.text.TextUtils;
import android.util.Pair;

import com.netease.nim.highavailable.HighAvailableLBSService;
import com.netease.nimlib.config.ServerLinks;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.DateUtils2;
import com.netease.nimlib.biz.PreferenceStore;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.push.net.lbs.LbsManager;
import com.netease.nimlib.push.net.lbs.LbsNetConfig;
import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.SdkContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LbsAddressManager {

    private static LbsAddressManager            instance;

    /**
     * Ordered candidates; index 0 is always the address currently on offer, and entries are only
     * ever removed from the front.
     */
    private final List<LbsAddress> addressList      = new ArrayList<>();

    /**
     * Key and first timestamp of the most recent address passed to recordLocation; a null key with
     * time 0 means no attempt is being tracked.
     */
    private Pair<Pair<String, Integer>, Long> lastAttempt;
    /**
     * Addresses given the connect timeout by isAddressUsable; nothing in this class removes
     * entries from this set.
     */
    private final Set<Pair<String, Integer>>  preferredAddresses = new HashSet<>();
    /**
     * Addresses that isAddressUsable always rejects, checked before every other rule; nothing in
     * this class removes entries from this set.
     */
    private final Set<Pair<String, Integer>>  blockedAddresses   = new HashSet<>();

    /**
     * Set once confirmAddress has consumed a head entry and reset by updateAddresses; it switches
     * nextAddress to the second timeout scheme.
     */
    private boolean                             fallbackUsed    = false;
    private final LbsConfig settings;

    public LbsAddressManager() {
        settings = LbsConfig.getInstance();

        lastAttempt = new Pair<>(null, 0L);
        // Built-in addresses come first so the list is never empty before any server data exists;
        // a valid cached response replaces them below.
        addressList.add(new LbsAddress(ServerLinks.getDefaultLink()));
        if (ServerLinks.getDefaultLinkBackups() != null) {
            for (String link : ServerLinks.getDefaultLinkBackups()) {
                addressList.add(new LbsAddress(link));
            }
        }
        TaggedLogger.logDebug(StringDecoder.decode("QnCkiiLckneatcnhoCceu"), StringDecoder.decode("icsa:eSndc hiXsLZk") + CollectionUtils.toDebugString(addressList));

        // A response persisted by an earlier updateAddresses is replayed here; if it is invalid,
        // the built-in list is kept.
        String addressCache = PreferenceStore.getPreferences().getString(getCacheKey(), StringDecoder.decode(""));
        TaggedLogger.logDebug(StringDecoder.decode("QnCkiiLckneatcnhoCceu"), StringDecoder.decode("oR cLsabf:pce seetnmohenoGrs") + addressCache);
        if (!TextUtils.isEmpty(addressCache)) {
            updateAddresses(addressCache);
        }
    }

    public static synchronized LbsAddressManager getInstance() {
        if (instance == null) {
            instance = new LbsAddressManager();
        }
        return instance;
    }

    private static String getCacheKey() {
        return StringDecoder.decode("Cseb_ehnsLdRocapes") + SdkContext.getAppKey();
    }

    private static Pair<String, Integer> createKey(String host, int port) {
        return new Pair<>(host, port);
    }

    /**
     * Discards unusable heads permanently until one passes, then sets its timeouts and returns it
     * without removing it; returns null once the list is exhausted.
     */
    public synchronized LbsAddress nextAddress() {
        while (!CollectionUtils.isEmpty(addressList)) {
            LbsAddress address = addressList.get(0);
            // Passing false for locked skips the address-family check here, so only the blocked
            // set and the retry-time rule apply.
            if (!isAddressUsable(address, address.host, address.port, false, false)) {
                addressList.remove(0);
                continue;
            }
            address.setPreferred(true);
            // Any connect timeout that isAddressUsable gave a preferred address is overwritten by
            // the values chosen here.
            if (fallbackUsed || !settings.isSecondaryEnabled()) {
                if (address.getType() == LbsAddress.AddressType.BACKUP) {
                    address.setTimeout(settings.getMaxRetryInterval());
                } else {
                    address.setTimeout(settings.getDnsTimeout());
                }
                address.setRetryDelay(settings.getDefaultTimeout());
            } else {
                address.setTimeout(settings.getConnectTimeout());
            }
            TaggedLogger.logDebug(StringDecoder.decode("QnCkiiLckneatcnhoCceu"), StringDecoder.decode("gneLu:iertkCtnr ") + address);
            return address;
        }
        TaggedLogger.logDebug(StringDecoder.decode("QnCkiiLckneatcnhoCceu"), StringDecoder.decode("gnurneliue klCLttnr"));
        return null;
    }

    /**
     * 更新地址列表
     *
     * @param content 地址列表json内容
     */
    public synchronized void updateAddresses(String content) {
        // Parses a JSON object whose inner object holds three string arrays, turned into PRIMARY,
        // BACKUP and FALLBACK addresses. It commits the new list and persists the raw content only
        // when the result is non-empty; otherwise the current list is left as it was.
        TaggedLogger.logDebug(StringDecoder.decode("QnCkiiLckneatcnhoCceu"), StringDecoder.decode("oR:eGobeesnLpstns") + content);
        TaggedLogger.logDebug(StringDecoder.decode("QnCkiiLckneatcnhoCceu"), StringDecoder.decode("oR uGpoeef:o Leebtestpesrasbdnn") + CollectionUtils.toDebugString(addressList));
        // The reset happens before parsing, so even rejected content returns nextAddress to the
        // first timeout scheme.
        this.fallbackUsed = false;

        try {
            JSONObject response = new JSONObject(content);
            JSONObject msg = response.optJSONObject(StringDecoder.decode("cmoonm"));
            // Without the inner object, the method returns here and skips the final state log.
            if (msg == null) {
                return;
            }

            List<LbsAddress> addresses = null;
            try {
                JSONArray lbsArray = msg.optJSONArray(StringDecoder.decode("likn"));
                JSONArray webLbsArray = msg.optJSONArray(StringDecoder.decode("weblink"));
                JSONArray ipLbsArray = msg.optJSONArray(StringDecoder.decode("qucniikl"));

                List<LbsAddress> distinctArray = new ArrayList<>();
                // 转换主要地址列表
                if (lbsArray != null && lbsArray.length() > 0) {
                    for (int idx = 0;idx < lbsArray.length();idx++) {
                        LbsAddress addressUnit = new LbsAddress(lbsArray.getString(idx));
                        addressUnit.setType(LbsAddress.AddressType.PRIMARY);
                        distinctArray.add(addressUnit);
                    }
                }
                // 转换备用地址列表
                final List<LbsAddress> webLbsAddresses = new ArrayList<>();
                if (webLbsArray != null && webLbsArray.length() > 0) {
                    for (int idx = 0;idx < webLbsArray.length();idx++) {
                        LbsAddress addressUnit = new LbsAddress(webLbsArray.getString(idx));
                        addressUnit.setType(LbsAddress.AddressType.BACKUP);
                        webLbsAddresses.add(addressUnit);
                    }
                }
                // 转换后备地址列表
                final List<LbsAddress> ipLbsAddresses = new ArrayList<>();
                if (ipLbsArray != null && ipLbsArray.length() > 0) {
                    for (int idx = 0;idx < ipLbsArray.length();idx++) {
                        LbsAddress addressUnit = new LbsAddress(ipLbsArray.getString(idx));
                        addressUnit.setType(LbsAddress.AddressType.FALLBACK);
                        ipLbsAddresses.add(addressUnit);
                    }
                }

                // With no A/B setting, addresses stays empty, and the empty-result branch below
                // falls back to the primary list alone.
                String abTestSettings = AbTestConfig.getServerHost();
                if (TextUtils.isEmpty(abTestSettings)) {
                    addresses = new ArrayList<>();
                } else {
                    // Only the primary and backup counts steer the mix; the third count is read
                    // for logging only, and the share of 0 passed for the third list means
                    // FALLBACK addresses are never included.
                    Map<String, Integer> countMap = parseTypeCounts(abTestSettings);
                    Integer primaryEnabled = countMap.get(StringDecoder.decode("tpc"));
                    int primaryCount = primaryEnabled == null ? 0 : primaryEnabled;
                    Integer backupEnabled = countMap.get(StringDecoder.decode("wteskcbeo"));
                    int backupCount = backupEnabled == null ? 0 : backupEnabled;
                    Integer fallbackEnabled = countMap.get(StringDecoder.decode("quci"));
                    addresses = interleaveAddresses(distinctArray, webLbsAddresses, ipLbsAddresses,
                            primaryCount, backupCount, 0);
                    TaggedLogger.logDebug(StringDecoder.decode("QnCkiiLckneatcnhoCceu"), String.format(
                            StringDecoder.decode("cii%o)siyps \nL:w%)ntcibcbce((o tmsuCekksqcs(e s%lc%)n"), primaryEnabled, backupEnabled, fallbackEnabled, CollectionUtils.join(addresses, StringDecoder.decode(","), new CollectionUtils.Transformer<LbsAddress, String>() {
                        @Override
                        public String transform(LbsAddress address) {
                            return String.format(StringDecoder.decode("%(ss)%"), address.getType(), address.getTimeout());
                        }
                    })));
                }
                // The mix is also empty when both counts are 0 or both source lists are empty; the
                // primary list is then used on its own, and the backup addresses are dropped.
                if (addresses.isEmpty()) {
                    addresses = new ArrayList<>(distinctArray);
                    TaggedLogger.logDebug(StringDecoder.decode("QnCkiiLckneatcnhoCceu"), String.format(
                            StringDecoder.decode("f isn cLsia doste(aAfbd%o:lelstgkc%)knc psr"), abTestSettings, CollectionUtils.join(addresses, StringDecoder.decode(","), new CollectionUtils.Transformer<LbsAddress, String>() {
                        @Override
                        public String transform(LbsAddress address) {
                            return String.format(StringDecoder.decode("%(ss)%"), address.getType(), address.getTimeout());
                        }
                    })));
                }
            } catch (Throwable throwable) {
                // A bad array entry lands here with addresses still null, which the empty check
                // below treats as a rejection.
                TaggedLogger.logError(StringDecoder.decode("QnCkiiLckneatcnhoCceu"),
                        String.format(StringDecoder.decode("oR h:LsT saaeewttepoerslcG% hbnnoscb"), content), throwable);
            }
            if (CollectionUtils.isEmpty(addresses)) {
                TaggedLogger.logTrace(StringDecoder.decode("QnCkiiLckneatcnhoCceu"), String.format(
                        StringDecoder.decode("oR rs%slspendmtee pe:osGkyitnnssLEisedAb s"), content));
                return;
            }
            // The whole list is replaced rather than merged, so entries already consumed by
            // nextAddress or confirmAddress come back if they are still present in the new
            // content.
            addressList.clear();
            addressList.addAll(addresses);
            // The raw content is stored, not the mixed list, so the constructor rebuilds the mix
            // with the A/B setting current at that time.
            PreferenceStore.getPreferences().edit().putString(getCacheKey(), content).commit();
            // A new list starts with no tracked attempt, so an address kept across updates gets a
            // fresh retry window.
            lastAttempt = new Pair<>(null, 0L);
        } catch (Throwable e) {
            TaggedLogger.logError(StringDecoder.decode("QnCkiiLckneatcnhoCceu"), StringDecoder.decode("oR:eGobeesnLpstns") + content, e);
        }
        TaggedLogger.logDebug(StringDecoder.decode("QnCkiiLckneatcnhoCceu"), StringDecoder.decode("oR peornp tetsdeasGeasbnt:efLu") + CollectionUtils.toDebugString(addressList));
    }

    public synchronized void markPreferred(String host, int port) {
        TaggedLogger.logDebug(StringDecoder.decode("QnCkiiLckneatcnhoCceu"), String.format(
                StringDecoder.decode("rnc Cc%ndoueSpeos:tce%tr es"), host, port));
        preferredAddresses.add(createKey(host, port));
    }

    public synchronized void markBlocked(String host, int port) {
        TaggedLogger.logDebug(StringDecoder.decode("QnCkiiLckneatcnhoCceu"), String.format(
                StringDecoder.decode("rne Cm%ntoieTpuos:tco%tr es"), host, port));
        blockedAddresses.add(createKey(host, port));
    }

    /**
     * Reads a JSON array of objects that each hold a type string and an integer count. Objects
     * with an empty type are skipped, a missing count becomes 0, and a later duplicate type
     * overwrites an earlier one. If the JSON is malformed partway through, the entries parsed
     * before the error are still returned.
     */
    private static Map<String, Integer> parseTypeCounts(String content) {
        Map<String, Integer> output = new HashMap<>();

        try {
            JSONArray arr = new JSONArray(content);
            for (int idx = 0; idx < arr.length(); ++idx) {
                JSONObject json = arr.getJSONObject(idx);
                String type = json.optString(StringDecoder.decode("tyep"));
                if (!TextUtils.isEmpty(type)) {
                    int count = json.optInt(StringDecoder.decode("cnuto"));
                    output.put(type, count);
                }
            }
        } catch (JSONException jsonEx) {
            jsonEx.printStackTrace();
            TaggedLogger.logError(StringDecoder.decode("QnCkiiLckneatcnhoCceu"), String.format(
                    StringDecoder.decode("pi osepaltep pnm:areeSoMcs%xTi"), content), jsonEx);
        }

        return output;
    }

    /**
     * 记录当前尝试连接的地址
     *
     * @param host 连接地址的ip或域名
     * @param port 连接地址的端口
     */
    public synchronized void recordLocation(String host, int port) {
        TaggedLogger.logDebug(StringDecoder.decode("QnCkiiLckneatcnhoCceu"), String.format(
                StringDecoder.decode("oocscS%kcse n:n%uinde utcQeC"), host, port));
        // The host string is compared by equals, so the same host written in a different form
        // counts as a different address.
        Pair<String, Integer> key = createKey(host, port);
        long currentTime = DateUtils2.currentMillis();
        // Repeating the same address keeps the original timestamp, so isAddressUsable measures
        // from the first of several consecutive attempts rather than the latest.
        if (key.equals(lastAttempt.first)) {
            TaggedLogger.logDebug(StringDecoder.decode("QnCkiiLckneatcnhoCceu"), String.format(
                    StringDecoder.decode("oocs%Cc%Qc se%uu-nsn Sn:ekctd >ei "), key, lastAttempt.second, currentTime));
            return;
        }
        lastAttempt = new Pair<>(key, currentTime);
    }

    /**
     * Consumes the head only when it matches the given address, so a stale or out-of-order
     * confirmation is logged and ignored. A match moves nextAddress onto the second timeout
     * scheme.
     */
    public synchronized void confirmAddress(LbsAddress address) {
        TaggedLogger.logDebug(StringDecoder.decode("QnCkiiLckneatcnhoCceu"), StringDecoder.decode("ooiitQcuaC:lenFdkcenn") + address);
        if (!CollectionUtils.isEmpty(addressList) && addressList.get(0).isSameAddress(address)) {
            addressList.remove(0);
            if (!fallbackUsed) {
                fallbackUsed = true;
            }
        } else {
            TaggedLogger.logError(StringDecoder.decode("QnCkiiLckneatcnhoCceu"), String.format(
                    StringDecoder.decode("fnt%icam%L:d  saielkm ssih"), LbsAddress.toLogString(address), CollectionUtils.toDebugString(addressList)));
        }
    }

    /**
     * Decides whether an address can be tried and may set its timeout as a side effect. The host
     * and port are passed separately from the address, so the checks use those values rather than
     * the address's own fields.
     */
    public synchronized boolean isAddressUsable(LbsAddress address, String host, int port, boolean locked, boolean active) {
        Pair<String, Integer> key = createKey(host, port);
        // Blocking wins over preference and over every other check.
        if (blockedAddresses.contains(key)) {
            TaggedLogger.logError(StringDecoder.decode("QnCkiiLckneatcnhoCceu"), StringDecoder.decode("gnkuktnCse iiL :rrpte") + address);
            return false;
        }
        if (locked) {
            HighAvailableLBSService.AddressFamily expectedFamily;
            String destination = key.first;
            // 按当前地址族校验地址
            expectedFamily = LbsNetConfig.getInstance().toAddressFamily();
            // For any address family other than IPv4 or IPv6, no format check is made.
            if (expectedFamily == HighAvailableLBSService.AddressFamily.kIPV4) {
                if (!AddressResolver.isIpv4Address(destination)) {
                    return false;
                }
            } else if (expectedFamily == HighAvailableLBSService.AddressFamily.kIPV6) {
                if (!AddressResolver.isIpv6Address(destination)) {
                    return false;
                }
            }
        }
        long currentTime = DateUtils2.currentMillis();
        // 同一地址距上次尝试已超过时限时不再使用
        if (key.equals(lastAttempt.first)) {
            // For example, with a cache duration of 30000 ms, an attempt recorded at time 1000
            // makes the address unusable from time 31000. Before that moment the same address is
            // still accepted.
            long sinceLastTry = currentTime - lastAttempt.second;
            long retryIntervalMs = settings.getLbsCacheDuration();
            if (sinceLastTry >= retryIntervalMs) {
                TaggedLogger.logError(StringDecoder.decode("QnCkiiLckneatcnhoCceu"), String.format(
                        StringDecoder.decode("gnunsstct%rsTsee%Cc ud n:Lli>et ki e k%Lr"), sinceLastTry, retryIntervalMs, key));
                // The failure is reported each time the rule rejects the address, including every
                // call to nextAddress that finds it at the head; nextAddress removes it, so there
                // it happens only once.
                LbsManager.getInstance().reportFailure();
                return false;
            }
        }
        // Reached only when every rejection rule has passed.
        if (preferredAddresses.contains(key)) {
            address.setTimeout(settings.getConnectTimeout());
        }
        return true;
    }

    /**
     * Merges three queues round by round, taking up to the given share from each in turn until
     * every queue is drained or has a share of 0. For example, primary [P1,P2,P3] and backup
     * [B1,B2] with shares 2, 1 and 0 give P1,P2,B1 in the first round and P3,B2 in the second. The
     * parameter names do not describe the contents; updateAddresses passes the primary, backup and
     * fallback lists.
     */
    private static List<LbsAddress> interleaveAddresses(List<LbsAddress> preferred, List<LbsAddress> ipv6, List<LbsAddress> ipv4, int v6Share, int v4Share, int thirdShare) {
        List<LbsAddress> combined = new ArrayList<>();
        Queue<LbsAddress> pendingA = new LinkedList<>(preferred);
        Queue<LbsAddress> pendingB = new LinkedList<>(ipv6);
        Queue<LbsAddress> pendingC = new LinkedList<>(ipv4);

        // A share of 0 marks its queue done from the start, so that list adds nothing, and the
        // loop ends once the other queues are empty.
        boolean pendingADone = v6Share == 0 || pendingA.isEmpty();
        boolean pendingBDone = v4Share == 0 || pendingB.isEmpty();
        boolean pendingCDone = thirdShare == 0 || pendingC.isEmpty();

        while (!pendingADone || !pendingBDone || !pendingCDone) {
            int limit;
            int idx;
            if (!pendingADone) {
                limit = Math.min(v6Share, pendingA.size());
                for (idx = 0; idx < limit; ++idx) {
                    combined.add(pendingA.poll());
                }
                pendingADone = pendingA.isEmpty();
            }

            if (!pendingBDone) {
                limit = Math.min(v4Share, pendingB.size());
                for (idx = 0; idx < limit; ++idx) {
                    combined.add(pendingB.poll());
                }
                pendingBDone = pendingB.isEmpty();
            }

            // The third queue is last in each round, so skipping it here just starts the next
            // round.
            if (pendingCDone) {
                continue;
            }

            limit = Math.min(thirdShare, pendingC.size());
            for (idx = 0; idx < limit; ++idx) {
                combined.add(pendingC.poll());
            }
            pendingCDone = pendingC.isEmpty();
        }

        return combined;
    }
}
