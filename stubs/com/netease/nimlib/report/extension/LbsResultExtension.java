/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.extension;

import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.report.constant.LbsState;

/** The outcome or a trace step of an address-service lookup (ReportSender.reportLbsResult/reportLbsTrace). */
public class LbsResultExtension extends ReportExtension {

    /** [extension] is the domain, or a JSON text of the domain and the address's ip and port. */
    public static LbsResultExtension create(LbsState state, LbsAddress address, int code, String extension) {
        LbsResultExtension result = new LbsResultExtension();
        result.put("state", state == null ? null : state.getValue());
        result.put("address", address == null ? null : address.getIpPort());
        result.setCode(code);
        result.put("extension", extension);
        return result;
    }
}
