/*
 * Turns locally stored experiment parameters into runtime settings and keeps that stored list
 * current from a server. initialize runs only on the main process. It has the store load its saved
 * experiments, then runs a fixed sequence of appliers that read values by group, role and key
 * through the typed getters and write them into static settings on AbTestConfig, BizInfo2 and
 * several managers. It then compares the last sync time with a configured interval to decide
 * whether to post device details. A 200 response with a body records the sync time, and its
 * experiment array is parsed and handed to the store for saving; handleResponse does not rerun the
 * appliers. The typed getters share one pattern: look up a parameter, fall back to a default or
 * null when it is absent, log the lookup and swallow failures.
 */
package com.netease.nimlib.abtest;

import image.glide.GlideOptionsFactory;

import image.glide.LoggingFailureListener;

import StringDecoder.StringDecoder;

import app.livecall.TextBuilders;

import app.dispatch3.AnimStartCallback;

import app.ui11.ActionDispatcher;

import app.ui13.CallbackAdapter;

import job.task.DeferredTransition;

import android.content.Context;
import android.os.Build;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.EntryConfigVisitor;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.abtest.model.AbTestParam;
import com.netease.nimlib.abtest.model.ExperimentInfo;
import com.netease.nimlib.abtest.model.SecretKeyConfig;
import com.netease.nimlib.biz.BizInfo2;
import com.netease.nimlib.biz.PreferenceStore;
import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.device.DeviceInfo2;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.net.http.AsyncHttpClient;
import com.netease.nimlib.network.NetworkManager;
import com.netease.nimlib.push.DeviceIdStore;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.report.MethodTracer;
import com.netease.nimlib.report.ReportManager;
import com.netease.nimlib.report.constant.ReportEvent2;
import com.netease.nimlib.report.filter.EventFilterChain;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.DateUtils2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * AB测单例类
 */
public class AbTestManager {

    /**
     * 实例
     */
    private static AbTestManager instance = new AbTestManager();

    /**
     * 数据管理类
     */
    private ABTestManager store = new ABTestManager();

    /**
     * 获取单例
     *
     * @return 单例
     */
    public static AbTestManager getInstance() {
        // The instance is created eagerly in a static field initializer, so JVM class
        // initialization publishes it to every thread before the first call and no locking is
        // needed here.
        return instance;
    }

    // 加载所有配置
    private void loadAllConfigs() {
        // The appliers run after store.loadExperiments because they read only what the store
        // already holds. Several have no try block of their own: an exception escaping one ends
        // the sequence, initialize's catch logs it, and the later appliers are not run.
        applyBizSwitch();
        applyReportSwitch();
        applyReportSampling();
        applyTraceSwitch();
        applyAnalyticsSwitch();
        applyCrashSwitch();
        applyStatReportSwitch();
        applyEntryConfig();
        applyHttpConfig();
        applyNetworkSwitch();
        applyDataConfig();
        applyTraceConfig();
        applyQniConfig();
        applyQglConfig();
        applyFcsSwitch();
        applyDurationConfig();
        loadVersionedSwitch();
        applyLimitsConfig();
        applyFeatureSwitch();
        applyConfigToManager();
        loadLbsForVersion();
    }

    private void applyFeatureSwitch() {
        // getBooleanValue turns an absent or non-boolean parameter into false, so without a
        // delivered value the crash-report setting is switched off whenever this runs.
        boolean enabled = getBooleanValue(StringDecoder.decode("FnnadgctnrnedRriegetoercrt_oA_odS_uyo"),
                StringDecoder.decode("owpnlfeo_"), StringDecoder.decode("opne"));
        TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                StringDecoder.decode("podcgesnt rgne:renscyeoaercSotreeodlFRtaubn") + enabled);
        AbTestConfig.setCrashReportEnabled(enabled);
    }

    // 应用 AB 测下发密钥配置到 SessionManager
    private void applyConfigToManager() {
        // The first lookup uses a group name built from a fixed prefix plus the app key, so each
        // app can receive its own key settings.
        String groupName = StringDecoder.decode("1__A5rs_di_edntot") + SdkContext.getAppKey();
        boolean secretKeyEnabled = getBooleanValue(groupName, StringDecoder.decode("1__nteatsel_5bed"),
                StringDecoder.decode("enabled"));
        // Falls back to the shared group whenever the app group's flag is false, whether absent or
        // delivered as false. The flag is then read again from whichever group will supply the key
        // and interval, so all three values come from one group.
        if (!secretKeyEnabled) groupName = StringDecoder.decode("1__ntidtsAo_5red");
        secretKeyEnabled = getBooleanValue(groupName, StringDecoder.decode("1__nteatsel_5bed"),
                StringDecoder.decode("enabled"));
        String tag = StringDecoder.decode("AnsBegreaMTat");
        GlideOptionsFactory.logBoolean("p5rbeAncnl1doorisatT:dsse eed", new StringBuilder(), secretKeyEnabled, tag);
        SecretKeyConfig secretKeyConfig;
        if (secretKeyEnabled) {
            // getStringValue returns null for a missing key, and that null goes into
            // SecretKeyConfig unchanged.
            String secretKey = getStringValue(groupName, StringDecoder.decode("1__nteatsel_5bed"),
                    StringDecoder.decode("asmysym_"));
            TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("p5rmctarssedye_Tsno o1sAd:misy") + secretKey);
            long refreshInterval = getLongValue(groupName, StringDecoder.decode("1__nteatsel_5bed"),
                    StringDecoder.decode("rtraei_nvteryl"));
            // Enforces a floor of 300: an absent value reads as 0 and becomes 300, 120 becomes
            // 300, and 900 is kept. The unit is whatever SecretKeyConfig expects; only the floor
            // is applied here.
            if (refreshInterval < 300) refreshInterval = 300;
            TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("p5rrvsnta1incdiedrs_TyeeoolertrAt: s") + refreshInterval);
            // This time comes from AbTestConfig, a different source from the PreferenceStore time
            // that shouldRefresh uses when deciding to request the experiment list.
            long lastRefreshTime = AbTestConfig.getLastSyncTime();
            TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("p5rrctrrseedTeyTTno o1sAd:List") + lastRefreshTime);
            // 封装
            secretKeyConfig = new SecretKeyConfig(true, secretKey, refreshInterval, lastRefreshTime);
        } else {
            // A default-constructed config is built when both groups have the flag off, so
            // SessionManager receives a config on both paths and disabling is pushed rather than
            // skipped.
            secretKeyConfig = new SecretKeyConfig();
        }
        // 密钥更新到SessionManager
        SessionManager.getInstance().setSecretKey(secretKeyConfig);
    }

    private void applyLimitsConfig() {
        // Absent or false disables the cache. That branch writes only the flag, so the poll
        // interval and queue size from an earlier run stay as they were.
        boolean enabled = getBooleanValue(StringDecoder.decode("D__oedoyntlnPdrlaAidaonw"),
                StringDecoder.decode("owpnlfeo_"), StringDecoder.decode("opne"));
        String tag = StringDecoder.decode("AnsBegreaMTat");
        GlideOptionsFactory.logBoolean("poenoltdwl:oesacne neaPdylDsbar", new StringBuilder(), enabled, tag);
        if (enabled) {
            // Both limits default to 0 when not delivered and are written with no positive check,
            // unlike the timeouts in applyDurationConfig. An enabled group missing one key
            // therefore sets that limit to 0.
            int maxQueryCount = getIntValue(StringDecoder.decode("D__oedoyntlnPdrlaAidaonw"),
                    StringDecoder.decode("owpnlfeo_"), StringDecoder.decode("dxeam_lay"));
            TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("poeernlMsnyDt:aalloxasod aePdcyw") + maxQueryCount);
            int maxCacheSize = getIntValue(StringDecoder.decode("D__oedoyntlnPdrlaAidaonw"),
                    StringDecoder.decode("owpnlfeo_"), StringDecoder.decode("dneam_liy"));
            TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("poeernlMsnyDt:aallonasod iePdcyw") + maxCacheSize);
            // 更新到AbTestConfig
            AbTestConfig.setCacheEnabled(true);
            // The value read into maxQueryCount feeds setMaxPollInterval and maxCacheSize feeds
            // setMaxQueueSize; match these pairs by setter when editing.
            AbTestConfig.setMaxPollInterval(maxQueryCount);
            AbTestConfig.setMaxQueueSize(maxCacheSize);
        } else {
            AbTestConfig.setCacheEnabled(false);
        }
    }

    private void applyDurationConfig() {
        // The same flag drives setTlsEnabled on both branches, and the six numeric values below
        // are read only while it is on.
        boolean enabled = getBooleanValue(StringDecoder.decode("LSrrW_deodknoAciP_i_eoktenbb"),
                StringDecoder.decode("owpnlfeo_"), StringDecoder.decode("opne"));
        String tag = StringDecoder.decode("AnsBegreaMTat");
        GlideOptionsFactory.logBoolean("pePacc roeeteSbbleoerWskb:dosn", new StringBuilder(), enabled, tag);
        if (enabled) {
            // 更新到AbTestConfig
            AbTestConfig.setTlsEnabled(true);

            // This first value is read as an int and widened to long when applied; the other five
            // are read as longs. Every absent key reads as 0.
            int requestTimeout = getIntValue(StringDecoder.decode("LSrrW_deodknoAciP_i_eoktenbb"),
                    StringDecoder.decode("owpnlfeo_"), StringDecoder.decode("dxeam_lay"));
            TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("pePlooexbb:cesocredSaate MWsykr") + requestTimeout);

            long readTimeout = getLongValue(StringDecoder.decode("LSrrW_deodknoAciP_i_eoktenbb"),
                    StringDecoder.decode("owpnlfeo_"), StringDecoder.decode("cinumtcTonoeet"));
            String tag1 = StringDecoder.decode("AnsBegreaMTat");
            LoggingFailureListener.logLong("pePneekcmste:ootcccburooonSsiTrb eWte", new StringBuilder(), readTimeout, tag1);

            long connectTimeout = getLongValue(StringDecoder.decode("LSrrW_deodknoAciP_i_eoktenbb"),
                    StringDecoder.decode("owpnlfeo_"), StringDecoder.decode("romietdauTe"));
            String tag2 = StringDecoder.decode("AnsBegreaMTat");
            LoggingFailureListener.logLong("pePatWrTocr:oecteSibmer osskeuobed", new StringBuilder(), connectTimeout, tag2);

            long keepAliveTimeout = getLongValue(StringDecoder.decode("LSrrW_deodknoAciP_i_eoktenbb"),
                    StringDecoder.decode("owpnlfeo_"), StringDecoder.decode("weTtiemtuiro"));
            String tag3 = StringDecoder.decode("AnsBegreaMTat");
            LoggingFailureListener.logLong("pePiustt:SeeWboorcorrowbmeek iseTct", new StringBuilder(), keepAliveTimeout, tag3);

            long msgDelay = getLongValue(StringDecoder.decode("LSrrW_deodknoAciP_i_eoktenbb"),
                    StringDecoder.decode("owpnlfeo_"), StringDecoder.decode("comietlluTa"));
            String tag4 = StringDecoder.decode("AnsBegreaMTat");
            LoggingFailureListener.logLong("pePltWrTocc:oacteSibmer osskeuobel", new StringBuilder(), msgDelay, tag4);

            long downloadTimeout = getLongValue(StringDecoder.decode("LSrrW_deodknoAciP_i_eoktenbb"),
                    StringDecoder.decode("owpnlfeo_"), StringDecoder.decode("peTboemtuiro"));
            String tag5 = StringDecoder.decode("AnsBegreaMTat");
            LoggingFailureListener.logLong("pePoustb:SeeWboorcorropbmeek iseTct", new StringBuilder(), downloadTimeout, tag5);

            // 更新到AbTestConfig
            if (requestTimeout > 0) {
                // Each timeout is applied only when greater than zero, so 0, a negative number or
                // an absent key keeps the existing AbTestConfig value. For example, requestTimeout
                // 0 with readTimeout 5000 changes only the write timeout.
                AbTestConfig.setNetworkTimeout((long) requestTimeout);
            }
            if (readTimeout > 0) {
                // readTimeout goes to setWriteTimeout and downloadTimeout goes to setReadTimeout,
                // so the setter, not the local name, decides which setting changes.
                AbTestConfig.setWriteTimeout(readTimeout);
            }
            if (connectTimeout > 0) {
                AbTestConfig.setConnectTimeout(connectTimeout);
            }
            if (keepAliveTimeout > 0) {
                AbTestConfig.setIdleTimeout(keepAliveTimeout);
            }
            if (msgDelay > 0) {
                AbTestConfig.setMaxDelay(msgDelay);
            }
            if (downloadTimeout > 0) {
                AbTestConfig.setReadTimeout(downloadTimeout);
            }
        } else {
            // Disabling clears only the flag; timeouts written by an earlier enabled run stay in
            // AbTestConfig.
            AbTestConfig.setTlsEnabled(false);
        }
    }

    // 优先读取带 appKey 的分组，读取失败再读取默认分组
    private void loadVersionedSwitch() {
        // Builds the app-specific group name by formatting the base group name together with the
        // app key.
        String versionedKey = String.format(StringDecoder.decode("%%_ss"), StringDecoder.decode("LTd_NdEKioINnA_rX"),
                SdkContext.getAppKey());
        // loadSwitchConfig returns false when the flags parameter is absent and also when it is
        // zero or negative. Either case sends the lookup to the base group, whose values then
        // overwrite any flags the first call stored.
        if (!loadSwitchConfig(versionedKey)) {
            loadSwitchConfig(StringDecoder.decode("LTd_NdEKioINnA_rX"));
        }
    }

    // 优先读取带 appKey 的分组，读取失败再读取默认分组
    private void loadLbsForVersion() {
        String versionedKey = String.format(StringDecoder.decode("%%_ss"),
                StringDecoder.decode("dcgdsiit_9rokr_Vn_udn_lcaaAa"), SdkContext.getAppKey());
        // A false result means no role in the app group was enabled. loadLbsConfig has already
        // written LbsEnabled false, and the base group call may set it back to true.
        if (!loadLbsConfig(versionedKey)) {
            loadLbsConfig(StringDecoder.decode("dcgdsiit_9rokr_Vn_udn_lcaaAa"));
        }
    }

    // 依次尝试三个角色，取第一个开启的角色配置
    private boolean loadLbsConfig(String groupName) {
        // The first role keeps the initial address type, while the second and third pair with the
        // PRIMARY and SECONDARY type names. The first role found enabled supplies every value read
        // below.
        String roleName = StringDecoder.decode("dcgdkelcerlaa_a_bautnisn_");
        String addressType = StringDecoder.decode("");
        boolean enabled = getBooleanValue(groupName, roleName, StringDecoder.decode("opne"));
        if (!enabled) {
            roleName = StringDecoder.decode("dcgdsiet_4rlkb_vn_uan_lcaaea");
            addressType = LbsAddress.Type.PRIMARY.name();
            enabled = getBooleanValue(groupName, roleName, StringDecoder.decode("opne"));
        }
        if (!enabled) {
            roleName = StringDecoder.decode("dcgdsiet_6rlkb_vn_uan_lcaaea");
            addressType = LbsAddress.Type.SECONDARY.name();
            enabled = getBooleanValue(groupName, roleName, StringDecoder.decode("opne"));
        }
        TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                String.format(StringDecoder.decode("puRd :scne%ai dDnsrai tdocbSnlaasogsekrelAc%"), groupName,
                        Boolean.valueOf(enabled)));
        if (enabled) {
            // Both numbers read as 0 when absent and are written with no range check.
            long primaryValue = getLongValue(groupName, roleName, StringDecoder.decode("dalye"));
            String tag = StringDecoder.decode("AnsBegreaMTat");
            LoggingFailureListener.logLong("puRdlscnaDcdckieieSoarldaoyAg rat:ns", new StringBuilder(), primaryValue, tag);
            long secondaryValue = getLongValue(groupName, roleName, StringDecoder.decode("tlt"));
            String tag1 = StringDecoder.decode("AnsBegreaMTat");
            LoggingFailureListener.logLong("puRdlDaootA:Snck liadcrgcssanttier", new StringBuilder(), secondaryValue, tag1);
            boolean optionEnabled = getBooleanValue(groupName, roleName, StringDecoder.decode("w_iac_tlsnctilnnooae"));
            TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("puRdin:acilosadortnlsaoesgCeAcSac owlnncniDiAtktr") + optionEnabled);
            AbTestConfig.setLbsEnabled(true);
            AbTestConfig.setLbsPrimaryValue(primaryValue);
            AbTestConfig.setLbsSecondaryValue(secondaryValue);
            AbTestConfig.setLbsOptionEnabled(optionEnabled);
            AbTestConfig.setLbsAddressType(addressType);
        } else {
            AbTestConfig.setLbsEnabled(false);
        }
        // Only the enabled flag is returned, so loadLbsForVersion can fall back when all three
        // roles are off.
        return enabled;
    }

    /**
     * Applies one group's link settings and reports whether the group is usable. getIntegerValue
     * yields null for a missing flags parameter, which returns false before anything is written.
     * Otherwise the flags are stored first and the rest is read only when they are positive, so
     * flags of 0 are stored but still return false and let the caller try the base group.
     */
    private boolean loadSwitchConfig(String lbsGroupName) {
        // 解析开关
        Integer quicMode = getIntegerValue(lbsGroupName, StringDecoder.decode("NKETILXN_"),
                StringDecoder.decode("leikytnp_"));
        TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                String.format(StringDecoder.decode("pi%yoNi%nlseTs csekk p tn:Lsexr"), lbsGroupName, quicMode));
        if (quicMode == null) {
            return false;
        }
        AbTestConfig.setQuicFlags(quicMode.intValue());
        if (quicMode.intValue() > 0) {
            // These three reads default to 0 or false and are written unconditionally once the
            // flags are positive.
            int lbsType = getIntValue(lbsGroupName, StringDecoder.decode("NKETILXN_"),
                    StringDecoder.decode("od_olftnnic_aue"));
            TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("pioCcelrNee nkonutoinLsxa:tFsd") + lbsType);
            int lbsStrategy = getIntValue(lbsGroupName, StringDecoder.decode("NKETILXN_"),
                    StringDecoder.decode("ctnetntuocmieo_"));
            TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("picioNetnn:eTsncoetkum tcoLsexr") + lbsStrategy);
            boolean lbsLongConnSupport = getBooleanValue(lbsGroupName, StringDecoder.decode("NKETILXN_"),
                    StringDecoder.decode("senxipnpoikoec_t_"));
            TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("pisrstrsk:NEnnkr erOpocxeoiL") + lbsLongConnSupport);
            AbTestConfig.setQuicMode(lbsType);
            // Multiplying by 1000L makes the product a long: a delivered 15 becomes 15000, and
            // large int values cannot overflow.
            AbTestConfig.setLinkTimeout(lbsStrategy * 1000L);
            AbTestConfig.setSyncEnabled(lbsLongConnSupport);
            // 标志位 2 表示携带扩展参数
            boolean enabledLBS = ((quicMode.intValue() & 2) == 2);
            // Bit 2 of the flags gates the extra values. Flags 3 give 3 & 2 = 2, so they are read;
            // flags 1 give 0, so they are skipped; flags 2 also read them.
            if (enabledLBS) {
                // These reads use -1 as the default so a missing key can be told apart from a
                // delivered 0. The >= 0 checks below then keep the current setting for missing or
                // negative values.
                int lbsRefreshFrequency = getIntOrDefault(lbsGroupName, StringDecoder.decode("NKETILXN_"),
                        StringDecoder.decode("qet_imdcuouiit_el"), -1);
                TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                        StringDecoder.decode("pi2ltL ToeI:Ndc ekinmtrcqssxiuouee") + lbsRefreshFrequency);
                int lbsMaxConcurrent = getIntOrDefault(lbsGroupName, StringDecoder.decode("NKETILXN_"),
                        StringDecoder.decode("qgmcn__neieciotdosuo"), -1);
                TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                        StringDecoder.decode("pi2nMexCns e:Noeescud oqogksoirnciLtt") + lbsMaxConcurrent);
                int lbsMinTaskThreshold = getIntOrDefault(lbsGroupName, StringDecoder.decode("NKETILXN_"),
                        StringDecoder.decode("q_ntntudcipmaesau_crdekni_"), -1);
                TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                        StringDecoder.decode("pi2nnsL eacxiPe utNReenoikqcurdksta:nMcsdt") + lbsMinTaskThreshold);
                // getNullableBoolean keeps the absent case as null, so the DNS prefetch setting
                // changes only when a boolean was delivered.
                Boolean lbsEnabledPreAnalysis = getNullableBoolean(lbsGroupName, StringDecoder.decode("NKETILXN_"),
                        StringDecoder.decode("me_xrlay__nlkrtr_autoenfni"));
                TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                        StringDecoder.decode("pimtstesa:NRnlky eraurcxeonL") + lbsEnabledPreAnalysis);
                if (lbsRefreshFrequency >= 0) {
                    // Scaled by 1000L as a long, like the link timeout above; for example, 30
                    // becomes 30000.
                    AbTestConfig.setCheckInterval(lbsRefreshFrequency * 1000L);
                }
                if (lbsMaxConcurrent >= 0) {
                    AbTestConfig.setMaxConcurrent(lbsMaxConcurrent);
                }
                if (lbsMinTaskThreshold >= 0) {
                    AbTestConfig.setMinConcurrent(lbsMinTaskThreshold);
                }
                if (lbsEnabledPreAnalysis != null) {
                    AbTestConfig.setDnsPrefetchEnabled(lbsEnabledPreAnalysis.booleanValue());
                }
            }
            return true;
        }
        // Reached when the flags are zero or negative. The flags were stored, but returning false
        // makes loadVersionedSwitch consult the base group.
        return false;
    }

    /**
     * Unlike the other appliers, the fallback here is the SDK option enableFcsNext, so without a
     * delivered value the app's own option decides. A delivered boolean overrides it in either
     * direction.
     */
    private void applyFcsSwitch() {
        // 默认值取 SDK 配置
        boolean fcsEnabled = getBooleanOrDefault(StringDecoder.decode("F__SdXT9X_nCdrENAiZSo_V"),
                StringDecoder.decode("F_SAX_ELCENENBT"), StringDecoder.decode("enabled"),
                SdkContext.getSdkOptions().enableFcsNext);
        TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"), StringDecoder.decode("pc soxsc= rseNetF") + fcsEnabled);
        // 更新
        AbTestConfig.setFcsEnabled(fcsEnabled);
    }

    private void applyQniConfig() {
        // Three states are handled. Not delivered (null) applies the fixed defaults below, true
        // applies the delivered values, and false only turns compression off.
        Boolean qniEnabled = getNullableBoolean(StringDecoder.decode("qniid_crAl_kdiunko"),
                StringDecoder.decode("qniki_kulc"), StringDecoder.decode("enabled"));
        TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                StringDecoder.decode("pu Qksns Qrkckceonkiiucipo=seLriL cs") + qniEnabled);
        if (qniEnabled == null) {
            TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("pu Qkntsns lecciurLuX isSukL-kk>psecoicii ZeonlQs rr"));
            // 未下发时使用默认值
            AbTestConfig.setCompressionEnabled(true);
            // These are the defaults for the undelivered case; 4 * 60 * 60 evaluates to 14400 and
            // is passed to setKeepAliveInterval as is.
            AbTestConfig.setRetryInterval(35);
            AbTestConfig.setPoolSize(5);
            AbTestConfig.setBackgroundSync(false);
            AbTestConfig.setKeepAliveInterval(4 * 60 * 60);
            return;
        }
        if (qniEnabled) {
            // Each value reads as 0 or false when its key is missing and is written as such; this
            // branch has no positive check.
            int qniInterval = getIntValue(StringDecoder.decode("qniid_crAl_kdiunko"),
                    StringDecoder.decode("qniki_kulc"), StringDecoder.decode("timeout"));
            int qniReconnect = getIntValue(StringDecoder.decode("qniid_crAl_kdiunko"),
                    StringDecoder.decode("qniki_kulc"), StringDecoder.decode("cinumtcTonoeet"));
            boolean qniWifiOnly = getBooleanValue(StringDecoder.decode("qniid_crAl_kdiunko"),
                    StringDecoder.decode("qniki_kulc"), StringDecoder.decode("losettgiAmiuFnotTr"));
            int qniActivity = getIntValue(StringDecoder.decode("qniid_crAl_kdiunko"),
                    StringDecoder.decode("qniki_kulc"), StringDecoder.decode("resTTuLe"));
            // 更新
            AbTestConfig.setCompressionEnabled(true);
            AbTestConfig.setRetryInterval(qniInterval);
            AbTestConfig.setPoolSize(qniReconnect);
            AbTestConfig.setBackgroundSync(qniWifiOnly);
            AbTestConfig.setKeepAliveInterval(qniActivity);
        } else {
            // An explicit false leaves the interval, pool size and other values from an earlier
            // run untouched.
            AbTestConfig.setCompressionEnabled(false);
        }
    }

    private void applyQglConfig() {
        // Absent or false counts as disabled, which clears the proxy flag and writes the decoded
        // default string as the server host.
        boolean qglEnabled = getBooleanValue(StringDecoder.decode("qgolrod_kudnicniiA_"),
                StringDecoder.decode("qgl_onciiku"), StringDecoder.decode("enabled"));
        String tag = StringDecoder.decode("AnsBegreaMTat");
        GlideOptionsFactory.logBoolean("punsgeiQ Licosk= cro", new StringBuilder(), qglEnabled, tag);
        if (qglEnabled) {
            int qglInterval = getIntValue(StringDecoder.decode("qgolrod_kudnicniiA_"),
                    StringDecoder.decode("qgl_onciiku"), StringDecoder.decode("timeout"));
            boolean qglWifiOnly = getBooleanValue(StringDecoder.decode("qgolrod_kudnicniiA_"),
                    StringDecoder.decode("qgl_onciiku"), StringDecoder.decode("losettgiAmiuFnotTr"));
            int qglActivity = getIntValue(StringDecoder.decode("qgolrod_kudnicniiA_"),
                    StringDecoder.decode("qgl_onciiku"), StringDecoder.decode("resTTuLe"));
            // The host is a raw string and is null when its key is missing; it reaches
            // setServerHost without a check.
            String qglHost = getStringValue(StringDecoder.decode("qgolrod_kudnicniiA_"),
                    StringDecoder.decode("qgl_onciiku"), StringDecoder.decode("cniogf"));
            int qglMaxConn = getIntValue(StringDecoder.decode("qgolrod_kudnicniiA_"),
                    StringDecoder.decode("qgl_onciiku"), StringDecoder.decode("pToeotturcmiool"));
            int qglRetry = getIntValue(StringDecoder.decode("qgolrod_kudnicniiA_"),
                    StringDecoder.decode("qgl_onciiku"), StringDecoder.decode("duotsmineT"));
            int qglMaxThread = getIntValue(StringDecoder.decode("qgolrod_kudnicniiA_"),
                    StringDecoder.decode("qgl_onciiku"), StringDecoder.decode("tcttpmnCuocniToee"));
            int qglNextRequestInterval = getIntValue(StringDecoder.decode("qgolrod_kudnicniiA_"),
                    StringDecoder.decode("qgl_onciiku"), StringDecoder.decode("wtsinumceTooCent"));
            // 更新
            AbTestConfig.setProxyEnabled(true);
            // Numeric values default to 0 when absent and are written without checks. The reads
            // and the setters are in different orders, so match them by variable name, not by
            // position.
            AbTestConfig.setBatchSize(qglInterval);
            AbTestConfig.setAutoReconnect(qglWifiOnly);
            AbTestConfig.setSessionTimeoutSec(qglActivity);
            AbTestConfig.setServerHost(qglHost);
            AbTestConfig.setMaxRetries(qglRetry);
            AbTestConfig.setMaxConnections(qglMaxConn);
            AbTestConfig.setMaxThreads(qglMaxThread);
            AbTestConfig.setMaxRequests(qglNextRequestInterval);
        } else {
            AbTestConfig.setProxyEnabled(false);
            AbTestConfig.setServerHost(StringDecoder.decode(""));
        }
    }

    private void applyTraceConfig() {
        try {
            // Roles are tried in array order and the first one the store holds supplies the
            // parameters. A later role is read only when every earlier one is missing.
            String groupName0621 = StringDecoder.decode("ateatrmeho_tr_b_sae");
            String[] roles = {StringDecoder.decode("ateerroela_ecbdtah___sotsm"),
                    StringDecoder.decode("ateehte__dr_sromana_03eepob_t")};
            com.netease.nimlib.abtest.model.AbTestConfig item = null;

            // 取第一个存在的角色
            for (String role : roles) {
                item = getAbTestItem(groupName0621, role);
                if (item != null) break;
            }

            // One-element arrays act as mutable holders that the visitor object can write into
            // during iteration. They start at false and 0, and these values are applied when no
            // role is found.
            boolean[] enabled = {false};
            long[] value = {0L};

            if (item != null) {
                CollectionUtils.forEachItem(item.getItems(), new AnimStartCallback(enabled, value));
            }
            TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("poe  sBe HeeATde,ctraomslntrrbseaa=") + enabled[0]
                    + StringDecoder.decode(",ax =  alemyD") + value[0]);
            // Both settings are written whenever the lookup succeeds, so a withdrawn experiment
            // resets them to false and 0.
            AbTestConfig.setDebugLogEnabled(enabled[0]);
            AbTestConfig.setWindowSize(value[0]);
        } catch (Exception e) {
            // An exception thrown before the two writes leaves AbTestConfig at its earlier values.
            // It is logged here rather than passed up to loadAllConfigs.
            TaggedLogger.error(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("aooHtie cerme rsBatsrtloeorpPsf=pTi ebA,sesdsnaetececxaT ") + e, e);
        }
    }

    private void applyDataConfig() {
        try {
            // Uses the same first-present-role search as applyTraceConfig, with three holders
            // handed to DeferredTransition for the flag, the time and the window.
            String groupName = StringDecoder.decode("rmwxlneaudwiepgese_cieigtmtn_cveeo_tdn___seohe");
            String[] roles = {StringDecoder.decode("rmwxlnlign__s_ttooe_omeideeedeh_cpiagsnstud_ecwe_ecev"),
                    StringDecoder.decode("rmwxln50etc_e0_hew0i_t__sng0eeo0eo0gneumatsi_5_pveid__ecd")};
            com.netease.nimlib.abtest.model.AbTestConfig item = null;

            // 取第一个存在的角色
            for (String role : roles) {
                item = getAbTestItem(groupName, role);
                if (item != null) break;
            }

            boolean[] enabled = {false};
            long[] time = {0L};
            long[] window = {0L};

            if (item != null) {
                CollectionUtils.forEachItem(item.getItems(), new DeferredTransition(enabled, time, window));
            }
            TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("peshto  seUdTbcetLmdceci=ingaRiDeMeeepnsnox erov,wWgeesenal") + enabled[0]
                    + StringDecoder.decode(",mt=iLpi d tU ") + time[0]
                    + StringDecoder.decode(",FL Uipnewemg toDi=nO pk") + window[0]);
            // These writes happen even when no role matched, which resets push to false and both
            // durations to 0.
            AbTestConfig.setPushEnabled(enabled[0]);
            AbTestConfig.setRetryDelay(time[0]);
            AbTestConfig.setBackoffTimeout(window[0]);
        } catch (Exception e) {
            TaggedLogger.error(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("aooeandnie ceeicoapTsegpDlitceegenectof  MemtssedeRx svncstxswbWes,e=LrPeiopUhrTi")
                    + e, e);
        }
    }

    private void applyEntryConfig() {
        try {
            // Four roles are tried in order, and the result goes to BizInfo2 rather than
            // AbTestConfig.
            String groupName0622 = StringDecoder.decode("entnixf_ieextcdoisno__tpkco");
            String[] roles = {StringDecoder.decode("entneo_ocn_doiexlc__cexkdittssoipf"),
                    StringDecoder.decode("entnr_xcinno_s_cpx_ytdertoteqeinko_cfniceloofou_"),
                    StringDecoder.decode("entnunxcif_1_setpx_otde_trleneiokr_cqnicyhoofoc_"),
                    StringDecoder.decode("entnunxcif_5_setpx_otde_trleneiokr_cqnicysoofoc_")};
            com.netease.nimlib.abtest.model.AbTestConfig item = null;

            // 取第一个存在的角色
            for (String role : roles) {
                item = getAbTestItem(groupName0622, role);
                if (item != null) break;
            }

            boolean[] enabled = {false};
            long[] delay = {0L};

            if (item != null) {
                CollectionUtils.forEachItem(item.getItems(), new EntryConfigVisitor(enabled, delay));
            }
            TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("pefep otoeekxeECsnriEoctf trrpDasFRtkdsixi=ntoeDnnlon,Ie cncp OoioneoteIGsxpb")
                    + enabled[0] + StringDecoder.decode(",noenforre lCyt=uq c ") + delay[0]);
            BizInfo2.setEntryEnabled(enabled[0]);
            BizInfo2.setEntryDelay(delay[0]);
        } catch (Exception e) {
            TaggedLogger.error(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("aooDFtrac=rcsERne csnpOdneGoeiiPextxeerppskn,tIooriepo if es ttefsTscelobp")
                    + e, e);
        }
    }

    private void applyHttpConfig() {
        try {
            String groupName = StringDecoder.decode("rcy_lailtas_baioerahe");
            // Looks up the whole experiment item rather than a single parameter;
            // isDefaultSwitchEnabled reads its flag from this same group and role.
            com.netease.nimlib.abtest.model.AbTestConfig item = getAbTestItem(groupName, StringDecoder.decode("owpnlfeo_"));
            if (item == null) {
                // A missing item clears the experiment in NetworkManager, so a withdrawn
                // experiment does not keep its earlier settings.
                NetworkManager.getInstance().setExperiment((ExperimentInfo) null);
                return;
            }
            ExperimentInfo experiment = new ExperimentInfo();
            // ActionDispatcher receives the fresh experiment and the number 10 and is passed to
            // forEachItem with the item's parameters. applyAbTestOptions below holds a
            // key-to-setter mapping with a matching shape.
            CollectionUtils.forEachItem(item.getItems(), new ActionDispatcher(experiment, 10));
            // The experiment is handed over only after the iteration returns. A failure midway
            // therefore leaves NetworkManager with the null set in the catch, not a half-filled
            // object.
            NetworkManager.getInstance().setExperiment(experiment);
        } catch (Throwable e) {
            NetworkManager.getInstance().setExperiment((ExperimentInfo) null);
            TaggedLogger.error(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("aooliie ceaye rshatsrcloeetpPaf=pli ibR,sesdsnbRtecacxeT ") + e, e);
        }
    }

    private void applyNetworkSwitch() {
        try {
            // Absent or false disables the setting in SessionManager; there is no fallback group.
            boolean enabled = getBooleanValue(StringDecoder.decode("UssttotireT_PunrrnSosi_o__osnCIatlac"),
                    StringDecoder.decode("owpnlfeo_"), StringDecoder.decode("opne"));
            TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("aoorasnes itir=cssnobsoTo petorPapsSCtcnPt eoriclsenrstTUs ue") + enabled);
            SessionManager.getInstance().setNetworkEnabled(enabled);
        } catch (Exception e) {
            TaggedLogger.error(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("aoorasnie ceeTnfcbsUttlxT ort,=psiaoecieess  snertlPupcotosCrdSinissorPta")
                    + e, e);
        }
    }

    private void applyTraceSwitch() {
        try {
            String groupName0624 = StringDecoder.decode("d_nbttcaoes_nuiosaafa");

            // Passing true as the default keeps the setting on unless the experiment delivers an
            // explicit false. getBooleanValue would turn it off instead.
            boolean enabled = getBooleanOrDefault(groupName0624, StringDecoder.decode("owpnlfeo_"),
                    StringDecoder.decode("opne"), true);
            TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("pauran__ROobiopETANsnsODAOrsanASPDoiMF afCREemTTsnEIaoNcrOeeMtBFAcOt NHSN=Tn_ t")
                    + enabled);
            BizInfo2.setTraceEnabled(enabled);
        } catch (Exception e) {
            TaggedLogger.error(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("aooacnifx PrbiopdotcsTtitseFsecTpuransafl soOi n eto=anrteDes,nbarseempeacn")
                    + e, e);
        }
    }

    private void applyAnalyticsSwitch() {
        try {
            String groupName0625 = StringDecoder.decode("d__eoepitsesstaedezmegamasaaaa_rbr");

            // Defaults to true like applyTraceSwitch, so only a delivered false disables analytics
            // in BizInfo2.
            boolean enabled = getBooleanOrDefault(groupName0625, StringDecoder.decode("owpnlfeo_"),
                    StringDecoder.decode("opne"), true);
            TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("paerze_EETO sMadCASM_=taelASEEosmaDARKDeEEGZ erEEEcgbSErPS_NanM_sMAa RbTPtAaPeDHsE_AIeeiYBs")
                    + enabled);
            BizInfo2.setAnalyticsEnabled(enabled);
        } catch (Exception e) {
            TaggedLogger.error(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("aooasmdfx PrbgebdotcsaeitseMelcTperansatl seai P etE=anraeDes,sbzrseeipeace")
                    + e, e);
        }
    }

    private void applyCrashSwitch() {
        try {
            String groupName0629 = StringDecoder.decode("ensfir2oer_2pboe1_rr0iag5as3ttxtoardr_2_nteam2_scn");

            // The role name here differs from the shared role used by the neighbouring appliers,
            // and a missing value again yields true.
            boolean enabled = getBooleanOrDefault(groupName0629,
                    StringDecoder.decode("ensfir2eoer_2atamr2xtse5e_t0dbr1in_ca2_snr_te_ponaaorlbgd3"),
                    StringDecoder.decode("enabled"), true);
            TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("paerze_EETO sMadCASM_=taelASEEosmaDARKDeEEGZ erEEEcgbSErPS_NanM_sMAa RbTPtAaPeDHsE_AIeeiYBs")
                    + enabled);
            BizInfo2.setCrashEnabled(enabled);
        } catch (Exception e) {
            TaggedLogger.error(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("aooasmdfx PrbgebdotcsaeitseMelcTperansatl seai P etE=anraeDes,sbzrseeipeace")
                    + e, e);
        }
    }

    private void applyBizSwitch() {
        try {
            // Group and role are separate strings here. Absent or false disables BizInfo2, and
            // Throwable is caught, so errors are logged as well as exceptions.
            boolean enabled = getBooleanValue(StringDecoder.decode("ysetd_nitu"), StringDecoder.decode("yepnd_niou"),
                    StringDecoder.decode("opne"));
            TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("pis si=ddc rnoiEnOepEesepO ") + enabled);
            BizInfo2.setEnabled(enabled);
        } catch (Throwable e) {
            TaggedLogger.error(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("aooOlpbes x=csatsrnetee  fnpdedoEiiTisPce sepr,c") + e, e);
        }
    }

    private void applyReportSwitch() {
        try {
            // Passes the flag to ReportManager; an absent value reads as false.
            boolean enabled = getBooleanValue(StringDecoder.decode("aetretccnl__iaooicpl"),
                    StringDecoder.decode("owpnlfeo_"), StringDecoder.decode("opne"));
            TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("pppr sOa TaeA nrTcnreoiipcecpOseea=") + enabled);
            ReportManager.getInstance().setEnabled(enabled);
        } catch (Exception e) {
            TaggedLogger.error(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("aooTn,os pee reeencs eecppPilbsiTrcsaefsxA tOcd=rpiat") + e, e);
        }
    }

    private void applyReportSampling() {
        try {
            String groupName0628 = StringDecoder.decode("d_ctdda_edaarreilaeobtn_hpsiawtoh__artihs");

            // The flag and the threshold come from the same group and role and are logged together
            // before use.
            boolean enabled = getBooleanValue(groupName0628, StringDecoder.decode("owpnlfeo_"),
                    StringDecoder.decode("opne"));
            int slowThreshold = getIntValue(groupName0628, StringDecoder.decode("owpnlfeo_"),
                    StringDecoder.decode("tdheohrls"));
            TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                    String.format(StringDecoder.decode("par e%esecssai cTT tpesOnapse c%aDpreanOorab="), enabled,
                            slowThreshold));
            // The enabled flag is written on each successful pass, while the threshold changes
            // only when positive. A threshold of 0 or an absent key keeps the previous minimum
            // duration.
            MethodTracer.getInstance().setEnabled(enabled);
            if (slowThreshold > 0) {
                MethodTracer.getInstance().setMinDurationMs(slowThreshold);
            }
        } catch (Exception e) {
            TaggedLogger.error(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("aooacac=rcapdotrsnxbsteeeere paePaiTDlcTispstesfe sb  nOe,") + e, e);
        }
    }

    // 两个角色都未下发时默认开启
    private void applyStatReportSwitch() {
        try {
            // getAbTestValue returns null for a missing parameter, so this tests presence in both
            // roles rather than truth. The filter chain is forced on only when both are missing.
            if (getAbTestValue(StringDecoder.decode("en_cetoiilrxtptp_rreoef"), StringDecoder.decode("fp_rontleei"),
                    StringDecoder.decode("opne")) == null
                    && getAbTestValue(StringDecoder.decode("en_cetoiilrxtptp_rreoef"),
                    StringDecoder.decode("flrtleces_io"), StringDecoder.decode("opne")) == null) {
                TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                        StringDecoder.decode("petrl s  teFniitfurret utuppeodesrFtartoseelr,lot 'Onviea ecp'Oo elsrpnuRsee "));
                EventFilterChain.setEnabled(true);
            } else {
                // Once either role is present, only the first role's value is read. If only the
                // second role was delivered, getBooleanValue on the first returns false and the
                // chain is turned off, whatever the second role's value is.
                boolean enabled = getBooleanValue(StringDecoder.decode("en_cetoiilrxtptp_rreoef"),
                        StringDecoder.decode("fp_rontleei"), StringDecoder.decode("opne"));
                TaggedLogger.debug(StringDecoder.decode("AnsBegreaMTat"),
                        StringDecoder.decode("petrl sleerrei t OsOtepporcpooprrF=nReFtien") + enabled);
                EventFilterChain.setEnabled(enabled);
            }
        } catch (Throwable e) {
            TaggedLogger.error(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("aooorie ceFne rslatsriloeeepPpf=pOi pbR,sesdsnertectcxtT ") + e, e);
        }
    }

    /**
     * 依次查找已下发的配置项，返回第一个存在的配置项名称
     *
     * @return 配置项名称，如果不存在则返回null
     */
    public String getReportHost() {
        // Returns the name of the first of four roles whose flag parameter exists, checked in
        // order. Presence is what counts, so a role delivered with false still wins. The result is
        // a role name, not a host; null means none of the four was delivered or the lookup threw.
        try {
            String groupName0630 = StringDecoder.decode("herrporti__tmttpe_teicxngsigea");
            AbTestParam value = getAbTestValue(groupName0630,
                    StringDecoder.decode("herrepor_tnaacgdxeuimet_etfg_ttpisitl_"), StringDecoder.decode("opne"));
            if (value != null) return StringDecoder.decode("herrepor_tnaacgdxeuimet_etfg_ttpisitl_");
            value = getAbTestValue(groupName0630,
                    StringDecoder.decode("herrittgircgsqoa_p_fnm_rtepeih_ittgxeh_e"), StringDecoder.decode("opne"));
            if (value != null) return StringDecoder.decode("herrittgircgsqoa_p_fnm_rtepeih_ittgxeh_e");
            value = getAbTestValue(groupName0630,
                    StringDecoder.decode("herrotiesqtrl_tmt_iegfnwo_gpe_pciterax_"), StringDecoder.decode("opne"));
            if (value != null) return StringDecoder.decode("herrotiesqtrl_tmt_iegfnwo_gpe_pciterax_");
            value = getAbTestValue(groupName0630,
                    StringDecoder.decode("herrle_aocgiptm_gcieptt_its_rstnoeex"), StringDecoder.decode("opne"));
            if (value != null) return StringDecoder.decode("herrle_aocgiptm_gcieptt_its_rstnoeex");
        } catch (Throwable e) {
            TaggedLogger.error(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("aoteiemdiesETtee rtor cb preesHrS,TtgfosnhneAecglemtcipaxpeP=csxtit ig") + e, e);
        }
        return null;
    }

    /**
     * 依次查找已下发的配置项，返回第一个存在的配置项名称
     *
     * @return 配置项名称，如果不存在则返回null
     */
    public String getUploadUrl() {
        try {
            // Applies the same presence test to two roles of another group; callers get the
            // matching role name or null.
            String groupName0631 = StringDecoder.decode("u_aptogdnred_eipdtdic_n");
            AbTestParam value = getAbTestValue(groupName0631,
                    StringDecoder.decode("tpitfe_aexrmtorlni_eugagpeicd_ct_rest"), StringDecoder.decode("opne"));
            if (value != null) return StringDecoder.decode("tpitfe_aexrmtorlni_eugagpeicd_ct_rest");
            value = getAbTestValue(groupName0631,
                    StringDecoder.decode("tpitocreeirceelor_gcgpat_mt__sxeins"), StringDecoder.decode("opne"));
            if (value != null) return StringDecoder.decode("tpitocreeirceelor_gcgpat_mt__sxeins");
        } catch (Throwable e) {
            TaggedLogger.error(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("aotpgme,iesxre e rcntfcb tAmesTic TpeaosTenerdcgeeitelEicprP=hSxtoi sg") + e, e);
        }
        return null;
    }

    /**
     * 依次查找已下发的配置项，返回第一个存在的配置项名称
     *
     * @return 配置项名称，如果不存在则返回null
     */
    public String getFallbackUrl() {
        try {
            // Applies the same presence test to two roles; the returned string is the role name
            // that matched, not a URL.
            String groupName0632 = StringDecoder.decode("uherrnn_n_aoximdttikproeeite_gwgntcrs_oadso_in");
            AbTestParam value = getAbTestValue(groupName0632,
                    StringDecoder.decode("uherren_n_doximtttikprueelte_gwgntcas_oafso_in"), StringDecoder.decode("opne"));
            if (value != null) return StringDecoder.decode("uherren_n_doximtttikprueelte_gwgntcas_oafso_in");
            value = getAbTestValue(groupName0632,
                    StringDecoder.decode("uherrlwxttsoirc_oanego_ektitesmpegnnoci_s_n_"), StringDecoder.decode("opne"));
            if (value != null) return StringDecoder.decode("uherrlwxttsoirc_oanego_ektitesmpegnnoci_s_n_");
        } catch (Throwable e) {
            TaggedLogger.error(StringDecoder.decode("AnsBegreaMTat"),
                    StringDecoder.decode("aotHpgme,iesociifx=ckxgSlttUEeh   srecsnosePnra nTiTteowtne srrAemopeniceegdtb")
                    + e, e);
        }
        return null;
    }

    public void initialize(Context context) {
        try {
            // 仅在主进程执行
            if (!NIMUtil.isMainProcess(context)) {
                // Processes other than the main one skip loading, applying and requesting
                // entirely.
                return;
            }

            // The stored list must be loaded before loadAllConfigs because every applier reads
            // through the store. shouldRefresh runs after them because it reads the refresh
            // interval from the same store.
            store.loadExperiments();
            loadAllConfigs();

            Logger.info(StringDecoder.decode("psu ArseTtalltBt"));
            boolean shouldRequest = shouldRefresh();
            if (shouldRequest) {
                // 请求实验列表
                AsyncHttpClient.getInstance().init(context);

                // 配置请求头
                HashMap<String, String> headers = new HashMap<>();
                // A single request header is sent; the body is the string built by
                // buildDeviceInfoJson.
                headers.put(StringDecoder.decode("CTntne-eptoy"), StringDecoder.decode("aipnio/taoslpjcn"));

                // 构建请求body - 设备信息
                String deviceInfo = buildDeviceInfoJson();
                // The full request body, including account and device identifiers, is written to
                // the info log before sending.
                Logger.info(StringDecoder.decode("ps=e  lybTBtdluoA ") + deviceInfo);

                // POST请求
                AsyncHttpClient.getInstance().requestAsync(
                        StringDecoder.decode("hans//giob.i/neftevcEI/taemse1tn-etr/.iniaelbtatn/oeetim:pnppx/tl"),
                        headers, deviceInfo, false, ReportEvent2.AB_TEST, new CallbackAdapter(this));
            } else {
                Logger.info(StringDecoder.decode("ps<evT tl heetrtsl u=l tt emenBAiia"));
            }
        } catch (Throwable e) {
            // Any Throwable, including one escaping loadAllConfigs, is only logged here and does
            // not propagate to the caller.
            Logger.info(StringDecoder.decode("pstle eoTn upxBAte =cli") + e);
        }
    }

    // 供回调类调用的入口
    public static Boolean visitFlagAndTimeouts(boolean[] enabled, long[] heartbeat, long[] timeout, AbTestParam p) {
        // Static so that callback classes can reach the private parser; the arrays are the
        // caller's holders and are modified in place.
        return parseFlagAndTimeouts(enabled, heartbeat, timeout, p);
    }

    // 供回调类调用的入口
    public static void dispatchResponse(AbTestManager manager, String body, int responseCode, Throwable exception) {
        // Forwards to the private handleResponse of the given manager instance, which decides
        // whether to record the sync and parse the body.
        manager.handleResponse(body, responseCode, exception);
    }

    // 供回调类调用的入口
    public static Boolean visitEnabledAndDelay(boolean[] enabled, long[] delay, AbTestParam p) {
        // Static bridge to parseEnabledAndDelay; the holder arrays are written in place.
        return parseEnabledAndDelay(enabled, delay, p);
    }

    // 供回调类调用的入口
    public static Boolean visitAbTestOptions(ExperimentInfo experimentInfo, AbTestParam p) {
        // Static bridge to applyAbTestOptions; the given ExperimentInfo is filled in place.
        return applyAbTestOptions(experimentInfo, p);
    }

    // 供回调类调用的入口
    public static Boolean visitIntervalValue(boolean[] enabled, long[] param, AbTestParam p) {
        // Static bridge to parseIntervalValue; the holder arrays are written in place.
        return parseIntervalValue(enabled, param, p);
    }

    /**
     * Matches the parameter key against six names and copies the value into the experiment.
     * Unknown keys are ignored, and TRUE is returned for every parameter.
     */
    private static Boolean applyAbTestOptions(ExperimentInfo experimentInfo, AbTestParam p) {
        if (StringDecoder.decode("opne").equals(p.getKey())) {
            // Boolean.TRUE.equals treats a null boolean as false, so a non-boolean value disables
            // the experiment instead of throwing.
            experimentInfo.setEnabled(Boolean.TRUE.equals(p.getValueAsBoolean()));
        } else if (StringDecoder.decode("pragn_dssdie").equals(p.getKey())) {
            experimentInfo.setKey(p.getValue());
        } else if (StringDecoder.decode("tlnete").equals(p.getKey())) {
            // The group value is passed as the raw string for ExperimentInfo to parse.
            experimentInfo.parseGroup(p.getValue());
        } else if (StringDecoder.decode("acoikhcemtu__n").equals(p.getKey())) {
            // intValue() on a null Integer throws NullPointerException, so a non-numeric value for
            // these three keys raises an exception from here.
            experimentInfo.setSampleStart(p.getValueAsInt().intValue());
        } else if (StringDecoder.decode("petgn_mtuiio").equals(p.getKey())) {
            experimentInfo.setSampleEnd(p.getValueAsInt().intValue());
        } else if (StringDecoder.decode("tieum_ttoleent").equals(p.getKey())) {
            experimentInfo.setWeight(p.getValueAsInt().intValue());
        }
        return Boolean.TRUE;
    }

    private static Boolean parseFlagAndTimeouts(boolean[] enabled, long[] heartbeat, long[] timeout, AbTestParam p) {
        if (StringDecoder.decode("enabled").equals(p.getKey())) {
            // Assigning the Boolean into a boolean slot unboxes it, so a missing boolean throws
            // NullPointerException. A repeated key overwrites the earlier value, so the last
            // occurrence wins.
            enabled[0] = p.getValueAsBoolean();
        } else if (StringDecoder.decode("dml_itu_ipt").equals(p.getKey())) {
            heartbeat[0] = p.getValueAsLong();
        } else if (StringDecoder.decode("kfwe_loopd__gti_pni_nmue").equals(p.getKey())) {
            timeout[0] = p.getValueAsLong();
        }
        return Boolean.TRUE;
    }

    private static Boolean parseIntervalValue(boolean[] enabled, long[] param, AbTestParam p) {
        // Follows the same pattern with two keys, the flag and one long value; unmatched keys
        // leave the holders unchanged.
        if (StringDecoder.decode("enabled").equals(p.getKey())) {
            enabled[0] = p.getValueAsBoolean();
        } else if (StringDecoder.decode("ineavtlr").equals(p.getKey())) {
            param[0] = p.getValueAsLong();
        }
        return Boolean.TRUE;
    }

    private static Boolean parseEnabledAndDelay(boolean[] enabled, long[] delay, AbTestParam p) {
        // Follows the same pattern as parseIntervalValue under a different key for the long value;
        // the last occurrence of a key wins.
        if (StringDecoder.decode("enabled").equals(p.getKey())) {
            enabled[0] = p.getValueAsBoolean();
        } else if (StringDecoder.decode("fyl_ennqorreocutc").equals(p.getKey())) {
            delay[0] = p.getValueAsLong();
        }
        return Boolean.TRUE;
    }

    // 刷新间隔（小时）转换为毫秒，优先取第一个角色
    private long getRefreshIntervalMillis() {
        // Both roles are read with the same group and key, each defaulting to 0 when absent.
        int liveHour = getIntValue(StringDecoder.decode("axsbrieee_tpt"), StringDecoder.decode("default"),
                StringDecoder.decode("ei_eteipmrx"));
        int previewHour = getIntValue(StringDecoder.decode("axsbrieee_tpt"), StringDecoder.decode("reelitam_"),
                StringDecoder.decode("ei_eteipmrx"));

        int refreshHour;
        // The first role wins whenever it is non-zero. For example, first 0 and second 6 gives 6 *
        // 3600000 = 21,600,000 ms. A negative hour also counts as non-zero and gives a negative
        // interval, which shouldRefresh treats as no configured interval.
        if (liveHour != 0) {
            refreshHour = liveHour;
        } else if (previewHour != 0) {
            refreshHour = previewHour;
        } else {
            refreshHour = 0;
        }
        // The long literal makes the multiplication 64-bit, so large hour counts do not overflow
        // int.
        return refreshHour * 3600000L;
    }

    private boolean shouldRefresh() {
        // The last successful sync time is kept in PreferenceStore and updated by handleResponse.
        long lastRefreshTime = PreferenceStore.getLastSyncTime();

        long now = DateUtils2.currentTimeMillis();

        // 计算与上次请求的时间间隔
        long interval = now - lastRefreshTime;

        long oneDayMs = 24 * 60 * 60 * 1000L;
        // In daily mode the threshold is one day (86,400,000 ms) and the configured interval is
        // ignored; the variable named oneHourMs holds that day value or 0.
        long oneHourMs = PreferenceStore.isDailyMode() ? oneDayMs : 0;

        long configIntervalMs = getRefreshIntervalMillis();

        // A negative difference means the clock reads earlier than the stored time; the final else
        // requests again in that case.
        if (interval >= 0) {
            if (oneHourMs > 0) {
                // The comparison is strict, so exactly one day since the last sync does not yet
                // trigger a refresh.
                if (interval > oneHourMs) {
                    StringBuilder builder = new StringBuilder();
                    TextBuilders.appendLong("psdiFeltav\uff0cui>raetl  nMB ITtt mmoel A=ardlle et", builder, interval,
                            ",a rMv rt Im=nFlioe");
                    Logger.info(builder.append(oneHourMs).toString());
                    return true;
                } else {
                    StringBuilder builder = new StringBuilder();
                    TextBuilders.appendLong("psd ldu teI=taveA t\uff0cBlF mraerl=t l<laiTMm tnieoe", builder, interval,
                            ",a rMv rt Im=nFlioe");
                    Logger.info(builder.append(oneHourMs).toString());
                    return false;
                }
            } else {
                // Outside daily mode the configured interval decides. For example, 5 hours elapsed
                // against 6 configured gives 18,000,000 < 21,600,000, so no request is made.
                if (configIntervalMs > 0) {
                    if (interval > configIntervalMs) {
                        StringBuilder builder = new StringBuilder();
                        TextBuilders.appendLong("psdiFeltav\uff0cui>raetl  nBB ATtt mmoel A=ardlle et", builder,
                                interval, ",a rBv rt Am=nFlioe");
                        Logger.info(builder.append(configIntervalMs).toString());
                        return true;
                    } else {
                        StringBuilder builder = new StringBuilder();
                        TextBuilders.appendLong("psd ldu teA=taveA t\uff0cBlF mraerl=t l<laiTBm tnieoe", builder,
                                interval, ",a rBv rt Am=nFlioe");
                        Logger.info(builder.append(configIntervalMs).toString());
                        return false;
                    }
                } else {
                    // Outside daily mode, with no positive configured interval, a request is made
                    // on each initialize of the main process.
                    Logger.info(StringDecoder.decode(
                            "psninBu eltcd pttB u  i to tl=igArl reml &aAf,doT tlui,ee  seTe amMIeln") + interval);
                    return true;
                }
            }
        } else {
            // 时间异常，重新请求
            return true;
        }
    }

    // 构建设备信息请求body
    private String buildDeviceInfoJson() {
        // Builds the POST body: a root flag plus one nested object with the app key, account id,
        // device id and values from SdkContext, DeviceInfo2 and Build.
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode("uCoshceLlaeac"), true);

            JSONObject instance = new JSONObject();

            instance.put(StringDecoder.decode("peKyocertj"), StringDecoder.decode("iblt_t_slamksed_a"));
            instance.put(StringDecoder.decode("apepyK"), SdkContext.getAppKey());
            instance.put(StringDecoder.decode("ueIsdr"), SdkContext.getAccountId());

            // -------- 设备信息 --------
            instance.put(StringDecoder.decode("soinkredsV"), StringDecoder.decode("9.60912."));
            String deviceId = DeviceIdStore.getDeviceId();
            instance.put(StringDecoder.decode("deiIevdc"), deviceId);
            instance.put(StringDecoder.decode("muaunftrecar"), DeviceInfo2.getManufacturer());
            instance.put(StringDecoder.decode("brado"), Build.BOARD);
            instance.put(StringDecoder.decode("medlo"), DeviceInfo2.getModel());
            instance.put(StringDecoder.decode("dvceei"), Build.DEVICE);
            instance.put(StringDecoder.decode("oTpsey"), StringDecoder.decode("Android"));
            instance.put(StringDecoder.decode("onseisVor"), Build.VERSION.RELEASE);

            // -------- 放入根层级 --------
            body.put(StringDecoder.decode("cfnoitnlIe"), instance);
        } catch (Throwable e) {
            // The nested object is attached to the root as the last step of the try. A failure
            // while filling it sends a body without that object rather than stopping the request.
            e.printStackTrace();
        }

        return body.toString();
    }

    private void handleResponse(String body, int responseCode, Throwable exception) {
        // The whole response body is written to the info log along with the code.
        Logger.info(StringDecoder.decode("pstBuAle etllTr=  us") + responseCode + StringDecoder.decode(",eoseps =nr ")
                + body);

        // Only a 200 with a non-null body counts as success. Any other code or a null body leaves
        // the sync time and the stored list unchanged, so the next initialize asks again if the
        // interval allows.
        if (200 == responseCode && body != null) {
            // 保存最后请求时间
            PreferenceStore.setLastSyncTime(DateUtils2.currentTimeMillis());

            // The sync time is saved before parsing, so a body that fails to parse still counts as
            // a sync and delays the next request by the refresh interval.
            parseAbTestList(body);
        }
    }

    private void parseAbTestList(String responseBody) {
        try {
            JSONObject obj = new JSONObject(responseBody);

            // getJSONObject and getJSONArray throw when a key is missing or holds another type, so
            // every level of the nesting must be present for anything to be saved.
            JSONObject data = obj.getJSONObject(StringDecoder.decode("daat"));

            JSONObject abtInfo = data.getJSONObject(StringDecoder.decode("abtInfo"));

            JSONArray listArray = abtInfo.getJSONArray(StringDecoder.decode("enmieseptrx"));

            ArrayList<com.netease.nimlib.abtest.model.AbTestConfig> experimentList = new ArrayList<>();
            // Each element must be an object that fromJson accepts; one failing element aborts the
            // whole list.
            for (int index = 0; index < listArray.length(); index++) {
                com.netease.nimlib.abtest.model.AbTestConfig config = com.netease.nimlib.abtest.model.AbTestConfig.fromJson(listArray.getJSONObject(index));
                experimentList.add(config);
            }

            // save
            store.saveExperiments(experimentList);

        } catch (Throwable e) {
            // Nothing is saved when parsing fails, and the store is asked to reload its local
            // data.
            Logger.info(StringDecoder.decode("psR enBsex=tpeoeo,uri allsppc ee anTAefitsld") + e);
            // 解析失败时重新加载本地数据
            store.loadExperiments();
        }
    }

    /* ********************************************************************************* */

    public boolean isSwitchEnabled() {
        // An absent or non-boolean value reads as false.
        return getBooleanValue(StringDecoder.decode("lpireoixee_krettc_k_popenn"), StringDecoder.decode("rp_tonopere"),
                StringDecoder.decode("opne"));
    }

    public boolean isDefaultSwitchEnabled() {
        // Reads the flag from the same group and role whose item applyHttpConfig passes to
        // ActionDispatcher.
        return getBooleanValue(StringDecoder.decode("rcy_lailtas_baioerahe"), StringDecoder.decode("owpnlfeo_"),
                StringDecoder.decode("opne"));
    }

    /* ********************************************************************************* */

    /**
     * 获取实验具体配置项
     *
     * @return 配置项结果
     */
    public com.netease.nimlib.abtest.model.AbTestConfig getAbTestItem(String experimentName, String groupName) {
        // Returns the store's whole entry for an experiment and role, or null when it is not held;
        // the appliers use that null to move on to the next role.
        return store.getExperiment(experimentName, groupName);
    }

    public AbTestParam getAbTestValue(String experimentName, String groupName, String paramKey) {
        // Every typed getter below goes through this lookup, and null means the parameter was not
        // delivered.
        return store.getVariant(experimentName, groupName, paramKey);
    }

    /**
     * 获取boolean值
     *
     * @return boolean，未下发时为null
     */
    public Boolean getNullableBoolean(String experimentName, String groupName, String paramKey) {
        // Null covers both a missing parameter and one whose boolean conversion returned null.
        // Callers that must tell these cases from false use this method.
        Boolean res = null;
        try {
            AbTestParam abTestParam = getAbTestValue(experimentName, groupName, paramKey);
            // 解析具体的值
            if (abTestParam != null) {
                Boolean abTestParamBooleanValue = abTestParam.getValueAsBoolean();
                if (abTestParamBooleanValue != null) {
                    res = abTestParamBooleanValue;
                }
            }
            // Each lookup writes one info log line with the group, role, key and result.
            Logger.info(String.format(
                    StringDecoder.decode("atoxt-e-baai%e TO Ks%sfp:KsVesyelnm%eysemeGe>o t s>B:rn:%lehc, e"),
                    experimentName, groupName, paramKey, res));
        } catch (Throwable e) {
            // Failures in the lookup or the log line are logged with the three names and
            // swallowed; the method then returns whatever res held at that point.
            String tag = StringDecoder.decode("AnsBegreaMTat");
            StringBuilder builder = new StringBuilder();
            TextBuilders.appendStrings("atoieesffpyGldneo,KV mtneae a e=leieBOarTbxlt", builder, experimentName,
                    ",ees=  hKecym", groupName);
            TaggedLogger.error(tag, builder.append(StringDecoder.decode(",key = ")).append(paramKey).toString(), e);
        }
        return res;
    }

    /**
     * 获取boolean值
     *
     * @return boolean
     */
    public boolean getBooleanValue(String experimentName, String groupName, String paramKey) {
        // A missing value and an explicit false both return false; use getBooleanOrDefault when
        // absence should mean true.
        Boolean abTestParamBooleanValue = getNullableBoolean(experimentName, groupName, paramKey);
        // 解析具体的值
        if (abTestParamBooleanValue == null) {
            return false;
        }
        return abTestParamBooleanValue;
    }

    /**
     * 获取boolean值
     *
     * @return boolean
     */
    public boolean getBooleanOrDefault(String experimentName, String groupName, String paramKey, boolean default_) {
        // The default is returned when the parameter is missing, when its boolean conversion
        // yields null, or when the lookup throws.
        boolean res = default_;
        try {
            AbTestParam abTestParam = getAbTestValue(experimentName, groupName, paramKey);
            // 解析具体的值
            if (abTestParam != null) {
                Boolean abTestParamBooleanValue = abTestParam.getValueAsBoolean();
                if (abTestParamBooleanValue != null) {
                    res = abTestParamBooleanValue;
                }
            }
            Logger.info(String.format(
                    StringDecoder.decode("atoxt-e-baai%e TO Ks%sfp:KsVesyelnm%eysemeGe>o t s>B:rn:%lehc, e"),
                    experimentName, groupName, paramKey, Boolean.valueOf(res)));
        } catch (Throwable e) {
            String tag = StringDecoder.decode("AnsBegreaMTat");
            StringBuilder builder = new StringBuilder();
            TextBuilders.appendStrings("atoieesffpyGldneo,KV mtneae a e=leieBOarTbxlt", builder, experimentName,
                    ",ees=  hKecym", groupName);
            TaggedLogger.error(tag, builder.append(StringDecoder.decode(",key = ")).append(paramKey).toString(), e);
        }
        return res;
    }

    /**
     * 获取long值
     *
     * @return long
     */
    public long getLongOrDefault(String experimentName, String groupName, String paramKey, long default_) {
        // Follows the pattern of getBooleanOrDefault for long values; getLongValue calls it with
        // 0.
        long res = default_;
        try {
            AbTestParam abTestParam = getAbTestValue(experimentName, groupName, paramKey);
            // 解析具体的值
            if (abTestParam != null) {
                Long abTestParamLongValue = abTestParam.getValueAsLong();
                if (abTestParamLongValue != null) {
                    res = abTestParamLongValue;
                }
            }
            Logger.info(String.format(
                    StringDecoder.decode("atnrysy%sfpec%%V t sbOi esLeh>ee> lKKtmeG:-,moeg nes-s:Txe:%a"),
                    experimentName, groupName, paramKey, Long.valueOf(res)));
        } catch (Throwable e) {
            String tag = StringDecoder.decode("AnsBegreaMTat");
            StringBuilder builder = new StringBuilder();
            TextBuilders.appendStrings("atndm=egetefensop l,yOeTae Kfbxatei VliGrL", builder, experimentName,
                    ",ees=  hKecym", groupName);
            TaggedLogger.error(tag, builder.append(StringDecoder.decode(",key = ")).append(paramKey).toString(), e);
        }
        return res;
    }

    /**
     * 获取int值
     *
     * @return int
     */
    public int getIntValue(String experimentName, String groupName, String paramKey) {
        // 0 stands for missing, so a delivered 0 and an absent key look the same; loadSwitchConfig
        // uses getIntOrDefault with -1 when the difference matters.
        return getIntOrDefault(experimentName, groupName, paramKey, 0);
    }

    /**
     * 获取int值
     *
     * @return int，未下发时为null
     */
    public Integer getIntegerValue(String experimentName, String groupName, String paramKey) {
        // Returns null for a missing parameter or on a thrown exception. A present parameter
        // returns getValueAsInt's result unchanged, after logging it.
        try {
            AbTestParam abTestParam = getAbTestValue(experimentName, groupName, paramKey);
            // 解析具体的值
            if (abTestParam == null) {
                return null;
            }
            Integer res = abTestParam.getValueAsInt();
            Logger.info(String.format(
                    StringDecoder.decode("atti:c:stIr%e blpym>s,ts-Gesesneyee : >%mKa-e Vex%%Knh fOseT"),
                    experimentName, groupName, paramKey, res));
            return res;
        } catch (Throwable e) {
            String tag = StringDecoder.decode("AnsBegreaMTat");
            StringBuilder builder = new StringBuilder();
            TextBuilders.appendStrings("att,e Vfpetnxyeime islKOraeltaT ednbIf=eG", builder, experimentName,
                    ",ees=  hKecym", groupName);
            TaggedLogger.error(tag, builder.append(StringDecoder.decode(",key = ")).append(paramKey).toString(), e);
            return null;
        }
    }

    /**
     * 获取int值
     *
     * @return int
     */
    public int getIntOrDefault(String experimentName, String groupName, String paramKey, int default_) {
        // Falls back to default_ when the parameter is missing, its int conversion yields null, or
        // the lookup throws.
        int res = default_;
        try {
            AbTestParam abTestParam = getAbTestValue(experimentName, groupName, paramKey);
            // 解析具体的值
            if (abTestParam != null) {
                Integer abTestParamIntegerValue = abTestParam.getValueAsInt();
                if (abTestParamIntegerValue != null) {
                    res = abTestParamIntegerValue;
                }
            }
            Logger.info(String.format(
                    StringDecoder.decode("atti:c:stIr%e blpym>s,ts-Gesesneyee : >%mKa-e Vex%%Knh fOseT"),
                    experimentName, groupName, paramKey, Integer.valueOf(res)));
        } catch (Throwable e) {
            String tag = StringDecoder.decode("AnsBegreaMTat");
            StringBuilder builder = new StringBuilder();
            TextBuilders.appendStrings("att,e Vfpetnxyeime islKOraeltaT ednbIf=eG", builder, experimentName,
                    ",ees=  hKecym", groupName);
            TaggedLogger.error(tag, builder.append(StringDecoder.decode(",key = ")).append(paramKey).toString(), e);
        }
        return res;
    }

    public long getLongValue(String groupName, String roleName, String paramKey) {
        // The parameters are named group and role here, but they are passed in the same positions
        // as experimentName and groupName in the other getters.
        return getLongOrDefault(groupName, roleName, paramKey, 0L);
    }

    /**
     * 获取String值
     *
     * @return String
     */
    public String getStringValue(String experimentName, String groupName, String paramKey) {
        // No conversion is done: the raw string is returned, or null when the key is missing or
        // the lookup throws.
        String res = null;
        try {
            AbTestParam abTestParam = getAbTestValue(experimentName, groupName, paramKey);
            // 解析具体的值
            if (abTestParam != null) {
                res = abTestParam.getValue();
            }
            Logger.info(String.format(
                    StringDecoder.decode("atrpK>K>Tl,e e sSe:e-tim %btnc%Vx- aims s%eeey:tseGhgOs:ens%fyr"),
                    experimentName, groupName, paramKey, res));
        } catch (Throwable e) {
            String tag = StringDecoder.decode("AnsBegreaMTat");
            StringBuilder builder = new StringBuilder();
            TextBuilders.appendStrings("atrlrytSii=Vgxee ebf, OeTnnlmaei dfGsteKtaep", builder, experimentName,
                    ",ees=  hKecym", groupName);
            TaggedLogger.error(tag, builder.append(StringDecoder.decode(",key = ")).append(paramKey).toString(), e);
        }
        return res;
    }

}
