/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.extension;

import com.netease.nimlib.report.constant.ExceptionType;

/** A caught exception (ReportSender.reportException): its kind, the log tag, its message and a detail. */
public class ExceptionExtension extends ErrorExtension {

    public ExceptionExtension(ExceptionType type, String tag, String message, String detail) {
        put("type", type == null ? null : type.name());
        put("tag", tag);
        put("message", message);
        setDetail(detail);
    }
}
