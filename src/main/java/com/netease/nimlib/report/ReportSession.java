/*
 * Tracks one APM event at a time in the singleton's currentEvent field, which the event methods
 * read, fill and clear. startEvent opens the event, addPacketRecord attaches timing records for
 * connect and login packets, restoreEvent rebuilds or completes the event from a saved JSON
 * record, and finishWithStatus or finishEvent closes it. On success the event is reported through
 * EventReporter; on failure it is dropped. All timestamps for an event use the NTP or local clock
 * mode fixed when the event was created, and finish or packet calls made while no event is open
 * return false.
 */
package com.netease.nimlib.report;

import app.call5.ListHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.content.Context;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.EventReporter;
import com.netease.nimlib.apm.model.BaseEventModel;
import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.network.NetworkState;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.report.extension.ReportNetExtension;
import com.netease.nimlib.report.extension.ReportRecord;
import com.netease.nimlib.report.model.EventRecord2;
import com.netease.nimlib.report.time.ReportTimeUtil;
import com.netease.nimlib.report.type.ReportResult;
import com.netease.nimlib.report.constant.ReportScene;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * APM 采集的会话管理
 */
public class ReportSession {
    /**
     * The single open event, or null when none is open; startEvent refuses to replace it and
     * finishEvent clears it.
     */
    private EventRecord2 currentEvent;

    /**
     * Holder whose static field builds the one ReportSession instance during class initialization,
     * on the first call to get.
     */
    public static class InstanceHolder {
        private static final ReportSession instance = new ReportSession();

        public static ReportSession get() {
            return instance;
        }
    }

    public static ReportSession getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Returns the current time in the open event's clock mode, so finish and end times match the
     * begin time's mode; with no open event it logs and returns 0.
     */
    private long getNtpStartTime() {
        BaseEventModel event = currentEvent;
        if (event == null) {
            TaggedLogger.f(StringDecoder.decode("UeevrtyaMEcnnSIang"), StringDecoder.decode(" enonS t=eye oMlwltvlcuEedNr=1grnev5s"));
            return 0;
        }
        return ReportTimeUtil.currentTime(event.isNtpTime());
    }

    /**
     * 标记事件开始
     */
    public boolean startEvent() {
        // Only one event can be open; a second start is refused rather than overwriting the first.
        if (currentEvent != null) {
            return false;
        }
        try {
            currentEvent = new EventRecord2();
            // The NTP flag is read once here and stored on the event; later timestamps for this
            // event use the stored flag even if the global setting changes.
            boolean ntp = ReportTimeUtil.isNtpEnabled();
            currentEvent.setNtpTime(ntp);
            currentEvent.setUserId(SdkContext.getAccount());
            currentEvent.setTraceId(SessionManager.getInstance().getTraceId());
            currentEvent.setScene(ReportScene.DEFAULT);
            currentEvent.setBeginTime(ReportTimeUtil.currentTime(ntp));

            Logger.info(StringDecoder.decode("UeeTnennrelErcmygkdna1ct ta s  =rv5EaattSIvMo") + currentEvent.toMap());
        } catch (Throwable e) {
            // Any failure while building the event is logged and reported to the caller as false.
            TaggedLogger.e(StringDecoder.decode("UeevrtyaMEcnnSIang"), StringDecoder.decode(" a5ttnpT1nEecckotrsxEiaevt r"), e);
            return false;
        }
        return true;
    }

    /**
     * 标记事件结束
     *
     * @param code 结果码
     */
    public boolean finishWithStatus(boolean success, int code) {
        // Without an open event no result text is built and false is returned.
        if (currentEvent == null) {
            return false;
        }
        // The result text carries the code, plus network availability and connection state when an
        // Android Context exists, and is handed to finishEvent with the same success flag.
        String result;
        Context context = SdkContext.getContext();
        if (context != null) {
            result = String.format(Locale.ENGLISH, StringDecoder.decode("sk dAeNo:r5%v wcon ask Eet nt1s:Cpoiedtets:ltcbe,scaTlaideoNi%nevr %")
                    , code, NetworkUtils.isNetworkAvailable(context), NetworkState.isConnected(context));
        } else {
            // Without a Context the network state cannot be queried, so only the code is appended.
            result = Helpers.appendTagged("sk  ,tvnn cou ntdExet Teotpseolc1icarl5=", new StringBuilder(), code);
        }
        return finishEvent(success, result);
    }

    /**
     * 标记事件结束
     *
     * @param result 事件结果描述
     */
    public boolean finishEvent(boolean success, String result) {
        BaseEventModel event = currentEvent;
        if (event == null) {
            return false;
        }
        // 错误的事件丢弃
        if (!success) {
            Logger.info(StringDecoder.decode("Ueertrvrc ynT1ngEoMaravStr esIktc5n,npoEea") + result);
            // Clearing the event lets the next startEvent begin a fresh one; the failed event is
            // never reported.
            currentEvent = null;
            return false;
        }
        try {
            event.setSucceed(success);
            currentEvent.setResult(result);
            // Finish time is always now, while end time only falls back to now, because
            // restoreEvent may already have stored an end time from a saved record, which is kept.
            long stop = getNtpStartTime();
            currentEvent.setFinishTime(stop);
            // 结束时间未设置时用当前时间补上
            if (currentEvent.getEndTime() <= 0) {
                currentEvent.setEndTime(stop);
            }

            Logger.info(StringDecoder.decode("UeertlcaT5=nsvevtnInk aES mM1t r coEngadopye") + currentEvent.toMap());

            // The event is cleared only after report returns, so if report throws the event stays
            // open and the method returns false.
            EventReporter.report(currentEvent.getEventKey(), currentEvent);
            currentEvent = null;
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("UeevrtyaMEcnnSIang"), StringDecoder.decode(" c1ir5okxotsntEatcev pTpeEn"), e);
            return false;
        }
        return true;
    }

    /**
     * Restores state from a saved JSON record: a record without an end time opens a new event when
     * none is open, while a record with an end time completes the times of the open event. Null
     * input, an unknown scene or an exception ends the call early.
     */
    public void restoreEvent(JSONObject record) {
        if (record == null) {
            return;
        }
        try {
            Logger.info(StringDecoder.decode("UeevtItre v n ainnegnvncSeyEMitrgerEcSa=") + record);
            ReportScene scene = ReportScene.fromValue(record.optString(StringDecoder.decode("atocni")));
            if (scene == null) {
                return;
            }
            // Missing keys default to -1, so a record without an end time counts as unfinished and
            // one without a begin time is treated as having none.
            long stop = record.optLong(StringDecoder.decode("s__ymiecdnnte"), -1);
            long start = record.optLong(StringDecoder.decode("sintecemyb_n_ig"), -1);
            // 未结束的事件
            if (stop <= 0) {
                // 忽略同时启动 2个event 的情况
                if (currentEvent == null) {
                    // Built like startEvent, but scene, user and trace id come from the record;
                    // when an event is already open the record is ignored.
                    currentEvent = new EventRecord2();
                    boolean ntp = ReportTimeUtil.isNtpEnabled();
                    currentEvent.setNtpTime(ntp);
                    currentEvent.setScene(scene);
                    currentEvent.setUserId(record.optString(StringDecoder.decode("user_id")));
                    currentEvent.setTraceId(record.optString(StringDecoder.decode("trci_ade")));
                    // A saved begin time is converted into the new event's clock mode; otherwise
                    // the begin time is now.
                    if (start > 0) {
                        currentEvent.setBeginTime(ReportTimeUtil.convertTime(currentEvent.isNtpTime(), start));
                    } else {
                        currentEvent.setBeginTime(getNtpStartTime());
                    }
                }
                return;
            }
            // A finished record only updates an event that is already open.
            if (currentEvent == null) {
                return;
            }
            // A begin time already on the event wins; the record's begin time only fills a missing
            // one.
            if (!(currentEvent.getBeginTime() > 0) && start > 0) {
                currentEvent.setBeginTime(ReportTimeUtil.convertTime(currentEvent.isNtpTime(), start));
            }
            // The record's end time is stored and finish time set to now, but nothing is reported
            // here; a later finishEvent keeps this end time.
            currentEvent.setEndTime(ReportTimeUtil.convertTime(currentEvent.isNtpTime(), stop));
            currentEvent.setFinishTime(getNtpStartTime());
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("UeevrtyaMEcnnSIang"), StringDecoder.decode("rvntvrpegnteecnoiiexEietSc E"), e);
        }
    }

    /**
     * 添加连接细节
     *
     * @param packet im 包
     */
    public boolean addPacketRecord(Packet packet, int errorCode) {
        // Adds a timing record for a connect or login packet to the open event; returns false
        // without an event, for a null packet, or for any other packet kind.
        if (currentEvent == null) {
            return false;
        }
        if (packet == null) {
            return false;
        }
        ReportResult result = ReportResult.from(packet.getGroupId(), packet.getCommandId());
        if (result == null) {
            return false;
        }
        if (result != ReportResult.CONNECT && result != ReportResult.LOGIN) {
            // 只记录这两类步骤
            return false;
        }
        // Extensions are created on first use and hold one entry per result kind, each with its
        // own record list.
        List<ReportNetExtension> netExtensionList = currentEvent.getExtension();
        if (netExtensionList == null) {
            netExtensionList = new ArrayList<>();
            currentEvent.setExtension(netExtensionList);
        }
        ReportNetExtension extension = null;
        ReportNetExtension last = null;
        // Finds the extension whose result code matches; last ends as the extension just before
        // the match, or the final one when none matches, that is, the step that preceded this one.
        for (ReportNetExtension item : netExtensionList) {
            if (item.getResultCode() == result.getCode()) {
                extension = item;
                break;
            } else {
                last = item;
            }
        }
        if (extension == null) {
            extension = new ReportNetExtension();
            extension.attachCurrentNetworkInfo();
            extension.setResult(result);
            // A new extension captures network info at the moment of its first packet and is
            // labelled with the packet's group and command ids.
            extension.setDescription(StringDecoder.decode("[DI S") + (int) packet.getGroupId() + StringDecoder.decode(" , CID ") + (int) packet.getCommandId() + StringDecoder.decode("]"));
            netExtensionList.add(extension);
        }
        ReportRecord record = new ReportRecord();
        record.setCode(errorCode);
        // The packet's own timestamp is converted into the event's clock mode, while the record's
        // end time is now.
        record.setPacketTime(computeDuration(packet.getTimestamp()));
        // 当前时间作为结束时间
        record.setEndTime(getNtpStartTime());

        // Only the first record of an extension gets a start time: the end time of the record
        // ListHelper.getFromEnd(records, 1) returns from the previous step, or the event begin
        // time when there is no previous step or it has no records. Example: event began at 1000
        // and CONNECT's single record ended at 1500, so the first LOGIN record starts at 1500;
        // later LOGIN records get no start time.
        if (CollectionUtils.isEmpty(extension.getRecords())) {
            if (last == null) {
                record.setStartTime(currentEvent.getBeginTime());
            } else {
                List<ReportRecord> records = last.getRecords();
                if (CollectionUtils.isEmpty(records)) {
                    record.setStartTime(currentEvent.getBeginTime());
                } else {
                    long stop = ((ReportRecord) ListHelper.getFromEnd(records, 1)).getEndTime();
                    record.setStartTime(stop);
                }
            }
        }
        Logger.info(StringDecoder.decode("UeeaIntyadnyecgk,tnrvc=Mcs atnnEett dv EamevI mIErTSen") + record);
        extension.addRecord(record);
        Logger.info(StringDecoder.decode("UeeaIrct=vrkmttnE vcEsngern acuESatn aeecrSITyntndxdenyn,nMEeoi tv") + extension);
        return true;
    }

    /**
     * Converts a packet timestamp into the open event's clock mode through
     * ReportTimeUtil.convertPacketTime; with no open event it logs and returns 0.
     */
    private long computeDuration(long previous) {
        BaseEventModel event = currentEvent;
        if (event == null) {
            TaggedLogger.f(StringDecoder.decode("UeevrtyaMEcnnSIang"), StringDecoder.decode(" eaEelrtv5giyd mc=e lSs=Ttteenr1peluvmoMsnn"));
            return 0;
        }
        return ReportTimeUtil.convertPacketTime(event.isNtpTime(), previous);
    }
}
