/*
 * Tracks timed event records between a start call and a stop call, keyed by a caller-chosen
 * string. Each stopped record is reported once through EventReporter under a fixed event key.
 * startEvent parks an EventRecord marked with the PRIMARY category, and setDelay and updateTimes
 * adjust it while it is pending. stopEvent removes it, stamps state and stop time, and reports it.
 * Failures in start and stop are caught and logged.
 */
package com.netease.nimlib.report;

import StringDecoder.StringDecoder;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.EventReporter;
import com.netease.nimlib.apm.model.BaseEventModel;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.report.constant.EventCategory;
import com.netease.nimlib.report.model.EventRecord;
import com.netease.nimlib.report.time.ReportTimeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 管理待处理事件的生命周期
 */
public class PendingEventTracker {
    
    /**
     * Pending records by key; starting the same key twice replaces the first record.
     */
    private final Map<String, EventRecord> activeModels = new HashMap<>();
    
    /**
     * 完成一个挂起事件的记录
     * @param key 事件标识
     * @param state 事件结果
     */
    public void stopEvent(String key, int state) {
        try {
            Logger.info(StringDecoder.decode("sklt=cosoDe snpntotNawtvaaroE edT ") + state);
            // The record is removed first, so a second stop for the same key reports nothing.
            BaseEventModel model = activeModels.remove(key);
            if (model != null) {
                Logger.info(StringDecoder.decode("skltimrwnstNdeecE toopDdoaos onoymvaTn  tepl"));
                model.setState(state);
                // Uses the clock choice stored at start, so both times come from the same source.
                model.setStopTime(ReportTimeUtil.getTimestamp(model.isNtpTime()));
                EventReporter.report(StringDecoder.decode("nrsemuk_ecidossr_"), model);
            }
        } catch (Throwable t) {
            TaggedLogger.logError(StringDecoder.decode("RDEarancvrnaoMweduetngoolsee"), StringDecoder.decode("skltian noEpcdtsnpatooeNeEwovcrTxDo"), t);
        }
    }
    
    /**
     * 开始一个事件的记录
     * @param key 事件标识
     * @param type 事件类型
     */
    public void startEvent(String key, int type) {
        try {
            EventRecord model = EventRecord.create();
            boolean isNtpAvailable = ReportTimeUtil.isNtpAvailable();
            model.setNtpTime(isNtpAvailable);
            model.setStartTime(ReportTimeUtil.getTimestamp(isNtpAvailable));
            model.setUserId(SdkContext.getUserId());
            model.setAction(String.valueOf(EventCategory.PRIMARY.getCode()));
            model.setType(type);
            // The key is kept as the record's detail, so the report carries it.
            model.setDetail(key);
            Logger.info(StringDecoder.decode("scarEetntelrdoMroudknnTetDs v E=eaerlw vatcoo") + model.toMap());
            activeModels.put(key, model);
        } catch (Throwable t) {
            TaggedLogger.logError(StringDecoder.decode("RDEarancvrnaoMweduetngoolsee"), StringDecoder.decode("scaEnkEetlxropanavtercnDoiTw totd"), t);
        }
    }
    
    /**
     * 设置事件的execution delay
     * @param key 事件标识
     * @param delay execution delay
     */
    public void setDelay(String key, long delay) {
        // No-op when the key has no pending record, for example before start or after stop.
        EventRecord model = activeModels.get(key);
        if (model != null) {
            model.setDelay(delay);
        }
    }
    
    /**
     * 更新事件的耗时时间
     * @param key 事件标识
     * @param currentTime 当前时间
     * @param delayExecution 结束时间
     */
    public void updateTimes(String key, long currentTime, long delayExecution) {
        EventRecord model = activeModels.get(key);
        if (model != null) {
            // The stored send time is replaced by currentTime minus its previous value; a stored
            // 1000 with currentTime 1500 leaves 500. endTime is set to delayExecution as given.
            model.setSendTime(currentTime - model.getSendTime());
            model.setEndTime(delayExecution);
        }
    }
    
    /**
     * Holder class: the instance is created once, on first access.
     */
    public static class InstanceHolder {
        private final static PendingEventTracker instance = new PendingEventTracker();
        
        public static PendingEventTracker getInstance() {
            return instance;
        }
    }
    
    public static PendingEventTracker getInstance() {
        return InstanceHolder.getInstance();
    }
}
