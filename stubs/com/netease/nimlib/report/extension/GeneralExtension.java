/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.extension;

import com.netease.nimlib.report.constant.ExtensionEventType;

/** Information of a trace that belongs to no one kind of report (ReportSender.reportExtensionEvent). */
public class GeneralExtension extends GroupExtension {

    public static GeneralExtension create(ExtensionEventType type, String name, String errorMessage, String message) {
        GeneralExtension extension = new GeneralExtension();
        extension.put("type", type == null ? null : type.name());
        extension.put("name", name);
        extension.put("error", errorMessage);
        extension.put("message", message);
        return extension;
    }
}
