/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.constant;

/** The kind of a general extension event (ReportSender.reportExtensionEvent); its name is what the report carries. */
public interface ExtensionEventType {
    String name();
}
