package com.prirerex.lib.goldeneye.memorycanary.model;

import android.os.Debug;

/**
 * The native heap of this process, in bytes: what is allocated and the heap's current size.
 */
public final class NativeMemInfo {

    private final long used;
    private final long total;

    public NativeMemInfo(long used, long total) {
        this.used = used;
        this.total = total;
    }

    /** The native heap as Debug reports it now. */
    public static NativeMemInfo current() {
        return new NativeMemInfo(Debug.getNativeHeapAllocatedSize(), Debug.getNativeHeapSize());
    }

    public long getUsed() {
        return used;
    }

    public long getTotal() {
        return total;
    }
}
