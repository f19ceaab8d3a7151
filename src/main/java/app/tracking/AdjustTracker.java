/*
 * Connects the Adjust attribution SDK to the app and publishes the channel, campaign and tracker
 * token it yields. The constructor resolves a Logger through AppJoint and then calls startAdjust.
 * startAdjust reads the SDK token and the sandbox flag from AppConfig, initializes the SDK once
 * per successful start, and stores the attribution the SDK reports. reportStats turns that
 * attribution into network and campaign, saves them in PrefsStore, notifies the registered
 * ConfigListener and sends statistics events. setListener replays sendAttribution and reportStats
 * on an IO coroutine when an attribution is already known. The three getters reload their cached
 * field from PrefsStore whenever it is null or blank.
 */
package app.tracking;

import kotlin.jvm.functions.Function2;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import Collections2.MapUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import StringUtils.StringSplitter;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import ads.identifier.Stores;

import app.analytics.AppHost;
import app.analytics.Logger;
import app.banner.ActionRouter;
import app.config.api.ConfigSubscriber;
import ads.identifier.PrefsStore;
import app.dispatch4.Debugging;
import app.livecall.TextBuilders;
import app.serialize.AppHelper;
import app.util.AppUtils;

import tracking.TrackerCallback;

import config2.AppConfig;
import config2.ConfigListener;

import registry.Registry2;

import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.prirerex.lib.appjoint.AppJoint;
import com.prirerex.lite.vibe.app.DatingApplication;

import org.json.JSONObject;

/**
 * Adjust 广告归因追踪器
 *
 * - 实现 TrackerCallback 接口
 * - 实现 ConfigSubscriber 接口
 */
public final class AdjustTracker implements TrackerCallback, ConfigSubscriber {
    // 日志记录器
    public final Logger logger;
    // 模块 ID
    public final int moduleId;
    // 追踪标识（本地缓存）
    public String trackerToken;
    // 渠道名称
    public String network;
    // 广告系列名称
    public String campaign;
    // 配置变更监听器
    public ConfigListener listener;
    // 是否已设置监听器
    public boolean attributionPending;
    // 是否已启动
    public boolean started;
    // 归因数据（Adjust SDK 返回）
    public AdjustAttribution attribution;
    // The last attribution as text (ActionRouter sets it with the attribution); nothing in the tree reads it.
    public String attributionInfo;
    // 上报次数
    public int sessionCount;
    // 开始时间戳
    public long sessionStartMillis;

    /**
     * 初始化
     *
     * 1. 获取 Logger
     * 2. 启动 Adjust SDK
     */
    public AdjustTracker() {
        // 获取 Logger（通过 AppJoint 依赖注入）
        String serviceKey = StringDecoder.decode("_iujaot_p_felptnad_");
        // The Logger must be resolved first, because startAdjust logs through this.logger and
        // would otherwise read a null field.
        Logger log = null;
        try {
            AppJoint host = AppJoint.Holder.INSTANCE;
            // 从缓存或新建实例
            Object obj = null;
            // Checks the service cache under a fixed key first. On a miss, the router map supplies
            // a class that is created by reflection and, if it is a Logger, stored back in the
            // cache so later lookups reuse that instance.
            Registry2 cached = host.getServiceCache();
            if (cached != null) {
                obj = cached.get(Logger.class, serviceKey);
            }
            Logger found = obj instanceof Logger ? (Logger) obj : null;
            if (found == null) {
                // 反射创建实例
                Class<?> clazz = (Class<?>) host.routerMap().get(Logger.class, serviceKey);
                Object instance = clazz != null ? clazz.newInstance() : null;
                found = instance instanceof Logger ? (Logger) instance : null;
                if (found != null && (cached = host.getServiceCache()) != null) {
                    cached.put(Logger.class, serviceKey, found);
                }
            }
            log = found;
        } catch (Throwable t) {
            // Any failure in the lookup or in reflection (no class mapped, no usable no-arg
            // constructor) is only printed and leaves log null. The check below then turns that
            // into an IllegalStateException, so construction fails.
            t.printStackTrace();
        }
        if (log == null) {
            String message = TextBuilders.appendClassName("Nlp ei emd", new StringBuilder(), Logger.class, " caenreift");
            throw new IllegalStateException(message.toString());
        }
        // startAdjust runs before moduleId is assigned; it does not read moduleId, so the order is
        // harmless.
        this.logger = log;
        // 启动 Adjust SDK
        startAdjust();
        // 设置模块 ID
        this.moduleId = 60007;
    }

    /**
     * 获取渠道名称
     *
     * @return 渠道名称
     */
    @Override
    public final String getNetwork() {
        // Reloads from PrefsStore whenever the field is null or blank. The key is the same one
        // reportStats passes to putValue, so a channel saved earlier is returned after a restart.
        if (network == null || StringSplitter.isBlank(network)) {
            network = Stores.PrefsStore.getString(StringDecoder.decode("ahecynu_n_taljdesk"), StringDecoder.decode(""));
        }
        return network;
    }

    /**
     * 获取广告系列名称
     *
     * @return 广告系列名称
     */
    @Override
    public final String getCampaign() {
        // Same fallback as getNetwork, using the key that reportStats writes the campaign under.
        if (campaign == null || StringSplitter.isBlank(campaign)) {
            campaign = Stores.PrefsStore.getString(StringDecoder.decode("aueuhy_ecjnssk_d_natlb"), StringDecoder.decode(""));
        }
        return campaign;
    }

    /**
     * 获取追踪标识
     *
     * @return 追踪标识
     */
    @Override
    public final String getTrackerToken() {
        if (trackerToken == null || StringSplitter.isBlank(trackerToken)) {
            // Same fallback for the token. reportStats reads the trackerToken field directly
            // rather than through this getter, so it sees a stored token only once the field has
            // been filled, for example by this getter.
            trackerToken = Stores.PrefsStore.getString(StringDecoder.decode("atoubyreijiask_d_tutnt"), StringDecoder.decode(""));
        }
        return trackerToken;
    }

    /**
     * 获取模块 ID
     *
     * @return 60007
     */
    @Override
    public final int getModuleId() {
        return moduleId;
    }

    /**
     * 获取回调接口
     *
     * @return TrackerCallback 实例
     */
    @Override
    public final TrackerCallback getStorage() {
        return this;
    }

    /**
     * 设置配置变更监听器
     *
     * @param listener 监听器
     */
    @Override
    public final void setListener(ConfigListener listener) {
        this.listener = listener;
        // The flag is set as soon as a listener is registered, even when no attribution has
        // arrived yet.
        attributionPending = true;
        // 如果已有归因数据，异步发送
        if (attribution != null) {
            // 异步任务：发送归因数据
            final class AttributionJob extends SuspendLambda implements Function2<Object, Object, Object> {
                /**
                 * Hand-built suspend lambda of arity two. create makes a fresh instance for each
                 * launch, and invoke runs that instance through invokeSuspend, which finishes
                 * without suspending and returns Unit.
                 */
                AttributionJob(Continuation<? super AttributionJob> continuation) {
                    super(2, (Continuation) continuation);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                    return (Continuation<Unit>) (Continuation) new AttributionJob((Continuation) continuation);
                }

                @Override
                public final Object invoke(Object a, Object b) {
                    return ((AttributionJob) (Object) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object obj) {
                    CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows if the coroutine was resumed with a failure result, before any work
                    // is done.
                    ResultKt.throwOnFailure(obj);
                    AdjustTracker tracker = AdjustTracker.this;
                    // Reads attribution from the tracker when the job runs, not when it is
                    // launched. sendAttribution runs before reportStats, so the channel and
                    // campaign it sends are whatever an earlier reportStats call left in the
                    // fields.
                    tracker.sendAttribution(tracker.attribution);
                    tracker.reportStats();
                    return Unit.INSTANCE;
                }
            }
            // Launched only if attribution was already non-null at registration; otherwise nothing
            // is sent from here.
            AppUtils.launchWithIoScope(new AttributionJob(null));
        }
    }

    /**
     * 记录开始时间并启动 Adjust SDK
     */
    @Override
    public final void refresh() {
        // Resets the start time that reportStats subtracts for its duration value. The following
        // startAdjust call only logs if the SDK is already started.
        sessionStartMillis = System.currentTimeMillis();
        // 启动 Adjust SDK（已启动时只记录日志）
        startAdjust();
    }

    /**
     * 解析归因数据并上报统计事件
     */
    public final void reportStats() {
        // 获取之前保存的渠道
        String rawChannel = Stores.PrefsStore.getString(StringDecoder.decode("ahecynu_n_taljdesk"), StringDecoder.decode(""));
        // The saved channel is read before anything below can overwrite it, so the final event
        // carries both the old saved channel and the current one. The counter grows by one on each
        // call to this method.
        sessionCount++;  // 上报次数 +1

        // 处理归因数据
        if (attribution != null) {
            String installReferrer = attribution.fbInstallReferrer;
            // A null referrer is replaced before the emptiness test, so null and empty take the
            // same branch.
            if (installReferrer == null) {
                installReferrer = StringDecoder.decode("");
            }
            // 如果没有 Facebook 安装引荐信息，直接使用 Adjust SDK 返回的渠道
            if (TextUtils.isEmpty(installReferrer)) {
                // With no referrer, the SDK's network and campaign overwrite the cached fields
                // even when they are null.
                network = attribution.network;
                campaign = attribution.campaign;
                String tag = StringDecoder.decode("dttJvdasnt-A-ucoiAqi");
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode("pAwenr,std=o1teka rta"));
                Debugging.appendWithLabel(builder, network, ",ng=aapcim");
                logger.i(tag, builder.append(campaign).toString());
            } else {
                try {
                    // 解析 Facebook 安装引荐信息（JSON 格式）
                    JSONObject obj = new JSONObject(installReferrer);
                    network = obj.optString(StringDecoder.decode("flriaieup_flfa_ltporessnh_trebmle_rrrb"));
                    campaign = obj.optString(StringDecoder.decode("flrau_rcge_aonrnbe_s_nfpe_rigmlaeimaptr"));
                    // 渠道为空时回退到 Adjust SDK 返回的数据
                    if (TextUtils.isEmpty(network)) {
                        network = attribution.network;
                        campaign = attribution.campaign;
                        logger.i(StringDecoder.decode("dttJvdasnt-A-ucoiAqi"),
                                StringDecoder.decode("pAwenr,std=o2teka rta") + network + StringDecoder.decode(",ng=aapcim") + campaign);
                    }
                } catch (Exception e) {
                    // Invalid JSON clears both fields, so the save-and-notify block below is
                    // skipped on this call because network is null.
                    network = null;
                    campaign = null;
                    logger.e(StringDecoder.decode("dttJvdasnt-A-ucoiAqi"),
                            StringDecoder.decode("p raer esreer rre rbfofr") + e + StringDecoder.decode(",letra=enfrerIRlbfs") + installReferrer);
                }
            }
            // 如果成功获取渠道，保存并通知配置监听器
            if (network != null && !StringSplitter.isBlank(network)) {
                String token = trackerToken;
                String net = network;
                String camp = campaign;
                if (token != null && net != null) {
                    // 发送归因上报事件
                    AppHelper.sendEventWithParams(
                            StringDecoder.decode("csutadahj_"),
                            MapUtils.pairsToMap(
                                    new Pair<>(StringDecoder.decode("reeerfrr"), token),
                                    new Pair<>(StringDecoder.decode("atc"), StringDecoder.decode("dipctsha")),
                                    new Pair<>(StringDecoder.decode("snahnl_becu"), camp != null ? camp : StringDecoder.decode("")),
                                    new Pair<>(StringDecoder.decode("channel"), net)
                            )
                    );
                    // 持久化渠道信息
                    PrefsStore prefs = Stores.PrefsStore;
                    // putValue takes the value first and the key second. The keys match those the
                    // three getters read back.
                    prefs.putValue(token, StringDecoder.decode("atoubyreijiask_d_tutnt"));
                    prefs.putValue(net, StringDecoder.decode("ahecynu_n_taljdesk"));
                    prefs.putValue(camp, StringDecoder.decode("aueuhy_ecjnssk_d_natlb"));
                    // 通知配置变更
                    if (!StringSplitter.isBlank(token)) {
                        ConfigListener listener = this.listener;
                        if (listener != null) {
                            listener.onConfigChanged(this);
                        }
                    }
                }
            }
            // This summary is logged on every call where attribution is non-null, whichever branch
            // ran above.
            String tag = StringDecoder.decode("dttJvdasnt-A-ucoiAqi");
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("aCdaslnm heujnt="));
            Debugging.appendWithLabel(builder, network, ",nbmle=uahSnC");
            logger.i(tag, builder.append(campaign).toString());
        }

        // 准备上报参数
        String tokenValue = trackerToken != null ? trackerToken : StringDecoder.decode("");
        String channel = network != null ? network : StringDecoder.decode("");  // 渠道名称
        String campaignName = campaign != null ? campaign : StringDecoder.decode("");  // 广告系列
        String rawReferrer = attribution != null ? attribution.fbInstallReferrer : null;
        String referrerValue = rawReferrer != null ? rawReferrer : StringDecoder.decode("");  // Facebook 安装引荐信息
        String srcChannel = rawChannel != null ? rawChannel : StringDecoder.decode("");  // 之前保存的渠道
        String sessCount = String.valueOf(sessionCount);  // 上报次数
        // Milliseconds since refresh last ran; for example, a refresh at 1000 and a call at 4500
        // give 3500. Without any refresh, the start value is 0, so the result is the current epoch
        // time.
        String duration = String.valueOf(System.currentTimeMillis() - sessionStartMillis);  // 距开始时间的时长（毫秒）

        // 发送统计事件
        AppHelper.sendEventWithParams(
                StringDecoder.decode("pj_sredtsaau"),
                MapUtils.pairsToMap(
                        new Pair<>(StringDecoder.decode("reeerfrr"), tokenValue),
                        new Pair<>(StringDecoder.decode("channel"), channel),
                        new Pair<>(StringDecoder.decode("snahnl_becu"), campaignName),
                        new Pair<>(StringDecoder.decode("flrRIeanerbtfesrl"), referrerValue),
                        new Pair<>(StringDecoder.decode("onahnl_decl"), srcChannel),
                        new Pair<>(StringDecoder.decode("uoeadtctn_pu"), sessCount),
                        new Pair<>(StringDecoder.decode("duaoirnt"), duration)
                )
        );
    }

    /**
     * 发送归因数据
     *
     * @param attr Adjust 归因信息
     */
    public final void sendAttribution(AdjustAttribution attr) {
        // Network, campaign and referrer come from attr, each taking a fallback when attr or the
        // field is null, so a null attr still sends an event.
        String net = attr != null ? attr.network : null;
        if (net == null) {
            net = StringDecoder.decode("");
        }
        Pair<String, Object> p1 = new Pair<>(StringDecoder.decode("network"), net);
        String camp = attr != null ? attr.campaign : null;
        if (camp == null) {
            camp = StringDecoder.decode("");
        }
        Pair<String, Object> p2 = new Pair<>(StringDecoder.decode("capgimna"), camp);
        String ref = attr != null ? attr.fbInstallReferrer : null;
        if (ref == null) {
            ref = StringDecoder.decode("");
        }
        Pair<String, Object> p3 = new Pair<>(StringDecoder.decode("fltnIslfeabR"), ref);
        // These last two come from the tracker's fields. They can differ from attr's own values
        // when reportStats took them from the referrer JSON.
        String chan = network != null ? network : StringDecoder.decode("");
        Pair<String, Object> p4 = new Pair<>(StringDecoder.decode("channel"), chan);
        String camp2 = campaign != null ? campaign : StringDecoder.decode("");
        AppHelper.sendEventWithParams(StringDecoder.decode("iunt_t_jdsttiaar"),
                MapUtils.pairsToMap(p1, p2, p3, p4, new Pair<>(StringDecoder.decode("snahnl_becu"), camp2)));
    }

    /**
     * 启动 Adjust SDK
     *
     * 获取 Adjust 归因数据
     */
    public final void startAdjust() {
        // After a successful start, repeated calls from the constructor or refresh only write a
        // log line and return.
        if (started) {
            logger.i(StringDecoder.decode("dttJvdasnt-A-ucoiAqi"), StringDecoder.decode("Aaji utidt ssnh"));
            return;
        }
        try {
            // 从配置获取 Adjust token 和沙盒模式
            String token = AppConfig.AppConfigHolder.obtain().getRegion();
            boolean sandbox = AppConfig.AppConfigHolder.obtain().isDark();
            boolean empty = TextUtils.isEmpty(token);
            if (empty) { Adjust.disable(); } else { Adjust.enable(); }
            // The version and enabled state are logged inside SDK callbacks, so this log line can
            // appear after the method has returned.
            Adjust.getSdkVersion(version -> Adjust.isEnabled(DatingApplication.instance, enabled ->
            logger.i(StringDecoder.decode("dttJvdasnt-A-ucoiAqi"),
                    StringDecoder.decode("isjdu titAn") + enabled + StringDecoder.decode(",EkymInstotpe=") + empty
                    + StringDecoder.decode(",=vroiens") + version)));
            // Token 为空则不启用
            if (empty) {
                return;
            }
            // 获取 AppHost（通过 AppJoint 依赖注入）
            String serviceKey = StringDecoder.decode("_iujaot_p_felptnad_");
            // Same cache-then-reflection lookup as the constructor, with the same key, but for
            // AppHost. If it fails, the IllegalStateException thrown below is caught by the outer
            // catch, logged, and leaves started false.
            AppHost holder = null;
            try {
                AppJoint host = AppJoint.Holder.INSTANCE;
                // 从缓存或新建实例
                Object obj = null;
                Registry2 cached = host.getServiceCache();
                if (cached != null) {
                    obj = cached.get(AppHost.class, serviceKey);
                }
                AppHost found = obj instanceof AppHost ? (AppHost) obj : null;
                if (found == null) {
                    // 反射创建实例
                    Class<?> clazz = (Class<?>) host.routerMap().get(AppHost.class, serviceKey);
                    Object instance = clazz != null ? clazz.newInstance() : null;
                    found = instance instanceof AppHost ? (AppHost) instance : null;
                    if (found != null && (cached = host.getServiceCache()) != null) {
                        cached.put(AppHost.class, serviceKey, found);
                    }
                }
                holder = found;
            } catch (Throwable t) {
                t.printStackTrace();
            }
            if (holder == null) {
                String message = StringDecoder.decode("Nlp ei emd") + AppHost.class.getSimpleName() + StringDecoder.decode(" caenreift");
                throw new IllegalStateException(message.toString());
            }
            // 创建 Adjust 配置
            DatingApplication application = holder.getApplication();
            // Sandbox mode selects the sandbox environment and, further down, the verbose log
            // level. Otherwise the other environment name from StringDecoder and the info level
            // are used.
            String env = StringDecoder.decode(sandbox ? "sandbox" : "poinocurtd");
            // An ActionRouter bound to this tracker is registered as the attribution-change
            // callback, so attribution updates after start arrive through it.
            AdjustConfig adjConfig = new AdjustConfig(application, token, env);
            // 设置归因变更监听器
            adjConfig.setOnAttributionChangedListener(new ActionRouter(this));
            // 设置日志级别
            adjConfig.setLogLevel(sandbox ? LogLevel.VERBOSE : LogLevel.INFO);
            // 设置 URL 策略
            // Adjust 5.x takes the domains themselves (no named strategy): its host is the app server
            // setting (app.server.host, this machine by default), as the tree's other outside addresses.
            adjConfig.setUrlStrategy(java.util.Collections.singletonList(System.getProperty("app.server.host", "127.0.0.1")), false, false);
            // 启动 Adjust SDK
            Adjust.initSdk(adjConfig);
            // 获取归因数据
            Adjust.getAttribution(read -> attribution = read);
            // started becomes true only after initSdk and the attribution request have been
            // issued. getAttribution's callback fills attribution later, so the field can still be
            // null right after this method returns.
            started = true;
            logger.i(StringDecoder.decode("dttJvdasnt-A-ucoiAqi"), StringDecoder.decode("an titujisd"));
        } catch (Exception e) {
            // Any exception, including a failed AppHost lookup, leaves started false, so the next
            // startAdjust call tries again.
            started = false;
            logger.e(StringDecoder.decode("dttJvdasnt-A-ucoiAqi"), StringDecoder.decode("is=tirjtronde Aru") + e);
        }
    }
}
