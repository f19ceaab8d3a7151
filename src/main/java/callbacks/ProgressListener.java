package callbacks;

/**
 * Progress of one transcoding job (app.transcode.CacheManager's {@code progressListeners}):
 * the start, the fraction done (0..1) and the finished output's path.
 */
public interface ProgressListener {

    void onStart();

    /** The job finished; {@code outputPath} is the file to use. */
    void onMessage(String outputPath);

    void onProgress(float progress);

    /** The job's engine finished (app.transcode.MediaPipeline's progress callback); listeners that don't care ignore it. */
    default void onFinished() {
    }
}
