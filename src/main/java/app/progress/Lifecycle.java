package app.progress;

import audio.sync.Timestamp;

/**
 * A transcode engine's progress callback (app.diag.PipelineGraph.setCallback): told each
 * position the output reached, and told once the job has finished.
 */
public interface Lifecycle {

    /** The output reached {@code timestamp}. */
    void onProgress(Timestamp timestamp);

    /** The job finished. */
    void onFinished();
}
