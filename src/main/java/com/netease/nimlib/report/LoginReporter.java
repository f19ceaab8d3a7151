/*
 * Collects one login attempt into a LoginRecord and sends it to the main process over IPC. Most
 * entry points post their work onto a single handler, so building, enriching and finishing the
 * record run in the order they were posted. postLogin creates the record, postExtraInfo,
 * reportLinkFailure and postReport enrich it, and postResult (also reached through reportPayload,
 * reportTimeout and reportPacketResult) finishes and clears it. A failed attempt on a non-routed
 * address leaves a pending EventExtensionItem, which a later routed attempt, here or in
 * PerfReporter2, merges into its own item.
 */
package com.netease.nimlib.report;

import app.livecall.DebugFieldFormatter;

import StringDecoder.StringDecoder;

import android.os.Handler;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.apm.EventReporter;
import com.netease.nimlib.ipc.IpcDispatcher;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.network.NetworkState;
import com.netease.nimlib.push.PushService;
import com.netease.nimlib.push.lbscache.DefaultLbsAddressCache;
import com.netease.nimlib.push.lbscache.HighAvailableRoute;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.probe.ProbeScheduler;
import com.netease.nimlib.push.probe.ProbeTask;
import com.netease.nimlib.report.constant.ReportEvent;
import com.netease.nimlib.report.extension.EventExtensionItem;
import com.netease.nimlib.report.model.LoginRecord;
import com.netease.nimlib.report.time.ReportTimeUtil;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.trace.TraceIdGenerator;

import org.json.JSONObject;

/**
 * 登录上报器
 */
public class LoginReporter {

    public static LoginReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 登录上报器实例保持
     */
    public static class InstanceHolder {
        private static final LoginReporter instance = new LoginReporter();

        public static LoginReporter getInstance() {
            return instance;
        }
    }

    /**
     * loginReport is written only by buildLoginReport and finishReport, and both run as tasks on
     * this handler, so they never interleave. recordConnectTime and the pending-report accessors
     * are not posted and run on the caller's thread.
     */
    private final Handler handler = com.netease.nimlib.thread.HandlerThreadManager.getInstance().getHandler(StringDecoder.decode("er_nethdatve"));
    //本次登录数据
    private LoginRecord loginReport;
    //登录连接开始、结束时间
    private volatile long connectTime = 0L;
    //NTP时间是否可用
    private boolean ntpTimeFlag = false;
    //预登录失败结果
    private EventExtensionItem pendingReport;

    /**
     * PerfReporter2 also reads, clears and replaces this item, so the two reporters share one
     * pending failure.
     */
    public EventExtensionItem getPendingReport() {
        return pendingReport;
    }

    public void setPendingReport(EventExtensionItem pendingReport) {
        this.pendingReport = pendingReport;
    }

    /**
     * ---------------------- 上报登录开始 ------------------------
     * 上报登录开始,登录请求入口处调用
     */
    public void postLogin(final LoginInfo loginInfo, final boolean isAutoLogin, final boolean isReLogin) {
        // A null login info posts nothing. No record is built, and results for this attempt are
        // then ignored by finishReport.
        if (loginInfo == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                buildLoginReport(loginInfo, isAutoLogin, isReLogin);
            }
        });
    }

    /**
     * Replaces any earlier record, so a record left unfinished by a previous attempt is discarded
     * without being sent.
     */
    private void buildLoginReport(LoginInfo loginInfo, boolean isAutoLogin, boolean isReLogin) {
        try {
            LoginRecord record = new LoginRecord();
            //记录NTP时间
            ntpTimeFlag = ReportTimeUtil.isNtpAvailable();
            //记录用户登录开始
            record.setNtpTime(ntpTimeFlag);
            record.setUserId(loginInfo.getAccount());
            record.setAction(isAutoLogin ? StringDecoder.decode("aigntl_uoo") : StringDecoder.decode("molunalni_ag"));
            // A link trace id is generated only for an automatic login that is not a relogin.
            // Manual logins and relogins carry null.
            String traceId = isAutoLogin && !isReLogin ? TraceIdGenerator.generate() : null;
            record.setLinkTraceId(traceId);
            //连接开始
            record.setStartTime(computeTimestamp(ntpTimeFlag));
            // The record is published only after every field is set. If anything above throws, the
            // previous record, if any, stays in place.
            loginReport = record;
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("PnnLtsnhairaevMegogEu"), StringDecoder.decode("scvergEtoxtEiLpktna earitnonTc"), e);
        }
    }

    /**
     * Wraps the event's value in a one-field JSON string that becomes the description. A null
     * event or a JSON failure leaves the description null. Any code other than 200 is later
     * treated as a failure.
     */
    public void reportPayload(int code, ReportEvent data) {
        //记录code
        String dataAppend = null;
        if (data != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode("dcntsencosinr_oae"), data.getValue());
                dataAppend = jsonObject.toString();
            } catch (Throwable e) {
                TaggedLogger.e(StringDecoder.decode("PnnLtsnhairaevMegogEu"), StringDecoder.decode("laEnkcioojisgxentpor nBe "), e);
            }
        }
        //上报结果
        postResult(code, dataAppend, null);
    }

    /**
     * Code 408 is also one of the two codes that can trigger a probe task in finishReport.
     */
    public void reportTimeout() {
        postResult(408, StringDecoder.decode("lqstuti usotg enemor03 ie"), null);
    }

    /**
     * Runs on the caller's thread. connectTime is volatile so the handler thread sees the latest
     * value. The clock choice comes from the most recent buildLoginReport.
     */
    public void recordConnectTime() {
        connectTime = computeTimestamp(ntpTimeFlag);
        Logger.info(StringDecoder.decode("scgeSeCLrt=k gmecntlL aoanteaRri tuhtoniTrri") + connectTime);
    }

    private void setExtraInfo(String extraInfo) {
        // Reads the field once so the null check and the write refer to the same record.
        LoginRecord copyReport = loginReport;
        if (copyReport != null) {
            copyReport.setExtraInfo(extraInfo);
        }
    }

    public void postExtraInfo(String extraInfo) {
        // Posted like the other updates, so it lands on the record from an earlier postLogin
        // unless a result was posted in between.
        handler.post(() -> setExtraInfo(extraInfo));
    }

    /**
     * 上报登录结果
     */
    private void finishReport(boolean isSuccess, int code, String description, EventExtensionItem pendingReport) {
        //登录结束
        LoginRecord copyReport = loginReport;
        //清除登录报告
        loginReport = null;
        // The field is cleared before the null check, so each record is finished at most once, and
        // results with no record in progress are ignored.
        if (copyReport == null) {
            return;
        }
        try {
            //准备上报的结果数据
            EventExtensionItem eventExtensionItem = EventExtensionItem.create();
            eventExtensionItem.setSucceed(isSuccess);
            eventExtensionItem.setCode(code);
            eventExtensionItem.setMessage(description);
            eventExtensionItem.setAddressType(StringDecoder.decode("prtocolo"));
            eventExtensionItem.setTarget(copyReport.getExtraInfo());
            // The start time is the last recorded connect time. It stays 0 if recordConnectTime
            // was never called and is not reset between attempts.
            eventExtensionItem.setStartTime(connectTime);
            eventExtensionItem.setEndTime(computeTimestamp(ntpTimeFlag));
            LbsAddress lbsAddress = PushService.getInstance().getCurrentAddress();
            TaggedLogger.d(StringDecoder.decode("PnnLtsnhairaevMegogEu"), StringDecoder.decode("l Leirdordnt uscsngAidnek =nEr") + lbsAddress);
            if (lbsAddress != null) {
                TaggedLogger.d(StringDecoder.decode("PnnLtsnhairaevMegogEu"), StringDecoder.decode("l Lei)Enrn=cke(dALoe. rggnyrkuTi sdnntsepdit") + lbsAddress.getAddressType());
            }
            // A routed address merges any earlier pending failure into this item. A default type,
            // a null type or no address at all instead may stash this failure for a later merge.
            if (lbsAddress != null && lbsAddress.getAddressType() != null && lbsAddress.getAddressType() != LbsAddress.AddressType.DEFAULT) {
                //如果是使用的路由结果信息，则合并到一起上报
                if (lbsAddress.getAddressType() == LbsAddress.AddressType.ROUTE_PRIMARY || lbsAddress.getAddressType() == LbsAddress.AddressType.ROUTE_SECONDARY) {
                    //预登录以及路由信息
                    EventExtensionItem extra = LoginReporter.getInstance().getPendingReport();
                    if (extra != null) {
                        eventExtensionItem.appendPrevious(extra.getDetail(), extra.getSummary(), description);
                        LoginReporter.getInstance().setPendingReport(null);
                    }
                }
            } else {
                // Only failures are stashed, and an item supplied by the caller takes precedence
                // over the one built here. A success leaves any earlier pending item untouched.
                if (!isSuccess) {
                    if (pendingReport != null) {
                        LoginReporter.getInstance().setPendingReport(pendingReport);
                    } else {
                        LoginReporter.getInstance().setPendingReport(eventExtensionItem);
                    }
                }
                // The A/B test value is attached only when a current address exists.
                if (lbsAddress != null) {
                    eventExtensionItem.setAbTestValue(PushService.getInstance().getAbTestValue());
                }
            }
            //附加到登录对象中
            EventReporter.addExtension(copyReport, eventExtensionItem);

            //更新登录成功标志和登录结束时间
            copyReport.setSucceed(isSuccess);
            // The stop time follows the clock flag stored in the record itself.
            final long stopTime = computeTimestamp(copyReport.isNtpTime());
            copyReport.setStopTime(stopTime);
            Logger.info(StringDecoder.decode("l eEinmd psigno= toT") + stopTime);
            //发送给主进程
            IpcDispatcher.send(copyReport);
            // With TLS enabled, a 408 or 415 result submits a probe for this record. This happens
            // only while the device reports a connection and a scheduler exists; otherwise the
            // code only logs.
            if (AbTestConfig.isTlsEnabled() && (code == 408 || code == 415)) {
                if (NetworkState.isConnected(SdkContext.getContext())) {
                    ProbeScheduler reporter = PushService.getInstance().getReporter();
                    if (reporter != null) {
                        reporter.submit(new ProbeTask(copyReport));
                    } else {
                        TaggedLogger.e(StringDecoder.decode("PnnLtsnhairaevMegogEu"), StringDecoder.decode("sSrwtanW  Lelc kgkeek osMlpcikoson Sibpit aaeerbenbu"));
                    }
                } else {
                    TaggedLogger.e(StringDecoder.decode("PnnLtsnhairaevMegogEu"), StringDecoder.decode("sSrikekceteso od petWbCltwa op fa sireecnekNsbno"));
                }
            }
            // Only failures update the session state, passing the raw code.
            if (!isSuccess) {
                //更新SDK会话状态
                PushService.getInstance().setSessionState(code);
            }
            //清除地址缓存
            if (AbTestConfig.isQuicReady()) {
                // Which cache step runs depends on the two AbTestConfig flags. When neither holds,
                // neither step runs.
                HighAvailableRoute.clear();
            } else if (AbTestConfig.isQuicDisabled()) {
                DefaultLbsAddressCache.getCacheKey();
            }
        } catch (Throwable e) {
            // The record was already cleared before this block, so a failure here means it is
            // never sent.
            TaggedLogger.e(StringDecoder.decode("PnnLtsnhairaevMegogEu"), DebugFieldFormatter.build("l ooxcEiitn,E=openedndcg", new StringBuilder(), code, ",tcdno=spieir", description), e);
        }
    }

    /**
     * ---------------------- 上报登录结果 ------------------------
     */
    public void postResult(int code, String description, EventExtensionItem eventExtension) {
        // Only exactly 200 counts as success, so any other code, including other 2xx values, is a
        // failure.
        final boolean isSuccess = code == 200;
        handler.post(() -> finishReport(isSuccess, code, description, eventExtension));
    }

    /**
     * 上报登录结果
     */
    public void reportPacketResult(Packet packet) {
        if (packet == null) {
            return;
        }
        // The packet's code decides success and picks one of two fixed descriptions.
        final boolean isSuccess = packet.getCode() == 200;
        postResult(packet.getCode(),
                isSuccess ? StringDecoder.decode("lsuissosngsenecor e cp") : StringDecoder.decode("lsr  neerspigrnorooe"),
                null);
    }

    private long computeTimestamp(boolean safeNtp) {
        return ReportTimeUtil.currentTime(safeNtp);
    }

    /**
     * Drops null items. Otherwise the item is attached on the handler thread to the record in
     * progress, and it is silently dropped when no record exists.
     */
    public void reportLinkFailure(EventExtensionItem eventExtension) {
        if (eventExtension == null) {
            return;
        }
        handler.post(() -> addExtension(eventExtension));
    }

    /**
     * Same behavior as reportLinkFailure: attaches to the current record if one exists, otherwise
     * drops the item.
     */
    public void postReport(EventExtensionItem eventExtension) {
        if (eventExtension == null) {
            return;
        }
        // Because the attach is posted, an item sent after postResult is dropped once finishReport
        // has cleared the record.
        handler.post(() -> addAsyncReport(eventExtension));
    }

    //附加到当前登录对象中
    private void addExtension(EventExtensionItem eventExtension) {
        try {
            LoginRecord copyReport = loginReport;
            if (copyReport != null) {
                EventReporter.addExtension(copyReport, eventExtension);
            }
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("PnnLtsnhairaevMegogEu"), StringDecoder.decode("lncnoiepttiixnxEsEno ke"), e);
        }
    }

    //附加到当前登录对象中
    private void addAsyncReport(EventExtensionItem eventExtension) {
        try {
            LoginRecord copyReport = loginReport;
            if (copyReport != null) {
                EventReporter.addExtension(copyReport, eventExtension);
            }
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("PnnLtsnhairaevMegogEu"), StringDecoder.decode("lseE noonscnxitbexEtpi"), e);
        }
    }
}
