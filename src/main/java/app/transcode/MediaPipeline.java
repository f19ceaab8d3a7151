/*
 * Runs a media transcoding job whose setup and lifecycle calls execute as tasks on one shared
 * dispatcher thread. The constructor prepares a working directory, builds the PipelineGraph
 * engine, and registers this object for engine state pairs and a ProgressListener for positions.
 * prepare(), stop() and release() queue tasks through post(). On its first successful run the
 * prepare task checks the source, builds a graph of source, video chain, optional audio chain,
 * mixer and muxer, prepares the engine, and then notifies listeners and completions. Failures from
 * a build step or from the engine entering its error state go through reportError, which posts a
 * task back onto the dispatcher thread.
 */
package app.transcode;

import app.state.HandlerThread2;
import app.state.ScaleType;
import app.state.FormatInfo;

import app.api.MediaTrack;
import app.api.Tag;
import app.api.Pin;
import app.api.StateMachine;
import app.api.PairListener;
import app.api.ReleaseCallback;
import app.api.MediaInfo;
import app.api.ConnectionResult2;

import app.audio3.AudioDecoderNode;
import app.audio3.AudioEncoderNode;
import app.audio3.OverlapFilter;
import app.audio3.Volume;
import app.audio3.PcmConverterNode;
import app.audio3.AnchorActionHandler;
import app.audio3.GameLobbyList;
import app.audio3.AppContext;
import app.audio3.SurfaceEncoder;
import app.audio3.FallbackAudioDecoderNode;
import app.audio3.AudioBufferNode;

import app.audio4.MultiListenerPipeline;

import app.audiochain.DecoderSelector;
import app.audiochain.PcmFormatAdapter;

import StringDecoder.StringDecoder;

import app.dispatch2.AppUtils;

import app.support.Bitmap2;

import app.egl.config.EglConfigSnapshot;

import gl.egl.EglManager;

import filter.pin.BasePin;

import app.core4.Logger;

import app.source.SourceProvider;
import app.source.Size2;

import app.format.AudioFormatInfo;

import app.player2.PlayerState;
import app.player2.PlayerSetup;

import app.progress.Lifecycle;

import app.settings2.SettingsState;


import app.media4.Codec;
import app.media4.Hq2Source;

import app.params.ParamsBuilder;

import app.util.ResultPair;

import com.sydatro.Infrastructure.media.sdk.utils.FileUtils;
import com.sydatro.Infrastructure.media.sdk.utils.TaskDispatcher;

import connection.ConnectionInfo;

import config.TimeoutConstants;

import player.Completion;

import app.diag.DiagnosticSession;
import app.diag.PipelineGraph;

import audio.sync.Timestamp;
import audio.sync.PinUtils;

import android.content.ContentResolver;
import android.media.MediaFormat;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Base class for a media pipeline whose work runs as tasks on the shared
 * dispatcher thread. It tracks the engine state, reports progress to the
 * registered listeners and reports errors through the dispatcher.
 *
 * @param <T> the type handled by the concrete pipeline
 */
public abstract class MediaPipeline<T> implements PairListener, ReleaseCallback.Marker {

    /**
     * The processing graph: the prepare task registers and connects the nodes it creates here and
     * calls prepare() on it, and its state changes reach onPair.
     */
    public final PipelineGraph engine;
    /**
     * Set to true only at the end of performComplete. While it is false, each PrepareTask run
     * builds the graph before preparing the engine; once it is true, later runs only call
     * engine.prepare().
     */
    public boolean prepared = false;

    /**
     * Log tag for every Logger call here; it is also sent as a parameter with each lifecycle call
     * report.
     */
    public final String tag;

    /**
     * Per-pipeline record of posted tasks. post() and reportError() add each task to its pending
     * collection under that collection's lock and take it out again if the shared thread refuses
     * the post.
     */
    public final TaskDispatcher dispatcher;

    /**
     * Receives onPair(payload)-independent onPrepared(payload) calls from performComplete; the
     * concurrent deque lets that loop run while other threads add listeners, without
     * ConcurrentModificationException.
     */
    public final LinkedBlockingDeque<app.listener.Listener> listeners;

    public final Object lock = new Object();
    /**
     * Zero-based origin: onProgress subtracts it from engine positions, and it is combined with
     * earliest to derive total.
     */
    public final Timestamp clock;
    /**
     * Starts at Long.MAX_VALUE, meaning no bound is known yet. The prepare task lowers it to the
     * largest track length it reads, and total is derived from it and clock.
     */
    public final Timestamp earliest = new Timestamp(Long.MAX_VALUE);

    /**
     * Also starts at Long.MAX_VALUE. The prepare task overwrites it with the scaled track length
     * whenever that length is positive, while earliest is only ever lowered.
     */
    public final Timestamp latest = new Timestamp(Long.MAX_VALUE);

    /**
     * Rewritten by onProgress and performComplete from earliest and clock, and then used as the
     * denominator of the progress fraction.
     */
    public final Timestamp total;

    /** Delay used when posting tasks to the dispatcher thread. */
    public static final Timestamp ZERO_DURATION = Timestamp.fromMillis(0L);

    /**
     * Creates a new pipeline instance.
     *
     * @param tag              identifier used for logging
     * @param workingDirectory the directory for intermediate files and results
     * @throws IllegalArgumentException if the directory cannot be used
     */
    public MediaPipeline(String tag, String workingDirectory) {
        // Engine span used when the graph is created; the working directory and the engine's
        // subfolder are set up before the engine itself.
        Timestamp engineDuration = PipelineGraph.DEFAULT_DURATION;
        this.dispatcher = new TaskDispatcher();
        this.listeners = new LinkedBlockingDeque<>();
        this.clock = new Timestamp(0L);
        this.total = new Timestamp(0L);
        this.tag = tag;

        // mkdirs can fail, for example when the path names an existing regular file. Its result is
        // not checked because the test that follows throws whenever no usable directory results.
        File dir = new File(workingDirectory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (!dir.isDirectory() || !dir.exists()) {
            throw new IllegalArgumentException(StringDecoder.decode("idyilclerolaergt "));
        }

        // A single-level mkdir is enough here because the parent was checked above; this folder's
        // path is the one handed to the engine.
        File mupdDir = new File(workingDirectory + "/mupd");
        if (!mupdDir.exists()) {
            mupdDir.mkdir();
        }

        // The engine runs on the static dispatcher thread shared by all pipelines, and gets an
        // EngineListener that keeps a reference back to this object.
        this.engine = new PipelineGraph(tag, TaskDispatcher.THREAD,
                workingDirectory + "/mupd", engineDuration, new EngineListener(this));
        // Adding under the collection's own monitor keeps this registration from interleaving with
        // other code that locks the same collection. From here on, each engine state pair reaches
        // onPair.
        synchronized (this.engine.listeners) {
            this.engine.listeners.add(this);
        }
        // With owner and the ProgressListener set, the engine can reach this pipeline directly and
        // through progress and finish notifications.
        this.engine.owner = this;
        this.engine.setCallback(new ProgressListener(this));
    }

    /**
     * Throws NullPointerException for a null argument and otherwise returns with no effect.
     */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException(StringDecoder.decode("oaeeol lnjbccunb  tt n"));
        }
    }

    /**
     * Reports a failure in three steps: a parameter event carrying the code, a log line with the
     * error state, code and message, and finally an AfterCallActionData task posted to the shared
     * thread. Unlike post(), it makes no thread check, so the prepare task can call it while
     * running on the dispatcher thread. If the post is refused, the task is removed again, so
     * pending does not keep a task that will not run.
     */
    public final void reportError(Object payload, String message, long code) {
        ParamsBuilder builder = new ParamsBuilder(StringDecoder.decode("ererg__idoneronce"));
        builder.count = 0;
        builder.mode = 100;
        builder.put(StringDecoder.decode("rsletu"), String.valueOf(code));
        app.core.AppUtils.logParams(builder.build());
        Logger.info(this.tag,
                this.hashCode() + StringDecoder.decode(" CnntS\uff1aeoaahtge") + StateMachine.State.STATE_ERROR
                        + StringDecoder.decode(" dCro:rreoe") + code
                        + StringDecoder.decode(" gs:m") + message);
        TaskDispatcher.Action task = new AfterCallActionData(this, code, message, payload);
        TaskDispatcher dispatcher = this.dispatcher;
        task.dispatcher = dispatcher;
        synchronized (dispatcher.pending) {
            dispatcher.pending.add(task);
            if (!TaskDispatcher.THREAD.post(task)) {
                dispatcher.pending.remove(task);
            }
        }
    }

    /**
     * Reacts only to the edge into STATE_ERROR. A pair such as PREPARED to ERROR reports once,
     * while ERROR to ERROR or any pair ending in another state is ignored. The engine timer's
     * current value serves as the error code.
     */
    @Override
    public final void onPair(StateMachine.State before, StateMachine.State after) {
        StateMachine.State error = StateMachine.State.STATE_ERROR;
        if (error != before && after == error) {
            long code = this.engine.timer.now();
            this.reportError(null, StringDecoder.decode("Etosrtire eaegn nr"), code);
        }
    }

    /**
     * Posts a task with the ZERO_DURATION delay to the shared thread and tracks it in this
     * pipeline's pending collection. It throws when called on the dispatcher thread itself, so
     * prepare(), stop() and release() must be invoked from another thread. The add and the post
     * happen under one lock, so another holder of that lock never sees a refused task before it is
     * removed.
     */
    public final void post(TaskDispatcher.Task task) {
        Timestamp delay = ZERO_DURATION;
        HandlerThread2 thread = TaskDispatcher.THREAD;
        if (Thread.currentThread() == thread) {
            throw new RuntimeException(StringDecoder.decode("ccahmt  mn naoadltgngoem aen ,odtanree  hlarra"));
        }
        TaskDispatcher dispatcher = this.dispatcher;
        task.dispatcher = dispatcher;
        synchronized (dispatcher.pending) {
            dispatcher.pending.add(task);
            if (!thread.postDelayed(task, delay)) {
                dispatcher.pending.remove(task);
            }
        }
    }

    /**
     * Reports the call and posts the start task to the dispatcher thread.
     */
    public final void prepare() {
        // Builds a parameter event with this pipeline's tag and a method value, then queues
        // EngineStartTask. The work runs later on the dispatcher thread, so this returns before
        // anything is prepared.
        ParamsBuilder builder = new ParamsBuilder(StringDecoder.decode("srlnciaedef_ktcelad_"));
        builder.count = 0;
        builder.mode = 100;
        builder.put(StringDecoder.decode("tga"), String.valueOf(this.tag));
        builder.put(StringDecoder.decode("mtoedh"), StringDecoder.decode("sratt"));
        app.core.AppUtils.logParams(builder.build());
        Logger.info(this.tag, StringDecoder.decode("screa)( latltd"));
        this.post(new EngineStartTask(this));
    }

    /**
     * Reports the call and posts the stop task to the dispatcher thread.
     */
    public final void stop() {
        // Sends the same event as prepare() with a different method value. Because it goes through
        // post(), calling it on the dispatcher thread throws.
        ParamsBuilder builder = new ParamsBuilder(StringDecoder.decode("srlnciaedef_ktcelad_"));
        builder.count = 0;
        builder.mode = 100;
        builder.put(StringDecoder.decode("tga"), String.valueOf(this.tag));
        builder.put(StringDecoder.decode("mtoedh"), StringDecoder.decode("stpo"));
        app.core.AppUtils.logParams(builder.build());
        Logger.info(this.tag, StringDecoder.decode("sa(teldpc ol)"));
        this.post(new EngineStopTask(this));
    }

    /**
     * Reports the call and posts the release task to the dispatcher thread.
     */
    public final void release() {
        // Like stop(), this only queues work; the release itself happens when EngineReleaseTask
        // runs on the dispatcher thread.
        ParamsBuilder builder = new ParamsBuilder(StringDecoder.decode("srlnciaedef_ktcelad_"));
        builder.count = 0;
        builder.mode = 100;
        builder.put(StringDecoder.decode("tga"), String.valueOf(this.tag));
        builder.put(StringDecoder.decode("mtoedh"), StringDecoder.decode("release"));
        app.core.AppUtils.logParams(builder.build());
        Logger.info(this.tag, StringDecoder.decode("r)ecaea(e lellsd"));
        this.post(new EngineReleaseTask(this));
    }

    /**
     * Listener for pipeline state changes.
     */
    public static final class EngineListener implements DiagnosticSession.SessionCallback {
        /**
         * Back-reference to the pipeline whose engine was built with this listener.
         */
        public final MediaPipeline<?> owner;

        public EngineListener(MediaPipeline owner) {
            this.owner = owner;
        }
    }

    /**
     * Turns engine positions into progress updates and handles the finish notification.
     */
    public static final class ProgressListener implements Lifecycle {
        /**
         * One Timestamp reused on every onProgress call to hold the position relative to clock, so
         * each call overwrites the previous value.
         */
        public final Timestamp position = new Timestamp(0L);
        public final MediaPipeline<?> owner;

        public ProgressListener(MediaPipeline owner) {
            this.owner = owner;
        }

        /**
         * Turns an engine position into a fraction for the CacheManager's progress listeners.
         * position is timestamp minus clock, total is refreshed from earliest and clock, and the
         * fraction is position micros over total micros, capped at 1.0. For example, 2,500,000 µs
         * past clock with a total of 10,000,000 µs gives 0.25, and a position past the total gives
         * 1.0. The owner is cast to CacheManager, so this listener expects that concrete pipeline.
         */
        @Override
        public final void onProgress(Timestamp timestamp) {
            this.position.nanos = timestamp.nanos;
            this.position.subtract(this.owner.clock);

            MediaPipeline<?> owner = this.owner;
            Timestamp progress = this.position;
            Timestamp totalDuration = owner.total;
            owner.earliest.diffInto(owner.clock, totalDuration);

            CacheManager manager = (CacheManager) owner;
            // Both operands become double, so this is floating-point division. A zero total yields
            // Infinity for a positive position, and the cap below turns that into 1.0.
            float percent = (float) ((double) progress.toMicros() / totalDuration.toMicros());
            if (percent > 1.0F) {
                percent = 1.0F;
            }

            // Each listener is called in list order while progressLock is held.
            synchronized (manager.progressLock) {
                for (int i = 0; i < manager.progressListeners.size(); i++) {
                    manager.progressListeners.get(i).onProgress(percent);
                }
            }
        }

        /**
         * Forwards the finish to each progress listener in order, then deletes the temporary input
         * copy. outputPath is set only when the prepare task copied a content URI into the cache
         * folder, so a plain local input file is never deleted here.
         */
        @Override
        public final void onFinished() {
            CacheManager manager = (CacheManager) this.owner;
            Logger.info(manager.tag, StringDecoder.decode("oo:erntnEea) erds(Ts csdi =lnn")
                    + manager.progressListeners.size());
            synchronized (manager.progressListeners) {
                for (int i = 0; i < manager.progressListeners.size(); i++) {
                    manager.progressListeners.get(i).onFinished();
                }
            }
            if (manager.outputPath != null) {
                new File(manager.outputPath).delete();
            }
        }
    }

    /**
     * Base task that builds the processing graph on first run and prepares the engine.
     */
    public abstract static class PrepareTask extends TaskDispatcher.Task {
        /**
         * The pipeline this task prepares. run() casts both it and this task to the CacheManager
         * types, so concrete subclasses are expected to be CacheManager.CachePrepareTask.
         */
        public final MediaPipeline<?> owner;
        /**
         * Passed to reportError and to each listener's onPrepared; the constructor always sets it
         * to null.
         */
        public final Object payload;

        public PrepareTask(MediaPipeline owner) {
            this.owner = owner;
            this.payload = null;
        }

        /**
         * Runs on the dispatcher thread. On the first successful run it checks the source, builds
         * the graph and stores the results in the CacheManager. When the build succeeds, or was
         * done earlier, it then calls engine.prepare(). On success it reads the longest track
         * length into latest and earliest and calls performComplete. On failure it packs the
         * ConnectionInfo into one long and passes it to reportError. Check failures are thrown
         * rather than reported.
         */
        @Override
        public final void run() {
            try {
                ConnectionInfo status;
                prepareBlock:
                {
                    // The checks below throw RuntimeException or IllegalArgumentException on bad
                    // input. These pass out of run() before any listener is told, and leave
                    // prepared false.
                    if (!this.owner.prepared) {
                        CacheManager.CachePrepareTask task = (CacheManager.CachePrepareTask) this;
                        SourceProvider p = task.source;
                        AppUtils.checkNotNull(p.getContext());
                        AppUtils.checkNotNull(p.getName());

                        // The source name is a directory path, not a file name. It must already
                        // exist as a directory, and both the cache folder and the result file are
                        // created inside it.
                        String name = p.getName();
                        File folder = new File(name);
                        if (!folder.exists()) {
                            throw new RuntimeException(name + " sxeistot n");
                        }
                        if (!folder.isDirectory()) {
                            throw new RuntimeException(name + " ntidor ");
                        }

                        // A URI with a non-empty scheme must equal the scheme string checked here,
                        // ignoring case, and is read later through the ContentResolver. A URI
                        // without a scheme is treated as a local path that must name an existing
                        // regular file.
                        Uri uri = p.getUri();
                        if (uri.getScheme() != null && !uri.getScheme().isEmpty()) {
                            if (!uri.getScheme().equalsIgnoreCase(StringDecoder.decode("content"))) {
                                throw new RuntimeException(uri.getEncodedPath() + StringDecoder.decode("nopupt trso"));
                            }
                        } else {
                            String inputPath = uri.getPath();
                            File inputFile = new File(inputPath);
                            if (!inputFile.exists()) {
                                throw new RuntimeException(inputPath + " sxeistot n");
                            }
                            if (!inputFile.isFile()) {
                                throw new RuntimeException(inputPath + " entifol ");
                            }
                        }

                        // The two image values carry the trim window: primary is the start and
                        // secondary the end. The end must be strictly later, so an end not later
                        // than the start is rejected with both values in the message.
                        Bitmap2 primaryImage = p.getPrimaryImage();
                        Bitmap2 secondaryImage = p.getSecondaryImage();
                        AppUtils.checkNotNull(primaryImage);
                        AppUtils.checkNotNull(secondaryImage);
                        if (((Timestamp) secondaryImage.value).isAtMost((Timestamp) primaryImage.value)) {
                            StringBuilder message = new StringBuilder();
                            message.append(StringDecoder.decode("tgva=natmss itenm Teiii lar d ei r"));
                            message.append(((Timestamp) primaryImage.value).nanos).append("  mie dn=Te");
                            throw new RuntimeException(message.append(((Timestamp) secondaryImage.value).nanos).toString());
                        }
                        // Height is read as a quality percentage in 1..100. Zero, negatives and
                        // 101 throw, and 80 later becomes a bitrate factor of 0.8.
                        if (p.getHeight() <= 0 || p.getHeight() > 100) {
                            throw new IllegalArgumentException(StringDecoder.decode("iq uvida:ynilalt ") + p.getHeight());
                        }

                        // The cache directory is created or emptied before use
                        String outputDir = task.source.getName() + StringDecoder.decode("/ahcec");
                        // Only plain files can be deleted this way; a non-empty subdirectory fails
                        // to delete and aborts the run.
                        File cacheDir = new File(outputDir);
                        if (!cacheDir.exists()) {
                            if (!cacheDir.mkdir()) {
                                throw new RuntimeException(outputDir + "  toatd  cerenebacn");
                            }
                        } else {
                            if (!cacheDir.isDirectory()) {
                                throw new RuntimeException(outputDir + " dyisct roioernt ");
                            }
                            File[] files = cacheDir.listFiles();
                            if (files != null) {
                                for (File f : files) {
                                    if (!f.delete()) {
                                        throw new RuntimeException(outputDir + "  toetd  cleenebadn");
                                    }
                                }
                            }
                        }

                        String path;
                        Uri uri1 = task.source.getUri();

                        if (uri1.getScheme() != null && !uri1.getScheme().isEmpty()) {
                            if (!uri1.getScheme().equalsIgnoreCase(StringDecoder.decode("content"))) {
                                throw new RuntimeException(StringDecoder.decode("nomm sco hseitar htsappc  s,ue") + uri1.getScheme());
                            }
                            // Content URIs are copied into the cache directory first
                            path = FileUtils.createFile(outputDir, FileUtils.FileType.FILE_MP4).getAbsolutePath();
                            // The copy lands in a fresh MP4 file in the emptied cache folder and
                            // becomes the graph's input path, so the original URI is not read
                            // again.
                            ContentResolver resolver = task.source.getContext().getContentResolver();
                            try {
                                try (InputStream inputStream = resolver.openInputStream(uri1);
                                     FileOutputStream outputStream = new FileOutputStream(path)) {
                                    // Copies in 4096-byte chunks until read returns -1.
                                    // try-with-resources closes both streams, and any failure,
                                    // including opening the stream, is rethrown as a
                                    // RuntimeException that carries only the message.
                                    byte[] buffer = new byte[4096];
                                    int bytesRead;
                                    while ((bytesRead = inputStream.read(buffer, 0, 4096)) != -1) {
                                        outputStream.write(buffer, 0, bytesRead);
                                    }
                                    outputStream.flush();
                                }
                            } catch (Exception e) {
                                throw new RuntimeException(e.getMessage());
                            }
                            // Recording the copy here is what lets onFinished delete it
                            // afterwards.
                            task.manager.outputPath = path;
                        } else {
                            // Local files are read in place, so outputPath stays unset for them.
                            path = uri1.getPath();
                        }

                        // The result file is created in the source directory, next to the cache
                        // folder, and its path reaches the muxer through info.path.
                        task.manager.resultPath = FileUtils.createFile(task.source.getName(),
                                FileUtils.FileType.FILE_MP4).getAbsolutePath();
                        PipelineGraph pipeline = task.manager.engine;
                        String resultPath = task.manager.resultPath;
                        // Three settings are derived here: quality = height / 100 (a height of 75
                        // gives 0.75), the requested output size, and getWidth(), which serves as
                        // a cap on frames per second.
                        float quality = task.source.getHeight() / 100.0F;
                        Size2 size = task.source.getSize();
                        int maxFrameRate = task.source.getWidth();

                        // SettingsState holds what the build needs: the graph in camera, the input
                        // path in title, the result path in path, the cache folder in description,
                        // quality in volume, the requested size in sink and the frame rate cap in
                        // bitrate.
                        SettingsState info = new SettingsState();
                        info.camera = pipeline;
                        info.title = path;
                        info.path = resultPath;
                        info.description = outputDir;
                        info.volume = quality;
                        info.sink = size;
                        info.bitrate = maxFrameRate;
                        Timestamp begin = (Timestamp) task.source.getPrimaryImage().value;
                        Timestamp end = (Timestamp) task.source.getSecondaryImage().value;
                        // Only the nanos values are copied into info's own Timestamps, so the
                        // window lives in separate objects from the source's values.
                        info.startTime.nanos = begin.nanos;
                        info.endTime.nanos = end.nanos;

                        // The source node is built and prepared before anything else, and its
                        // sourcePath must be non-empty. A prepare result whose isKeyFrame() is
                        // false ends the build with that result as the status; every prepare()
                        // call in this class is checked this way.
                        info.outputFile = new Hq2Source(StringDecoder.decode("TeauonecrcoSsrd"), true, Codec.Mode.BOTH);
                        if (TextUtils.isEmpty(info.outputFile.sourcePath = info.title)) {
                            throw new NullPointerException(StringDecoder.decode("f isPl htiuelnal"));
                        }
                        MediaInfo msg = info.outputFile.prepare();

                        buildBlock:
                        {
                            if (!msg.isKeyFrame()) {
                                status = new ConnectionInfo(msg);
                                break buildBlock;
                            }
                            Codec codec1 = info.outputFile;
                            // Only the formats known after the source's prepare() are examined.
                            // With no formats, or no matching format that has all four required
                            // keys, control reaches the status with code -3 below.
                            ArrayList<MediaFormat> formats = new ArrayList<MediaFormat>(codec1.formats);
                            if (!formats.isEmpty()) {
                                EglConfigSnapshot.Builder rInfo = new EglConfigSnapshot.Builder();
                                rInfo.sampleCount = -1;

                                // First format whose mime type marks a video stream
                                MediaFormat video = null;
                                for (int i = 0; i < formats.size(); i++) {
                                    if (formats.get(i).containsKey(StringDecoder.decode("miem"))
                                            && formats.get(i).getString(StringDecoder.decode("miem"))
                                            .startsWith(StringDecoder.decode("vedoi"))) {
                                        video = formats.get(i);
                                        break;
                                    }
                                }

                                // All four keys must be present. A missing one skips the whole
                                // branch and the build fails with code -3; no default is used.
                                if (video != null && video.containsKey(StringDecoder.decode("wtdhi"))
                                        && video.containsKey(StringDecoder.decode("hihetg"))
                                        && video.containsKey(StringDecoder.decode("ftaea-errm"))
                                        && video.containsKey(StringDecoder.decode("bitrate"))) {
                                    int w = video.getInteger(StringDecoder.decode("wtdhi"));
                                    int h = video.getInteger(StringDecoder.decode("hihetg"));
                                    int b = video.getInteger(StringDecoder.decode("bitrate"));
                                    int d = video.getInteger(StringDecoder.decode("ftaea-errm"));
                                    // o is 0 when its optional key is absent. It decides below
                                    // whether the requested width and height are swapped, and it
                                    // is also passed to the muxer.
                                    int o;
                                    if (video.containsKey(StringDecoder.decode("r-oetegnodeatris"))) {
                                        o = video.getInteger(StringDecoder.decode("r-oetegnodeatris"));
                                    } else {
                                        o = 0;
                                    }

                                    // Fit the source size into the requested size, keeping even dimensions
                                    int targetW;
                                    int targetH;
                                    // Without a requested size the source dimensions pass through
                                    // unchanged, even when they are odd.
                                    if (info.sink == null) {
                                        targetW = w;
                                        targetH = h;
                                    } else {
                                        int contentW;
                                        int contentH;
                                        // For o of 90, 270, -90 or -270, the requested size is
                                        // swapped before fitting. With o = 90 and a requested 720
                                        // x 1280, contentW becomes 1280 and contentH becomes 720.
                                        if (Math.abs(o) != 90 && Math.abs(o) != 270) {
                                            contentW = info.sink.width;
                                            contentH = info.sink.height;
                                        } else {
                                            contentW = info.sink.height;
                                            contentH = info.sink.width;
                                        }
                                        // Each requested side is first clamped to the source side,
                                        // so scale never exceeds 1 and the output is never larger
                                        // than the source. Example: a 1000 x 750 source with a
                                        // requested 500 x 375 gives scale 0.5, targetW 500 and
                                        // scaledH 375, which the odd check raises to 376.
                                        double scale = Math.min(
                                                (contentW > w ? w : contentW) * 1.0 / w,
                                                (contentH > h ? h : contentH) * 1.0 / h);
                                        targetW = (int) (w * scale);
                                        if ((targetW & 1) == 1) {
                                            targetW++;
                                        }
                                        int scaledH = (int) (h * scale);
                                        targetH = (scaledH & 1) == 1 ? scaledH + 1 : scaledH;
                                    }

                                    // The source bitrate is scaled by quality and truncated: b =
                                    // 4,000,000 with quality 0.8 gives 3,200,000.
                                    int bitrate = (int) (b * info.volume);

                                    // The cap is maxFrameRate, taken from getWidth(). When it is 0
                                    // or negative the minimum is not positive and fps falls back
                                    // to d. So d = 30 with a cap of 24 gives 24, and with a cap of
                                    // 0 gives 30.
                                    int fps = Math.min(d, info.bitrate);
                                    if (fps <= 0) {
                                        fps = d;
                                    }

                                    // The snapshot fields carry the video settings: greenSize and
                                    // redSize are the output width and height given to the
                                    // renderer, alphaSize is the frame rate used for the decoder
                                    // interval, blueSize holds the bitrate, and stencilSize holds
                                    // o for the muxer.
                                    EglConfigSnapshot.Builder t8 = rInfo;
                                    t8.greenSize = targetW;
                                    t8.redSize = targetH;
                                    t8.alphaSize = fps;
                                    t8.blueSize = bitrate;
                                    t8.depthSize = 1;
                                    t8.stencilSize = o;
                                    t8.sampleCount = 2;
                                    info.microphone = new EglConfigSnapshot(t8);

                                    ((PipelineGraph) info.camera).registerNode(info.outputFile);

                                    // Audio is detected from the source's unconnected output pins.
                                    // The first pin whose first offered format is AUDIO sets
                                    // hasAudio; later formats of a pin are not examined.
                                    Vector<Pin.Entry> outputPin = PinUtils.findPins(info.outputFile,
                                            PinUtils.PinQuery.PIN_NOT_CONNECTED);
                                    boolean hasAudio = false;
                                    if (!outputPin.isEmpty()) {
                                        for (int i = 0; i < outputPin.size(); i++) {
                                            Vector<FormatInfo> fIn = outputPin.get(i).getFormats();
                                            if (!fIn.isEmpty() && fIn.get(0).kind == FormatInfo.MediaKind.AUDIO) {
                                                hasAudio = true;
                                                break;
                                            }
                                        }
                                    }

                                    chainBlock:
                                    {
                                        Volume volume;
                                        if (hasAudio) {
                                            // The Volume node exists only when there is audio. It
                                            // then sits between each encoder and the muxer;
                                            // without it, the video encoder links straight to the
                                            // muxer.
                                            volume = new Volume(StringDecoder.decode("TemonecrmhsazinTitanpdosyreScr"));
                                            MediaInfo volumeInfo = volume.prepare();
                                            if (!volumeInfo.isKeyFrame()) {
                                                status = new ConnectionInfo(volumeInfo);
                                                break chainBlock;
                                            }
                                            ((PipelineGraph) info.camera).registerNode(volume);
                                        } else {
                                            volume = null;
                                        }

                                        // The muxer writes to the result path, uses the cache
                                        // folder, and receives o through the snapshot's
                                        // stencilSize.
                                        MultiListenerPipeline muxer = new MultiListenerPipeline(
                                                StringDecoder.decode("TeneMocdxarusr"), info.path, info.description,
                                                info.microphone.stencilSize);
                                        MediaInfo muxerInfo = muxer.prepare();
                                        if (!muxerInfo.isKeyFrame()) {
                                            status = new ConnectionInfo(muxerInfo);
                                            break chainBlock;
                                        }
                                        ((PipelineGraph) info.camera).registerNode(muxer);

                                        // PlayerSetup carries the video chain's inputs. Its flow
                                        // trim filter is used by connectVideo and read back
                                        // afterwards as the video trim.
                                        PlayerSetup setup = new PlayerSetup();
                                        setup.graph = info.camera;
                                        setup.source = info.outputFile;
                                        setup.mixer = volume;
                                        setup.muxer = muxer;
                                        setup.videoConfig = info.microphone;
                                        setup.startTime.nanos = info.startTime.nanos;
                                        setup.endTime.nanos = info.endTime.nanos;
                                        info.setup = setup;

                                        status = connectVideo(setup);

                                        // The audio chain is tried only after the video chain
                                        // connected, so a video failure is what gets reported even
                                        // for sources that have audio.
                                        if (status.connected && hasAudio) {
                                            PlayerState audio = new PlayerState();
                                            audio.graph = info.camera;
                                            audio.source = info.outputFile;
                                            audio.mixer = volume;
                                            audio.muxer = muxer;
                                            audio.startTime.nanos = info.startTime.nanos;
                                            audio.endTime.nanos = info.endTime.nanos;
                                            info.playerState = audio;
                                            status = connectAudio(audio);
                                        }
                                    }
                                    // Leaving buildBlock here skips the -3 status below. status
                                    // now holds either success or the first failure in the chains.
                                    break buildBlock;
                                }
                            }
                            // Reached when the source reported no formats, none matched, or the
                            // chosen format lacked a required key.
                            status = new ConnectionInfo(SettingsState.class, info.outputFile, (short) -3);
                        }

                        // On success the SettingsState and both trim filters are stored on the
                        // CacheManager; the audio trim is null when no audio chain was built.
                        if (status.connected) {
                            CacheManager cacheManager = task.manager;
                            cacheManager.settings = info;
                            PlayerState audioState = info.playerState;
                            OverlapFilter audioTrim = audioState == null ? null : audioState.stream;
                            OverlapFilter videoTrim = info.setup.flow;
                            CacheManager.Outputs outputs = cacheManager.outputs;
                            outputs.primary = audioTrim;
                            outputs.secondary = videoTrim;
                            task.source.getContext().getApplicationContext();
                        }
                        // A failed build skips engine.prepare(), leaves prepared false and falls
                        // through to the error report below.
                        if (!status.connected) {
                            break prepareBlock;
                        }
                    }
                    // Reached both right after a fresh build and on runs where the graph was built
                    // earlier.
                    MediaInfo msg = this.owner.engine.prepare();
                    status = new ConnectionInfo(msg);
                }

                if (status.connected) {
                    CacheManager cacheManager = (CacheManager) this.owner;
                    // settings was stored by this run or an earlier one, because prepared only
                    // becomes true after a successful build has stored it.
                    Codec sourceCodec = cacheManager.settings.outputFile;

                    // The longest track duration becomes the upper time bound
                    if (sourceCodec != null) {
                        ArrayList<MediaFormat> formats = new ArrayList<MediaFormat>(sourceCodec.formats);
                        long longest = 0L;
                        for (int i = 0; i < formats.size(); i++) {
                            MediaFormat currentFormat = formats.get(i);
                            if (currentFormat.containsKey(StringDecoder.decode("dUnsrituoa"))) {
                                longest = Math.max(longest, currentFormat.getLong(StringDecoder.decode("dUnsrituoa")));
                            }
                        }

                        // A value such as 5,000,000 is multiplied by 1000 to 5,000,000,000 before
                        // being stored. latest always takes it, while earliest takes it only when
                        // the value is below earliest's current micro count, which holds on the
                        // first run because earliest starts at Long.MAX_VALUE.
                        if (longest > 0L) {
                            long scaled = 1000L * longest;
                            this.owner.latest.nanos = new Timestamp(scaled).nanos;
                            if (longest < this.owner.earliest.toMicros()) {
                                this.owner.earliest.nanos = new Timestamp(scaled).nanos;
                            }
                        }
                    }

                    performComplete();
                } else {
                    // A failure that carries a MediaInfo uses that object's timestamp as the code;
                    // otherwise the ConnectionInfo fields are packed.
                    MediaInfo failure = status.failure;
                    long providedError;
                    if (failure != null) {
                        providedError = failure.getTimestamp();
                    } else {
                        // Packs the failure fields into one error code
                        long closedFlag = status.closed ? 4096L : 0L;
                        // Four 16-bit fields, from high to low: category (12 bits) with the closed
                        // flag in bit 12, then sourceId, targetId, and the result value or code.
                        // Category 1, closed true, sourceId 2, targetId 3 and code 5 give
                        // 0x1001000200030005. closedFlag is a long, so the shifts are done in 64
                        // bits.
                        long packed = ((status.category & 0xfff | closedFlag) << 16 | status.sourceId & 0xffff) << 16
                                | status.targetId & 0xffff;
                        ConnectionResult2 result = status.status;
                        providedError = packed << 16 | (result == null ? status.code : result.getValue()) & 0xffff;
                    }
                    // reportError posts its own task, so the failure is delivered by a later task,
                    // not during this run.
                    this.owner.reportError(this.payload, StringDecoder.decode("erre neprreig aorpne"), providedError);
                }
            } catch (Throwable throwable) {
                // Any Throwable, including checked exceptions and the check failures above, leaves
                // run() unchanged and unwrapped.
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Builds the video branch: decoder, trim filter, renderer, surface input and encoder,
         * then links the encoder to the mixer (if any) and the muxer.
         */
        private static ConnectionInfo connectVideo(PlayerSetup setup) {
            // Each node goes through the same steps: construct, prepare, register in the graph,
            // then connect from the previous node. The first failure returns a ConnectionInfo
            // naming the two nodes and the result, and the nodes registered so far remain in the
            // graph.
            PipelineGraph graph = (PipelineGraph) setup.graph;
            PinUtils.PinQuery notConnected = PinUtils.PinQuery.PIN_NOT_CONNECTED;

            GameLobbyList decoder = new GameLobbyList(StringDecoder.decode("VncoeddeearoocDerTdsi"),
                    EglManager.getInstance());
            MediaInfo msg = decoder.prepare();
            if (!msg.isKeyFrame()) {
                return new ConnectionInfo(msg);
            }
            // alphaSize holds the fps value that run() put in the snapshot.
            int frameRate = setup.videoConfig.alphaSize;
            if (frameRate > 0 && (!decoder.isIn(StateMachine.State.STATE_NONE)
                    || !decoder.isIn(StateMachine.State.STATE_PREPARED))) {
                // This is integer division: a frame rate of 30 gives 33,333,333 ns per frame. A
                // frame rate of 0 or less leaves the decoder's own interval, and fps can be 0 when
                // d is 0, since the fallback at 523 uses d.
                long interval = 1000000000 / frameRate;
                decoder.frameInterval = new Timestamp(interval);
            }
            graph.registerNode(decoder);
            ConnectionResult2 result = graph.connect(setup.source, decoder);
            if (!ConnectionResult2.isSuccess(result)) {
                return new ConnectionInfo(PlayerSetup.class, setup.source, decoder, result);
            }

            // The trim window is applied only after the trim filter is connected to the decoder.
            OverlapFilter trim = setup.flow;
            msg = trim.prepare();
            if (!msg.isKeyFrame()) {
                return new ConnectionInfo(msg);
            }
            graph.registerNode(trim);
            result = graph.connect(decoder, trim);
            if (!ConnectionResult2.isSuccess(result)) {
                return new ConnectionInfo(PlayerSetup.class, decoder, trim, result);
            }
            trim.setWindow(setup.startTime, setup.endTime);

            // The renderer's output size is greenSize by redSize, the even target dimensions
            // computed in run().
            EglConfigSnapshot config = setup.videoConfig;
            AnchorActionHandler renderer = new AnchorActionHandler(StringDecoder.decode("VnardoucsBtdeTeemofceOrFfjarbei"),
                    config.greenSize, config.redSize, EglManager.getInstance());
            msg = renderer.prepare();
            if (!msg.isKeyFrame()) {
                return new ConnectionInfo(msg);
            }
            graph.registerNode(renderer);
            result = graph.connect(trim, renderer);
            if (!ConnectionResult2.isSuccess(result)) {
                return new ConnectionInfo(PlayerSetup.class, trim, renderer, result);
            }
            AnchorActionHandler.OutputPort link = renderer.videoOutput;
            // Scaling is set only when the renderer's output port already has a peer. It uses that
            // peer's frame statistics and keeps the aspect ratio.
            if (link.isConnected()) {
                renderer.configureScale(ScaleType.KEEP_ASPECT, ((BasePin) link.connectedPin).format.frameStats);
            }

            AppContext surfaceInput = new AppContext(StringDecoder.decode("VnSnTOircwoWsnconoieedeeddra"),
                    EglManager.getInstance());
            msg = surfaceInput.prepare();
            if (!msg.isKeyFrame()) {
                return new ConnectionInfo(msg);
            }
            graph.registerNode(surfaceInput);
            result = graph.connect(renderer, surfaceInput);
            if (!ConnectionResult2.isSuccess(result)) {
                return new ConnectionInfo(PlayerSetup.class, renderer, surfaceInput, result);
            }

            SurfaceEncoder encoder = new SurfaceEncoder(StringDecoder.decode("VncoeddenaroocEerTdsi"),
                    setup.videoConfig);
            msg = encoder.prepare();
            if (!msg.isKeyFrame()) {
                return new ConnectionInfo(msg);
            }
            graph.registerNode(encoder);
            result = graph.connect(surfaceInput, encoder);
            if (!ConnectionResult2.isSuccess(result)) {
                return new ConnectionInfo(PlayerSetup.class, surfaceInput, encoder, result);
            }

            // The first unconnected pin of the encoder carries the encoded video. If there is none
            // the code is -2, while a missing free input on the mixer or muxer gives -1.
            Vector<Pin.Entry> encoderPins = PinUtils.findPins(encoder, notConnected);
            if (encoderPins.isEmpty()) {
                return new ConnectionInfo(PlayerSetup.class, encoder, (short) -2);
            }
            Pin.Entry pin = encoderPins.get(0);
            Volume mixer = setup.mixer;
            // With a mixer, the encoder feeds the mixer's first free input, and the mixer output
            // with that input's index is what goes on to the muxer. For an input at index 0, that
            // is output 0.
            if (mixer != null) {
                Vector mixerInputs = PinUtils.findInputPins(mixer, notConnected);
                if (mixerInputs.isEmpty()) {
                    return new ConnectionInfo(PlayerSetup.class, setup.mixer, (short) -1);
                }
                result = graph.connectPins(pin, (Pin.Sink) mixerInputs.get(0));
                if (!ConnectionResult2.isSuccess(result)) {
                    return new ConnectionInfo(PlayerSetup.class, pin, (Pin.Sink) mixerInputs.get(0), result);
                }
                Volume connectedMixer = setup.mixer;
                Pin.Sink input = (Pin.Sink) mixerInputs.get(0);
                if (!connectedMixer.inputs.contains(input)) {
                    pin = null;
                } else {
                    pin = connectedMixer.outputs.get(((Volume.InputPin) input).index);
                }
            }
            // Without a mixer, pin is still the encoder output, so the video goes straight into
            // the muxer's first free input.
            Vector muxerInputs = PinUtils.findInputPins(setup.muxer, notConnected);
            if (muxerInputs.isEmpty()) {
                return new ConnectionInfo(PlayerSetup.class, setup.muxer, (short) -1);
            }
            result = graph.connectPins(pin, (Pin.Sink) muxerInputs.get(0));
            if (!ConnectionResult2.isSuccess(result)) {
                return new ConnectionInfo(PlayerSetup.class, pin, (Pin.Sink) muxerInputs.get(0), result);
            }
            return ConnectionInfo.SUCCESS;
        }

        /**
         * Builds the audio branch: decoder (with a fallback), trim filter, optional PCM conversion,
         * buffer and encoder, then links the encoder through the mixer to the muxer.
         */
        private static ConnectionInfo connectAudio(PlayerState audio) {
            // Builds decoder, trim, optional PCM conversion, buffer and encoder in that order,
            // carrying the status and the last connected node forward in ResultPair objects. It
            // then links the encoder through the mixer to the muxer. Each stage runs only when the
            // previous status is connected, and the first failure is returned at the end. It
            // relies on audio.mixer being set, which run() does only when audio was found.
            PinUtils.PinQuery notConnected = PinUtils.PinQuery.PIN_NOT_CONNECTED;
            Tag graphRef = audio.graph;
            Codec audioSource = audio.source;

            // The fallback decoder gets the same name as the first decoder.
            String decoderName = StringDecoder.decode("ALdexeukcuDMenrlBoiiidoudr");
            AudioDecoderNode decoderNode = new AudioDecoderNode(decoderName);
            MediaInfo msg = decoderNode.prepare();
            ResultPair decoderResult;
            // If the first decoder cannot be prepared, no fallback is tried. The fallback is used
            // only when connecting the source to the first decoder fails.
            if (!msg.isKeyFrame()) {
                decoderResult = new ResultPair(new ConnectionInfo(msg), null);
            } else {
                PipelineGraph graph = (PipelineGraph) graphRef;
                graph.registerNode(decoderNode);
                if (ConnectionResult2.isSuccess(graph.connect(audioSource, decoderNode))) {
                    decoderResult = new ResultPair(ConnectionInfo.SUCCESS, decoderNode);
                } else {
                    // Retry with the fallback decoder
                    graph.removeNode(decoderNode);
                    decoderNode.release();
                    FallbackAudioDecoderNode fallback = new FallbackAudioDecoderNode(decoderName);
                    MediaInfo fallbackInfo = fallback.prepare();
                    if (!fallbackInfo.isKeyFrame()) {
                        decoderResult = new ResultPair(new ConnectionInfo(fallbackInfo), null);
                    } else {
                        graph.registerNode(fallback);
                        if (ConnectionResult2.isSuccess(graph.connect(audioSource, fallback))) {
                            decoderResult = new ResultPair(ConnectionInfo.SUCCESS, fallback);
                        } else {
                            graph.removeNode(fallback);
                            fallback.release();
                            // When neither decoder connects, the status names DecoderSelector and
                            // the CONNECTED_FAILED result rather than the graph's own result.
                            decoderResult = new ResultPair(new ConnectionInfo(DecoderSelector.class, audioSource,
                                    fallback, ConnectionResult2.CONNECTED_FAILED), null);
                        }
                    }
                }
            }

            ConnectionInfo audioStatus = (ConnectionInfo) decoderResult.first;
            if (audioStatus.connected) {
                OverlapFilter trim = audio.stream;
                MediaInfo trimInfo = trim.prepare();
                if (!trimInfo.isKeyFrame()) {
                    audioStatus = new ConnectionInfo(trimInfo);
                } else {
                    ((PipelineGraph) audio.graph).registerNode(trim);
                    MediaTrack decoded = (MediaTrack) decoderResult.second;
                    ConnectionResult2 result = ((PipelineGraph) audio.graph).connect(decoded, trim);
                    if (!ConnectionResult2.isSuccess(result)) {
                        audioStatus = new ConnectionInfo(PlayerState.class, (MediaTrack) decoderResult.second, trim, result);
                    } else {
                        trim.setWindow(audio.startTime, audio.endTime);
                        Tag converterGraph = audio.graph;
                        AudioFormatInfo.Encoding encoding = AudioFormatInfo.Encoding.PCM_16_BIT;
                        String converterPrefix = StringDecoder.decode("ALdulxrkouiueinidBM");
                        Vector<Pin.Entry> trimPins = PinUtils.findPins(trim, notConnected);
                        ResultPair converterResult;
                        // The trim filter must offer exactly one unconnected output pin; zero pins
                        // or several give code -2 on PcmFormatAdapter.
                        if (trimPins.size() != 1) {
                            converterResult = new ResultPair(
                                    new ConnectionInfo(PcmFormatAdapter.class, trim, (short) -2), null);
                        } else {
                            Pin.Entry trimPin = trimPins.get(0);
                            Vector<FormatInfo> trimFormats = trimPin.getFormats();
                            // Conversion is needed only when no offered format has the wanted encoding
                            boolean needsConversion = false;
                            if (!trimFormats.isEmpty()) {
                                needsConversion = true;
                                for (int i = 0; i < trimFormats.size(); i++) {
                                    if (trimFormats.get(i).audio.encoding == encoding) {
                                        needsConversion = false;
                                        break;
                                    }
                                }
                            }
                            if (needsConversion) {
                                PcmConverterNode converter = new PcmConverterNode(
                                        converterPrefix.concat(StringDecoder.decode("AprSvoemrolidaCoteun")), encoding);
                                MediaInfo converterInfo = converter.prepare();
                                if (!converterInfo.isKeyFrame()) {
                                    converterResult = new ResultPair(new ConnectionInfo(converterInfo), null);
                                } else {
                                    PipelineGraph graph = (PipelineGraph) converterGraph;
                                    graph.registerNode(converter);
                                    // The converter's first free input takes the trim pin. If that
                                    // connection fails, the converter is removed from the graph
                                    // and the pair carries no node.
                                    Vector converterInputs = PinUtils.findInputPins(converter, notConnected);
                                    ConnectionResult2 converted = graph.connectPins(trimPin,
                                            (Pin.Sink) converterInputs.get(0));
                                    ConnectionInfo converterStatus = ConnectionInfo.SUCCESS;
                                    if (!ConnectionResult2.isSuccess(converted)) {
                                        graph.removeNode(converter);
                                        converterStatus = new ConnectionInfo(PcmFormatAdapter.class, trimPin,
                                                (Pin.Sink) converterInputs.get(0), converted);
                                    }
                                    PcmConverterNode output = !ConnectionResult2.isSuccess(converted) ? null : converter;
                                    converterResult = new ResultPair(converterStatus, output);
                                }
                            } else {
                                // Without conversion, the next stage connects straight to the trim
                                // pin's track.
                                converterResult = new ResultPair(ConnectionInfo.SUCCESS, ((Pin) trimPin).track);
                            }
                        }

                        ConnectionInfo converterStatus = (ConnectionInfo) converterResult.first;
                        if (!converterStatus.connected) {
                            audioStatus = converterStatus;
                        } else {
                            // The buffer node takes the default timeout constant. It connects to
                            // whichever the previous stage returned: the converter or the trim
                            // track.
                            AudioBufferNode buffer = new AudioBufferNode(
                                    StringDecoder.decode("ALdaMiCueekcinnhlouySciuBdrx"), TimeoutConstants.DEFAULT_TIMEOUT);
                            MediaInfo bufferInfo = buffer.prepare();
                            if (!bufferInfo.isKeyFrame()) {
                                audioStatus = new ConnectionInfo(bufferInfo);
                            } else {
                                ((PipelineGraph) audio.graph).registerNode(buffer);
                                MediaTrack converted = (MediaTrack) converterResult.second;
                                ConnectionResult2 buffered = ((PipelineGraph) audio.graph).connect(converted, buffer);
                                if (!ConnectionResult2.isSuccess(buffered)) {
                                    audioStatus = new ConnectionInfo(PlayerState.class,
                                            (MediaTrack) converterResult.second, buffer, buffered);
                                } else {
                                    AudioEncoderNode encoder = new AudioEncoderNode(
                                            StringDecoder.decode("ALdexeukcuEMnnrlBoiiidoudr"));
                                    MediaInfo encoderInfo = encoder.prepare();
                                    if (!encoderInfo.isKeyFrame()) {
                                        audioStatus = new ConnectionInfo(encoderInfo);
                                    } else {
                                        ((PipelineGraph) audio.graph).registerNode(encoder);
                                        ConnectionResult2 encoded = ((PipelineGraph) audio.graph).connect(buffer, encoder);
                                        if (!ConnectionResult2.isSuccess(encoded)) {
                                            audioStatus = new ConnectionInfo(PlayerState.class, buffer, encoder, encoded);
                                        } else {
                                            // The encoder is kept on the PlayerState because the
                                            // linking step below looks up its free pin there.
                                            audio.encoder = encoder;
                                            audioStatus = ConnectionInfo.SUCCESS;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (audioStatus.connected) {
                // Linking works as in the video chain: the encoder's free pin goes to the mixer's
                // first free input, then the mixer output with that input's index goes to the
                // muxer's first free input. The not-connected query is relied on to pass over the
                // mixer and muxer inputs the video chain already took.
                Vector<Pin.Entry> encoderPins = PinUtils.findPins(audio.encoder, notConnected);
                if (encoderPins.isEmpty()) {
                    audioStatus = new ConnectionInfo(PlayerState.class, audio.encoder, (short) -2);
                } else {
                    Pin.Entry pin = encoderPins.get(0);
                    Vector mixerInputs = PinUtils.findInputPins(audio.mixer, notConnected);
                    if (mixerInputs.isEmpty()) {
                        audioStatus = new ConnectionInfo(PlayerState.class, audio.mixer, (short) -1);
                    } else {
                        ConnectionResult2 result = ((PipelineGraph) audio.graph).connectPins(pin,
                                (Pin.Sink) mixerInputs.get(0));
                        if (!ConnectionResult2.isSuccess(result)) {
                            audioStatus = new ConnectionInfo(PlayerState.class, pin, (Pin.Sink) mixerInputs.get(0), result);
                        } else {
                            Volume mixer = audio.mixer;
                            Pin.Sink input = (Pin.Sink) mixerInputs.get(0);
                            Pin.Entry mixed;
                            if (!mixer.inputs.contains(input)) {
                                mixed = null;
                            } else {
                                mixed = mixer.outputs.get(((Volume.InputPin) input).index);
                            }
                            Vector muxerInputs = PinUtils.findInputPins(audio.muxer, notConnected);
                            // If the muxer has no free input, the code is -1 on the muxer, as in
                            // the video chain.
                            if (!muxerInputs.isEmpty()) {
                                ConnectionResult2 muxed = ((PipelineGraph) audio.graph).connectPins(mixed,
                                        (Pin.Sink) muxerInputs.get(0));
                                if (!ConnectionResult2.isSuccess(muxed)) {
                                    audioStatus = new ConnectionInfo(PlayerState.class, mixed,
                                            (Pin.Sink) muxerInputs.get(0), muxed);
                                } else {
                                    audioStatus = ConnectionInfo.SUCCESS;
                                }
                            } else {
                                audioStatus = new ConnectionInfo(PlayerState.class, audio.muxer, (short) -1);
                            }
                        }
                    }
                }
            }
            return audioStatus;
        }

        /**
         * Casts to the caller's inferred exception type. Erasure removes the check, so any
         * Throwable is thrown without being declared or wrapped. The RuntimeException return type
         * only exists so callers can write throw sneakyThrow(...).
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Finishes a successful prepare in a fixed order: log the prepared state, call
         * onPrepared(payload) on each listener, recompute total from earliest and clock, log total
         * in micros with the number of completions, call onComplete on each completion, and only
         * then set prepared. If any callback throws, prepared stays false and the next run builds
         * the graph again.
         */
        private void performComplete() {
            Object payloadValue = this.payload;

            CacheManager cacheManager = (CacheManager) this.owner;
            String log = cacheManager.hashCode() + StringDecoder.decode(" CnntS\uff1aeoaahtge")
                    + StateMachine.State.STATE_PREPARED;
            String tag = cacheManager.tag;
            Logger.info(tag, log);

            for (app.listener.Listener listener : cacheManager.listeners) {
                listener.onPrepared(payloadValue);
            }

            Timestamp total = cacheManager.total;
            cacheManager.earliest.diffInto(cacheManager.clock, total);
            long totalLong = total.toMicros();

            StringBuilder sb = new StringBuilder();
            sb.append("nrtginfuamdSi(eia)oehoyCsad n o=etr:rDncto mc")
                    .append(totalLong).append(",ei=retn l ss ");
            LinkedBlockingDeque<Completion> completions = cacheManager.completions;
            Logger.info(tag, sb.append(completions.size()).toString());
            for (Completion comp : completions) {
                comp.onComplete();
            }

            this.owner.prepared = true;
        }
    }

}
