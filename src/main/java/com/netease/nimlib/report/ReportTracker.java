/*
 * Tracks timing entries by record id in a HashMap. startRecord creates a ReportEntry with begin
 * time, account, network type and an action chosen by primaryAction. setRecordTags and
 * appendRecordMessage add to the open entry. finishRecord removes it, stamps the result code, stop
 * time and an HTTP-style error message, and reports it through EventReporter. Calls for an id with
 * no open entry do nothing, and each method catches and logs its own failures.
 */
package com.netease.nimlib.report;

import StringDecoder.StringDecoder;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.EventReporter;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.report.status.HttpStatus;
import com.netease.nimlib.report.model.ReportEntry;
import com.netease.nimlib.report.time.ReportTimeUtil;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.NetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportTracker {
    /**
     * Keyed by the record id string exactly as passed, so later calls must use the same text:
     * "007" and "7" are different keys even though both parse to 7.
     */
    private final Map<String, ReportEntry> records = new HashMap<>();

    public static class InstanceHolder {
        private static final ReportTracker instance = new ReportTracker();

        public static ReportTracker getInstance() {
            return instance;
        }
    }

    public static ReportTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    public void startRecord(String recordId, String userId, boolean primaryAction) {
        try {
            ReportEntry reportEntry = new ReportEntry();
            boolean isNtpEnabled = ReportTimeUtil.isNtpEnabled();
            reportEntry.setNtpTime(isNtpEnabled);
            // A non-numeric recordId throws NumberFormatException here; the catch logs it and no
            // entry is stored.
            reportEntry.setRecordId(Long.parseLong(recordId));
            reportEntry.setBeginTime(ReportTimeUtil.getTimestamp(isNtpEnabled));
            // A null userId falls back to the SDK's current user id.
            reportEntry.setAccount(userId == null ? SdkContext.getUserId() : userId);
            reportEntry.setNetwork(NetworkUtils.getCurrentNetworkTypeName(SdkContext.getContext()));
            reportEntry.setAction(StringDecoder.decode(primaryAction ? "aigntl_uoo" : "molunalni_ag"));
            Logger.debug(StringDecoder.decode("CEarveRMtElogrmtnadvsto  eT r e=tmncataeahkno") + reportEntry.toMap());
            // Stored only after every field is set. A second start with the same id replaces the
            // earlier open entry.
            this.records.put(recordId, reportEntry);
        } catch (Throwable th) {
            TaggedLogger.logError(StringDecoder.decode("CEaoaRnmrtvtaonegehM"), StringDecoder.decode(" a orEsEpTctekntvracnitetx"), th);
        }
    }

    public void setRecordTags(String recordId, List<String> tags) {
        try {
            Logger.debug(StringDecoder.decode("CEaadsittukisoneskRgit=ntL aAnvLied  le rtnmhseLodparM") + tags);
            ReportEntry reportEntry = this.records.get(recordId);
            // Null tags are ignored rather than clearing the existing tags; the list is flattened
            // into one string by CollectionUtils.
            if (reportEntry != null && tags != null) {
                reportEntry.setTags(CollectionUtils.listToString(tags));
            }
        } catch (Throwable th) {
            TaggedLogger.logError(StringDecoder.decode("CEaoaRnmrtvtaonegehM"), StringDecoder.decode(" isxukitespLsndeAcdoLtpE iaerdtn"), th);
        }
    }

    public void appendRecordMessage(String recordId, String message) {
        try {
            Logger.debug(StringDecoder.decode("CEaasdrk ontLsteRaencAhtdkrrm suseSrnopedMeLvcigd csu=Annsurieta ed") + message);
            ReportEntry reportEntry = this.records.get(recordId);
            if (reportEntry != null) {
                reportEntry.appendMessage(message);
            }
        } catch (Throwable th) {
            TaggedLogger.logError(StringDecoder.decode("CEaoaRnmrtvtaonegehM"), StringDecoder.decode(" unsiei nrdpCdtesdAukpereELtrctaxno"), th);
        }
    }

    public void finishRecord(String recordId, int code) {
        try {
            Logger.debug(StringDecoder.decode("CEaTntherks=vsvCRncloet MEea tpdtooaetoue narmrg") + code);
            // Removing the entry first means a second finishRecord for the same id finds nothing
            // and reports nothing.
            ReportEntry remove = this.records.remove(recordId);
            if (remove != null) {
                remove.setResultCode(code);
                remove.setStopTime(ReportTimeUtil.getTimestamp(remove.isNtpTime()));
                // Only a code other than 200 gets an error message. A code listed in
                // HttpStatus.statusMessages takes its text, and any other code takes
                // HttpStatus.defaultMessage; 200 leaves the message unset.
                if (code != 200) {
                    if (HttpStatus.statusMessages.containsKey(code)) {
                        remove.setErrorMessage(HttpStatus.statusMessages.get(Integer.valueOf(code)));
                    } else {
                        remove.setErrorMessage(HttpStatus.defaultMessage);
                    }
                }
                // The event key here is a fixed decoded constant, unlike ReportManager, which
                // takes the key from each model.
                EventReporter.report(StringDecoder.decode("cLrhigntmoaoo"), remove);
            }
        } catch (Exception e) {
            TaggedLogger.logError(StringDecoder.decode("CEaoaRnmrtvtaonegehM"), StringDecoder.decode(" cEnkconovietxaptpsr tTeE"), e);
        }
    }
}
