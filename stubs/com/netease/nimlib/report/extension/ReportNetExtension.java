/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.extension;

import com.netease.nimlib.report.type.ReportResult;

import java.util.ArrayList;
import java.util.List;

/** One link-setup step of a session report (ReportSession): which step, and the packets recorded for it. */
public class ReportNetExtension extends EventExtension {

    private ReportResult result;

    private final List<ReportRecord> records = new ArrayList<>();

    public void setResult(ReportResult result) {
        this.result = result;
        put("result", result == null ? null : result.getCode());
    }

    /** The step's code, -1 when no step is set. */
    public int getResultCode() {
        return result == null ? -1 : result.getCode();
    }

    public List<ReportRecord> getRecords() {
        return records;
    }

    public void addRecord(ReportRecord record) {
        records.add(record);
        put("records", records.toString());
    }
}
