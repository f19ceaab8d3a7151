/*
 * Declares five push callbacks, each taking a fixed mix of numbers, flags and strings; it holds no
 * state and requires no order of calls.
 */
package com.prirerex.lite.vibe.app.demo.callbacks;

/** The push* members CallbacksActivity overrides. */
public interface ValueSink {
    void pushLabel(int date, long cgpa, String courseCode, long accountBalance, boolean totalSales, String problemId);

    void pushEntry(boolean totalSales, long prefix1, String complexPrefix, float prefix0);

    /**
     * The three autoFillDelay arguments have different types: String, double and float.
     */
    void pushSample(double caretThreshold, long groupID, float contextId, boolean subjectId, String autoFillDelay, double autoFillDelay1, float autoFillDelay2, int height);

    void pushRatio(boolean prefix0, double subSubSubject);

    void pushRecord(int mileage1, long price1, long applod2d, int discountRate, String mileage);
}
