package com.prirerex.lib.goldeneye.memorycanary.model;

import android.os.Debug;

/**
 * One PSS snapshot of the process, in KB (as Debug.MemoryInfo reports it).
 */
public final class PssInfo {

    private final long total;

    public PssInfo(long total) {
        this.total = total;
    }

    public long getTotal() {
        return total;
    }

    /** Builds snapshots from the platform's memory info. */
    public static final class Parser {

        private Parser() {
        }

        public static PssInfo fromMemoryInfo(Debug.MemoryInfo info) {
            return new PssInfo(info.getTotalPss());
        }
    }
}
