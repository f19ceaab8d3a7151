/*
 * Tracks timed request events by string key in one shared map. startEvent builds a record with
 * start time, user id and state, storing it only under a new key. setDelay and completeEvent
 * update a stored record in place. stopEvent removes it, adds state, detail and stop time, and
 * passes it to EventReporter. Calls on a key not yet started, or already stopped, change nothing.
 */
package com.netease.nimlib.report;

import StringDecoder.StringDecoder;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.EventReporter;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.report.constant.EventCategory;
import com.netease.nimlib.report.model.EventRecord;
import com.netease.nimlib.report.time.ReportTimeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 管理请求事件的生命周期
 */
public class RequestEventTracker {
    
    private final Map<String, EventRecord> activeModels = new HashMap<>();
    
    public void startEvent(String eventKey, int attachedState) {
        try {
            EventRecord model = EventRecord.create();
            // The clock choice is saved on the record so stopEvent takes its stop time from the
            // same source.
            boolean isNtpAvailable = ReportTimeUtil.isNtpAvailable();
            model.setNtpTime(isNtpAvailable);
            model.setStartTime(ReportTimeUtil.getTimestamp(isNtpAvailable));
            model.setUserId(SdkContext.getUserId());
            model.setAction(String.valueOf(EventCategory.SECONDARY.getCode()));
            model.setType(attachedState);
            Logger.info(StringDecoder.decode("scEse rdottp v leoTnnttdUcruarkMeo=lavEeaer") + model.toMap());
            // On a duplicate key the first record and its start time are kept, and the new one is
            // dropped.
            if (!activeModels.containsKey(eventKey)) {
                activeModels.put(eventKey, model);
            }
        } catch (Throwable t) {
            TaggedLogger.logError(StringDecoder.decode("RUeeeneoncMralrvauopEgadst"), StringDecoder.decode("scEcaptoknnlxTervtEUieda tarpot"), t);
        }
    }
    
    public void setDelay(String eventKey, long sendTime) {
        EventRecord model = activeModels.get(eventKey);
        if (model != null) {
            // Delay is the given time minus the stored send time, e.g. 1500 - 1000 = 500.
            model.setDelay(sendTime - model.getSendTime());
        }
    }
    
    public void stopEvent(String eventKey, int attachedState, String detail) {
        try {
            Logger.info(StringDecoder.decode("skvtTatpdectoetnaaoU =rls p E") + attachedState);
            // Removing first means a repeated stop on the same key reports nothing.
            EventRecord model = activeModels.remove(eventKey);
            if (model != null) {
                Logger.info(StringDecoder.decode("skvetol  ypmoTEitdsrtma oenp oUceltpdan"));
                model.setState(attachedState);
                model.setDetail(detail);
                model.setStopTime(ReportTimeUtil.getTimestamp(model.isNtpTime()));
                EventReporter.report(StringDecoder.decode("nrsemuk_ecidossr_"), model);
            }
        } catch (Throwable t) {
            TaggedLogger.logError(StringDecoder.decode("RUeeeneoncMralrvauopEgadst"), StringDecoder.decode("skvepoEtlxTEippUtdo ecaatnonrc"), t);
        }
    }
    
    public void completeEvent(String eventKey, int attachedState, long endTime, long sendTime) {
        EventRecord model = activeModels.get(eventKey);
        // Only records whose duration is zero or less are updated.
        if (model != null && model.getDuration() <= 0) {
            model.setType(attachedState);
            model.setEndTime(endTime);
            // A negative sendTime leaves the delay unchanged.
            if (sendTime >= 0) {
                model.setDelay(sendTime);
            }
            // After this reset, setDelay records its whole sendTime argument as the delay.
            model.setSendTime(0);
        }
    }
    
    public static class InstanceHolder {
        private final static RequestEventTracker instance = new RequestEventTracker();
        
        public static RequestEventTracker getInstance() {
            return instance;
        }
    }
    
    /**
     * Returns the one instance that InstanceHolder creates when it is initialized.
     */
    public static RequestEventTracker getInstance() {
        return InstanceHolder.getInstance();
    }
}
