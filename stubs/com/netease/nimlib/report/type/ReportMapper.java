/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.type;

import com.netease.nim.highavailable.enums.HAvailableFCSUploadPluginTag;

/**
 * The report value of the channel an upload went through. The tree tells no report numbers for the
 * channels; each carries the channel tag's own value (no server reads them here).
 */
public enum ReportMapper {
    AWS_S3(HAvailableFCSUploadPluginTag.kUploadPluginTagAWSS3.getValue()),
    FCS_NEXT(HAvailableFCSUploadPluginTag.kUploadPluginTagFCSNext.getValue());

    private final int value;

    ReportMapper(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ReportMapper from(HAvailableFCSUploadPluginTag tag) {
        return tag == HAvailableFCSUploadPluginTag.kUploadPluginTagAWSS3 ? AWS_S3 : FCS_NEXT;
    }
}
