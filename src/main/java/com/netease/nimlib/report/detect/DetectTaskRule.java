/*
 * Decides, for host-detect report events whose first extension shows a live connection, whether to
 * start a remote detection task, and writes the task id onto that extension when one is issued.
 * Both filter overloads handle the same kind of event: one takes ReportEvent objects and the other
 * takes JSON-backed maps. Both pass through the same gate in a fixed order: checkEventRate must
 * report the per-window count reached, then checkInterval must report the minimum spacing passed,
 * and only then does createDetectTask build the parameters and send them through BizRequestHelper.
 * The switch, thresholds, sampling percentage and override host are read from AbTestManager when
 * the rule is constructed. The event-time queue and the last-trigger time persist across calls,
 * and each is guarded by its own lock.
 */
package com.netease.nimlib.report.detect;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.abtest.AbTestManager;
import com.netease.nimlib.biz.BizRequestHelper;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.report.constant.DetectTaskType;
import com.netease.nimlib.report.constant.ReportAction;
import com.netease.nimlib.report.extension.EventExtension;
import com.netease.nimlib.report.filter.rule.api.EventFilter;
import com.netease.nimlib.report.model.ReportEvent;
import com.netease.nimlib.util.CommonUtils;
import com.netease.nimlib.util.JsonUtils;

import java.net.URL;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

// 检测任务发起
public class DetectTaskRule implements EventFilter {

    private static final String TAG = StringDecoder.decode("EnlietRrmoHreuepttegEgvreciTpAxtnsti");

    // AB测试配置参数
    private int windowSeconds = 60;  // 时间窗口（秒）
    /**
     * These defaults hold only until loadConfig runs. It overwrites them whenever the report host
     * is non-null, and it restores these same values if an enabled configuration fails validation.
     */
    private int maxEventsPerWindow = 100;  // 窗口内最大事件数
    private int minIntervalSeconds = 60;  // 最小间隔时间（秒）
    /**
     * Compared against random.nextInt(100), so 0 never picks the host-only request and 100 always
     * does. For example, 30 picks it when the draw is 0 to 29.
     */
    private int sampleRatePercent = 0;  // 采样率 0-100
    /**
     * When this is null, empty or equal to a fixed placeholder string, buildDetectUrl returns null
     * and createDetectTask parses the URL carried by the event instead.
     */
    private String detectHost = null;  // 探测服务器地址
    /**
     * While false, both filter overloads return false at once, so the queue, the interval and the
     * network are never touched.
     */
    private boolean enabled = false;  // 是否启用该功能

    // 存储事件时间戳的队列
    private final Queue<Long> eventTimes = new LinkedList<>();

    // 上次触发时间（用于判断时间间隔）
    private final AtomicLong lastTriggerTime = new AtomicLong(0);

    // 随机数生成器（用于采样判断）
    private final Random random = new SecureRandom(SecureRandom.getSeed(32));

    /**
     * loadConfig is called only here, so the values read are fixed for the lifetime of the
     * instance.
     */
    public DetectTaskRule() {
        loadConfig();
    }

    /**
     * 检查窗口内事件频率是否达到阈值
     *
     * @return true表示事件过于频繁（达到阈值），false表示未达到
     */
    private boolean checkEventRate() {
        // The queue is shared across filter calls. Holding the lock makes the offer, the size
        // check, the clear and the trim a single step.
        synchronized (eventTimes) {
            long currentTime = System.currentTimeMillis();

            // 将当前事件时间添加到队列
            eventTimes.offer(currentTime);

            // 如果队列中的事件数量达到最大值
            if (eventTimes.size() >= maxEventsPerWindow) {
                // 获取最早的事件时间
                Long oldestTime = eventTimes.peek();
                if (oldestTime != null) {
                    // 计算时间窗口跨度（毫秒）
                    long timeSpan = currentTime - oldestTime;
                    // Multiplying by 1000L widens to long before the product, so large second
                    // counts cannot overflow int.
                    long windowMillis = windowSeconds * 1000L;

                    // 如果时间跨度在窗口内，说明事件过于频繁
                    if (timeSpan < windowMillis) {
                        // With 100 events per 60 s, the 100th event arriving within 60 s of the
                        // 1st returns true. The queue then restarts empty, so another full count
                        // is needed before the next true.
                        eventTimes.clear();  // 清空队列
                        TaggedLogger.logVerbose(TAG, StringDecoder.decode("soor uebhdp lod"));
                        return true;
                    }
                }

                // 移除最早的事件
                while (eventTimes.size() >= maxEventsPerWindow) {
                    // Trims the queue to maxEventsPerWindow minus one entries, so the next offer
                    // brings it back to the threshold. This makes the check a sliding window over
                    // the latest events; with a maximum of 100 it keeps 99.
                    eventTimes.poll();
                }
            }
            // Reached when the count is below the threshold, or when the oldest kept event already
            // lies outside the window.
            TaggedLogger.logVerbose(TAG, StringDecoder.decode("soo rnedlhp bu tood"));
            return false;
        }
    }

    /**
     * 检查是否满足最小时间间隔要求
     *
     * @return true表示间隔太短，false表示满足间隔要求
     */
    private boolean checkInterval() {
        // lastTriggerTime starts at 0, so the first check sees the whole current epoch time as its
        // interval and passes.
        synchronized (lastTriggerTime) {
            long currentTime = System.currentTimeMillis();
            long lastTime = lastTriggerTime.get();

            // 计算与上次触发的时间间隔（毫秒）
            long interval = currentTime - lastTime;
            long minIntervalMillis = minIntervalSeconds * 1000L;

            // 如果间隔小于最小要求
            if (interval < minIntervalMillis) {
                // The logged figure is the remaining wait. With 60 s, a call 30 s after a trigger
                // is rejected with 30000 ms left.
                TaggedLogger.logVerbose(TAG, StringDecoder.decode("p  eei bnfswodroillc : o,notg") + (minIntervalMillis - interval) + StringDecoder.decode("ms"));
                return true;
            } else {
                // 满足间隔要求，更新上次触发时间
                lastTriggerTime.set(currentTime);
                // Only a passing check moves lastTriggerTime, so rejected calls never push the
                // next allowed time further out.
                TaggedLogger.logVerbose(TAG, StringDecoder.decode("p lnnnbcwto oised rioo go"));
                return false;
            }
        }
    }

    // 构建检测 URL
    private URL buildDetectUrl() {
        // Returns null when no override host is set or it equals a fixed placeholder. A value that
        // fails URL parsing is logged and also yields null, so the caller must handle null.
        if (TextUtils.isEmpty(detectHost) || detectHost.equals(StringDecoder.decode("etpym"))) {
            TaggedLogger.logVerbose(TAG, StringDecoder.decode("adhemlsetm ttorss ueytiai fp "));
        } else {
            try {
                return new URL(detectHost);
            } catch (Throwable throwable) {
                TaggedLogger.logVerbose(TAG, StringDecoder.decode("adhi esemtle g ittr sllf:liu saao") + detectHost);
            }
        }
        return null;
    }

    /**
     * nextInt(100) yields 0 to 99, so the chance of true is sampleRatePercent per cent. The result
     * selects the host-only or the host-and-port request in createDetectTask.
     */
    private boolean shouldSample() {
        return random.nextInt(100) < sampleRatePercent;
    }

    @Override
    public boolean filter(ReportEvent object) {
        if (!enabled) {
            return false;
        } else if (Objects.equals(object.getAction(), String.valueOf(ReportAction.HOST_DETECT.getValue()))) {
            List<EventExtension> extension = object.getExtension();
            // A host-detect event with no extension returns true and is dropped, not examined.
            if (extension == null || extension.isEmpty()) {
                return true;
            }
            EventExtension hostExtension = extension.get(0);
            if (hostExtension == null) {
                return true;
            }
            // A null netConnect is treated like false here. Disconnected events return false from
            // this rule; NetConnectFailRule, which runs earlier in the chain, drops only an
            // explicit false.
            boolean isConnected = hostExtension.getNetConnect() != null && hostExtension.getNetConnect();
            if (Boolean.TRUE.equals(isConnected)) {
                // This local shadows the configured field. It is the event's own URL, and
                // createDetectTask uses it only when no override host is configured.
                String detectHost = hostExtension.getUrl();
                // A null code becomes 0. createDetectTask uses this port only in its log lines;
                // the port sent in the request comes from the parsed URL.
                int detectPort = hostExtension.getCode() == null ? 0 : hostExtension.getCode();
                TaggedLogger.logVerbose(TAG, StringDecoder.decode("c  cesOe  DptDxnRtetehvtmeNanooA pniI"));

                // 1. 首先检查频率是否达到阈值
                if (!checkEventRate()) {
                    return false;
                }

                // 2. 检查时间间隔限制
                if (checkInterval()) {
                    return false;
                }

                // When an id is returned it is written onto the extension. The event itself is
                // still kept, because this path falls through to return false.
                String detectId = createDetectTask(detectHost, detectPort);
                if (!TextUtils.isEmpty(detectId)) {
                    hostExtension.setDetectTaskId(detectId);
                }
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Applies the same steps as the ReportEvent overload to a map whose extension is a JSONArray
     * of objects. Any exception is logged and the event is kept.
     */
    @Override
    public boolean filter(Map<String, Object> object) {
        try {
            if (!enabled) {
                return false;
            } else if (Objects.equals(object.get(StringDecoder.decode("atocni")), String.valueOf(ReportAction.HOST_DETECT.getValue()))) {
                Object extension = object.get(StringDecoder.decode("enxeiston"));
                // A missing or non-array extension returns true and drops the event.
                if (!(extension instanceof JSONArray)) {
                    return true;
                }
                JSONObject hostExtension = JsonUtils.getJSONObjectAt((JSONArray) extension, 0);
                if (hostExtension == null) {
                    return true;
                }
                // Only an exact Boolean TRUE passes. A missing key or a string value takes the
                // else branch, and the event is kept.
                if (Boolean.TRUE.equals(hostExtension.opt(StringDecoder.decode("nenont_tcce")))) {
                    String detectHost = hostExtension.optString(StringDecoder.decode("treatg"));
                    // optInt returns 0 when the key is missing or not numeric.
                    int detectPort = hostExtension.optInt(StringDecoder.decode("coed"));
                    TaggedLogger.logVerbose(TAG, StringDecoder.decode("c pitHe stoetenemxocanhAne  tpVv "));

                    // 1. 首先检查频率是否达到阈值
                    if (!checkEventRate()) {
                        return false;
                    }

                    // 2. 检查时间间隔限制
                    if (checkInterval()) {
                        return false;
                    }

                    String detectId = createDetectTask(detectHost, detectPort);
                    if (!TextUtils.isEmpty(detectId)) {
                        // put changes the JSON object inside the map's array, so the task id
                        // travels with the map.
                        hostExtension.put(StringDecoder.decode("daeis_tt_tekcd"), detectId);
                    }
                } else {
                    return false;
                }
            }
        } catch (Throwable throwable) {
            TaggedLogger.logError(TAG, StringDecoder.decode("fore lptrr oaMe:Frrmi") + throwable.getMessage(), throwable);
        }
        return false;
    }

    /**
     * All six values are read from AbTestManager under one shared group key, with the report host
     * as the second argument. A null host leaves every field at its default.
     */
    private void loadConfig() {
        String DEFAULT_APPKEY = AbTestManager.getInstance().getReportHost();
        if (DEFAULT_APPKEY != null) {
            enabled = AbTestManager.getInstance().getBooleanValue(StringDecoder.decode("herrporti__tmttpe_teicxngsigea"), DEFAULT_APPKEY, StringDecoder.decode("opne"));
            windowSeconds = AbTestManager.getInstance().getIntValue(StringDecoder.decode("herrporti__tmttpe_teicxngsigea"), DEFAULT_APPKEY, StringDecoder.decode("teelshtromih_d"));
            maxEventsPerWindow = AbTestManager.getInstance().getIntValue(StringDecoder.decode("herrporti__tmttpe_teicxngsigea"), DEFAULT_APPKEY, StringDecoder.decode("cruhtndlo_setoh"));
            minIntervalSeconds = AbTestManager.getInstance().getIntValue(StringDecoder.decode("herrporti__tmttpe_teicxngsigea"), DEFAULT_APPKEY, StringDecoder.decode("ineevtlr"));
            sampleRatePercent = AbTestManager.getInstance().getIntValue(StringDecoder.decode("herrporti__tmttpe_teicxngsigea"), DEFAULT_APPKEY, StringDecoder.decode("ttbcry_tpaaueilroborie"));
            detectHost = AbTestManager.getInstance().getStringValue(StringDecoder.decode("herrporti__tmttpe_teicxngsigea"), DEFAULT_APPKEY, StringDecoder.decode("hots"));

            // 配置合法校验
            if (enabled && (
                    windowSeconds < 30 ||
                            maxEventsPerWindow < 1 ||
                            minIntervalSeconds < 10 ||
                            sampleRatePercent < 0 ||
                            sampleRatePercent > 100
            )) {
                // The check runs only when the feature is enabled. Any out-of-range value resets
                // all five tunables together, which leaves enabled true with sampling at 0 and no
                // override host. For example, a windowSeconds of 20 also discards a valid
                // minIntervalSeconds of 120.
                TaggedLogger.logDebug(TAG, StringDecoder.decode("aot l  tnnnste gdag,i csoil iei ,fcdiinso muupufrbaveef"));
                windowSeconds = 60;
                maxEventsPerWindow = 100;
                minIntervalSeconds = 60;
                sampleRatePercent = 0;
                detectHost = null;
            }

        }
        // Logs the values in effect after validation, including defaults that were restored.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("soeloupC gnRtei:nfe "));
        builder.append(enabled).append(StringDecoder.decode(",r etoTi:d ehsmlh"));
        BuilderAppender.appendValue(builder, windowSeconds, ",h:T eolstnroc hud");
        BuilderAppender.appendValue(builder, maxEventsPerWindow, ",aenitv :r l");
        BuilderAppender.appendValue(builder, minIntervalSeconds, ",oa uirr:eyPtbrati eboclt");
        BuilderAppender.appendValue(builder, sampleRatePercent, ",tdsue : aoHftl");
        Logger.info(builder.append(detectHost).toString());
    }

    // 发起网络探测
    private String createDetectTask(String host, int port) {
        // The id is generated before any other work, but null is returned instead if URL parsing
        // or the request throws.
        String detectId = CommonUtils.randomCompactUuid();
        try {
            URL url = buildDetectUrl();
            if (url == null) {
                // new URL throws on a null or malformed event host, and the catch below turns that
                // into a null result.
                url = new URL(host);
            }
            String netCallHost = url.getHost();
            int netCallPort = url.getPort();
            // getPort returns -1 when the URL names no port. The port then defaults to 443 when
            // the protocol equals the compared scheme constant, and to 80 otherwise; an explicit
            // port such as 8080 is kept.
            if (netCallPort <= 0) {
                if (Objects.equals(url.getProtocol(), StringDecoder.decode("hptst"))) {
                    netCallPort = 443;
                } else {
                    netCallPort = 80;
                }
            }
            // Sampled calls send the host-only task type without a port. All other calls send the
            // host-and-port type with the port as a string.
            if (shouldSample()) {
                Map<String, Object> params = new HashMap<>();
                params.put(StringDecoder.decode("task_id"), detectId);
                params.put(StringDecoder.decode("teakytsp_"), DetectTaskType.HOST.getValue());
                params.put(StringDecoder.decode("hotmasen"), netCallHost);
                BizRequestHelper.request(params);
                TaggedLogger.logVerbose(TAG, StringDecoder.decode("dr<Ul AR>ogsEdeCirTaiECefr tdATeTOeoim:Rg") + port + StringDecoder.decode(" :d a_ktis") + detectId);
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put(StringDecoder.decode("task_id"), detectId);
                params.put(StringDecoder.decode("teakytsp_"), DetectTaskType.HOST_AND_PORT.getValue());
                params.put(StringDecoder.decode("hotmasen"), netCallHost);
                params.put(StringDecoder.decode("potr"), Integer.toString(netCallPort));
                BizRequestHelper.request(params);
                TaggedLogger.logVerbose(TAG, StringDecoder.decode("dr< oimTCgsa t>:eirLeTdETfrgdeoAENeli") + port + StringDecoder.decode(" :d a_ktis") + detectId
                        + StringDecoder.decode(",mtohsa :n e") + netCallHost + StringDecoder.decode(", o:tp r") + netCallPort);
            }
            return detectId;
        } catch (Throwable e) {
            TaggedLogger.logError(TAG, StringDecoder.decode("frt:r rerlioe ") + e.getMessage(), e);
            return null;
        }
    }

}
