/* Stand-in for the NIM high-availability native library (LBS/FCS), which no registry serves: only the members the app calls. The native part is not here, so the library never loads. */
package com.netease.nim.highavailable.enums;

/** Outcome of a file transfer of the native file service. */
public enum HAvailableFCSErrorCode {
    kOK(0),
    kError(1),
    kCancel(2),
    kErrorMoveFile(3);

    private final int value;

    HAvailableFCSErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
