/* Stand-in for the NIM high-availability native library (LBS/FCS), which no registry serves: only the members the app calls. The native part is not here, so the library never loads. */
package com.netease.nim.highavailable.enums;

/** How downloads of the native file service are authorised; the app only reads a given one's value. */
public enum HAvailableDownloadAuthType {
    ;

    private final int value;

    HAvailableDownloadAuthType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
