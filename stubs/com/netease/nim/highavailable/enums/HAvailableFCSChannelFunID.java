/* Stand-in for the NIM high-availability native library (LBS/FCS), which no registry serves: only the members the app calls. The native part is not here, so the library never loads. */
package com.netease.nim.highavailable.enums;

/** The requests the native file service asks the SDK to make over its link. */
public enum HAvailableFCSChannelFunID {
    kFCS_AUTHORIZATION(0),
    kFCS_POLICY(1),
    kFCS_BACK_SOURCE_TOKEN(2),
    kGET_SERVER_TIME(3),
    kGET_SAFE_URL(4),
    kFILE_QUICK_TRANSFER(5);

    private final int value;

    HAvailableFCSChannelFunID(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
