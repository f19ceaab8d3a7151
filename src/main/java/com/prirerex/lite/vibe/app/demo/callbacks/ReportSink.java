/*
 * Declares four write callbacks with fixed argument lists; it holds no state and requires no order
 * of calls.
 */
package com.prirerex.lite.vibe.app.demo.callbacks;

/** The write* members CallbacksActivity overrides. */
public interface ReportSink {
    void writeFlags(boolean flexibility, boolean accuracy, int beforeBreastSize);

    /**
     * Nine positional arguments, several of the same type, so their order matters.
     */
    void writeDetails(int groupID, int maxX, long prefix, int candidateCount, int minX1, int totalWeight, int count, String x1, String prefix1);

    void writeText(String roi2, boolean team);

    void writeMetrics(double population, boolean totalPopulation, boolean ymale1, boolean ymale, int ymaleCount);
}
