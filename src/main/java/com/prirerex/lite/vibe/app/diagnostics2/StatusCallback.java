/*
 * Declares four void methods, each with its own parameter list, that an implementing class must
 * supply. None returns a value, so a caller gets nothing back from any call.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

public interface StatusCallback {
    void handleUpdate(long itemName, long itemName2, float weight, String message, String source, float offset, float offset2, int delayBetweenRetries);

    void notifyStatus(int maxRetries, String offset, double weight);

    void acceptConfig(String src, float weight, int minutes, double metric, int session);

    void processValues(int delayBetweenRetries, long itemName, float offset, float weight, boolean username, int delayBetweenRetries2, float weight2, double x);


}
