/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.extension;

import com.netease.nimlib.push.packet.PacketHeader;
import com.netease.nimlib.report.constant.ReportType;

/** A packet that failed or ended with a code (ReportSender.reportPacketError/Result): which exchange, which packet, the code and a message. */
public class PacketErrorExtension extends EventExtension {

    public static PacketErrorExtension create(ReportType type, PacketHeader packet, int code, String message) {
        PacketErrorExtension extension = new PacketErrorExtension();
        extension.put("type", type == null ? null : type.name());
        extension.put("packet", packet == null ? null : packet.toString());
        extension.setCode(code);
        extension.put("message", message);
        return extension;
    }
}
