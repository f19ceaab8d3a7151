package com.prirerex.lib.goldeneye.memorycanary.model;

/**
 * One memory sample: the two PSS snapshots the caller took, the Java and native heaps read when the
 * sample is made, and how long collecting took.
 */
public final class MemInfo {

    private final PssInfo processPss;
    private final PssInfo debugPss;
    private final JavaMemInfo javaMemInfo;
    private final NativeMemInfo nativeMemInfo;
    private long collectTime;

    public MemInfo(PssInfo processPss, PssInfo debugPss, JavaMemInfo javaMemInfo, NativeMemInfo nativeMemInfo) {
        this.processPss = processPss;
        this.debugPss = debugPss;
        this.javaMemInfo = javaMemInfo;
        this.nativeMemInfo = nativeMemInfo;
    }

    /** The heaps are read now; {@code defaults} marks the arguments left out (all but the two snapshots). */
    public MemInfo(PssInfo processPss, PssInfo debugPss, int defaults) {
        this(processPss, debugPss, JavaMemInfo.current(), NativeMemInfo.current());
    }

    public PssInfo getProcessPss() {
        return processPss;
    }

    public PssInfo getDebugPss() {
        return debugPss;
    }

    public JavaMemInfo getJavaMemInfo() {
        return javaMemInfo;
    }

    public NativeMemInfo getNativeMemInfo() {
        return nativeMemInfo;
    }

    public long getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }
}
