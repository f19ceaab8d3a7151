/*
 * Keeps tracked event records in memory, keyed by a caller-chosen string. startEvent creates a
 * record with a start time, user account and action, and stores it under the key. The mark and
 * extension methods then update that pending record. finishEvent removes the record, stamps its
 * state and stop time, and passes it to the apm reporter. Calls for a key that has no pending
 * record return silently, so they only take effect between startEvent and finishEvent. Failures in
 * start, finish and the extension methods are caught and logged, so callers never see an exception
 * from them.
 */
package com.netease.nimlib.report;

import app.call5.ListHelper;

import StringDecoder.StringDecoder;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.report.extension.EventExtension;
import com.netease.nimlib.report.model.TrackedEventModel;
import com.netease.nimlib.report.time.ReportTimeUtil;
import com.netease.nimlib.util.CollectionUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 客户端性能、事件采集
 */
public class EventReporter {

    /**
     * Holds the shared instance, which is built when this holder class is first initialized.
     */
    public static class InstanceHolder {

        private static final EventReporter INSTANCE = new EventReporter();


        public static EventReporter getInstance() {
            return INSTANCE;
        }
    }

    /**
     * K-V采集项
     */
    private final Map<String, TrackedEventModel> pendingEvents = new HashMap<>();

    public static EventReporter getInstance() {
        return EventReporter.InstanceHolder.getInstance();
    }

    /**
     * The constructor is public, so callers can create further reporters, each with its own
     * separate pending map.
     */
    public EventReporter() {
    }

    /**
     * 标记事件采集开始
     */
    public void markEventStart(String key) {
        TrackedEventModel report = pendingEvents.get(key);
        // A key that was never started, or was already finished, has no record, so the mark is
        // ignored.
        if (report == null) {
            return;
        }
        // Mark times use the plain system clock rather than the NTP-aware time used for start and
        // stop; the extension methods later copy them as extension start times.
        report.setMarkStartTime(System.currentTimeMillis());
    }

    /**
     * 标记事件采集结束
     */
    public void markEventEnd(String key) {
        TrackedEventModel report = pendingEvents.get(key);
        if (report == null) {
            return;
        }
        report.setMarkEndTime(System.currentTimeMillis());
    }

    /**
     * ==============================
     * 事件采集
     * ==============================
     */

    /**
     * 开始事件采集
     *
     * @param key 事件唯一标识
     */
    public void startEvent(String key) {
        try {
            TrackedEventModel report = new TrackedEventModel();
            // The NTP flag is stored on the record so that finishEvent can read the stop time from
            // the same clock.
            final boolean ntpTime = ReportTimeUtil.isNtpAvailable();
            report.setNtpTime(ntpTime);
            long ts = ReportTimeUtil.currentTime(ntpTime);
            report.setStartTime(ts);
            report.setUserId(SdkContext.getAccount());

            report.setAction(StringDecoder.decode("ulapdo"));

            Logger.log(StringDecoder.decode("sco aoaovpttsndlaEo NnnTeeroelvUEpdtt=lUMrda sk") + report.toMap());
            // Starting a key that is already pending replaces the old record and drops its marks
            // and extensions.
            pendingEvents.put(key, report);
        } catch (Throwable t) {
            // If anything before the put throws, no record is stored, and later calls for this key
            // do nothing.
            TaggedLogger.e(StringDecoder.decode("NdnptsnUaaraevMeolgEo"), StringDecoder.decode("sco oaaxasnnotrlpNckeptedrTUvitEtE"), t);
        }
    }

    /**
     * 结束事件采集
     *
     * @param key 事件唯一标识
     * @param state 事件状态
     */
    public void finishEvent(String key, int state) {
        try {
            Logger.log(StringDecoder.decode("skastoveadtce pastU=Ero t TolpnN") + state);
            // Removing the record first means a second finishEvent for the same key finds nothing
            // and returns after the state log.
            TrackedEventModel report = pendingEvents.remove(key);
            if (report == null) {
                return;
            }
            Logger.log(StringDecoder.decode("skam tcddtpp oTolpsomU oeeE vteornsyNtnail"));
            report.setState(state);
            // The stop time uses the same time base as the start, per the NTP flag stored at
            // start.
            report.setStopTime(ReportTimeUtil.currentTime(report.isNtpTime()));
            // The finished record is passed to the apm EventReporter together with a decoded
            // category name.
            com.netease.nimlib.apm.EventReporter.report(StringDecoder.decode("nso"), report);
        } catch (Throwable t) {
            TaggedLogger.e(StringDecoder.decode("NdnptsnUaaraevMeolgEo"), StringDecoder.decode("skaEnNEeTlxpopcnovteacpooirU tstd"), t);
        }
    }

    /**
     * 添加自定义扩展信息
     */
    public void addCustomExtension(String key, String ext, int code) {
        try {
            TrackedEventModel report = pendingEvents.get(key);
            if (report == null) {
                return;
            }
            List<EventExtension> exts = report.getExtension();
            // The extension list is created lazily and attached to the record, so later additions
            // reuse the same list.
            if (exts == null) {
                exts = new LinkedList<>();
                report.setExtension(exts);
            }
            EventExtension exInfo = new EventExtension();
            exInfo.setDetail(ext);
            exInfo.setCode(code);
            exInfo.setSucceed(false);
            exInfo.setCategory(StringDecoder.decode("HTPT"));
            // A custom extension spans from the markEventStart time to now.
            exInfo.setStartTime(report.getMarkStartTime());
            exInfo.setEndTime(System.currentTimeMillis());
            // An entry equal to the previous one is not appended. This is only logged, and the
            // method still logs the entry as if it were added.
            if (!appendExtension(exts, exInfo)) {
                Logger.log(StringDecoder.decode("usromor dorelraE piUsdpeoNea asrtr"));
            }
            Logger.log(StringDecoder.decode("usrotaradrordrpoNroU =ele p E") + exInfo.toMap());
        } catch (Throwable t) {
            TaggedLogger.e(StringDecoder.decode("NdnptsnUaaraevMeolgEo"), StringDecoder.decode("usreaoEplxtEippUtdd roNarnooec"), t);
        }
    }

    /**
     * 添加编码扩展信息
     */
    public void addCodeExtension(String key, int code) {
        try {
            TrackedEventModel report = pendingEvents.get(key);
            if (report == null) {
                return;
            }
            List<EventExtension> exts = report.getExtension();
            if (exts == null) {
                exts = new LinkedList<>();
                report.setExtension(exts);
            }
            EventExtension exInfo = new EventExtension();
            exInfo.setDetail(StringDecoder.decode("6_81"));
            exInfo.setCode(code);
            exInfo.setSucceed(false);
            exInfo.setCategory(StringDecoder.decode("prtocolo"));
            // A code extension instead starts at the markEventEnd time, so it measures the time
            // since the end mark.
            exInfo.setStartTime(report.getMarkEndTime());
            exInfo.setEndTime(System.currentTimeMillis());
            if (!appendExtension(exts, exInfo)) {
                Logger.log(StringDecoder.decode("ulreromiaprstks sefEiFeoecs iepsrueQrnanreaTo rRdr"));
            }
            Logger.log(StringDecoder.decode("ulrerotcrErFaoeaTnreeref Qp s n=sioskiRrdpeur") + exInfo.toMap());
        } catch (Throwable t) {
            TaggedLogger.e(StringDecoder.decode("NdnptsnUaaraevMeolgEo"), StringDecoder.decode("ulrereaieectksrnuR dasicnonoioepFrTtErfEpQexsp"), t);
        }
    }


    /**
     * 添加扩展信息到列表，与最后一项相同时不添加
     *
     * @return 是否成功添加
     */
    private boolean appendExtension(List<EventExtension> exts, EventExtension extension) {
        // An empty list has no last element to compare against, so the first entry is always
        // added.
        if (CollectionUtils.isEmpty(exts)) {
            exts.add(extension);
            return true;
        }
        EventExtension last = ListHelper.getFromEnd(exts, 1);
        // Only the entry next to the new one is compared, using EventExtension.equals. For
        // example, the sequence A, B, A is kept in full, while A, A keeps a single A.
        if (!last.equals(extension)) {
            exts.add(extension);
            return true;
        }
        return false;
    }
}
