/* Stand-in for the NIM high-availability native library (LBS/FCS), which no registry serves: only the members the app calls. The native part is not here, so the library never loads. */
package com.netease.nim.highavailable;

/** The native address service; only its address families are used here (LbsAddressManager). */
public final class HighAvailableLBSService {

    private HighAvailableLBSService() {
    }

    /** Which IP family a link address must have. */
    public enum AddressFamily {
        kIPV4,
        kIPV6
    }
}
