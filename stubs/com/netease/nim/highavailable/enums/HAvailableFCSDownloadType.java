/* Stand-in for the NIM high-availability native library (LBS/FCS), which no registry serves: only the members the app calls. The native part is not here, so the library never loads. */
package com.netease.nim.highavailable.enums;

/** What a download fetches: the file itself, its thumbnail or a video's cover. */
public enum HAvailableFCSDownloadType {
    kSource(0),
    kThumbnail(1),
    kVideoCover(2);

    private final int value;

    HAvailableFCSDownloadType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
