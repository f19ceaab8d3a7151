package sampling;

import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * Takes a sample every sample interval and hands the samples gathered so far to the callback every
 * report interval, then starts a new batch. The callback fills the map: each key keeps its values
 * in the order they were taken.
 */
public final class Sampler<T> {

    /** What a sampler drives. */
    public interface Callback<T> {
        /** Adds this tick's values to {@code samples}. */
        void onSample(LinkedHashMap<String, LinkedList<T>> samples);

        /** Reports one batch; the sampler drops it afterwards. */
        void onReport(LinkedHashMap<String, LinkedList<T>> samples);
    }

    public final long sampleInterval;
    public final long reportInterval;
    public final Callback<T> callback;

    public boolean running;
    public int sampleTaskId;
    public int reportTaskId;

    private LinkedHashMap<String, LinkedList<T>> samples = new LinkedHashMap<>();

    public Sampler(long sampleInterval, long reportInterval, Callback<T> callback) {
        this.sampleInterval = sampleInterval;
        this.reportInterval = reportInterval;
        this.callback = callback;
    }

    /** Schedules the sample and report tasks; does nothing while already running. */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        sampleTaskId = SamplingScheduler.schedule(this::sample, sampleInterval);
        reportTaskId = SamplingScheduler.schedule(this::report, reportInterval);
    }

    private void sample() {
        synchronized (this) {
            callback.onSample(samples);
        }
    }

    private void report() {
        LinkedHashMap<String, LinkedList<T>> batch;
        synchronized (this) {
            batch = samples;
            samples = new LinkedHashMap<>();
        }
        callback.onReport(batch);
    }
}
