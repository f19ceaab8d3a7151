/*
 * Walks the load-balancing address list to open connections within a bounded time window, and
 * feeds connection outcomes back into the shared address cache. A server callback registered in
 * the constructor refreshes that cache. connect starts a window and hands the first usable address
 * to the ConnectionManager, setting switchPending. handleSwitch and addAddress later consume that
 * flag. Success, failure and removal reports become markPreferred, recordLocation or markBlocked
 * calls on the cache. All state-changing methods synchronize on this instance, and the recursive
 * retries run while holding that lock.
 */
package com.netease.nimlib.push.lbs;

import StringDecoder.StringDecoder;

import com.netease.nim.highavailable.NativeHighAvailableGetLbsResponseCallback;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.util.DateUtils2;
import com.netease.nimlib.util.NetworkUtils;
import com.netease.nimlib.push.net.ConnectionManager;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.push.net.lbs.LbsManager;

import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

/**
 * LBS连接控制器，负责根据LBS返回的地址尝试建立连接
 */
public class LbsConnectionManager {

    /**
     * A shared singleton, so other holders see the confirmations and marks made here.
     */
    private final LbsAddressManager lbsCache = LbsAddressManager.getInstance();
    private final ConnectionManager listener;
    private final LbsConfig config = LbsConfig.getInstance();

    private boolean switchPending = false; // 已发起快速切换连接的标记
    /**
     * Start of the current switching window; set only by a non-retry attempt, so retries are
     * measured against the first attempt.
     */
    private long lastAttemptTime;

    public LbsConnectionManager(ConnectionManager listener) {
        TaggedLogger.logDebug(StringDecoder.decode("QngoanrtkunaecceiMC"), String.format(StringDecoder.decode("ctn:uss%orrot c"), listener));
        this.listener = listener;
        // The callback is not synchronized; it only forwards the response text to the cache.
        LbsManager.getInstance().registerCallback(new NativeHighAvailableGetLbsResponseCallback() {
            @Override
            public void onGetLbsResponse(int code, String result) {
                TaggedLogger.logDebug(StringDecoder.decode("QngoanrtkunaecceiMC"), String.format(StringDecoder.decode("oR:Gp s%bssneoLtess%ne "), code, result));
                // Any other status code leaves the cached addresses unchanged.
                if (code == 200 || code == 0) {
                    lbsCache.updateAddresses(result);
                }
            }
        });
    }

    /**
     * 获取并重置切换标记
     */
    public synchronized boolean consumeSwitchPending() {
        // Test and clear happen under the lock, so a pending switch is reported to exactly one
        // caller.
        TaggedLogger.logDebug(StringDecoder.decode("QngoanrtkunaecceiMC"), StringDecoder.decode("oonnnhciuFisn etci:CkdeQ") + switchPending);
        if (switchPending) {
            switchPending = false;
            return true;
        }
        return false;
    }

    /**
     * 获取下一个优先连接地址并尝试连接
     */
    public synchronized boolean connect() {
        TaggedLogger.logDebug(StringDecoder.decode("QngoanrtkunaecceiMC"), String.format(StringDecoder.decode("qnuck%tnoe ci:Cs"), switchPending));
        // Passing false starts a fresh window by resetting lastAttemptTime.
        return doConnect(false);
    }

    private synchronized boolean doConnect(boolean fromRetry) {
        // Rechecked on every recursive retry, so a flag or network change stops the chain of
        // retries.
        boolean enabled = config.isFastSwitchEnabled();
        TaggedLogger.logDebug(StringDecoder.decode("QngoanrtkunaecceiMC"), String.format(StringDecoder.decode("qn:it n%oscu)(Ckess%%c "), fromRetry, enabled, switchPending));
        if (!enabled) {
            TaggedLogger.logDebug(StringDecoder.decode("QngoanrtkunaecceiMC"), StringDecoder.decode("qnpueeucsCase ndkiklCaclsoaktcQfi sin obnetcinE "));
            return false;
        }

        if (!NetworkUtils.isNetworkAvailable(SdkContext.getContext())) {
            TaggedLogger.logDebug(StringDecoder.decode("QngoanrtkunaecceiMC"), StringDecoder.decode("qnpebeeavfCiAan ac lki  icatesiltNlukssso"));
            return false;
        }

        // A null result means no candidate is left; this, an expired window, or a handoff ends the
        // recursion.
        LbsAddress address = lbsCache.nextAddress();
        TaggedLogger.logDebug(StringDecoder.decode("QngoanrtkunaecceiMC"), String.format(StringDecoder.decode("qnr:Cukoestneic%rkuLt cc inn"), LbsAddress.describe(address)));
        if (address == null) {
            return false;
        }

        if (!fromRetry) {
            lastAttemptTime = DateUtils2.currentMillis();
        }
        // Example: with a 10000 ms interval, an attempt at t=0 followed by a retry at t=12000
        // gives span 12000 > 10000, so switching stops. On a first attempt the span is near zero.
        long current = DateUtils2.currentMillis();
        long span = current - lastAttemptTime;
        long interval = config.getSwitchInterval();
        TaggedLogger.logDebug(StringDecoder.decode("QngoanrtkunaecceiMC"), String.format(
                StringDecoder.decode("qn %uc: ei  :n%oos ttCsk ct %use-mis%="), current, lastAttemptTime, span, interval));
        // 距首次尝试的时间超过切换间隔时不再继续切换
        if (span > interval) {
            TaggedLogger.logDebug(StringDecoder.decode("QngoanrtkunaecceiMC"), StringDecoder.decode("qnpeCkmo ttietcuiku socs ian"));
            return false;
        }

        if (address.getType() == LbsAddress.AddressType.IP) {
            // The extended timeout replaces the per-address timeout only when the extended group
            // is enabled; the all-hosts lookup also needs the trace flag.
            long timeout = config.isExtendedEnabled() ? config.getDefaultTimeout() : address.getTimeout();
            boolean allHosts = config.isExtendedEnabled() && AbTestConfig.isTraceEnabled();
            AddressResolver.ResolveResult result = AddressResolver.resolveWithTimeout(address.host, address.port, timeout, TimeUnit.MILLISECONDS, allHosts);
            TaggedLogger.logDebug(StringDecoder.decode("QngoanrtkunaecceiMC"), String.format(StringDecoder.decode("qne%nrutsodCncst kcef :ai "), result));
            // A failed lookup confirms the address with the cache and moves on to the next
            // candidate, keeping the original window.
            if (result == null) {
                lbsCache.confirmAddress(address);
                return doConnect(true);
            }
            InetSocketAddress resolved = result.getAddress();
            // Also rejects results that carry a name but no resolved InetAddress, since the later
            // host-string lookups need one.
            if (resolved == null || resolved.isUnresolved() || resolved.getAddress() == null) {
                lbsCache.confirmAddress(address);
                return doConnect(true);
            }
            // The resolution is stored on the address because removeAddress, addAddress and
            // onConnectFailed read it back later.
            address.setResolvedAddress(resolved);
            address.setHostAddresses(result.getHostAddresses());

            // IP candidates are checked by their resolved host string and port; host candidates
            // below are checked by the raw host and port.
            if (!lbsCache.isAddressUsable(address, resolved.getAddress().getHostAddress(), resolved.getPort(), true, false)) {
                lbsCache.confirmAddress(address);
                return doConnect(true);
            }

        } else {
            if (!lbsCache.isAddressUsable(address, address.host, address.port, false, false)) {
                lbsCache.confirmAddress(address);
                return doConnect(true);
            }
        }
        TaggedLogger.logDebug(StringDecoder.decode("QngoanrtkunaecceiMC"), String.format(StringDecoder.decode("csue% itnensvnnq%r:e  ooctcrC skec"), address, fromRetry));
        listener.connectTo(address);
        // Set only after a handoff, which ties the flag to a real attempt that handleSwitch or
        // addAddress will later settle.
        switchPending = true;
        return true;
    }

    /**
     * Reports the address to the cache through markPreferred, keyed by the resolved IP for IP
     * entries or by host and port otherwise.
     */
    public synchronized void removeAddress(LbsAddress address) {
        TaggedLogger.logDebug(StringDecoder.decode("QngoanrtkunaecceiMC"), String.format(
                StringDecoder.decode("rnc Cc%ndoueSpeos:tce%tr es"), LbsAddress.describe(address), switchPending));
        if (address == null) {
            return;
        }
        if (address.getType() == LbsAddress.AddressType.IP) {
            InetSocketAddress inetSocketAddress = address.getResolvedAddress();
            // An IP entry that never resolved has no key to report, so it is logged and skipped.
            if (inetSocketAddress == null || inetSocketAddress.isUnresolved() || inetSocketAddress.getAddress() == null) {
                TaggedLogger.logError(StringDecoder.decode("QngoanrtkunaecceiMC"), StringDecoder.decode("rncptdnotsnAvtcak re dic tduesnsseSl eerdaIoeeciCikpoS"));
                return;
            }
            lbsCache.markPreferred(inetSocketAddress.getAddress().getHostAddress(), inetSocketAddress.getPort());
        } else {
            lbsCache.markPreferred(address.host, address.port);
        }
    }

    public synchronized void addAddress(LbsAddress address) {
        TaggedLogger.logDebug(StringDecoder.decode("QngoanrtkunaecceiMC"), String.format(
                StringDecoder.decode("oocscS%kcse n:n%uinde utcQeC"), LbsAddress.describe(address), switchPending));
        // Clears any pending switch before the null check, so even a null report ends the pending
        // state.
        consumeSwitchPending();
        if (address == null) {
            return;
        }
        if (address.getType() == LbsAddress.AddressType.IP) {
            InetSocketAddress inetSocketAddress = address.getResolvedAddress();
            if (inetSocketAddress == null || inetSocketAddress.isUnresolved() || inetSocketAddress.getAddress() == null) {
                TaggedLogger.logError(StringDecoder.decode("QngoanrtkunaecceiMC"), StringDecoder.decode("oocieAiQed e utkSedcpcnketsCsticoledcsa vaikunsrnSnInd "));
                return;
            }
            // Uses the same key choice as removeAddress and onConnectFailed, so all three reports
            // refer to the same cache entry.
            lbsCache.recordLocation(inetSocketAddress.getAddress().getHostAddress(), inetSocketAddress.getPort());
        } else {
            lbsCache.recordLocation(address.host, address.port);
        }
    }

    /**
     * 若有等待中的切换，确认该地址并按需继续尝试下一个地址
     */
    public synchronized boolean handleSwitch(LbsAddress address, boolean reconnect) {
        TaggedLogger.logDebug(StringDecoder.decode("QngoanrtkunaecceiMC"), String.format(
                StringDecoder.decode("ooi ka%nduFntQeCs:cel%ci ns"), LbsAddress.describe(address), switchPending));
        // Does nothing unless a switch was pending. Otherwise it confirms the address and, when
        // reconnect is set, retries the next address inside the window begun by connect.
        if (consumeSwitchPending()) {
            lbsCache.confirmAddress(address);
            if (reconnect) {
                return doConnect(true);
            }
            return true;
        }
        return false;
    }

    /**
     * 连接失败时，若原因为超时则标记该地址
     */
    public synchronized void onConnectFailed(LbsAddress address, Throwable cause) {
        TaggedLogger.logDebug(StringDecoder.decode("QngoanrtkunaecceiMC"), String.format(
                StringDecoder.decode("rnl%rFsoaso:peedC tns%tc% e i"), LbsAddress.describe(address), cause, switchPending));
        if (address == null) {
            return;
        }
        // Only failures caused by a timeout block the address; other failures leave the cache
        // unchanged.
        if (isTimeout(cause)) {
            if (address.getType() == LbsAddress.AddressType.IP) {
                InetSocketAddress inetSocketAddress = address.getResolvedAddress();
                if (inetSocketAddress == null || inetSocketAddress.isUnresolved() || inetSocketAddress.getAddress() == null) {
                    TaggedLogger.logError(StringDecoder.decode("QngoanrtkunaecceiMC"), StringDecoder.decode("rnl SdvrFitrlodIAansosoee Cpte epastkeccekdin diianst"));
                    return;
                }
                // Blocks by resolved IP and port, matching the key used by removeAddress and
                // addAddress.
                lbsCache.markBlocked(inetSocketAddress.getAddress().getHostAddress(), inetSocketAddress.getPort());
            } else {
                lbsCache.markBlocked(address.host, address.port);
            }
        }
    }

    /**
     * 判断异常链中是否存在超时
     */
    public static boolean isTimeout(Throwable cause) {
        // Walks the whole cause chain, so a timeout wrapped inside other exceptions still counts.
        for (Throwable current = cause; current != null; current = current.getCause()) {
            if (current instanceof SocketTimeoutException) {
                return true;
            }
            String message = current.getMessage();
            if (message != null) {
                // toLowerCase uses the default locale; the text is then compared against two
                // decoded markers.
                message = message.toLowerCase();
                if (message.contains(StringDecoder.decode("timeout"))
                        || message.contains(StringDecoder.decode("ttieo mud"))) {
                    return true;
                }
            }
        }
        return false;
    }

}
