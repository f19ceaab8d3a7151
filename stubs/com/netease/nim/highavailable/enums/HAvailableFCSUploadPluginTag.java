/* Stand-in for the NIM high-availability native library (LBS/FCS), which no registry serves: only the members the app calls. The native part is not here, so the library never loads. */
package com.netease.nim.highavailable.enums;

/** Which upload channel a file went through. */
public enum HAvailableFCSUploadPluginTag {
    kUploadPluginTagAWSS3(0),
    kUploadPluginTagFCSNext(1);

    private final int value;

    HAvailableFCSUploadPluginTag(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
