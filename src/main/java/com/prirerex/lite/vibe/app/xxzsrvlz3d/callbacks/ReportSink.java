package com.prirerex.lite.vibe.app.xxzsrvlz3d.callbacks;

/**
 * Every write method returns void, so a sink passes nothing back to the caller.
 */
public interface ReportSink {
    void writeText(String s, boolean flag);
    void writeFlags(boolean flag, boolean flag1, int i);
    void writeRecord(int i, long l, long l1, int j, String s);
    void writeDetails(int i, int j, long l, int k, int i1, int j1, int k1, String s, String s1);
    void writeMetrics(double d, boolean flag, boolean flag1, boolean flag2, int i);
}
