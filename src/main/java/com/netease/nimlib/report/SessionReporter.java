/*
 * Reports session events in two ways. Keyed reports are opened by dispatchWithKey or
 * dispatchWithKeyAndData, which build a ReportEvent with start time, account, action and trace id
 * and park it in a map under the source name joined to the key. dispatchWithTwoKeys, called
 * directly or through dispatchWithKeyAndStatus, later removes the entry, stamps state, stop time,
 * custom info and any extra extension, and sends it over IPC, or just drops it on CANCEL. Unkeyed
 * reports from dispatchWithStatus or dispatchWithDataAndStatus are built and sent in one call. The
 * map is the only state shared between calls.
 */
package com.netease.nimlib.report;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.ipc.IpcDispatcher;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.report.constant.ReportEvent2;
import com.netease.nimlib.report.constant.ReportSource;
import com.netease.nimlib.report.constant.ReportState;
import com.netease.nimlib.report.extension.EventExtension;
import com.netease.nimlib.report.model.ReportEvent;
import com.netease.nimlib.report.time.ReportTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会话上报器
 */
public class SessionReporter extends ReportDispatcher {

    public static SessionReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 会话事件缓存
     */
    private final Map<String, ReportEvent> pendingReports = new HashMap<>();

    @Override
    public void dispatchWithKey(ReportSource reportSource, String key, ReportEvent2 reportEvent) {
        // Opens a keyed report with no extension.
        dispatchWithKeyAndData(reportSource, key, reportEvent, null);
    }

    @Override
    public void dispatchWithKeyAndData(ReportSource reportSource, String key, ReportEvent2 reportEvent, EventExtension eventExtension) {
        try {
            // A null source or empty key opens nothing, so the matching completion later finds no
            // entry and returns.
            if (reportSource == null || TextUtils.isEmpty(key)) {
                return;
            }
            //构造会话对象
            ReportEvent report = new ReportEvent();
            //记录NTP时间
            report.setNtpTime(ReportTimeUtil.isNtpAvailable());
            report.setStartTime(ReportTimeUtil.currentTime(report.isNtpTime()));
            report.setUserId(SdkContext.getAccount());
            report.applyAction(reportSource);
            report.setTraceId(SessionManager.getInstance().getTraceId());
            report.setEvent(reportEvent);
            if (eventExtension != null) {
                // A fresh list holds the first extension, and completion appends to it.
                ArrayList<EventExtension> pendingExtension = new ArrayList<>();
                pendingExtension.add(eventExtension);
                report.setExtension(pendingExtension);
            }
            Logger.info(StringDecoder.decode("Ppnrrt=etskdEv EltnTocac ErentuanovieM agxhetm esa") + report.toMap());
            //放入缓存，并等待发送
            final String mapKey = reportSource.getName() + StringDecoder.decode("_") + key;
            // Opening again with the same source and key replaces the open report, which is then
            // never sent.
            pendingReports.put(mapKey, report);
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("PpnrtMhEeognsteEanucevxai"), StringDecoder.decode(" a orEsEpTctekntvracnitetx"), e);
        }
    }

    @Override
    public void dispatchWithKeyAndStatus(ReportSource reportSource, String key, EventExtension eventExtension, ReportState reportState) {
        dispatchWithTwoKeys(reportSource, key, StringDecoder.decode(""), eventExtension, reportState);
    }

    @Override
    public void dispatchWithTwoKeys(ReportSource reportSource, String key, String appKey, EventExtension eventExtension, ReportState reportState) {
        try {
            // A null state returns before the map is touched, so the open report stays pending.
            if (reportSource == null || TextUtils.isEmpty(key) || reportState == null) {
                return;
            }
            //报告完成事件
            Logger.info(StringDecoder.decode("Ppnra  tMtvectonuneE=EssxaeEgtorhpsTitnv teakcea ") + reportState);
            //状态
            if (reportState == ReportState.CANCEL) {
                //对中途取消的请求忽略
                final String mapKey = reportSource.getName() + StringDecoder.decode("_") + key;
                // Cancel removes the open report without sending it.
                pendingReports.remove(mapKey);
            } else {
                final String mapKey = reportSource.getName() + StringDecoder.decode("_") + key;
                // Removing the entry means each open report is sent at most once. A second
                // completion with the same key finds nothing and returns.
                ReportEvent reportEvent = pendingReports.remove(mapKey);
                if (reportEvent == null) {
                    return;
                }

                //报告事件
                if (reportEvent.getAction() == null) {
                    //未设置动作时补充
                    reportEvent.applyAction(reportSource);
                }
                // The stop time uses the clock flag recorded when the report was opened, so start
                // and stop come from the same clock.
                reportEvent.setState(reportState.getValue());
                reportEvent.setStopTime(ReportTimeUtil.currentTime(reportEvent.isNtpTime()));
                //产生app自定义会话信息
                reportEvent.setCustomInfo(appKey);
                //报告事件payload
                if (eventExtension != null) {
                    // The extension from completion is appended after any extension given when the
                    // report was opened.
                    List<EventExtension> reportData = reportEvent.getExtension();
                    if (reportData == null) {
                        reportData = new ArrayList<>();
                        reportEvent.setExtension(reportData);
                    }
                    reportData.add(eventExtension);
                }
                //发送给主进程
                IpcDispatcher.send(reportEvent);
            }
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("PpnrtMhEeognsteEanucevxai"), StringDecoder.decode(" cEnkconovietxaptpsr tTeE"), e);
        }
    }

    @Override
    public void dispatchWithStatus(ReportSource reportSource, EventExtension eventExtension, ReportState reportState) {
        dispatchWithDataAndStatus(reportSource, ReportEvent2.DEFAULT, eventExtension, reportState);
    }

    @Override
    public void dispatchWithDataAndStatus(ReportSource reportSource, ReportEvent2 reportEvent,
                                          EventExtension eventExtension, ReportState reportState) {
        // Null source or state sends nothing.
        if (reportSource == null || reportState == null) {
            return;
        }
        try {
            //报告完成事件
            Logger.info(StringDecoder.decode("PpnrTn ce assngrtEtceuvo eaEhnvteeaaMtrxkrEoec =dit") + reportState);
            //状态
            if (reportState == ReportState.CANCEL) {
                // Cancel sends nothing, and since no report is kept here there is nothing to drop.
                return;
            } else {
                //构造会话对象
                ReportEvent report = new ReportEvent();
                //记录NTP时间
                boolean ntpTime = ReportTimeUtil.isNtpAvailable();
                report.setNtpTime(ntpTime);
                // One timestamp serves as both start and stop, so these reports always have zero
                // duration.
                long time = ReportTimeUtil.currentTime(ntpTime);
                report.setStartTime(time);
                report.setUserId(SdkContext.getAccount());
                report.applyAction(reportSource);
                report.setTraceId(SessionManager.getInstance().getTraceId());
                //报告事件
                report.setState(reportState.getValue());
                report.setStopTime(time);
                // Calls coming through dispatchWithStatus carry ReportEvent2.DEFAULT here.
                report.setEvent(reportEvent);
                //报告事件payload
                if (eventExtension != null) {
                    List<EventExtension> reportData = report.getExtension();
                    if (reportData == null) {
                        reportData = new ArrayList<>();
                        report.setExtension(reportData);
                    }
                    reportData.add(eventExtension);
                }
                //发送给主进程
                IpcDispatcher.send(report);
            }
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("PpnrtMhEeognsteEanucevxai"), StringDecoder.decode(" rtidnoaxcerveETtcEk proecn"), e);
        }
    }

    /**
     * 延迟加载单例持有
     */
    public static class InstanceHolder {
        private static final SessionReporter instance = new SessionReporter();

        public static SessionReporter getInstance() {
            return instance;
        }
    }
}
