/*
 * Base for per-type address caches: each subclass names a type, and the cache keeps that type's
 * addresses from the latest response. The response is persisted in preferences under a key built
 * from the type and the app key. The constructor restores the persisted response and registers
 * with LbsManager, so that each LBS response with status 200 or 0 refreshes the list through
 * updateAddresses. Callers walk the list with a cursor: nextAddress returns the address at the
 * cursor, and advanceAddress moves past it when the network is up. Running past the end marks the
 * cache exhausted until a new response arrives, and that response also re-enables PushService.
 */
package com.netease.nimlib.push.lbscache;

import StringDecoder.StringDecoder;

import android.text.TextUtils;
import android.util.Pair;

import com.netease.nim.highavailable.NativeHighAvailableGetLbsResponseCallback;
import com.netease.nimlib.network.NetworkState;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.DateUtils2;
import com.netease.nimlib.biz.PreferenceStore;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.PushService;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.push.net.lbs.LbsManager;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.abtest.AbTestConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 地址缓存基类，缓存最新的地址列表
 */
public abstract class LbsAddressCache {

    /**
     * Built while the base class initializes, so getType runs before the subclass constructor
     * body. An implementation must return its type without relying on subclass fields.
     */
    private final String                      TAG             = StringDecoder.decode("LCkeaxethnicN_") + getType();

    /**
     * Protected so that a subclass constructor can seed defaults when nothing was restored;
     * updateAddresses replaces the contents.
     */
    protected final List<LbsAddress>          addressList     = new ArrayList<>();

    /**
     * Position of the address nextAddress hands out. It only grows until updateAddresses resets it
     * to 0, and a value at or past the list size means every address has been used.
     */
    private         int                       currentIndex    = 0;

    /**
     * Set when nextAddress runs past the end of a non-empty list. The next successful
     * updateAddresses re-enables PushService and then clears it.
     */
    private         boolean                   noAvailableAddress = false;

    /**
     * Host/port first recorded by recordLocation, with its time. Each successful updateAddresses
     * resets it to no entry.
     */
    private         Pair<Pair<String, Integer>, Long> lastAttempt;
    private final Set<Pair<String, Integer>> blacklist = new HashSet<>();
    private final Set<Pair<String, Integer>> usedAddresses = new HashSet<>();

    public LbsAddressCache() {
        this.lastAttempt = new Pair<>(null, 0L);
        String cache = PreferenceStore.getPreferences().getString(getCacheKey(), StringDecoder.decode(""));
        TaggedLogger.logDebug(TAG, StringDecoder.decode("oR cLsabf:pce seetnmohenoGrs") + cache);
        if (!TextUtils.isEmpty(cache)) {
            updateAddresses(cache);
        }
        // 注册获取LBS地址的回调，以更新列表
        LbsManager.getInstance().registerLbsResponseCallback(new NativeHighAvailableGetLbsResponseCallback() {
            @Override
            public void onGetLbsResponse(int statusCode, String addresses) {
                TaggedLogger.logDebug(TAG, String.format(StringDecoder.decode("oR:Gp s%bssneoLtess%ne "), statusCode, addresses));
                // Any status other than 200 or 0 keeps the current addresses and cursor.
                if (statusCode != 200 && statusCode != 0) {
                    return;
                }
                updateAddresses(addresses);
            }
        });
    }

    /**
     * The type prefix keeps the persisted response of each subclass separate under the same app
     * key.
     */
    private String getCacheKey() {
        return getType() + StringDecoder.decode("_bsdnL_ehCopecRsase") + SdkContext.getAppKey();
    }

    /** Forgets the persisted address list of this cache's type. */
    protected void clearPersisted() {
        // Only the stored entry is removed; the in-memory list and cursor stay until the next
        // updateAddresses.
        PreferenceStore.getPreferences().edit().remove(getCacheKey()).commit();
    }

    /**
     * 获取下一个可用的缓存地址
     *
     * @return LBS地址
     */
    public synchronized LbsAddress nextAddress() {
        try {
            // An empty list returns null without setting noAvailableAddress, so only running past
            // a non-empty list triggers the PushService re-enable on the next update.
            while (!CollectionUtils.isEmpty(addressList)) {
                // 所有地址都已尝试过
                if (currentIndex >= addressList.size()) {
                    TaggedLogger.logError(TAG, String.format(
                            StringDecoder.decode("gnak rcssLdlee:inChectitl  kLurunn%"), currentIndex));
                    noAvailableAddress = true;
                    return null;
                }

                // Example: with three addresses and the cursor at 1, the second address is
                // returned. After advanceAddress on it and on the third, the cursor is 3, and the
                // next call returns null and marks the cache exhausted.
                LbsAddress address = addressList.get(currentIndex % addressList.size());
                Pair<String, Integer> key = createKey(address.host, address.port);
                if (!isAddressUsable(address, key, false)) {
                    TaggedLogger.logError(TAG, String.format(
                            StringDecoder.decode("gnk%eiei%r:r LssnuCt  sktp"), address, currentIndex));
                    currentIndex++;
                    continue;
                }
                // Each address handed out is stamped with this cache's type, marked not preferred
                // and given the AbTestConfig polling interval as its timeout, overriding what the
                // response held.
                address.setType(getType());
                address.setPreferred(false);
                address.setTimeout(AbTestConfig.getPollingInterval());
                TaggedLogger.logDebug(TAG, String.format(StringDecoder.decode("gn%uktnC essiL:%rr te"), address, currentIndex));
                return address;
            }
            TaggedLogger.logError(TAG, String.format(StringDecoder.decode("gn%uktnC essiL:%rr te"), null, currentIndex));
        } catch (Exception e) {
            TaggedLogger.logError(TAG, StringDecoder.decode("gnCntrreiteLuk"), e);
        }
        return null;
    }

    private static Pair<String, Integer> createKey(String host, int port) {
        return new Pair<>(host, port);
    }

    /**
     * 更新地址列表
     *
     * @param serverAddresses 地址列表json内容
     */
    public synchronized void updateAddresses(String serverAddresses) {
        TaggedLogger.logDebug(TAG, StringDecoder.decode("oR uGpoeef:o Leebtestpesrasbdnn") + CollectionUtils.toDebugString(addressList));
        try {
            List<LbsAddress> newAddresses = new ArrayList<>();

            // A parse error here lands in the catch and leaves the list, cursor, flag and
            // persisted entry unchanged.
            JSONObject json = new JSONObject(serverAddresses);
            JSONObject msg = json.optJSONObject(StringDecoder.decode("cmoonm"));
            if (msg != null) {
                // Only the array under this type's key is read. If the top-level object or that
                // array is missing, the new list is empty and still replaces the old one.
                JSONArray typeArray = msg.optJSONArray(getType().getKey());
                if (typeArray != null) {
                    for (int i = 0; i < typeArray.length(); i++) {
                        String address = typeArray.getString(i);
                        LbsAddress addressInstance = new LbsAddress(address);
                        newAddresses.add(addressInstance);
                    }
                }
            }
            // save cache
            PreferenceStore.getPreferences().edit().putString(getCacheKey(), serverAddresses).commit();
            // if lbs had no available address, enable push again
            if (noAvailableAddress) {
                // PushService is re-enabled only after an exhausted walk, so pushing resumes once
                // fresh addresses arrive.
                PushService.getInstance().enable();
                TaggedLogger.logDebug(TAG, String.format(
                        StringDecoder.decode("oR tFttnsk:btpoeeLneelLrCscs  o%TsiisoeaGnnpu"), noAvailableAddress));
            }
            noAvailableAddress = false;
            // update current list
            currentIndex = 0;
            // The cursor reset and the list replacement happen under the same lock, so the walk
            // restarts at the first new address.
            addressList.clear();
            addressList.addAll(newAddresses);
            lastAttempt = new Pair<>(null, 0L);
        } catch (Throwable e) {
            TaggedLogger.logError(TAG, StringDecoder.decode("oR:eGobeesnLpstns") + serverAddresses, e);
        }
        TaggedLogger.logDebug(TAG, StringDecoder.decode("oR peornp tetsdeasGeasbnt:efLu") + CollectionUtils.toDebugString(addressList));
    }

    /**
     * 记录当前尝试连接的地址
     *
     * @param host 连接地址的ip或域名
     * @param port 连接地址的端口
     */
    public synchronized void recordLocation(String host, int port) {
        TaggedLogger.logDebug(TAG, String.format(
                StringDecoder.decode("oxt:Loc%tcsndkuiSneC  ceeseN%nn"), host, port));
        Pair<String, Integer> key = createKey(host, port);
        long currentTime = DateUtils2.currentMillis();
        // A repeated record of the current host and port keeps the first timestamp instead of
        // refreshing it.
        if (key.equals(lastAttempt.first)) {
            TaggedLogger.logDebug(TAG, String.format(
                    StringDecoder.decode("oxt:-nne kc%sod%nsic S>uL CNs%ntece e"), key, lastAttempt.second, currentTime));
            return;
        }
        lastAttempt = new Pair<>(key, currentTime);
    }

    public void markFailed(String host, int port) {
        TaggedLogger.logDebug(TAG, String.format(StringDecoder.decode("rnc Cc%ndoueSpeos:tce%tr es"), host, port));
        blacklist.add(createKey(host, port));
    }

    /** The address answered: it leaves the failed set that markFailed adds it to. */
    public void markSuccess(String host, int port) {
        blacklist.remove(createKey(host, port));
    }

    /**
     * 切换到下一个地址
     *
     * @param address 地址
     */
    public synchronized void advanceAddress(LbsAddress address) {
        TaggedLogger.logDebug(TAG, StringDecoder.decode("oxtnCikcienat:lnnFdeNeoL") + address);
        if (!CollectionUtils.isEmpty(addressList)) {
            // The given address must be the one at the cursor. A mismatch, for instance after
            // updateAddresses reset the cursor, is logged and the cursor stays where it is.
            if (addressList.get(currentIndex % addressList.size()).isSameAddress(address)) {
                // 网络可用时切换到下一个地址
                if (NetworkState.isNetworkAvailable(SdkContext.getContext())) {
                    // While offline the cursor does not move, so a failure caused by having no
                    // network does not use up an address.
                    ++currentIndex;
                    TaggedLogger.logDebug(TAG, StringDecoder.decode("oxt eNcl Clneido:ianFLdtIienekknnnx") + currentIndex);
                }
                return;
            }
        }
        TaggedLogger.logError(TAG, String.format(
                StringDecoder.decode("fnt%icam%L:d  saielkm ssih"), LbsAddress.toLogString(address), CollectionUtils.toDebugString(addressList)));
    }

    /**
     * 获取地址类型
     *
     * @return 地址类型
     */
    public abstract LbsAddress.AddressType getType();

    /**
     * 判断地址是否可用
     *
     * @param address 地址
     * @param key 地址+端口
     * @return true-可用，false-不可用
     */
    private synchronized boolean isAddressUsable(LbsAddress address, Pair<String, Integer> key, boolean locked) {
        return true;
    }
}
