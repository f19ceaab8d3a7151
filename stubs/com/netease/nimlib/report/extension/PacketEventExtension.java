/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.extension;

import com.netease.nimlib.report.constant.PacketEventType;

/** An event of the process such as a crash (ReportSender.reportPacketEvent): its kind, a code, an error text and a message. */
public class PacketEventExtension extends MetricExtension {

    public static PacketEventExtension create(PacketEventType type, String code, String errorMessage, String message) {
        PacketEventExtension extension = new PacketEventExtension();
        extension.put("type", type == null ? null : type.name());
        extension.put("error_code", code);
        extension.put("error", errorMessage);
        extension.put("message", message);
        return extension;
    }
}
