/*
 * Holds the SDK's tunable switches and limits as static getters and setters, where a getter and
 * its setter share one stored key in the preference store. Getters read a key with a default, and
 * many numeric getters also fall back to that default when the stored value is out of range, so
 * writers may store anything and readers still get a usable value. The last sync time and the
 * session config depend on login state: they come from the session manager and preferences when
 * logged in, and from the push service and a separate persistent store otherwise. The QUIC and TLS
 * checks combine a loaded native library with bits of one stored flags value. Several default
 * timeouts are fixed multiples of the SDK's base timeout, taken once when the class loads.
 */
package com.netease.nimlib.abtest;

import app.livecall.DebugFieldFormatter;

import StringDecoder.StringDecoder;

import com.netease.nimlib.AuthState;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.abtest.model.SecretKeyConfig;
import com.netease.nimlib.biz.ConfigLookup;
import com.netease.nimlib.biz.PersistentStore;
import com.netease.nimlib.biz.PreferenceStore;
import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.plugin.PluginManager;
import com.netease.nimlib.push.PushService;
import com.netease.nimlib.quic.QuicClient;

/**
 * Holds only static members, and the only state it keeps itself is the set of load-time defaults;
 * every other value lives in the stores it calls.
 */
public class AbTestConfig {
    /**
     * Computed once, when the class loads, from the SDK's base timeout in whole seconds, so it stays
     * fixed for the life of the process. For example, 30,000 ms gives 30.
     */
    public static final int baseIntervalSeconds = (int)(SdkContext.getTimeoutConfig().getBaseTimeout() / 1000L);
    /**
     * The fallback for batch size and retry interval, five seconds above the base interval. For
     * example, 30 gives 35.
     */
    public static final int defaultBatchSize = baseIntervalSeconds + 5;
    /**
     * Default for getNetworkTimeout, twice the base timeout: a 30,000 ms base gives 60,000. Like
     * the other timeout defaults below, it reads the timeout config again and is fixed at class
     * load, so later config changes do not reach it.
     */
    private static final long doubleTimeout = SdkContext.getTimeoutConfig().getBaseTimeout() * 2L;
    /**
     * Default for getReadTimeout, four times the base: 30,000 gives 120,000.
     */
    private static final long quadrupleTimeout = SdkContext.getTimeoutConfig().getBaseTimeout() * 4L;
    /**
     * Default for getWriteTimeout, equal to the base timeout.
     */
    private static final long singleTimeout = SdkContext.getTimeoutConfig().getBaseTimeout();
    /**
     * Default for getRetryTimeout; it has the same value as doubleTimeout but is kept as its own
     * field.
     */
    private static final long doubleRetryTimeout = SdkContext.getTimeoutConfig().getBaseTimeout() * 2L;
    /**
     * Default for getReconnectTimeout, also twice the base.
     */
    private static final long doubleReconnectTimeout = SdkContext.getTimeoutConfig().getBaseTimeout() * 2L;
    /**
     * Default for getPollingInterval, getConnectTimeout and getIdleTimeout; getPollingInterval
     * also falls back to it when the stored value is zero or negative.
     */
    private static final long baseTimeout = SdkContext.getTimeoutConfig().getBaseTimeout();

    public static int getMaxQueueSize() {
        // Non-positive stored values, such as 0 or -1, become 500. The key is shared with
        // setMaxQueueSize, so both must stay in step.
        int size = PreferenceStore.getPreferences().getInt(StringDecoder.decode("KAT_NAYLYNPADL_ILW_EDMONED_O"), 500);
        return size > 0 ? size : 500;
    }

    public static int getMaxPollInterval() {
        int interval = PreferenceStore.getPreferences().getInt(StringDecoder.decode("KAT_NAYLYXPADL_ALW_EDMONED_O"), 1000);
        // Accepts only 1 to 15000 inclusive: 15000 passes, while 15001 or 0 returns 1000.
        return interval > 0 && interval <= 15000 ? interval : 1000;
    }

    public static boolean isCrashReportEnabled() {
        return PreferenceStore.getPreferences().getBoolean(StringDecoder.decode("KOOTEFDCGDNT_RCT_EEEEBRN_ANOA_URNRELSGY"), false);
    }

    public static long getLastSyncTime() {
        // Logged in, the time is read from preferences. Otherwise it comes from PersistentStore
        // under a separate group name with the same key, which is where setLastSyncTime writes
        // when logged out. Both paths default to 0 when nothing was stored.
        return AuthState.isLoggedIn() ? PreferenceStore.getPreferences().getLong(StringDecoder.decode("1_TTLE__TSERY5_RTT"), 0L) : PersistentStore.getLong(StringDecoder.decode("NLNKCDOGGLOSM_AIFBI_"), StringDecoder.decode("1_TTLE__TSERY5_RTT"), 0L);
    }

    public static SecretKeyConfig getAccountSession() {
        // Picks the config holder by login state: the session manager while logged in, the push
        // service otherwise. This is the same split setLastSyncTime uses for the sync time.
        return AuthState.isLoggedIn() ? SessionManager.getInstance().getAbTestConfig() : PushService.getInstance().getAbTestConfig();
    }

    public static SecretKeyConfig getDefaultSession() {
        if (AuthState.isLoggedIn()) {
            return SessionManager.getInstance().getAbTestConfig();
        }
        // Logged out, builds a fresh config on each call by parsing the string ConfigLookup
        // returns for the stored key, falling back to the decoded default string. Unlike
        // getAccountSession, it does not consult the push service.
        return SecretKeyConfig.fromJson(ConfigLookup.getString(StringDecoder.decode("AE_5TT1_S_B"), StringDecoder.decode("")));
    }

    public static boolean isTraceEnabled() {
        // Reads the flag (unset means false), passes it with a fresh StringBuilder and the shared
        // log tag to DebugFieldFormatter.logFlag, then returns it unchanged. isPollingEnabled and
        // isSyncEnabled follow the same steps with other keys and defaults.
        boolean enabled = PreferenceStore.getPreferences().getBoolean(StringDecoder.decode("KTIL_CEA_UA_RDGSBE_KNALANCD"), false);
        String tag = StringDecoder.decode("AneorielgCtfeTBHsp");
        DebugFieldFormatter.logFlag("iag:tEsRlSalbk naaucidecDn", new StringBuilder(), enabled, tag);
        return enabled;
    }

    public static long getHeartbeatInterval() {
        long interval = PreferenceStore.getPreferences().getLong(StringDecoder.decode("KTIYAGURAKL_DNSAED__CAL_C"), 280L);
        // Values below 100 are logged as an error together with the fallback and replaced by 280:
        // a stored 50 returns 280, while 100 is kept as is. The replacement is not written back,
        // so the log repeats on each call.
        if (interval < 100L) {
            TaggedLogger.e(StringDecoder.decode("AneorielgCtfeTBHsp"), String.format(StringDecoder.decode("gtn saD uc%Di-Sateellsac% aR:yk>g"), interval, 280L));
            return 280L;
        } else {
            return interval;
        }
    }

    public static long getTimeoutMs() {
        long timeout = PreferenceStore.getPreferences().getLong(StringDecoder.decode("KTIDKTSG__C_C_LAAALTRUN"), 600L);
        // A zero or negative value, such as -5, logs an error and returns 600, and the bad value
        // stays stored. Any positive value passes, with no upper bound.
        if (timeout <= 0L) {
            TaggedLogger.e(StringDecoder.decode("AneorielgCtfeTBHsp"), String.format(StringDecoder.decode("gtnstkl%atsR%aTDgu c  ic:>Sl-ae"), timeout, 600L));
            timeout = 600L;
        }

        return timeout;
    }

    public static boolean isPollingEnabled() {
        // Unset means true here, unlike the trace flag's false.
        boolean enabled = PreferenceStore.getPreferences().getBoolean(StringDecoder.decode("KTI_N_C__OSGCS_TTAIIRLAADWULKCONCAE_LNAN"), true);
        String tag = StringDecoder.decode("AneorielgCtfeTBHsp");
        DebugFieldFormatter.logFlag("iag:tEsRlSalbk naaucidecDn", new StringBuilder(), enabled, tag);
        return enabled;
    }

    public static String getRegion() {
        // Returns the stored string with no check; setRegion writes the same key.
        return PreferenceStore.getPreferences().getString(StringDecoder.decode("KTIEMLAFISGDUCEA_AKRARCFNDLER__R_YP_"), StringDecoder.decode(""));
    }

    public static boolean isProxyEnabled() {
        return PreferenceStore.getPreferences().getBoolean(StringDecoder.decode("KLAI_QNUN_DBIGEEKCLO_"), false);
    }

    public static int getBatchSize() {
        // Falls back to defaultBatchSize (base interval + 5); getRetryInterval uses the same
        // fallback on its own key.
        int batchSize = PreferenceStore.getPreferences().getInt(StringDecoder.decode("KLMI_QNUI_TEIGTUKCOO_"), defaultBatchSize);
        return batchSize > 0 ? batchSize : defaultBatchSize;
    }

    public static boolean isAutoReconnect() {
        return PreferenceStore.getPreferences().getBoolean(StringDecoder.decode("KLM_UN__IAIIRGFOITQTE_K_UTSOCT"), true);
    }

    public static int getSessionTimeoutSec() {
        int sessionTimeoutSec = PreferenceStore.getPreferences().getInt(StringDecoder.decode("KLUQIT_EK_G_ENCIORLT_US"), 14400);
        // Accepts 1 to 86400 inclusive; for example, 90000 or 0 returns 14400.
        // getKeepAliveInterval applies the same range and fallback to its own key.
        return sessionTimeoutSec > 0 && sessionTimeoutSec <= 86400 ? sessionTimeoutSec : 14400;
    }

    public static String getServerHost() {
        // Returns the raw stored string; setServerHost writes the same key.
        return PreferenceStore.getPreferences().getString(StringDecoder.decode("KLNCCIO_GNOUQKIIFG__"), StringDecoder.decode(""));
    }

    public static int getMaxRetries() {
        // Non-positive values fall back to 3. getMaxAttempts, getMaxThreads, getMaxRequests and
        // getPoolSize follow the same rule with a fallback of 5.
        int maxRetries = PreferenceStore.getPreferences().getInt(StringDecoder.decode("KLSTOTU_UIONQ__IEM_KNDCIG"), 3);
        return maxRetries > 0 ? maxRetries : 3;
    }

    public static int getMaxAttempts() {
        int maxAttempts = PreferenceStore.getPreferences().getInt(StringDecoder.decode("KLOIUNL_I_IROGMOEPQOT_K_CTUOCT"), 5);
        return maxAttempts > 0 ? maxAttempts : 5;
    }

    public static int getMaxThreads() {
        int maxThreads = PreferenceStore.getPreferences().getInt(StringDecoder.decode("KLPTOTU_UIONQ__IEM_KCTCIG"), 5);
        return maxThreads > 0 ? maxThreads : 5;
    }

    public static int getMaxRequests() {
        int maxRequests = PreferenceStore.getPreferences().getInt(StringDecoder.decode("KLBTQIKUOCTN_COUSITGOIEWEE_KM__"), 5);
        return maxRequests > 0 ? maxRequests : 5;
    }

    /**
     * setPushEnabled through isAppInForeground, apart from setRetryInterval, pass straight to the
     * PreferenceStore method of the same name, as does getCurrentTimestamp. None of them adds
     * checks, logging or defaults of its own.
     */
    public static void setPushEnabled(boolean enabled) {
        PreferenceStore.setPushEnabled(enabled);
    }

    public static void setDebugLogEnabled(boolean enabled) {
        PreferenceStore.setDebugLogEnabled(enabled);
    }

    public static void setWindowSize(long size) {
        PreferenceStore.setWindowSize(size);
    }

    public static long getStoredLong(long defaultValue) {
        return PreferenceStore.getStoredLong(defaultValue);
    }

    public static void setBackoffTimeout(long timeout) {
        PreferenceStore.setBackoffTimeout(timeout);
    }

    public static boolean isNetworkAvailable() {
        return PreferenceStore.isNetworkAvailable();
    }

    public static long computeLongValue(long base) {
        return PreferenceStore.computeLongValue(base);
    }

    public static void setRetryDelay(long delay) {
        PreferenceStore.setRetryDelay(delay);
    }

    public static boolean isAppInForeground() {
        return PreferenceStore.isAppInForeground();
    }

    /**
     * Writes the value as given, even zero or negative; getRetryInterval replaces those with
     * defaultBatchSize on read. Each setter in this class opens its own editor and commits one
     * key, so a group of settings is never written as a unit.
     */
    public static void setRetryInterval(int interval) {
        PreferenceStore.getPreferences().edit().putInt(StringDecoder.decode("KLECIIM_T_IUQKKUON_T"), interval).commit();
    }

    public static void setRegion(String region) {
        PreferenceStore.getPreferences().edit().putString(StringDecoder.decode("KTIEMLAFISGDUCEA_AKRARCFNDLER__R_YP_"), region).commit();
    }

    public static void setServerHost(String serverHost) {
        PreferenceStore.getPreferences().edit().putString(StringDecoder.decode("KLNCCIO_GNOUQKIIFG__"), serverHost).commit();
    }

    public static long getCurrentTimestamp() {
        return PreferenceStore.getCurrentTimestamp();
    }

    /**
     * Shares its key with isBackgroundSync, which treats an unset key as true.
     */
    public static void setBackgroundSync(boolean sync) {
        PreferenceStore.getPreferences().edit().putBoolean(StringDecoder.decode("KLGTS__AQ_OTKUUNFNTI_O_ETKCLMRIII_"), sync).commit();
    }

    public static void setKeepAliveInterval(int interval) {
        // Stores any int; getKeepAliveInterval rejects values outside 1 to 86400 on read.
        PreferenceStore.getPreferences().edit().putInt(StringDecoder.decode("KLSU_LNTKQU_IT__KERCEI"), interval).commit();
    }

    public static int getRetryInterval() {
        int interval = PreferenceStore.getPreferences().getInt(StringDecoder.decode("KLECIIM_T_IUQKKUON_T"), defaultBatchSize);
        return interval > 0 ? interval : defaultBatchSize;
    }

    public static void setCompressionEnabled(boolean enabled) {
        PreferenceStore.getPreferences().edit().putBoolean(StringDecoder.decode("KLBCNIA_D_IUQKKELN_E"), enabled).commit();
    }

    public static void setQuicFlags(int flags) {
        // Writes the one flags value that both isQuicReady and isQuicDisabled read. Bit value 1 is
        // tested by isQuicDisabled and bit value 2 by isQuicReady; for example, 3 sets both bits.
        PreferenceStore.getPreferences().edit().putInt(StringDecoder.decode("KEOL_REX_ID_NLDNBEA_IAKNNTD"), flags).commit();
    }

    public static int getPoolSize() {
        int poolSize = PreferenceStore.getPreferences().getInt(StringDecoder.decode("KLNECOMKETKIITNUNI__TOUC_QC_"), 5);
        return poolSize > 0 ? poolSize : 5;
    }

    public static void setFcsEnabled(boolean enabled) {
        // Stores the flag isFcsEnabled reads. Storing true alone is not enough, because that check
        // also needs a primary plugin.
        PreferenceStore.getPreferences().edit().putBoolean(StringDecoder.decode("KXEED_CBEN_TAF_NSL"), enabled).commit();
    }

    public static void setQuicMode(int mode) {
        // getQuicMode replaces zero or negative stored modes with 1.
        PreferenceStore.getPreferences().edit().putInt(StringDecoder.decode("KEOAU_RITTOCN_O_FID_IL_X_LDNNDKNEAN"), mode).commit();
    }

    public static boolean isBackgroundSync() {
        return PreferenceStore.getPreferences().getBoolean(StringDecoder.decode("KLGTS__AQ_OTKUUNFNTI_O_ETKCLMRIII_"), true);
    }

    public static void setTlsEnabled(boolean enabled) {
        PreferenceStore.getPreferences().edit().putBoolean(StringDecoder.decode("KE_NNICE_LKABWOE_BLOOKDNRSARE_DBPDITE_"), enabled).commit();
    }

    public static void setMaxConcurrent(int concurrent) {
        PreferenceStore.getPreferences().edit().putInt(StringDecoder.decode("KEO_I_T_GONDEEAC_XIMNNNULQIO_NSIRCO_KTDD"), concurrent).commit();
    }

    public static void setNetworkTimeout(long timeout) {
        // getNetworkTimeout returns this value without any range check.
        PreferenceStore.getPreferences().edit().putLong(StringDecoder.decode("KE_NE_SOIMWRDXCAYB__KONELBIROA_PTDL_KDEA"), timeout).commit();
    }

    public static int getKeepAliveInterval() {
        int interval = PreferenceStore.getPreferences().getInt(StringDecoder.decode("KLSU_LNTKQU_IT__KERCEI"), 14400);
        return interval > 0 && interval <= 86400 ? interval : 14400;
    }

    public static void setSyncEnabled(boolean enabled) {
        // Logs the new value at debug level before committing it; setTraceEnabled and
        // setPollingEnabled do the same.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("snerk:rOpErStoi "));
        sb.append(enabled);
        TaggedLogger.d(StringDecoder.decode("AneorielgCtfeTBHsp"), sb.toString());
        PreferenceStore.getPreferences().edit().putBoolean(StringDecoder.decode("KEO_RXD_NDOIRENKL__S_NNTORKAPI_RI"), enabled).commit();
    }

    public static void setMinConcurrent(int minConcurrent) {
        PreferenceStore.getPreferences().edit().putInt(StringDecoder.decode("KEO_UAIAUEPNDMAS_CNLIREN_TDDNNKI_NRKTIQDCTX___"), minConcurrent).commit();
    }

    public static void setReadTimeout(long timeout) {
        PreferenceStore.getPreferences().edit().putLong(StringDecoder.decode("KE_NREKEAOUBODMWBP_KOOCILR_OBSEPTRE_NTDIT_I_"), timeout).commit();
    }

    public static boolean isCompressionEnabled() {
        return PreferenceStore.getPreferences().getBoolean(StringDecoder.decode("KLBCNIA_D_IUQKKELN_E"), false);
    }

    public static void setDnsPrefetchEnabled(boolean enabled) {
        PreferenceStore.getPreferences().edit().putBoolean(StringDecoder.decode("KEOA_T_E_IRNMYN__LARDKLUNTNRDIAX"), enabled).commit();
    }

    public static void setMaxQueueSize(int maxQueueSize) {
        // Writes the key getMaxQueueSize reads; values of 0 or less are stored but read back as
        // 500.
        PreferenceStore.getPreferences().edit().putInt(StringDecoder.decode("KAT_NAYLYNPADL_ILW_EDMONED_O"), maxQueueSize).commit();
    }

    public static void setWriteTimeout(long timeout) {
        PreferenceStore.getPreferences().edit().putLong(StringDecoder.decode("KE_NOIICE_TNEDETOACLPDOKIURNWOKR_NTET_BCMSB_O_"), timeout).commit();
    }

    public static boolean isFcsEnabled() {
        // When the key is unset, the default comes from the SDK options' enableFcsNext, so the
        // options decide until a value is stored.
        boolean enabled = PreferenceStore.getPreferences().getBoolean(StringDecoder.decode("KXEED_CBEN_TAF_NSL"), SdkContext.getOptions().enableFcsNext);
        // Both the stored flag and a non-null primary plugin are required: a stored true with no
        // plugin gives false.
        boolean result = PluginManager.getInstance().getPrimaryPlugin() != null;
        return enabled && result;
    }

    public static void setCacheEnabled(boolean enabled) {
        PreferenceStore.getPreferences().edit().putBoolean(StringDecoder.decode("KATEOY_PALENN_DLEWODALBND_"), enabled).commit();
    }

    public static void setMaxPollInterval(int interval) {
        // Stored as given; getMaxPollInterval reads anything outside 1 to 15000 as 1000.
        PreferenceStore.getPreferences().edit().putInt(StringDecoder.decode("KAT_NAYLYXPADL_ALW_EDMONED_O"), interval).commit();
    }

    public static boolean isTlsEnabled() {
        // TLS is reported only when QUIC is not disabled and the stored TLS flag is true. If
        // isQuicDisabled returns true, the TLS key is not read at all.
        return isQuicDisabled() ? false : PreferenceStore.getPreferences().getBoolean(StringDecoder.decode("KE_NNICE_LKABWOE_BLOOKDNRSARE_DBPDITE_"), false);
    }

    public static boolean isQuicDisabled() {
        boolean flag;
        // A ready QUIC client always means not disabled, whatever bit value 1 holds. Otherwise the
        // flags decide: an unset (-1) or any negative value means disabled, else bit value 1 does.
        // Traced: flags 3 is ready, so false; flags 1 is not ready and odd, so true; flags 0 gives
        // false; flags 2 with the library not loaded gives 2 & 1 = 0, so false.
        if (isQuicReady()) {
            TaggedLogger.d(StringDecoder.decode("AneorielgCtfeTBHsp"), StringDecoder.decode("iknaindeidsi SEsilba kuLlLek beeatsrenbEltacscueof WQn"));
            flag = false;
        } else {
            int value = PreferenceStore.getPreferences().getInt(StringDecoder.decode("KEOL_REX_ID_NLDNBEA_IAKNNTD"), -1);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("ikniybn TSEk Ll:iNeleapbWntotxsedecek"));
            sb.append(value);
            TaggedLogger.d(StringDecoder.decode("AneorielgCtfeTBHsp"), sb.toString());
            if (value < 0) {
                flag = true;
            } else {
                flag = (value & 1) == 1;
            }
        }

        return flag;
    }

    public static boolean isQuicReady() {
        boolean flag;
        // Without the native library loaded, the flags are not read and the result is false. With
        // it loaded, a negative or unset flags value also gives false, and otherwise bit value 2
        // decides: flags 2 or 3 give true, while flags 1 gives false.
        if (!QuicClient.isLibraryLoaded()) {
            TaggedLogger.d(StringDecoder.decode("AneorielgCtfeTBHsp"), StringDecoder.decode("indaresEasosklidieidcfalbLalru fs eQbaLaLen siy "));
            flag = false;
        } else {
            int value = PreferenceStore.getPreferences().getInt(StringDecoder.decode("KEOL_REX_ID_NLDNBEA_IAKNNTD"), -1);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("indxsEipL yin bTnta:lcQeNeielukk"));
            sb.append(value);
            TaggedLogger.d(StringDecoder.decode("AneorielgCtfeTBHsp"), sb.toString());
            if (value < 0) {
                flag = false;
            } else {
                flag = (value & 2) == 2;
            }
        }

        return flag;
    }

    public static void setCrashReportEnabled(boolean enabled) {
        PreferenceStore.getPreferences().edit().putBoolean(StringDecoder.decode("KOOTEFDCGDNT_RCT_EEEEBRN_ANOA_URNRELSGY"), enabled).commit();
    }

    public static void setBatchSize(int batchSize) {
        // getBatchSize falls back to defaultBatchSize when this stores zero or less.
        PreferenceStore.getPreferences().edit().putInt(StringDecoder.decode("KLMI_QNUI_TEIGTUKCOO_"), batchSize).commit();
    }

    public static boolean setLastSyncTime(long syncTime) {
        StringBuilder sb = new StringBuilder();
        // Logs the time first, whichever branch follows.
        sb.append(StringDecoder.decode("stL1r=elttTs5tteeTyT R"));
        sb.append(syncTime);
        TaggedLogger.d(StringDecoder.decode("AneorielgCtfeTBHsp"), sb.toString());
        // Logged in, the in-memory holder is updated before the preference is committed, and true
        // is returned without looking at the commit's result. Logged out, the push service is
        // updated and the result of PersistentStore.putLong is returned, so only this branch can
        // report false.
        if (AuthState.isLoggedIn()) {
            SessionManager.getInstance().setAbTestTime(syncTime);
            PreferenceStore.getPreferences().edit().putLong(StringDecoder.decode("1_TTLE__TSERY5_RTT"), syncTime).commit();
            return true;
        } else {
            PushService.getInstance().setAbTestTime(syncTime);
            return PersistentStore.putLong(StringDecoder.decode("NLNKCDOGGLOSM_AIFBI_"), StringDecoder.decode("1_TTLE__TSERY5_RTT"), syncTime);
        }
    }

    public static long getNetworkTimeout() {
        // Unset gives doubleTimeout, while a stored value, even 0 or negative, is returned
        // unchanged. getReadTimeout, getRetryTimeout, getReconnectTimeout and getWriteTimeout
        // behave the same with their own defaults.
        return PreferenceStore.getPreferences().getLong(StringDecoder.decode("KE_NE_SOIMWRDXCAYB__KONELBIROA_PTDL_KDEA"), doubleTimeout);
    }

    public static void setTraceEnabled(boolean enabled) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("stndli:anDceatESeaRkglaubc "));
        sb.append(enabled);
        TaggedLogger.d(StringDecoder.decode("AneorielgCtfeTBHsp"), sb.toString());
        PreferenceStore.getPreferences().edit().putBoolean(StringDecoder.decode("KTIL_CEA_UA_RDGSBE_KNALANCD"), enabled).commit();
    }

    public static void setSessionTimeoutSec(int sessionTimeoutSec) {
        PreferenceStore.getPreferences().edit().putInt(StringDecoder.decode("KLUQIT_EK_G_ENCIORLT_US"), sessionTimeoutSec).commit();
    }

    public static void setMaxDelay(long maxDelay) {
        PreferenceStore.getPreferences().edit().putLong(StringDecoder.decode("KE_NAO_TDL_OECTCATKOLNBISIIRLOB_RKUEWP_DEM_"), maxDelay).commit();
    }

    public static long getReadTimeout() {
        return PreferenceStore.getPreferences().getLong(StringDecoder.decode("KE_NREKEAOUBODMWBP_KOOCILR_OBSEPTRE_NTDIT_I_"), quadrupleTimeout);
    }

    public static long getRetryTimeout() {
        return PreferenceStore.getPreferences().getLong(StringDecoder.decode("KE_NEO_TDD_OERTCATKOANBISIIRLOB_RKUEWP_DEM_"), doubleRetryTimeout);
    }

    public static long getReconnectTimeout() {
        return PreferenceStore.getPreferences().getLong(StringDecoder.decode("KE_NREKEAIUBODMWBW_KOOCILR_OTSEPTRE_NTDIT_I_"), doubleReconnectTimeout);
    }

    public static void setPollingEnabled(boolean enabled) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("stnliDRtctalnSatlisknaCuocoWce ageni:A"));
        sb.append(enabled);
        TaggedLogger.d(StringDecoder.decode("AneorielgCtfeTBHsp"), sb.toString());
        PreferenceStore.getPreferences().edit().putBoolean(StringDecoder.decode("KTI_N_C__OSGCS_TTAIIRLAADWULKCONCAE_LNAN"), enabled).commit();
    }

    public static void setMaxRetries(int maxRetries) {
        PreferenceStore.getPreferences().edit().putInt(StringDecoder.decode("KLSTOTU_UIONQ__IEM_KNDCIG"), maxRetries).commit();
    }

    public static void setPollingInterval(long interval) {
        // getPollingInterval reads zero or negative as baseTimeout.
        PreferenceStore.getPreferences().edit().putLong(StringDecoder.decode("KEOEO_RCTTCMN_E_NID_ILNXITDNOTKN_AU"), interval).commit();
    }

    public static long getWriteTimeout() {
        return PreferenceStore.getPreferences().getLong(StringDecoder.decode("KE_NOIICE_TNEDETOACLPDOKIURNWOKR_NTET_BCMSB_O_"), singleTimeout);
    }

    public static void setProxyEnabled(boolean enabled) {
        PreferenceStore.getPreferences().edit().putBoolean(StringDecoder.decode("KLAI_QNUN_DBIGEEKCLO_"), enabled).commit();
    }

    public static void setCheckInterval(long interval) {
        PreferenceStore.getPreferences().edit().putLong(StringDecoder.decode("KEO_MNNIIKRDT_CUALI_OIEDLIT_T__XUQNED"), interval).commit();
    }

    public static void setMaxThreads(int maxThreads) {
        PreferenceStore.getPreferences().edit().putInt(StringDecoder.decode("KLPTOTU_UIONQ__IEM_KCTCIG"), maxThreads).commit();
    }

    public static long getMaxDelay() {
        // Unset gives Long.MAX_VALUE. There is no positive check, so a stored 0 is returned as 0.
        return PreferenceStore.getPreferences().getLong(StringDecoder.decode("KE_NAO_TDL_OECTCATKOLNBISIIRLOB_RKUEWP_DEM_"), Long.MAX_VALUE);
    }

    public static void setMaxRequests(int maxRequests) {
        PreferenceStore.getPreferences().edit().putInt(StringDecoder.decode("KLBTQIKUOCTN_COUSITGOIEWEE_KM__"), maxRequests).commit();
    }

    public static void setHeartbeatInterval(long interval) {
        // getHeartbeatInterval reads values below 100 as 280 and logs each time it does.
        PreferenceStore.getPreferences().edit().putLong(StringDecoder.decode("KTIYAGURAKL_DNSAED__CAL_C"), interval).commit();
    }

    public static void setTimeoutMs(long timeout) {
        // getTimeoutMs reads zero or negative as 600.
        PreferenceStore.getPreferences().edit().putLong(StringDecoder.decode("KTIDKTSG__C_C_LAAALTRUN"), timeout).commit();
    }

    public static int getQuicMode() {
        int quicMode = PreferenceStore.getPreferences().getInt(StringDecoder.decode("KEOAU_RITTOCN_O_FID_IL_X_LDNNDKNEAN"), 1);
        return quicMode > 0 ? quicMode : 1;
    }

    public static long getPollingInterval() {
        // Unset or non-positive both give baseTimeout: with a 30,000 ms base, a stored 0 returns
        // 30,000.
        long interval = PreferenceStore.getPreferences().getLong(StringDecoder.decode("KEOEO_RCTTCMN_E_NID_ILNXITDNOTKN_AU"), baseTimeout);
        return interval > 0L ? interval : baseTimeout;
    }

    public static boolean isSyncEnabled() {
        // Unset means true. The flag is also passed to DebugFieldFormatter.logFlag, but with a
        // different label string from the trace and polling checks.
        boolean enabled = PreferenceStore.getPreferences().getBoolean(StringDecoder.decode("KEO_RXD_NDOIRENKL__S_NNTORKAPI_RI"), true);
        String tag = StringDecoder.decode("AneorielgCtfeTBHsp");
        DebugFieldFormatter.logFlag("iESoOk :sprrirn", new StringBuilder(), enabled, tag);
        return enabled;
    }

    public static boolean isDnsPrefetchEnabled() {
        return PreferenceStore.getPreferences().getBoolean(StringDecoder.decode("KEOA_T_E_IRNMYN__LARDKLUNTNRDIAX"), false);
    }

    public static long getCheckInterval() {
        // A non-positive or unset value gives 60,000.
        long interval = PreferenceStore.getPreferences().getLong(StringDecoder.decode("KEO_MNNIIKRDT_CUALI_OIEDLIT_T__XUQNED"), 60000L);
        return interval > 0L ? interval : 60000L;
    }

    public static int getMaxConcurrent() {
        // Has no range check, so a stored 0 or negative count is returned as is. Unset gives 2, as
        // it does for getMinConcurrent, and nothing here keeps the minimum at or below the
        // maximum.
        return PreferenceStore.getPreferences().getInt(StringDecoder.decode("KEO_I_T_GONDEEAC_XIMNNNULQIO_NSIRCO_KTDD"), 2);
    }

    public static int getMinConcurrent() {
        return PreferenceStore.getPreferences().getInt(StringDecoder.decode("KEO_UAIAUEPNDMAS_CNLIREN_TDDNNKI_NRKTIQDCTX___"), 2);
    }

    public static boolean isCacheEnabled() {
        return PreferenceStore.getPreferences().getBoolean(StringDecoder.decode("KATEOY_PALENN_DLEWODALBND_"), false);
    }

    public static void setRetryTimeout(long delay) {
        PreferenceStore.getPreferences().edit().putLong(StringDecoder.decode("KE_NEO_TDD_OERTCATKOANBISIIRLOB_RKUEWP_DEM_"), delay).commit();
    }

    public static void setReconnectTimeout(long delay) {
        PreferenceStore.getPreferences().edit().putLong(StringDecoder.decode("KE_NREKEAIUBODMWBW_KOOCILR_OTSEPTRE_NTDIT_I_"), delay).commit();
    }

    public static void setAutoReconnect(boolean enabled) {
        PreferenceStore.getPreferences().edit().putBoolean(StringDecoder.decode("KLM_UN__IAIIRGFOITQTE_K_UTSOCT"), enabled).commit();
    }

    public static void setMaxAttempts(int maxAttempts) {
        PreferenceStore.getPreferences().edit().putInt(StringDecoder.decode("KLOIUNL_I_IROGMOEPQOT_K_CTUOCT"), maxAttempts).commit();
    }

    public static void setPoolSize(int poolSize) {
        PreferenceStore.getPreferences().edit().putInt(StringDecoder.decode("KLNECOMKETKIITNUNI__TOUC_QC_"), poolSize).commit();
    }

    /**
     * The lbs "min retry" value of the server's QGL switch (AbTestManager stores it with setMaxConnections,
     * LbsConfig.ExtendedConfig reads it back). Non-positive falls back to 5, like the other QGL counts.
     */
    private static final String QGL_MIN_RETRY_KEY = "qgl_min_retry";

    public static void setMaxConnections(int maxConnections) {
        PreferenceStore.getPreferences().edit().putInt(QGL_MIN_RETRY_KEY, maxConnections).commit();
    }

    public static int getMinRetries() {
        int minRetries = PreferenceStore.getPreferences().getInt(QGL_MIN_RETRY_KEY, 5);
        return minRetries > 0 ? minRetries : 5;
    }

    /**
     * The link's connect timeout (ms) of the server's switch (AbTestManager stores it, PushLoginManager and
     * WebSocketProbe read it); unset, the SDK's base timeout.
     */
    private static final String CONNECT_TIMEOUT_KEY = "connect_timeout";

    public static void setConnectTimeout(long timeout) {
        PreferenceStore.getPreferences().edit().putLong(CONNECT_TIMEOUT_KEY, timeout).commit();
    }

    public static long getConnectTimeout() {
        // Returns the stored value with no positive check; only an absent key falls back to
        // baseTimeout. getIdleTimeout behaves the same.
        return PreferenceStore.getPreferences().getLong(CONNECT_TIMEOUT_KEY, baseTimeout);
    }

    /**
     * The link's keep-alive (idle) timeout (ms) of the server's switch (AbTestManager stores it, WebSocketProbe
     * reads it); unset, the SDK's base timeout.
     */
    private static final String IDLE_TIMEOUT_KEY = "idle_timeout";

    public static void setIdleTimeout(long timeout) {
        PreferenceStore.getPreferences().edit().putLong(IDLE_TIMEOUT_KEY, timeout).commit();
    }

    public static long getIdleTimeout() {
        return PreferenceStore.getPreferences().getLong(IDLE_TIMEOUT_KEY, baseTimeout);
    }

    // The three experiment switches the SDK options report names: nothing in the tree sets them, so no
    // experiment is on.
    public static boolean isTestEnabled() {
        return false;
    }

    public static boolean isTrialEnabled() {
        return false;
    }

    public static boolean isPilotEnabled() {
        return false;
    }

    /**
     * The server's address-service switch as AbTestManager stores it (whether it is on, its two values, its option
     * flag and the address type it names) and the link timeout (ms) of its long-link switch. Kept like the other
     * switches; nothing in the tree reads them back yet.
     */
    private static final String LBS_ENABLED_KEY = "lbs_enabled";
    private static final String LBS_PRIMARY_VALUE_KEY = "lbs_primary_value";
    private static final String LBS_SECONDARY_VALUE_KEY = "lbs_secondary_value";
    private static final String LBS_OPTION_ENABLED_KEY = "lbs_option_enabled";
    private static final String LBS_ADDRESS_TYPE_KEY = "lbs_address_type";
    private static final String LINK_TIMEOUT_KEY = "link_timeout";

    /**
     * Each of these setters commits one key on its own, and no getter in this class reads any of
     * these keys.
     */
    public static void setLbsEnabled(boolean enabled) {
        PreferenceStore.getPreferences().edit().putBoolean(LBS_ENABLED_KEY, enabled).commit();
    }

    public static void setLbsPrimaryValue(long value) {
        PreferenceStore.getPreferences().edit().putLong(LBS_PRIMARY_VALUE_KEY, value).commit();
    }

    public static void setLbsSecondaryValue(long value) {
        PreferenceStore.getPreferences().edit().putLong(LBS_SECONDARY_VALUE_KEY, value).commit();
    }

    public static void setLbsOptionEnabled(boolean enabled) {
        PreferenceStore.getPreferences().edit().putBoolean(LBS_OPTION_ENABLED_KEY, enabled).commit();
    }

    public static void setLbsAddressType(String addressType) {
        PreferenceStore.getPreferences().edit().putString(LBS_ADDRESS_TYPE_KEY, addressType).commit();
    }

    public static void setLinkTimeout(long timeout) {
        PreferenceStore.getPreferences().edit().putLong(LINK_TIMEOUT_KEY, timeout).commit();
    }

    // The login manager's address switches. Nothing in the tree stores or sets them:
    // no experiment is on, so logins keep the plain address-service path and the address type never
    // switches after failures.
    public static boolean isConnectingGuardEnabled() {
        return false;
    }

    public static boolean isDefaultCacheEnabled() {
        return false;
    }

    public static boolean isHighAvailableEnabled() {
        return false;
    }

    public static boolean isRetryAfterLoginEnabled() {
        return false;
    }

    public static boolean isLbsFallbackEnabled() {
        return false;
    }

    /** Address-service failures before the login manager switches the address type: none set, so never. */
    public static int getLbsFailureThreshold() {
        return Integer.MAX_VALUE;
    }
}
