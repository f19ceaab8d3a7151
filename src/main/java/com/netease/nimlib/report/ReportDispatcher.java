/*
 * Maps typed report calls onto six abstract dispatch methods that a subclass implements. Each
 * public helper picks a ReportSource for its kind of event and derives a key where one is needed.
 * The key comes either from an LbsAddress's toString or from a packet's command id turned into a
 * string. The helper then forwards the event, extension and state unchanged. Overloads of
 * reportLbsResult and reportExtension are chosen by the static type of the extension argument, so
 * the same call shape can land in different sources.
 */
package com.netease.nimlib.report;

import StringDecoder.StringDecoder;

import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.push.packet.PacketHeader;
import com.netease.nimlib.report.constant.ReportEvent2;
import com.netease.nimlib.report.constant.ReportSource;
import com.netease.nimlib.report.constant.ReportState;
import com.netease.nimlib.apm.model.BaseEventExtension;
import com.netease.nimlib.report.extension.CustomExtension;
import com.netease.nimlib.report.extension.ErrorExtension;
import com.netease.nimlib.report.extension.EventExtension;
import com.netease.nimlib.report.extension.GroupExtension;
import com.netease.nimlib.report.extension.HandlerExtension;
import com.netease.nimlib.report.extension.MetricExtension;
import com.netease.nimlib.report.extension.ReportExtension;
import com.netease.nimlib.report.extension.StatusExtension;

public abstract class ReportDispatcher {
    public abstract void dispatchWithDataAndStatus(ReportSource reportSource, ReportEvent2 reportEvent2, EventExtension eventExtension, ReportState reportState);

    public abstract void dispatchWithKey(ReportSource reportSource, String str, ReportEvent2 reportEvent2);

    public abstract void dispatchWithKeyAndData(ReportSource reportSource, String str, ReportEvent2 reportEvent2, EventExtension eventExtension);

    public abstract void dispatchWithKeyAndStatus(ReportSource reportSource, String str, EventExtension eventExtension, ReportState reportState);

    public abstract void dispatchWithStatus(ReportSource reportSource, EventExtension eventExtension, ReportState reportState);

    public abstract void dispatchWithTwoKeys(ReportSource reportSource, String str, String str2, EventExtension eventExtension, ReportState reportState);

    /**
     * A null lbsAddress throws NullPointerException from toString before anything is dispatched,
     * and the same holds for every helper here that takes an LbsAddress.
     */
    public void reportLbsStatus(LbsAddress lbsAddress, ReportEvent2 event) {
        dispatchWithKey(ReportSource.NetDetectAction, lbsAddress.toString(), event);
    }

    public void reportLbsEvent(LbsAddress lbsAddress, ReportEvent2 event, HandlerExtension handler) {
        dispatchWithKeyAndData(ReportSource.ExtensionAction, lbsAddress.toString(), event, handler);
    }

    /**
     * Overload resolution uses the static type: a HandlerExtension result is filed under
     * ExtensionAction, while the ReportExtension overload below files under NetDetectAction.
     */
    public void reportLbsResult(LbsAddress lbsAddress, HandlerExtension result, ReportState status) {
        dispatchWithKeyAndStatus(ReportSource.ExtensionAction, lbsAddress.toString(), result, status);
    }

    public void reportLbsResult(LbsAddress lbsAddress, ReportExtension extension, ReportState status) {
        dispatchWithKeyAndStatus(ReportSource.NetDetectAction, lbsAddress.toString(), extension, status);
    }

    public void reportLbsTrace(ReportExtension extension) {
        // Trace reports carry no key and are always filed with the DEFAULT event and the FAILURE
        // state.
        dispatchWithDataAndStatus(ReportSource.NetDetectAction, ReportEvent2.DEFAULT, extension, ReportState.FAILURE);
    }

    public void reportEvent(String key, ReportEvent2 event) {
        dispatchWithKey(ReportSource.HostDetectAction, key, event);
    }

    public void reportTag(String key, String filter, StatusExtension result, ReportState status) {
        dispatchWithTwoKeys(ReportSource.HostDetectAction, key, filter, result, status);
    }

    public void reportPacket(PacketHeader packet, EventExtension event, ReportState status) {
        // The command id is cast to int and turned into a string by concatenation, and that string
        // is the dispatch key.
        dispatchWithKeyAndStatus(ReportSource.PacketAction, (int) packet.getCommandId() + StringDecoder.decode(""), event, status);
    }

    public void dispatchByPacket(PacketHeader packet, ReportEvent2 event) {
        dispatchWithKey(ReportSource.PacketAction, (int) packet.getCommandId() + StringDecoder.decode(""), event);
    }

    /**
     * This overload covers a plain EventExtension under PacketAction. Arguments statically typed
     * as GroupExtension, CustomExtension, ErrorExtension or MetricExtension select their own
     * overloads and sources instead.
     */
    public void reportExtension(EventExtension event, ReportState status) {
        dispatchWithStatus(ReportSource.PacketAction, event, status);
    }

    public void reportExtension(GroupExtension event, ReportState status) {
        dispatchWithStatus(ReportSource.GroupAction, event, status);
    }

    public void reportExtension(CustomExtension event, ReportState status) {
        dispatchWithStatus(ReportSource.CustomAction, event, status);
    }

    public void reportExtension(ErrorExtension event, ReportState status) {
        dispatchWithStatus(ReportSource.ErrorAction, event, status);
    }

    public void reportExtension(MetricExtension event, ReportState status) {
        dispatchWithStatus(ReportSource.MetricAction, event, status);
    }
}
