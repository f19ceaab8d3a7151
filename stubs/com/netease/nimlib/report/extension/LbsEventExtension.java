/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.extension;

import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.report.constant.LbsReportType;

/** An address-service event (ReportSender.reportLbsEvent/reportLbsTimeline): its kind, the address, a code and a message. */
public class LbsEventExtension extends HandlerExtension {

    public static LbsEventExtension create(LbsReportType type, LbsAddress address, int code, String message) {
        LbsEventExtension extension = new LbsEventExtension();
        extension.put("type", type == null ? null : type.getValue());
        extension.put("address", address == null ? null : address.getIpPort());
        extension.setCode(code);
        extension.put("message", message);
        return extension;
    }
}
