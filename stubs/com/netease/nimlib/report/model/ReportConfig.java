/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.model;

/**
 * Event types of the pending-event report (PendingEventTracker.startEvent's type). Only DOWNLOAD is named in the tree
 * (HighAvailableFcsManager's file downloads); numbered from 0, as the tree gives no number for it.
 */
public enum ReportConfig {
    DOWNLOAD(0);

    private final int value;

    ReportConfig(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
