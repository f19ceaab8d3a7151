/*
 * Decides which network-type-change events are stored. A ReportEvent is kept only when it has
 * exactly two extensions, tagged BEFORE and then AFTER. The pair must also agree on connect state
 * and network type, or else the AFTER description must equal a fixed string. Kept pairs get both
 * extensions marked with whether the access network differs. Every other network-type-change event
 * is dropped, and the map overload drops all of them.
 */
package com.netease.nimlib.report.detect;

import StringDecoder.StringDecoder;

import com.netease.nimlib.report.constant.DetectPhase;
import com.netease.nimlib.report.constant.ReportAction;
import com.netease.nimlib.report.extension.EventExtension;
import com.netease.nimlib.report.filter.rule.api.EventFilter;
import com.netease.nimlib.report.model.ReportEvent;

import java.util.List;
import java.util.Map;
import java.util.Objects;

// 切换网络类型事件过滤
public class NetTypeChangeRule implements EventFilter {

    @Override
    public boolean filter(ReportEvent report) {
        if (Objects.equals(report.getAction(), String.valueOf(ReportAction.NET_TYPE_CHANGE.getValue()))) {
            List<EventExtension> extension = report.getExtension();
            if (extension != null && extension.size() == 2) {
                EventExtension beforeEvent = extension.get(0);
                EventExtension afterEvent = extension.get(1);
                if (beforeEvent != null && beforeEvent.getPhase() == DetectPhase.BEFORE.getValue() &&
                        afterEvent != null && afterEvent.getPhase() == DetectPhase.AFTER.getValue()) {
                    // For example, a pair connected on one network type before and another after
                    // differs in type, so it returns true unless the AFTER description matches.
                    if (!Objects.equals(afterEvent.getDescription(), StringDecoder.decode("Hteke-eato rvialade efcdrubsniilr"))
                            && (!Objects.equals(beforeEvent.getNetConnect(), afterEvent.getNetConnect())
                            || !Objects.equals(beforeEvent.getNetType(), afterEvent.getNetType()))) {//前后网络状态不同不入库
                        return true;
                    } else {
                        // Both extensions get the same flag, so either one alone tells whether the
                        // access network changed.
                        if (!Objects.equals(beforeEvent.getAccessNetwork(), afterEvent.getAccessNetwork())) {
                            beforeEvent.setAccessNetworkChanged(true);
                            afterEvent.setAccessNetworkChanged(true);
                            return false;//1.网络状态相同，接入网络不同 入库
                        } else {
                            beforeEvent.setAccessNetworkChanged(false);
                            afterEvent.setAccessNetworkChanged(false);
                            return false;//2.接入网络相同 入库
                        }
                    }
                }
            }
            // Reached for a wrong extension count, a null extension or a phase pair out of order.
            return true;
        }
        return false;
    }

    @Override
    public boolean filter(Map<String, Object> object) {
        // Map events of this action are always dropped, since the map carries no pair to compare.
        if (Objects.equals(object.get(StringDecoder.decode("atocni")), String.valueOf(ReportAction.NET_TYPE_CHANGE.getValue()))) {
            return true;
        }
        return false;
    }

}
