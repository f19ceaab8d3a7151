/*
 * Drops host, network and task detection events whose extensions record a lost connection, keeping
 * them from being reported. Both overloads check the action first, then scan the extensions and
 * return true at the first one whose connect flag is exactly false. A null or missing flag does
 * not count as lost.
 */
package com.netease.nimlib.report.detect;

import StringDecoder.StringDecoder;

import com.netease.nimlib.report.constant.ReportAction;
import com.netease.nimlib.report.extension.EventExtension;
import com.netease.nimlib.report.filter.rule.api.EventFilter;
import com.netease.nimlib.report.model.ReportEvent;

import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

// 网络断开时不上报
public class NetConnectFailRule implements EventFilter {

    @Override
    public boolean filter(ReportEvent report) {
        if (Objects.equals(report.getAction(), String.valueOf(ReportAction.HOST_DETECT.getValue()))
                || Objects.equals(report.getAction(), String.valueOf(ReportAction.NET_DETECT.getValue()))
                || Objects.equals(report.getAction(), String.valueOf(ReportAction.TASK_DETECT.getValue()))) {
            for (Object object : report.getExtension()) {
                EventExtension extension = (EventExtension) object;
                // Boolean.FALSE.equals treats null as not disconnected, so only an explicit false
                // drops the event.
                if (Boolean.FALSE.equals(extension.getNetConnect())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean filter(Map<String, Object> object) {
        try {
            if (Objects.equals(object.get(StringDecoder.decode("atocni")), String.valueOf(ReportAction.HOST_DETECT.getValue()))
                    || Objects.equals(object.get(StringDecoder.decode("atocni")), String.valueOf(ReportAction.NET_DETECT.getValue()))
                    || Objects.equals(object.get(StringDecoder.decode("atocni")), String.valueOf(ReportAction.TASK_DETECT.getValue()))) {
                Object extension = object.get(StringDecoder.decode("enxeiston"));
                // A missing or non-array extension keeps the event, unlike DetectTaskRule, which
                // drops host-detect maps in that case.
                if (!(extension instanceof JSONArray)) {
                    return false;
                }
                JSONArray array = (JSONArray) extension;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject arrayObject = array.optJSONObject(i);
                    if (Boolean.FALSE.equals(arrayObject.opt(StringDecoder.decode("nenont_tcce")))) {
                        return true;
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any failure while reading the map is printed, and the event is kept.
            throwable.printStackTrace();
        }
        return false;
    }
}
