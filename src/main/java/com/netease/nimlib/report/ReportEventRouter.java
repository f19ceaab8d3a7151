/*
 * Dispatches stored report events to the matching handler by their event key, and builds network
 * request events as flat maps for ApmEventHelper. routeEvent reads the key and payload from a JSON
 * wrapper. It sends trace payloads to EventTraceReporter, one other kind to
 * ReportSession.restoreEvent, and network payloads to reportNetworkEvent; unknown keys are
 * ignored. reportNetworkEvent adds the user id and a current network snapshot, drops the map when
 * EventFilterChain matches, and otherwise queues it with no delay.
 */
package com.netease.nimlib.report;

import StringDecoder.StringDecoder;

import android.content.Context;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.event.ApmEventHelper;
import com.netease.nimlib.apm.model.BaseEventExtension;
import com.netease.nimlib.apm.model.NetType;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.network.NetworkState;
import com.netease.nimlib.report.extension.EventExtensionItem;
import com.netease.nimlib.report.filter.EventFilterChain;
import com.netease.nimlib.util.NetworkUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportEventRouter {

    /**
     * Holder class: the single instance is created once, when the holder is first initialized.
     */
    public static class InstanceHolder {
        private final static ReportEventRouter instance = new ReportEventRouter();

        public static ReportEventRouter getInstance() {
            return InstanceHolder.instance;
        }
    }

    public static ReportEventRouter getInstance() {
        return InstanceHolder.getInstance();
    }
    
    /**
     * 上报网络事件
     * @param requestIdInfo requestIdInfo
     */
    public void reportNetworkEvent(JSONObject requestIdInfo) {
        // Null input means there is nothing to report.
        if (requestIdInfo == null) {
            return;
        }
        try {
            String userId = SdkContext.getUserId();
            HashMap<String, Object> reportMap = new HashMap<>();
            if (userId != null) {
                reportMap.put(StringDecoder.decode("user_id"), userId);
            }
            // Absent fields fall back to opt defaults: 0 for the two long fields and false for the
            // boolean.
            reportMap.put(StringDecoder.decode("smiea_tttr"), requestIdInfo.optLong(StringDecoder.decode("smiea_tttr")));
            reportMap.put(StringDecoder.decode("duaoirnt"), requestIdInfo.optLong(StringDecoder.decode("duaoirnt")));
            reportMap.put(StringDecoder.decode("succeed"), requestIdInfo.optBoolean(StringDecoder.decode("succeed")));
            // 网络信息
            Context context = SdkContext.getContext();
            // Network type and connection state describe the device at the time of this call. A
            // null network type is left out.
            NetType netType = NetType.fromCode(NetworkUtils.getNetworkTypeCode(context));
            Boolean isAvailable = NetworkState.isConnected(context);
            if (netType != null) {
                reportMap.put(StringDecoder.decode("ne_pytet"), netType.getValue());
            }
            reportMap.put(StringDecoder.decode("nenont_tcce"), isAvailable);
            
            JSONArray historyArray = requestIdInfo.optJSONArray(StringDecoder.decode("history"));
            // The history array is passed on as the same JSONArray object and is left out when
            // empty or missing.
            if (historyArray != null && historyArray.length() > 0) {
                reportMap.put(StringDecoder.decode("history"), historyArray);
            }

            String eventKey = StringDecoder.decode("nlrko_s_siced_sbmrd");
            // A filter match drops the event after logging it.
            if (EventFilterChain.getInstance().matchAction(eventKey, reportMap)) {
                Logger.info(StringDecoder.decode("fenKmss c  ko re b ee=_aond, tl=v_mEsiecdrrevpierttndryl_") + reportMap);
                return;
            }
            Logger.info(StringDecoder.decode("rbsr edi RnaLepeteveEcSsmnrot vigc=") + reportMap);

            // Queued with zero delay, unlike the delayed trace actions in
            // EventTraceReporter.reportTrace.
            ApmEventHelper.getInstance().enqueue(eventKey, reportMap, 0);
        } catch (Throwable tr) {
            TaggedLogger.logError(StringDecoder.decode("UeEitvreInecevR"), StringDecoder.decode("rbsreectxcottLeceniegviinRpvrensEE doS"), tr);
        }
    }
    
    /**
     * 上报扩展事件
     * @param extension 扩展事件
     */
    public void routeExtension(BaseEventExtension extension) {
        // Only EventExtensionItem instances are forwarded to ReportTracker2; any other type, or
        // null, is ignored.
        if (extension instanceof EventExtensionItem) {
            ReportTracker2.getInstance().sendExtension((EventExtensionItem) extension);
        }
    }

    public void routeEvent(JSONObject event) {
        if (event == null) {
            return;
        }
        // A missing key reads as an empty string and matches none of the branches below.
        String eventKey = event.optString(StringDecoder.decode("evneKeyt"));
        // This key literal is the same one EventTraceReporter.reportTrace queues under. A missing
        // payload arrives as null, which reportTrace ignores.
        if (StringDecoder.decode("enosctpxie").equals(eventKey)) {
            EventTraceReporter.getInstance().reportTrace(event.optJSONObject(StringDecoder.decode("enetv")));
        } else if (StringDecoder.decode("nsd_ms_cnkiy").equals(eventKey)) {
            ReportSession.getInstance().restoreEvent(event.optJSONObject(StringDecoder.decode("enetv")));
        } else if (StringDecoder.decode("nlrko_s_siced_sbmrd").equals(eventKey)) {
            reportNetworkEvent(event.optJSONObject(StringDecoder.decode("enetv")));
        }
    }
}
