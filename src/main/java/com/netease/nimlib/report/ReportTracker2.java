/*
 * Builds one login request event at a time and reports it through EventReporter. Every public send
 * method posts its work to one Handler, so the private methods that read and replace pendingEvent
 * run one after another on that handler's thread, in posting order. The expected order is
 * sendUserId to create the event, then sendWithType, sendPair and sendExtension to enrich it, and
 * sendResult to stamp the stop time, attach result and SDK option extensions and report it.
 * sendWithType and sendResult do nothing while no event is pending. sendEvent instead reports or
 * merges an event built elsewhere.
 */
package com.netease.nimlib.report;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.apm.EventReporter;
import com.netease.nimlib.biz.BizManager;
import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.log.util.LogUtils;
import com.netease.nimlib.network.NetworkState;
import com.netease.nimlib.plugin.PluginManager;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.report.extension.ReportExtensionItem;
import com.netease.nimlib.report.model.RequestEventModel;
import com.netease.nimlib.report.time.ReportTimeUtil;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.thread.HandlerThreadManager;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.CommonUtils;
import com.netease.nimlib.util.NetworkUtils;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class ReportTracker2 {

    /**
     * Handler looked up by name from HandlerThreadManager; posting every public call to it keeps
     * all access to pendingEvent on its thread.
     */
    private final Handler handler = HandlerThreadManager.getInstance().getHandler(StringDecoder.decode("er_nethdatve"));

    /**
     * The event between sendUserId and sendResult; replaced by each start and cleared by each
     * finish.
     */
    private RequestEventModel pendingEvent;

    public static class InstanceHolder {
        private static final ReportTracker2 instance = new ReportTracker2();

        public static ReportTracker2 get() {
            return instance;
        }
    }

    public static ReportTracker2 getInstance() {
        return InstanceHolder.get();
    }

    /**
     * 创建事件
     */
    private void startEvent(String userId) {
        try {
            // Any event still pending is replaced without being reported; the new one gets a fresh
            // random compact UUID as request id and a start time in the clock mode read here.
            RequestEventModel event = new RequestEventModel();
            boolean ntp = ReportTimeUtil.isNtpEnabled();

            event.setNtpTime(ntp);
            event.setUserId(userId);
            event.setAction(StringDecoder.decode("molunalni_ag"));
            event.setRequestId(CommonUtils.randomCompactUuid());
            event.setStartTime(computeStartTime(event));
            pendingEvent = event;
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("UvgnaErtgInaeoneLMi"), StringDecoder.decode("scvergEtoxtEiLpktna earitnonTc"), e);
        }
    }

    /**
     * Current time in the event's clock mode; used for start, stop and extension stop times so
     * they share one mode.
     */
    private long computeStartTime(RequestEventModel event) {
        return ReportTimeUtil.currentTime(event.isNtpTime());
    }

    private void reportEvent(RequestEventModel event) {
        try {
            // A finished event is reported at once with the same detail extensions and event key
            // as finishRequest; an unfinished one is merged into the pending event through
            // EventReporter.mergeModel instead of being reported.
            if (event.isFinished()) {
                reportEventDetails(event);
                EventReporter.report(StringDecoder.decode("ligno"), event);
            } else {
                EventReporter.mergeModel(pendingEvent, event);
            }
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("UvgnaErtgInaeoneLMi"), StringDecoder.decode("ruEccLtosnnoxveeviEhieni tPepge"), e);
        }
    }

    /**
     * 请求结束
     *
     * @param code 结果码，200 表示成功
     */
    private void finishRequest(int code) {
        RequestEventModel event = pendingEvent;
        // pendingEvent is cleared before anything else, so a missing event or a failure below
        // still leaves the tracker ready for the next sendUserId.
        pendingEvent = null;
        // Only code 200 counts as success; any other value, for example 408, marks the event
        // failed and makes buildFinishExtension add a network description.
        boolean success = code == 200;
        if (event == null) {
            return;
        }
        try {
            event.setSucceed(success);
            // The stop time is set first, then the result extension and the detail extensions are
            // attached, and only then is the event reported.
            event.setStopTime(computeStartTime(event));
            buildFinishExtension(event, code);
            reportEventDetails(event);
            EventReporter.report(StringDecoder.decode("ligno"), event);
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("UvgnaErtgInaeoneLMi"), StringDecoder.decode("skepTncpEtc onttaeiLnorgxEoiv"), e);
        }
    }

    /**
     * Attaches detail extensions: a fixed marker item only when SdkContext's startup flag is set,
     * and always an item whose description is the JSON snapshot of the SDK options.
     */
    private void reportEventDetails(RequestEventModel event) {
        if (event == null) {
            return;
        }
        if (SdkContext.isStartupFlagSet()) {
            ReportExtensionItem item = ReportExtensionItem.create(0, StringDecoder.decode("ltaynizi_"), null, StringDecoder.decode("ltaynizi "), 0, true);
            EventReporter.addExtension(event, item);
        }
        ReportExtensionItem item = ReportExtensionItem.create(0, StringDecoder.decode("ctofnini_"), null, buildSdkOptionsJson(), 0, true);
        EventReporter.addExtension(event, item);
    }

    /**
     * Snapshots SDKOptions plus several runtime flags into a JSON string. JSONObject.putOpt skips
     * null values, so unset options and absent nested configs leave no key. If a step throws, the
     * keys already added are kept and that partial object is returned; a null options object
     * throws on the first access and yields an empty object.
     */
    private String buildSdkOptionsJson() {
        SDKOptions options = SdkContext.getOptions();
        JSONObject optionsJson = new JSONObject();
        try {
            optionsJson.putOpt(StringDecoder.decode("app_key"), options.appKey);
            optionsJson.putOpt(StringDecoder.decode("ut__eeri_dgrssd_aassfcreenesovs"), options.useAssetServerAddressConfig);
            optionsJson.putOpt(StringDecoder.decode("sa_sokr_trhp_eototagd"), options.sdkStorageRootPath);
            // The database encryption key is written through LogUtils.toBase64Text rather than as
            // given.
            optionsJson.putOpt(StringDecoder.decode("d__apbteyreatsceknay"), LogUtils.toBase64Text(options.databaseEncryptKey));
            optionsJson.putOpt(StringDecoder.decode("palctda_aertoh"), options.preloadAttach);
            optionsJson.putOpt(StringDecoder.decode("tlmz_aniiuhsbe"), options.thumbnailSize);
            optionsJson.putOpt(StringDecoder.decode("sreaicd_neass_ok"), options.sessionReadAck);
            optionsJson.putOpt(StringDecoder.decode("iservooesy_idrktcomp_irrpps_"), options.improveSDKProcessPriority);
            // Nested config objects are written in their toJson form, and only when present.
            optionsJson.putOpt(StringDecoder.decode("soeeifgvc_rnr"), options.serverConfig == null ? null : options.serverConfig.toJson());
            optionsJson.putOpt(StringDecoder.decode("p_relrrdase_evos"), options.preLoadServers);
            optionsJson.putOpt(StringDecoder.decode("tinen_taunomdcgaaamee_rma_io_kefsstri"), options.teamNotificationMessageMarkUnread);
            optionsJson.putOpt(StringDecoder.decode("ugs_l_eox"), options.useXLog);
            optionsJson.putOpt(StringDecoder.decode("a_h_nmbbeuadndenaegemtililat_mai"), options.animatedImageThumbnailEnabled);
            optionsJson.putOpt(StringDecoder.decode("aindti_nsys_ck"), options.asyncInitSDK);
            optionsJson.putOpt(StringDecoder.decode("ri_mdecedu"), options.reducedIM);
            optionsJson.putOpt(StringDecoder.decode("cnoktesccagnef_im_fih"), options.checkManifestConfig);
            optionsJson.putOpt(StringDecoder.decode("m_xns_giiuocpfh"), options.mixPushConfig == null ? null : options.mixPushConfig.toJson());
            optionsJson.putOpt(StringDecoder.decode("eartgbesaoey_cb_aktcrfnnc_efnetol_"), options.enableBackOffReconnectStrategy);
            optionsJson.putOpt(StringDecoder.decode("eadleua__eg_cpkvnlneeiborakb"), options.enableBackgroundKeepAlive);
            optionsJson.putOpt(StringDecoder.decode("ebi_mleolnitzb_sape"), options.enableLBSOptimize);
            optionsJson.putOpt(StringDecoder.decode("eea__tk_lngscbmaame"), options.enableTeamMsgAck);
            optionsJson.putOpt(StringDecoder.decode("sormuodr_nnnogcck_hesudaovairseetse_l_e_ddue"), options.shouldConsiderRevokedMessageUnreadCount);
            optionsJson.putOpt(StringDecoder.decode("uensevr_s_ert"), options.useNtServer);
            optionsJson.putOpt(StringDecoder.decode("lsoonamucttig__g"), options.loginCustomTag);
            optionsJson.putOpt(StringDecoder.decode("dabikaea_eswl"), options.disableAwake);
            optionsJson.putOpt(StringDecoder.decode("freae_eresn_telm_hcvivrtti"), options.fetchServerTimeInterval);
            optionsJson.putOpt(StringDecoder.decode("rmreolgoi_p_t"), options.reportImLog);
            optionsJson.putOpt(StringDecoder.decode("cueuh_mttnotsetocnpp_y_s"), options.customPushContentType);
            optionsJson.putOpt(StringDecoder.decode("nt_ocsypiofeinst_sos_ikt"), options.notifyStickTopSession);
            optionsJson.putOpt(StringDecoder.decode("eodersbocgira_flvrn_nueee"), options.enableForegroundService);
            optionsJson.putOpt(StringDecoder.decode("ce_lsn_aa_vdniurredqatett"), options.cdnRequestDataInterval);
            optionsJson.putOpt(StringDecoder.decode("r_hcpkrlboicelqsl_a"), options.rollbackSQLCipher);
            optionsJson.putOpt(StringDecoder.decode("ccruotosmrtpista__eetoesr_"), options.coreProcessStartTimeout);
            optionsJson.putOpt(StringDecoder.decode("cmtitaneea_lgebingat_n_ri_g"), options.clearTimeTagAtBeginning);
            optionsJson.putOpt(StringDecoder.decode("eabbapauba_dlkcn_eseat"), options.enableDatabaseBackup);
            optionsJson.putOpt(StringDecoder.decode("cdni_faioe_rcvgicute_fnepo"), options.captureDeviceInfoConfig == null ? null : options.captureDeviceInfoConfig.toJson());
            optionsJson.putOpt(StringDecoder.decode("siomcoegmseu_d_orndeaef_nst_ste"), options.secondTimeoutForSendMessage == null ? null : options.secondTimeoutForSendMessage.toJson());
            optionsJson.putOpt(StringDecoder.decode("fsirs_n_tlreotkduve"), options.flutterSdkVersion);
            optionsJson.putOpt(StringDecoder.decode("eoebcneo_anllitn_noecs"), options.enableLoseConnection);
            // The remaining keys come from runtime state outside SDKOptions: BizManager status,
            // SdkContext and AbTestConfig flags, and whether PluginManager has a primary plugin.
            optionsJson.putOpt(StringDecoder.decode("ein_lrsm_xobatee"), BizManager.getStatus());
            optionsJson.putOpt(StringDecoder.decode("ecfsaeln_b"), SdkContext.isFeatureEnabled());
            optionsJson.putOpt(StringDecoder.decode("ecan_btxne_slef"), AbTestConfig.isTestEnabled());
            optionsJson.putOpt(StringDecoder.decode("hnc_sf_txsae"), PluginManager.getInstance().getPrimaryPlugin() != null);
            optionsJson.putOpt(StringDecoder.decode("euncln_q_iibalek"), AbTestConfig.isTrialEnabled());
            optionsJson.putOpt(StringDecoder.decode("ee_lkacbtwklosen_eibn"), AbTestConfig.isPilotEnabled());
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("UvgnaErtgInaeoneLMi"), StringDecoder.decode("gtniOooixSseJtEptcsn pKDeon"), e);
        }
        return optionsJson.toString();
    }

    /**
     * Builds the protocol-type extension that describes the request's outcome: success and code,
     * LBS info only when the address came from LBS, the address, the event's start time and a stop
     * time of now.
     */
    private void buildFinishExtension(RequestEventModel event, int code) {
        if (event == null) {
            return;
        }
        try {
            ReportExtensionItem item = ReportExtensionItem.newInstance();
            item.setSucceed(code == 200);
            item.setCode(code);
            if (event.getAddressType() == LbsAddress.AddressType.LBS) {
                item.setLbsInfo(SessionManager.getInstance().getLbsInfo());
            }
            item.setAddress(event.getAddress());
            // Failed requests get a description; with a Context it embeds network availability and
            // connection state through the format placeholders, without one it is fixed text.
            if (code != 200) {
                Context context = SdkContext.getContext();
                if (context != null) {
                    item.setDescription(String.format(StringDecoder.decode("Us e a tn%ereNbso ssovsk: oilwecne%nPes clraCor:dnieils egioNstArr ptro,Ie"),
                            NetworkUtils.isNetworkAvailable(context), NetworkState.isConnected(context)));
                } else {
                    item.setDescription(StringDecoder.decode("Us e  I srelsprirnrtoecugonioPs osn ,ocxtlle enr"));
                }
            }
            item.setOperationType(StringDecoder.decode("prtocolo"));
            item.setStartTime(event.getStartTime());
            item.setStopTime(computeStartTime(event));
            // 已存在同类扩展时不再重复添加
            List<ReportExtensionItem> sources = event.getExtension();
            // The check compares operation types only, so a protocol-type extension added earlier,
            // for example through sendExtension, blocks this one; the clash is logged with both
            // items.
            if (CollectionUtils.isNotEmpty(sources)) {
                for (ReportExtensionItem extensionItem : sources) {
                    if (TextUtils.equals(extensionItem.getOperationType(), StringDecoder.decode("prtocolo"))) {
                        TaggedLogger.e(StringDecoder.decode("UvgnaErtgInaeoneLMi"), String.format(StringDecoder.decode("lpii%so  eRktwss ipdn nelnos ag sxsos %ee"), extensionItem, item));
                        return;
                    }
                }
            }
            EventReporter.addExtension(event, item);
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("UvgnaErtgInaeoneLMi"), StringDecoder.decode("lplpnFciats geodeeeonoRsxEnii"), e);
        }
    }

    /**
     * 给上报事件标记请求信息
     *
     * @param add  request target address
     * @param type request target address type
     */
    private void attachTypeToEvent(String add, LbsAddress.AddressType type) {
        // Does nothing when no event is pending, so an address sent before sendUserId or after
        // sendResult is lost.
        RequestEventModel event = pendingEvent;
        if (event != null) {
            event.setAddress(add);
            event.setAddressType(type);
        }
    }

    /**
     * 两个值不同时上报
     */
    private void reportMismatch(String previous, String current) {
        try {
            // Objects.equals treats two nulls as equal, so only a real difference, including null
            // versus a value, adds an item carrying previous and a description with both values.
            if (!Objects.equals(previous, current)) {
                ReportExtensionItem item = ReportExtensionItem.create(0, StringDecoder.decode("sekyihcw_t"), previous, StringDecoder.decode("cpuKe=eAtp rryn ") + current + StringDecoder.decode(",eAo=  dKplyp") + previous, 0, true);
                EventReporter.addExtension(pendingEvent, item);
            }
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("UvgnaErtgInaeoneLMi"), StringDecoder.decode("uiEntcaeohiKdxwttppS yeec"), e);
        }
    }

    /**
     * Passes the item straight to EventReporter.addExtension for the pending event; failures are
     * logged and dropped.
     */
    private void reportExtensionItem(ReportExtensionItem item) {
        try {
            EventReporter.addExtension(pendingEvent, item);
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("UvgnaErtgInaeoneLMi"), StringDecoder.decode("ruEniet nhnpPetEoetexciseEnescvixvo"), e);
        }
    }

    //***************************************public****************************************

    public void sendResult(int code) {
        // Each public method only posts; the work runs later on the handler's thread, so callers
        // get no result and never touch pendingEvent directly.
        handler.post(() -> finishRequest(code));
    }

    public void sendUserId(String uid) {
        handler.post(() -> startEvent(uid));
    }

    public void sendWithType(String add, LbsAddress.AddressType type) {
        handler.post(() -> attachTypeToEvent(add, type));
    }

    public void sendPair(String previous, String current) {
        handler.post(() -> reportMismatch(previous, current));
    }

    public void sendExtension(ReportExtensionItem item) {
        // Null items are dropped before posting, as are null events in sendEvent.
        if (item == null) {
            return;
        }
        handler.post(() -> reportExtensionItem(item));
    }

    public void sendEvent(RequestEventModel event) {
        if (event == null) {
            return;
        }
        handler.post(() -> reportEvent(event));
    }
}
