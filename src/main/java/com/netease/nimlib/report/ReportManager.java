/*
 * Records one report event per invocation. onRequestStart builds a ReportEventModel with start
 * time, user, trace id, caller names and a process-wide session id, and stores it in a SparseArray
 * keyed by invocation id. onRequestEnd or onRequestCancel removes that entry, stamps the stop time
 * and state, and sends it through EventReporter. Nothing is recorded until setEnabled(true), and
 * an end or cancel for an id with no stored start is ignored. Enabling also flushes and clears
 * pendingReports.
 */
package com.netease.nimlib.report;

import StringDecoder.StringDecoder;

import android.util.Log;
import android.util.SparseArray;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.EventReporter;
import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.invoke.Invocation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.report.constant.ReportMode;
import com.netease.nimlib.report.constant.ReportState;
import com.netease.nimlib.report.model.ReportEventModel;
import com.netease.nimlib.report.time.ReportTimeUtil;

import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReportManager {
    /**
     * Generated lazily as a random UUID and never reassigned here, so every event in one process
     * run carries the same value.
     */
    private static String sessionId;
    /**
     * Boxed so it starts as null; both null and false disable reporting through the
     * Boolean.TRUE.equals checks.
     */
    private Boolean enabled;
    /**
     * Open events keyed by invocation id. A second start with the same id overwrites the first
     * entry, and that first event is then never reported.
     */
    private final SparseArray<ReportEventModel> sessions = new SparseArray<>();
    /**
     * Events held for sending once reporting is enabled; setEnabled(true) reports each one and
     * then clears the list.
     */
    private final List<ReportEventModel> pendingReports = new CopyOnWriteArrayList<>();

    public static class InstanceHolder {
        private static final ReportManager instance = new ReportManager();

        public static ReportManager getInstance() {
            return instance;
        }
    }

    public static ReportManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private static String getSessionId() {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        return sessionId;
    }

    private boolean shouldReport(Invocation invocation) {
        if (!Boolean.TRUE.equals(this.enabled)) {
            return false;
        }
        return invocation != null;
    }

    public void onRequestStart(Invocation invocation) {
        if (!shouldReport(invocation)) {
            return;
        }
        try {
            ReportEventModel reportEventModel = new ReportEventModel();
            // The NTP choice is fixed at start and stored on the model, so the stop time set in
            // onRequestEnd or onRequestCancel uses the same clock even if the setting changes in
            // between.
            boolean isNtpEnabled = ReportTimeUtil.isNtpEnabled();
            reportEventModel.setNtpTime(isNtpEnabled);
            reportEventModel.setStartTime(ReportTimeUtil.getTimestamp(isNtpEnabled));
            reportEventModel.setUserId(SdkContext.getUserId());
            // The mode is recorded here because onRequestEnd uses a different success rule for
            // looper-captured invocations.
            reportEventModel.setMode(invocation.isCaptureLooper() ? ReportMode.LOOPER_CAPTURED : ReportMode.PLAIN);
            reportEventModel.setTraceId(SessionManager.getInstance().getTraceId());
            reportEventModel.setClassName(invocation.getClassName());
            reportEventModel.setMethodName(invocation.getMethodName());
            reportEventModel.setSessionId(getSessionId());
            this.sessions.put(invocation.getId(), reportEventModel);
            Logger.debug(String.format(Locale.ENGLISH, StringDecoder.decode("scAE dtETt,%kriet noTi= n,=t re alcadermdsveva%p"), Integer.valueOf(invocation.getId()), reportEventModel.toMap()));
        } catch (Throwable th) {
            TaggedLogger.logError(StringDecoder.decode("AEaaarnertvTicnegepM"), StringDecoder.decode(" a exskinirptnvcpcateerrtTavEe AtEcTtEno"), th);
        }
    }

    public void onRequestEnd(Invocation invocation) {
        if (!shouldReport(invocation)) {
            return;
        }
        try {
            ReportEventModel reportEventModel = this.sessions.get(invocation.getId());
            if (reportEventModel == null) {
                return;
            }
            this.sessions.remove(invocation.getId());
            // The user id is read again at the end, so a user id set while the call was running
            // appears in the report.
            reportEventModel.setUserId(SdkContext.getUserId());
            reportEventModel.setStopTime(ReportTimeUtil.getTimestamp(reportEventModel.isNtpTime()));
            int resultCode = invocation.getResultCode();
            Object resultValue = invocation.getResultValue();
            // A Throwable result value is stored as its full stack-trace text; no other kind of
            // result value reaches the report.
            if (resultValue instanceof Throwable) {
                reportEventModel.setErrorMessage(Log.getStackTraceString((Throwable) resultValue));
            }
            if (invocation.isCaptureLooper()) {
                // here only code 1000 counts as a failure
                ReportState reportState = resultCode != 1000 ? ReportState.SUCCESS : ReportState.FAILURE;
                // Successful looper results are normalised to 200, and failures keep their raw
                // code. For example, result 5 becomes 200/SUCCESS, while 1000 stays 1000/FAILURE.
                reportEventModel.setResultCode(reportState == ReportState.SUCCESS ? 200 : resultCode);
                reportEventModel.setState(reportState);
            } else {
                // For plain calls, 0 counts as success: both 0 and 200 report 200/SUCCESS, while
                // 404 reports 404/FAILURE.
                if (resultCode == 0) {
                    resultCode = 200;
                }
                reportEventModel.setResultCode(resultCode);
                reportEventModel.setState(resultCode == 200 ? ReportState.SUCCESS : ReportState.FAILURE);
            }
            // For successful events in this decoded category, the trace id is re-read at the end
            // instead of keeping the one captured at start.
            if (StringDecoder.decode("ligno").equals(reportEventModel.getCategory()) && reportEventModel.isSucceed()) {
                reportEventModel.setTraceId(SessionManager.getInstance().getTraceId());
            }
            Logger.debug(String.format(Locale.ENGLISH, StringDecoder.decode("skpv=eoeaiotne =cr  vemrc,an Adt% lET%d,dpTistE"), Integer.valueOf(invocation.getId()), reportEventModel.toMap()));
            EventReporter.report(reportEventModel.getEventKey(), reportEventModel);
        } catch (Throwable th) {
            TaggedLogger.logError(StringDecoder.decode("AEaaarnertvTicnegepM"), StringDecoder.decode(" cAEctvr nEaxp nsttTTtneepioeckapvoierE"), th);
        }
    }

    public void onRequestCancel(Invocation invocation) {
        if (!shouldReport(invocation)) {
            return;
        }
        try {
            ReportEventModel reportEventModel = this.sessions.get(invocation.getId());
            if (reportEventModel == null) {
                return;
            }
            this.sessions.remove(invocation.getId());
            reportEventModel.setStopTime(ReportTimeUtil.getTimestamp(reportEventModel.isNtpTime()));
            // Cancelled events keep the user id from the start and get no result code.
            reportEventModel.setState(ReportState.CANCELLED);
            Logger.debug(String.format(Locale.ENGLISH, StringDecoder.decode("acAE dbETt,%kriet noTi= n,=t re alcodermdsveva%p"), Integer.valueOf(invocation.getId()), reportEventModel.toMap()));
            EventReporter.report(reportEventModel.getEventKey(), reportEventModel);
        } catch (Throwable th) {
            TaggedLogger.logError(StringDecoder.decode("AEaaarnertvTicnegepM"), StringDecoder.decode(" a exakinirptnvcpcateerrbTovEe AtEcTtEno"), th);
        }
    }

    public void setEnabled(boolean z) {
        this.enabled = Boolean.valueOf(z);
        Logger.info(StringDecoder.decode("saic cAppneA erTtpeiTOee= iparOns") + this.enabled);
        try {
            // Only a switch to enabled flushes the queue; disabling leaves any queued reports
            // where they are.
            if (Boolean.TRUE.equals(this.enabled) && !this.pendingReports.isEmpty()) {
                Logger.info(StringDecoder.decode("sapv.eedL rni pEzcgeetpntiAnOise esTitn=") + this.pendingReports.size());
                for (ReportEventModel reportEventModel : this.pendingReports) {
                    EventReporter.report(reportEventModel.getEventKey(), reportEventModel);
                }
                this.pendingReports.clear();
            }
        } catch (Exception e) {
            TaggedLogger.logError(StringDecoder.decode("AEaaarnertvTicnegepM"), StringDecoder.decode(" r oTEsepicpecnnOAtaeitpex"), e);
        }
    }
}
