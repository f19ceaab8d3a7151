/*
 * Declares six void callbacks that an implementer must supply; notifyReady takes no arguments,
 * while the others take fixed lists of primitives and strings.
 */
package com.prirerex.lite.vibe.app.diagnostics3;

public interface ProbeListener {

    void onSampleRate(double rate, long count, double amount, int number, boolean flag, float first, float second, long total);

    void onBufferFilled(String name, int first, int second, double amount, boolean flag, String label, int count, long total);

    void onToggle(boolean recording, boolean flag, String label);

    void onLevelChanged(int db, boolean flag, long count);

    void notifyReady();

    void onRecordUpdate(long durationMs, String filePath, double totalAudio, boolean flag, String label, int count, float value);
}
