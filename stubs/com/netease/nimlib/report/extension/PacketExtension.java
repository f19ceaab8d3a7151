/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.extension;

import com.netease.nimlib.report.constant.ReportStatus;

/** One HTTP exchange reported by ReportSender.reportPacket: its stage and what the caller recorded about it. */
public class PacketExtension extends StatusExtension {

    public static PacketExtension create(ReportStatus stage, String attachment, int maxRetry, String timeout, String originId, String detail) {
        PacketExtension extension = new PacketExtension();
        extension.put("stage", stage == null ? null : stage.name());
        extension.put("attachment", attachment);
        extension.put("max_retry", maxRetry);
        extension.put("timeout", timeout);
        extension.put("origin_id", originId);
        extension.setDetail(detail);
        return extension;
    }
}
