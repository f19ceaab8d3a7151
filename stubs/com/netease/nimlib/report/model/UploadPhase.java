/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.model;

/**
 * The phase of a file upload that a request event records (UploadTask completes its event at TRANSFER). The tree
 * gives no values: numbered in the order the callers name them.
 */
public enum UploadPhase {
    TRANSFER(0);

    private final int value;

    UploadPhase(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
