/*
 * Declares a callback contract of eight void methods, each taking a fixed mix of numeric, string
 * and boolean arguments; an implementer receives the values and returns nothing, so any effect
 * lives in the implementation.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

public interface DataSink {
    void onBatch(long total, long phase_start, long init, long stamp, int effect_len);
    void onSync(double average, long min_effect, String nominal_quant_relent, long interval, double activity_correction, int offset, double actual_quant_relent);
    void onMeasure(double multiplier, double v, int acg_power);
    void onFlush(float nominal, int maxvalue, String threshold, int min, long st_len, double actual);
    void onUpdate(long timestamp, float dev, double average, boolean min_out, long activity, boolean time);
    void onSample(int highvalue, int maxvalue, String min, boolean phase_end, int effect_len, float minout);
    void onRecord(int actual_gain, String events_offset, String min, int quantile, double normalized_mean);
    void onRetry(double decayed, long bias, long nominal_bump_index, boolean shift);
}
