/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.net.lbs;

import com.netease.nim.highavailable.HighAvailableLBSService;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.sdk.SDKOptions;

/** The IP family the SDK options ask the link addresses to have (SDKOptions.ipProtocolVersion). */
public final class LbsNetConfig {

    private static final LbsNetConfig INSTANCE = new LbsNetConfig();

    private LbsNetConfig() {
    }

    public static LbsNetConfig getInstance() {
        return INSTANCE;
    }

    /**
     * kIPV6 when the options ask for IPv6, null when they allow any family, else kIPV4 (also
     * without options), as IpVersionRequest reads the same option.
     */
    public HighAvailableLBSService.AddressFamily toAddressFamily() {
        SDKOptions options = SdkContext.getOptions();
        if (options != null && options.ipProtocolVersion == IPVersion.ANY) {
            return null;
        }
        if (options != null && options.ipProtocolVersion == IPVersion.IPV6) {
            return HighAvailableLBSService.AddressFamily.kIPV6;
        }
        return HighAvailableLBSService.AddressFamily.kIPV4;
    }
}
