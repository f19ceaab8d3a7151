/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.model;

/**
 * Event types of the pending-event report (PendingEventTracker.startEvent's type). Only DOWNLOAD is named in the tree
 * (HighAvailableFcsManager's file downloads); numbered as the lead's decision 1 numbers ids the tree never gives.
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
