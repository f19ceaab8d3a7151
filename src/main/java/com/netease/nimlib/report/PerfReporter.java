/*
 * Records one SDK performance value as a PerfEvent. The event is stamped with the current report
 * time and the account, marked as succeeded, and sent through EventReporter under the event's own
 * key. Any failure is caught and logged, and one shared instance comes from InstanceHolder.
 */
package com.netease.nimlib.report;

import StringDecoder.StringDecoder;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.EventReporter;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.report.model.PerfEvent;
import com.netease.nimlib.report.time.ReportTimeUtil;

import java.util.Locale;

/**
 * <p>
 * 记录和上报一些性能指标数据
 **/
public class PerfReporter {

    /**
     * 单例
     */
    public static PerfReporter getInstance() {
        // Returns the instance held by InstanceHolder.
        return InstanceHolder.getInstance();
    }

    /**
     * 记录一次SDK事件
     * @param key  事件key
     * @param time 事件数值
     */
    public void recordEvent(String key, long time) {
        // Any Throwable is only logged, so a failed recording never reaches the caller.
        try {
            TaggedLogger.d(StringDecoder.decode("LtnetgnRarraevMeopgEo"), StringDecoder.decode("reenl noordRMlvt,oplrEULetd grc teoego=vE") + key + StringDecoder.decode(", zie go=Sl") + time);
            PerfEvent report = new PerfEvent();
            // The start time is the moment of recording; the measured value comes from the
            // caller's time argument.
            report.setStartTime(ReportTimeUtil.now());
            report.setUserId(SdkContext.getAccount());
            report.setKey(key);
            report.setTime(time);
            report.setSucceed(true);
            // The key comes from the event object itself, not from a fixed string in this class.
            EventReporter.report(report.getEventKey(), report);
            Logger.debug(String.format(Locale.ENGLISH, StringDecoder.decode("reenm%vpMeooedrRd  t=Lect olreotdo,snvEElg"), report.toMap()));
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("LtnetgnRarraevMeopgEo"), StringDecoder.decode("reenEnnoopdRMtvt oplrEeLetd crcitexegoovE"), e);
        }
    }

    /**
     * The JVM creates the instance when this holder class is initialised on first use.
     */
    public static class InstanceHolder {
        private static final PerfReporter INSTANCE = new PerfReporter();

        public static PerfReporter getInstance() {
            return INSTANCE;
        }
    }

}
