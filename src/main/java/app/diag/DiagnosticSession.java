/*
 * Watches a media pipeline for stalls by recording the latest presentation timestamp and checking
 * it on a background handler thread. `updateState` stores each timestamp in `interval` under the
 * `pendingState` lock. A scheduled `SessionTask` compares `interval` with the value it saw on its
 * previous run. If nothing changed, the task replaces itself with a fresh task, sets
 * `restartPending`, and writes a zipped JSON diagnostic snapshot. When progress resumes,
 * `updateState` or `checkpoint` clears the flag and logs a report; `updateState` also schedules
 * the fresh task.
 */
package app.diag;

import StringDecoder.StringDecoder;

import app.api.PairListener;
import app.api.ReleaseCallback;
import app.state.StateMachine;
import app.device.util.AppUtils;
import app.dispatch4.FieldAppender;
import app.media.Marker;
import app.params.ParamsBuilder;
import app.state.HandlerThread2;
import app.task3.GuardedRunnable;
import app.transcode.MediaPipeline;
import textutil.Strings;
import audio.sync.Timestamp;
import lifecycle.Lifecycle;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;

public final class DiagnosticSession implements ReleaseCallback.ReleaseListener, PairListener, Lifecycle, Marker {
    /**
     * Random per instance; it tags every logged event and names the snapshot file, so each session
     * writes to its own file.
     */
    public final String sessionId = UUID.randomUUID().toString();
    public final SessionListener baseDir;
    public final PipelineGraph environment;
    public final Timestamp owner;
    public final SessionCallback source;
    /**
     * Set only by a check that found no progress, and cleared by the next `updateState` or
     * `checkpoint` under `pendingState`, which logs exactly one report per stall.
     */
    public volatile boolean restartPending = false;
    public final HandlerThread2 currentState;
    public final String worker;
    /**
     * Latest timestamp passed to `updateState`; it is written and read only while holding
     * `pendingState`.
     */
    public final Timestamp interval = new Timestamp(0L);
    // Value of interval seen by the previous check of the session task.
    public final Timestamp lastChecked = new Timestamp(0L);
    /**
     * Guards `interval`, `lastChecked`, `restartPending` and the task swap in `doWork`, so a check
     * and an update never interleave halfway.
     */
    public final Object pendingState = new Object();
    /**
     * The currently armed check. After `cancel` in `resetSession` it is replaced, never
     * rescheduled.
     */
    public SessionTask task;

    public DiagnosticSession(String workDir, SessionListener baseDir, PipelineGraph environment, Timestamp owner, MediaPipeline.EngineListener source) {
        this.worker = workDir;
        this.baseDir = baseDir;
        this.environment = environment;
        this.owner = owner;
        this.source = source;
        this.currentState = new HandlerThread2(StringDecoder.decode("Deeottrc"));
        // Started here so that `onStopped2` or `updateState` can schedule a check at any point
        // after construction; `onReleased` shuts it down.
        this.currentState.start();
        this.task = new SessionTask(this);
    }

    @Override
    public void onAcquired() {
        resetSession();
    }

    @Override
    public void onReleased() {
        this.currentState.shutdown();
    }

    @Override
    public void onStopped2() {
        ParamsBuilder params = new ParamsBuilder(StringDecoder.decode("etci_dretgcsnden_useea"));
        params.count = 0;
        params.mode = 100;
        app.core.AppUtils.logParams(params.build());
        // Arms the first check, using `owner` as the timing argument for `schedule`, the same
        // value every later scheduling uses.
        this.currentState.schedule(this.task, this.owner);
    }

    @Override
    public void updateState(Timestamp pts) {
        boolean shouldUpload;
        synchronized (this.pendingState) {
            // Copies the value instead of keeping `pts`, so later changes to the caller's object
            // do not affect the stall comparison.
            this.interval.nanos = pts.nanos;
            if (this.restartPending) {
                this.restartPending = false;
                shouldUpload = true;
            } else {
                shouldUpload = false;
            }
        }
        // Logging and scheduling happen outside the lock, so the handler thread's `doWork` is not
        // blocked by them.
        if (shouldUpload) {
            uploadReport();
            this.currentState.schedule(this.task, this.owner);
        }
    }

    @Override
    public void onPair(StateMachine.State oldState, StateMachine.State newState) {
        // Entering the error state cancels the pending check, so a failed pipeline is not reported
        // as stalled.
        if (StateMachine.State.STATE_ERROR == newState) {
            resetSession();
        }
    }

    public static final class SessionTask extends GuardedRunnable {
        public final DiagnosticSession session;

        // No progress since the previous check: flag a restart and write a snapshot.
        @Override
        public final void doWork() {
            boolean shouldUpload;
            synchronized (this.session.pendingState) {
                // For example, if `updateState` has set `interval` to 5000 and this check copies
                // 5000 into `lastChecked`, a next check with no update in between finds both
                // holding 5000 and treats the session as stalled. Both start at 0, so a first
                // check with no update at all also counts as a stall.
                shouldUpload = this.session.interval.equals(this.session.lastChecked);
                this.session.lastChecked.nanos = this.session.interval.nanos;
                if (shouldUpload) {
                    // Cancels this very task and installs a fresh one before the flag is seen, so
                    // the update that clears it re-arms the fresh one.
                    this.session.resetSession();
                    this.session.restartPending = true;
                }
            }
            if (shouldUpload) {
                // Runs outside `pendingState` because it waits on the pipeline lock and writes a
                // file, which could otherwise stall `updateState` callers.
                uploadSnapshot();
            }
        }

        public final void uploadSnapshot() {
            AppUtils.logWarn(StringDecoder.decode("Deeottrc"), StringDecoder.decode("hgkinSEdcuaeenltn"));
            ParamsBuilder params = new ParamsBuilder(StringDecoder.decode("eteignskc_nu"));
            params.count = 0;
            params.mode = 100;
            String typeKey = StringDecoder.decode("tyep");
            MediaPipeline.EngineListener engineListener = (MediaPipeline.EngineListener) this.session.source;
            // `source` is only declared as a `SessionCallback`; this cast fails with
            // `ClassCastException` unless it is a `MediaPipeline.EngineListener`.
            params.put(typeKey, String.valueOf(engineListener.owner.tag));
            String idKey = StringDecoder.decode("uudi");
            String sessionId = this.session.sessionId;
            params.put(idKey, String.valueOf(sessionId));
            String timestampKey = StringDecoder.decode("poioisnt");
            Timestamp last = this.session.interval;
            params.put(timestampKey, String.valueOf(last.toMillis()));
            params.put(StringDecoder.decode("duaoirnt"), String.valueOf(engineListener.owner.latest.toMillis()));
            app.core.AppUtils.logParams(params.build());
            String tag = StringDecoder.decode("Deeottrc");
            StringBuilder builder = new StringBuilder();
            FieldAppender.appendFields(builder, engineListener.owner.tag, " utd:u =skiuc  ", sessionId, ",P edoce=  eirtdt");
            AppUtils.logInfo(tag, builder.append(this.session.owner.toMillis()).append(StringDecoder.decode(",os =  oitpni")).append(last.toMillis())
                    .append(StringDecoder.decode(",or =  uitdna")).append(engineListener.owner.latest.toMillis()).toString());
            // baseDir must be a PipelineGraph, and a non-null marker must be a
            // MediaPipeline.
            ReleaseCallback.Marker marker = ((PipelineGraph) this.session.baseDir).owner;
            if (marker != null) {
                Object lock = ((MediaPipeline) marker).lock;
                // Waits until no other thread holds the pipeline lock.
                synchronized (lock) {
                }
            }
            StringBuilder pathBuilder = new StringBuilder();
            Strings.concat(pathBuilder, this.session.worker, "/");
            // The file goes into the directory given as `workDir`, named after the session id, so
            // repeated stalls in one session overwrite the same file.
            String path = Strings.concat(pathBuilder, this.session.sessionId, ".zpi");
            PipelineGraph environment = this.session.environment;
            DiagnosticCollector collector = new DiagnosticCollector(environment, path);
            JSONObject payload = new JSONObject();
            // The try-with-resources closes the zip stream even when serialization throws, which
            // finishes the archive on success.
            try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(path))) {
                Object obj = new JsonSerializer(new DiagnosticCollector.CollectionMatcher()).toJson(environment);
                payload.put(StringDecoder.decode("egnnei"), obj);
                payload.put(StringDecoder.decode("likn"), collector.collectAll());
                payload.put(StringDecoder.decode("nedso"), collector.collectPins());
                payload.put(StringDecoder.decode("threads"), DiagnosticCollector.collectThreadDump());
                String jsonStr = payload.toString();
                ZipEntry entry = new ZipEntry(StringDecoder.decode("/osnu.pdjm"));
                zos.putNextEntry(entry);
                zos.write(jsonStr.getBytes(StandardCharsets.UTF_8));
                zos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.logError(StringDecoder.decode("EfnDneunIopigmer"), StringDecoder.decode("Doepm r :rur") + e.toString());
                // Returning here skips `onReportWritten`, so `baseDir` is notified only after a
                // complete write.
                return;
            }
            ((PipelineGraph) this.session.baseDir).onReportWritten();
        }

        public SessionTask(DiagnosticSession session) {
            // Binds the task to the session's handler thread and its `owner` value; the session
            // must already have `currentState` set, which the constructor does first.
            super(session.currentState, session.owner);
            this.session = session;
        }
    }

    public interface SessionListener {
    }

    public void resetSession() {
        // Cancels before replacing, so at most one task from this session stays scheduled. When
        // called from `doWork`, it cancels the task that is currently running.
        this.task.cancel();
        this.task = new SessionTask(this);
    }

    public void uploadReport() {
        // Logs the same fields as a snapshot but writes no file. It marks the end of a stall that
        // was flagged earlier.
        ParamsBuilder params = new ParamsBuilder(StringDecoder.decode("etteinsse_uig_kkacnm"));
        params.count = 0;
        params.mode = 100;
        String typeKey = StringDecoder.decode("tyep");
        MediaPipeline.EngineListener engineListener = (MediaPipeline.EngineListener) this.source;
        params.put(typeKey, String.valueOf(engineListener.owner.tag));
        params.put(StringDecoder.decode("uudi"), String.valueOf(this.sessionId));
        String timestampKey = StringDecoder.decode("poioisnt");
        Timestamp last = this.interval;
        params.put(timestampKey, String.valueOf(last.toMillis()));
        params.put(StringDecoder.decode("duaoirnt"), String.valueOf(engineListener.owner.latest.toMillis()));
        app.core.AppUtils.logParams(params.build());
        String tag = StringDecoder.decode("Deeottrc");
        StringBuilder sb = new StringBuilder();
        FieldAppender.appendFields(sb, engineListener.owner.tag, " r pdo  rmiu=s:tiue", this.sessionId, ",P edoce=  eirtdt");
        sb.append(this.owner.toMillis());
        sb.append(StringDecoder.decode(",os =  oitpni")).append(last.toMillis());
        sb.append(StringDecoder.decode(",or =  uitdna")).append(engineListener.owner.latest.toMillis());
        AppUtils.logInfo(tag, sb.toString());
    }

    @Override
    public void checkpoint() {
        // Cancels any pending check before consuming the flag. Unlike `updateState`, it does not
        // schedule the fresh task, so checks stay off until something calls `schedule` again.
        resetSession();
        boolean shouldUpload = false;
        synchronized (this.pendingState) {
            if (this.restartPending) {
                this.restartPending = false;
                shouldUpload = true;
            }
        }
        if (shouldUpload) {
            uploadReport();
        }
    }

    public interface SessionCallback {
    }
}
