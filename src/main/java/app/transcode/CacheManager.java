package app.transcode;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

import app.audio3.OverlapFilter;
import app.listener.Listener;
import app.settings2.SettingsState;
import app.source.SourceProvider;
import audio.sync.Timestamp;
import media.CompressConfig;
import player.Completion;

/**
 * STAND-IN video transcoder (media.VideoCompressor's engine). No video transcoding library is
 * served to this build, so a compress job does not re-encode anything: it passes the source file
 * through unchanged and reports completion with the source's own path (listeners get onStart,
 * progress 0 then 1, and onMessage(sourcePath)). The callers' size limits still apply to the file.
 */
public class CacheManager extends MediaPipeline<Object> {

    /** Guards {@link #progressListeners}. */
    public final Object progressLock = new Object();

    public final ArrayList<callbacks.ProgressListener> progressListeners = new ArrayList<>();

    /** Run once the job's graph is prepared. */
    public final LinkedBlockingDeque<Completion> completions = new LinkedBlockingDeque<>();

    /** A copy of a content-URI source in the cache folder, deleted when the job finishes. */
    public String outputPath;

    /** The job's result file. */
    public String resultPath;

    public final Outputs outputs = new Outputs();

    /** The settings of the prepared job (set by the prepare task's first successful build). */
    public SettingsState settings;

    /** The log tag of this engine. */
    public final String logger;

    /** Start and end of the range to compress. */
    public final Timestamp startTime = new Timestamp(0L);
    public final Timestamp endTime = new Timestamp(Long.MAX_VALUE);

    /** The source's duration. The stand-in reads no source, so it does not cap the range. */
    public final Timestamp duration = new Timestamp(Long.MAX_VALUE);

    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public CacheManager(String workingDirectory) {
        super(CacheManager.class.getSimpleName(), workingDirectory);
        this.logger = this.tag;
    }

    /** Runs the job off the caller's thread. */
    public void submit(CompressTask task) {
        worker.execute(task);
    }

    public void removeProgressListener(callbacks.ProgressListener listener) {
        synchronized (progressLock) {
            progressListeners.remove(listener);
        }
    }

    /** The trim filters of the prepared graph: primary for audio, secondary for video. */
    public static final class Outputs {
        public OverlapFilter primary;
        public OverlapFilter secondary;
    }

    /** A prepare task of this engine, reading its source from {@link #source}. */
    public abstract static class CachePrepareTask extends PrepareTask {
        public final CacheManager manager;
        public final SourceProvider source;

        public CachePrepareTask(CacheManager manager, SourceProvider source) {
            super(manager);
            this.manager = manager;
            this.source = source;
        }
    }

    /** One compress job: passes {@code config.videoUri} through unchanged (see the class comment). */
    public static final class CompressTask implements Runnable {
        public final CacheManager manager;
        public final CompressConfig config;

        public CompressTask(CacheManager manager, CompressConfig config) {
            this.manager = manager;
            this.config = config;
        }

        @Override
        public void run() {
            CacheManager m = manager;
            for (Listener listener : m.listeners) {
                listener.onStart(config);
            }
            ArrayList<callbacks.ProgressListener> snapshot;
            synchronized (m.progressLock) {
                snapshot = new ArrayList<>(m.progressListeners);
            }
            for (callbacks.ProgressListener listener : snapshot) {
                listener.onStart();
                listener.onProgress(0f);
            }
            String source = config.videoUri;
            if (TextUtils.isEmpty(source)) {
                for (Listener listener : m.listeners) {
                    listener.onError(config);
                }
                return;
            }
            m.resultPath = source;
            for (callbacks.ProgressListener listener : snapshot) {
                listener.onProgress(1f);
                listener.onMessage(source);
            }
        }
    }
}
