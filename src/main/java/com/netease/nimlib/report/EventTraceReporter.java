/*
 * Records trace events for report sources and hands finished ones to EventReporter. It also turns
 * trace JSON into flat maps that it queues on ApmEventHelper. A start call builds a ReportEvent
 * with start time, user id, source and session trace id, and parks it in activeTraces under a key
 * made from the source code and action. A later finish call with the same source and action
 * removes that event, adds state, detail, stop time and extension, then reports it. A one-shot
 * path builds and reports an event in a single call with no pending entry. Every public method
 * except the thin delegating overloads catches Throwable and logs it, so callers never see an
 * exception.
 */
package com.netease.nimlib.report;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.EventReporter;
import com.netease.nimlib.apm.event.ApmEventHelper;
import com.netease.nimlib.apm.model.NetType;
import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.network.NetworkState;
import com.netease.nimlib.report.constant.ReportEvent2;
import com.netease.nimlib.report.constant.ReportSource;
import com.netease.nimlib.report.constant.ReportState;
import com.netease.nimlib.report.extension.EventExtension;
import com.netease.nimlib.report.filter.EventFilterChain;
import com.netease.nimlib.report.model.ReportEvent;
import com.netease.nimlib.report.time.ReportTimeUtil;
import com.netease.nimlib.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Event Trace 上报
 */
public class EventTraceReporter extends ReportDispatcher {
    
    /**
     * Pending trace events keyed by source code, a separator and the action. A second start with
     * the same key replaces the earlier event, and a finish removes the entry whether or not it
     * ends up reported.
     */
    private final Map<String, ReportEvent> activeTraces = new HashMap<>();

    /**
     * Holder class: the single instance is created when the holder is first initialized, which the
     * JVM does once.
     */
    public static class InstanceHolder {
        private final static EventTraceReporter instance = new EventTraceReporter();

        public static EventTraceReporter getInstance() {
            return InstanceHolder.instance;
        }
    }

    public static EventTraceReporter getInstance() {
        return InstanceHolder.getInstance();
    }
    
    /**
     * 开始一个 trace 事件
     * @param source 请求来源
     * @param action 执行的操作
     * @param event 事件
     */
    @Override
    public void dispatchWithKey(ReportSource source, String action, ReportEvent2 event) {
        // Starting without extension data is the same as the four-argument form with null data.
        dispatchWithKeyAndData(source, action, event, null);
    }
    
    /**
     * 开始一个 trace 事件
     * @param source 请求来源
     * @param action 执行的操作
     * @param event 事件
     * @param data 扩展数据
     */
    @Override
    public void dispatchWithKeyAndData(ReportSource source, String action, ReportEvent2 event, EventExtension data) {
        try {
            // Without a source and a non-empty action no key can be built, so the call is ignored.
            if (source == null || TextUtils.isEmpty(action)) {
                return;
            }
            ReportEvent model = new ReportEvent();
            // The NTP choice is stored on the event so the finishing call reads the same clock
            // through isNtpTime(). Otherwise start and stop times could come from different
            // clocks.
            boolean isNtpAvailable = ReportTimeUtil.isNtpAvailable();
            model.setNtpTime(isNtpAvailable);
            model.setStartTime(ReportTimeUtil.getTimestamp(isNtpAvailable));
            model.setUserId(SdkContext.getUserId());
            model.setSource(source);
            model.setTraceId(SessionManager.getInstance().getTraceId());
            model.setEvent(event);
            // The extension list exists only when data was given; the finish path creates it if it
            // is still null.
            if (data != null) {
                List<EventExtension> list = new ArrayList<>();
                list.add(data);
                model.setExtension(list);
            }
            Logger.info(StringDecoder.decode("UiMscmInatn=ogroctr enk eTlnEx eedrEavpte Eattva") + model.toMap());
            // This key must match the one built in dispatchWithTwoKeys exactly, or the finish call
            // finds nothing and the trace is never reported.
            String key = source.getCode() + StringDecoder.decode("_") + action;
            activeTraces.put(key, model);
        } catch (Throwable th) {
            TaggedLogger.logError(StringDecoder.decode("UiMEEgtnpanItveconreexa"), StringDecoder.decode(" a orEsEpTctekntvracnitetx"), th);
        }
    }
    
    /**
     * 结束一个 trace 事件
     * @param source 请求来源
     * @param extension 扩展数据
     * @param state 事件结束状态
     */
    @Override
    public void dispatchWithStatus(ReportSource source, EventExtension extension, ReportState state) {
        // Finishing by source alone has no pending start to look up, so it goes to the one-shot
        // path with ReportEvent2.DEFAULT as the event.
        dispatchWithDataAndStatus(source, ReportEvent2.DEFAULT, extension, state);
    }
    
    /**
     * 结束一个 trace 事件
     * @param source 请求来源
     * @param action 执行的操作
     * @param state 事件结束状态
     */
    @Override
    public void dispatchWithKeyAndStatus(ReportSource source, String action, EventExtension extension, ReportState state) {
        // Same as dispatchWithTwoKeys with a fixed detail string.
        dispatchWithTwoKeys(source, action, StringDecoder.decode(""), extension, state);
    }
    
    /**
     * 结束一个 trace 事件
     * @param source 请求来源
     * @param action 执行的操作
     * @param detail 备注，一般在失败时记录错误信息
     * @param state 事件结束状态
     */
    @Override
    public void dispatchWithTwoKeys(ReportSource source, String action, String detail, EventExtension extension, ReportState state) {
        try {
            // A null state is rejected because the finish path reads state.getCode().
            if (source == null || TextUtils.isEmpty(action) || state == null) {
                return;
            }
            Logger.info(StringDecoder.decode("UiMsktEEgr IvrEetac ntteenpotteevna c=aTsxna po") + state);
            // ABORT discards the pending trace without reporting it, so a later finish for the
            // same key finds nothing.
            if (state == ReportState.ABORT) {
                String key = source.getCode() + StringDecoder.decode("_") + action;
                activeTraces.remove(key);
                return;
            }
            String key = source.getCode() + StringDecoder.decode("_") + action;
            ReportEvent model = activeTraces.remove(key);
            // Nothing is reported when there was no matching start or the entry was already
            // finished or aborted.
            if (model == null) {
                return;
            }
            if (model.getAction() == null) {
                model.setSource(source);
            }
            model.setDetail(detail);
            model.setState(state.getCode());
            // The stop time uses the clock chosen at start, which is stored on the event.
            model.setStopTime(ReportTimeUtil.getTimestamp(model.isNtpTime()));
            // The extension from the finish call is appended after the one given at start, if any.
            if (extension != null) {
                List<EventExtension> list = model.getExtension();
                if (list == null) {
                    list = new ArrayList<>();
                    model.setExtension(list);
                }
                list.add(extension);
            }
            EventReporter.report(model.getEventKey(), model);
        } catch (Throwable th) {
            TaggedLogger.logError(StringDecoder.decode("UiMEEgtnpanItveconreexa"), StringDecoder.decode(" cEnkconovietxaptpsr tTeE"), th);
        }
    }
    
    /**
     * 针对不需要补充数据一次保存
     * @param source 请求来源
     * @param data 事件
     * @param state 事件结束状态
     */
    @Override
    public void dispatchWithDataAndStatus(ReportSource source, ReportEvent2 data, EventExtension extension, ReportState state) {
        // These checks sit outside the try block; both only compare against null, so they cannot
        // throw.
        if (source == null || state == null) {
            return;
        }
        try {
            Logger.info(StringDecoder.decode("UiMra  onoveparnIv E=ecseeecrtErxdETntgn ttakctae") + state);
            // ABORT reports nothing here, and on this path there is no pending entry to discard.
            if (state == ReportState.ABORT) {
                return;
            }
            ReportEvent model = new ReportEvent();
            boolean isNtpAvailable = ReportTimeUtil.isNtpAvailable();
            model.setNtpTime(isNtpAvailable);
            // One timestamp serves as both start and stop time. For example, a timestamp of 5000
            // gives start 5000 and stop 5000, so the event spans no time.
            long timestamp = ReportTimeUtil.getTimestamp(isNtpAvailable);
            model.setStartTime(timestamp);
            model.setUserId(SdkContext.getUserId());
            model.setSource(source);
            model.setTraceId(SessionManager.getInstance().getTraceId());
            model.setState(state.getCode());
            model.setStopTime(timestamp);
            model.setEvent(data);
            // Appends the extension to the event's extension list, creating the list when absent.
            if (extension != null) {
                List<EventExtension> list = model.getExtension();
                if (list == null) {
                    list = new ArrayList<>();
                    model.setExtension(list);
                }
                list.add(extension);
            }
            EventReporter.report(model.getEventKey(), model);
        } catch (Throwable th) {
            TaggedLogger.logError(StringDecoder.decode("UiMEEgtnpanItveconreexa"), StringDecoder.decode(" rtidnoaxcerveETtcEk proecn"), th);
        }
    }
    
    /**
     * 上报传入的 model
     * @param model 需要上报的 model
     */
    public void reportModel(ReportEvent model) {
        // Reports the model as given, with no timing, user or trace fields filled in. A null model
        // throws inside the try and is only logged.
        try {
            EventReporter.report(model.getEventKey(), model);
        } catch (Throwable th) {
            TaggedLogger.logError(StringDecoder.decode("UiMEEgtnpanItveconreexa"), StringDecoder.decode("ru oPEeEpecvehntviesnitecx"), th);
        }
    }
    
    /**
     * 上报 trace 事件
     * @param eventTrace trace 事件
     */
    public void reportTrace(JSONObject eventTrace) {
        // Copies selected fields of a trace JSON into a flat map and adds a current network
        // snapshot to each history entry. The map is dropped when EventFilterChain matches;
        // otherwise it is queued with ApmEventHelper, possibly delayed.
        if (eventTrace == null) {
            return;
        }
        try {
            // User id and trace id come from the current session at report time, not from the
            // JSON, and each is left out when null.
            String userId = SdkContext.getUserId();
            String traceId = SessionManager.getInstance().getTraceId();
            HashMap<String, Object> reportMap = new HashMap<>();
            if (userId != null) {
                reportMap.put(StringDecoder.decode("user_id"), userId);
            }
            if (traceId != null) {
                reportMap.put(StringDecoder.decode("trci_ade"), traceId);
            }
            // Missing keys fall back to the org.json opt defaults: an empty string for the action,
            // and 0 for the two long fields and the int field.
            String action = eventTrace.optString(StringDecoder.decode("atocni"));
            reportMap.put(StringDecoder.decode("atocni"), action);
            reportMap.put(StringDecoder.decode("smiea_tttr"), eventTrace.optLong(StringDecoder.decode("smiea_tttr")));
            reportMap.put(StringDecoder.decode("duaoirnt"), eventTrace.optLong(StringDecoder.decode("duaoirnt")));
            reportMap.put(StringDecoder.decode("staet"), eventTrace.optInt(StringDecoder.decode("staet")));
            if (eventTrace.has(StringDecoder.decode("pi_dosersc"))) {
                reportMap.put(StringDecoder.decode("pi_dosersc"), eventTrace.optString(StringDecoder.decode("pi_dosersc")));
            }
            // A missing value reads as -1 and is then left out of the map; 0 and above are copied.
            int interval = eventTrace.optInt(StringDecoder.decode("ene_criecixtespvo"), -1);
            if (interval >= 0) {
                reportMap.put(StringDecoder.decode("ene_criecixtespvo"), interval);
            }

            // 以下动作延迟 10s 上报
            long delay = 0;
            // The action is compared as text with String.valueOf of each source code. For example,
            // an action equal to String.valueOf(ReportSource.ProbeAction.getCode()) gets a 10000
            // ms delay whatever the interval. The host-detect action is delayed only when interval
            // exceeds ReportEvent2.DEFAULT's code.
            if (Objects.equals(action, String.valueOf(ReportSource.NetDetectAction.getCode()))
                    || Objects.equals(action, String.valueOf(ReportSource.ProbeAction.getCode()))
                    || (Objects.equals(action, String.valueOf(ReportSource.HostDetectAction.getCode()))
                            && interval > ReportEvent2.DEFAULT.getCode())) {
                delay = 10000;
            }
            
            // 网络信息
            JSONArray historyArray = null;
            JSONArray originHistoryArray = eventTrace.optJSONArray(StringDecoder.decode("enxeiston"));
            // Network type and connection state are read once, at report time, and written into
            // every history object. They therefore describe the network now rather than when each
            // entry was recorded. Array elements that are not JSON objects are skipped.
            if (originHistoryArray != null && originHistoryArray.length() > 0) {
                Context context = SdkContext.getContext();
                NetType netType = NetType.fromCode(NetworkUtils.getNetworkTypeCode(context));
                Boolean isAvailable = NetworkState.isConnected(context);
                historyArray = new JSONArray();
                for (int i = 0; i < originHistoryArray.length(); i++) {
                    JSONObject history = originHistoryArray.optJSONObject(i);
                    if (history != null) {
                        if (netType != null) {
                            // put writes into the object held by the input array, so the caller's
                            // JSON changes too. A JSONException here aborts the whole report and
                            // is logged.
                            history.put(StringDecoder.decode("ne_pytet"), netType.getValue());
                        }
                        history.put(StringDecoder.decode("nenont_tcce"), isAvailable);
                        historyArray.put(history);
                    }
                }
            }

            // An empty result is left out, so the map carries no history when no usable history
            // objects were found.
            if (historyArray != null && historyArray.length() > 0) {
                reportMap.put(StringDecoder.decode("enxeiston"), historyArray);
            }

            String eventKey = StringDecoder.decode("enosctpxie");
            // A filter match drops the event: it is logged but never queued.
            if (EventFilterChain.getInstance().matchAction(eventKey, reportMap)) {
                Logger.info(StringDecoder.decode("fenKc,ioe=o=cve ee sr e E pvpttaemnlxd ni ryertt") + reportMap);
                return;
            }
            Logger.info(StringDecoder.decode("rvn e et=t ScgEipaeeirvmn") + reportMap);

            // delay is either 0 or 10000 ms, from the action check above.
            ApmEventHelper.getInstance().enqueue(eventKey, reportMap, delay);
        } catch (Throwable th) {
            TaggedLogger.logError(StringDecoder.decode("UiMEEgtnpanItveconreexa"), StringDecoder.decode("ru oPEeEpecvehntviesnitecx"), th);
        }
    }
    
}
