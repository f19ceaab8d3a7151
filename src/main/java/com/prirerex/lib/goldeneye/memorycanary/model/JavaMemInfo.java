package com.prirerex.lib.goldeneye.memorycanary.model;

/**
 * The Java heap of this process, in bytes: what is in use and the most the VM will grow to.
 */
public final class JavaMemInfo {

    private final long used;
    private final long max;

    public JavaMemInfo(long used, long max) {
        this.used = used;
        this.max = max;
    }

    /** The heap as the runtime reports it now. */
    public static JavaMemInfo current() {
        Runtime runtime = Runtime.getRuntime();
        return new JavaMemInfo(runtime.totalMemory() - runtime.freeMemory(), runtime.maxMemory());
    }

    public long getUsed() {
        return used;
    }

    public long getMax() {
        return max;
    }
}
