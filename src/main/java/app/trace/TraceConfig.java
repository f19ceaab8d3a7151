/*
 * Settings for the tracing service: 700 ms timeout, count 5, ANR tracing on, stack and display
 * tracing off by default.
 */
package app.trace;

public final class TraceConfig {

    public long timeoutMs = 700L;
    public int maxCount = 5;
    public boolean enableAnr = true;
    public boolean enableStack;
    public boolean enableDisplay;

    public static final class DefaultValues {
        public final long defaultTimeout = 700L;
        public final int defaultCount = 5;
    }
}
