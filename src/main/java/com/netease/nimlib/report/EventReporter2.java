/*
 * Tracks one pending event record across two steps and sends it as JSON over IPC at each step.
 * sendCreateEvent builds an EventRecord2 with the current account, the session trace id, a
 * creation time and the default scene, then sends it. completeEventWithMessage later stamps a
 * completion time, sends the same record again and drops it. The pending record is the only shared
 * state. Completing before any create, or after the record was dropped, returns false because the
 * field is null.
 */
package com.netease.nimlib.report;

import StringDecoder.StringDecoder;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.ipc.IpcDispatcher;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.report.constant.ReportScene;
import com.netease.nimlib.report.model.EventRecord2;
import com.netease.nimlib.report.time.ReportTimeUtil;

import org.json.JSONObject;

/**
 * 事件上报器
 */
public class EventReporter2 {

    /**
     * Returns the one instance created when InstanceHolder is loaded, so every caller shares the
     * same pendingEvent.
     */
    public static EventReporter2 getInstance() {
        return EventReporter2.InstanceHolder.getInstance();
    }

    /**
     * 事件记录
     */
    private EventRecord2 pendingEvent;

    /**
     * 构造事件并等待发送
     *
     * @return true 事件正常构造
     */
    public boolean sendCreateEvent() {
        try {
            // Overwrites any record still pending from an earlier create, so only the latest
            // create can be completed.
            pendingEvent = new EventRecord2();
            //记录NTP时间
            pendingEvent.setNtpTime(false);
            pendingEvent.setUserId(SdkContext.getAccount());
            pendingEvent.setTraceId(SessionManager.getInstance().getTraceId());
            // The creation time uses the non-NTP clock, matching the false flag set above.
            // Completion reads that flag back, so both timestamps come from the same clock.
            pendingEvent.setCreateTime(ReportTimeUtil.currentTime(false));
            pendingEvent.setScene(ReportScene.DEFAULT);
            Logger.info(StringDecoder.decode("PEarvosn c uttelcrE et1ys5nTentMnadaS=kamheg rv") + pendingEvent.toMap());
            //转化为json并发送
            IpcDispatcher.sendJson(toJson(pendingEvent));
            // Returns true once the JSON has been handed to IpcDispatcher. Any throwable is logged
            // and leads to false, but pendingEvent may already hold the new record by then.
            return true;
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("PEayaSncrtvhsnnegeuM"), StringDecoder.decode(" a5ttnpT1nEecckotrsxEiaevt r"), e);
        }
        return false;
    }

    /**
     * Returns false when nothing is pending. Otherwise it logs result and code and delegates, so
     * code is only logged and never stored in the record.
     */
    public boolean completeEvent(boolean result, int code) {
        if (pendingEvent == null) {
            return false;
        }
        Logger.info(StringDecoder.decode("PEapeS=cgr5eSaT1sv vcnst MkstEursn eie ctyhnacuosn") + result + StringDecoder.decode(",  o ec=d") + code);
        return completeEventWithMessage(result, StringDecoder.decode(""));
    }

    /**
     * Needs a record left by an earlier sendCreateEvent and returns false when none is pending.
     */
    public boolean completeEventWithMessage(boolean result, String appendix) {
        if (pendingEvent == null) {
            return false;
        }
        //本阶段不上报，失败不需要再发送
        if (!result) {
            // On failure the record is discarded without a second send, so any later completion
            // call also returns false.
            Logger.info(StringDecoder.decode("PEaperyaonrvrkrc vuMaotcse1nte5g,rsnSnTe thE") + appendix);
            pendingEvent = null;
            return false;
        }
        Logger.info(StringDecoder.decode("PEapeS=cgr5eSaT1sv vcnst MkstEursn eie ctyhnacuosn") + result + StringDecoder.decode(",p is=oirt ednc ") + appendix);
        //构造事件并等待发送
        try {
            //记录NTP时间
            pendingEvent.setCompleteTime(ReportTimeUtil.currentTime(pendingEvent.isNtpTime()));
            Logger.info(StringDecoder.decode("PEapedhtsEoSaT5 no1sgk Mc=etcayrnnnl t veevmru") + pendingEvent.toMap());
            //转化为json并发送
            IpcDispatcher.sendJson(toJson(pendingEvent));
            //不再持有该对象
            pendingEvent = null;
            // The record is cleared only after the send succeeds. If sending throws, it stays
            // pending and completion can be called again.
            return true;
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("PEayaSncrtvhsnnegeuM"), StringDecoder.decode(" c1ir5okxotsntEatcev pTpeEn"), e);
        }
        return false;
    }

    /**
     * 将上报Map组装成json
     *
     * @return json字符串
     */
    private String toJson(final EventRecord2 eventRecord) {
        // Builds an outer object from the event key and priority, and nests the user id, trace id,
        // action and both timestamps in a second object. On any throwable it logs and returns null
        // instead of a string.
        try {
            JSONObject event = new JSONObject();
            event.put(StringDecoder.decode("evneKeyt"), eventRecord.getEventKey());
            event.put(StringDecoder.decode("protiiyr"), eventRecord.getPriority());
            JSONObject evnets = new JSONObject();
            evnets.put(StringDecoder.decode("user_id"), eventRecord.getUserId());
            evnets.put(StringDecoder.decode("trci_ade"), eventRecord.getTraceId());
            evnets.put(StringDecoder.decode("atocni"), eventRecord.getAction());
            evnets.put(StringDecoder.decode("sintecemyb_n_ig"), eventRecord.getCreateTime());
            evnets.put(StringDecoder.decode("s__ymiecdnnte"), eventRecord.getCompleteTime());
            event.put(StringDecoder.decode("enetv"), evnets);
            // The full JSON string is logged before it is returned.
            String data = event.toString();
            Logger.info(StringDecoder.decode("PEaEnyat cethnnSronevvesgs=egJuMt  n") + data);
            return data;
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("PEayaSncrtvhsnnegeuM"), StringDecoder.decode(" tceoinpetsgxnvEJEno te"), e);
        }
        return null;
    }

    /**
     * 延迟加载单例持有
     */
    public static class InstanceHolder {
        private static final EventReporter2 instance = new EventReporter2();

        public static EventReporter2 getInstance() {
            return instance;
        }
    }
}
