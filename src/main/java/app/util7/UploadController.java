/*
 * Bridges callbacks from a media pipeline into coroutines that update this controller's state and
 * push PickerResult values into a shared flow. The constructor builds a VideoCompressor and
 * registers this object with that compressor's pipeline, both as a listener and as a progress
 * listener. Each callback logs, may set the static VideoCompressor.sessionCount, and launches a
 * job in the supplied scope. PrepareJob and EventJob share the busy flag with onProgress, and
 * EventJob ends the cycle by unregistering before it emits.
 */
package app.util7;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.luck.picture.lib.entity.LocalMedia;

import callbacks.ProgressListener;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.core4.Logger;
import media.PlayerEventLogger;
import media.VideoCompressor;
import app.audio4.ErrorNode.ErrorCode2;
import app.transcode.CacheManager;
import app.transcode.MediaPipeline;

/**
 * Registers itself as a listener of the media pipeline, reacts to its callbacks
 * and emits a {@link PickerResult} to the given flow.
 */
public final class UploadController extends PlayerEventLogger implements ProgressListener {

    /**
     * Flow that receives results; EventJob emits SingletonResultState into it, and the other
     * launched jobs are handed this controller.
     */
    public final MutableSharedFlow<PickerResult> events;
    /**
     * Every coroutine this class starts is launched in this scope, so all of them follow the
     * lifecycle it was built from.
     */
    public final CoroutineScope scope;
    public final VideoCompressor uploader;

    /**
     * Set false by PrepareJob and true by EventJob; while true, onProgress starts no emitter.
     */
    public volatile boolean busy;
    /**
     * Starts true in the constructor and is cleared by PrepareJob.
     */
    public volatile boolean idle;

    public LocalMedia currentMedia;
    /**
     * Holds the most recent emitter launched by onProgress, so that a newer launch can cancel the
     * older one first.
     */
    public kotlinx.coroutines.Job progressJob;

    /**
     * Constructs and registers as a listener.
     *
     * @param context    Context for the compressor.
     * @param events     MutableSharedFlow to emit results to.
     * @param scope      Scope the coroutines are launched in.
     */
    public UploadController(Context context,
                     MutableSharedFlow<PickerResult> events,
                     LifecycleCoroutineScope scope) {
        this.events = events;
        this.scope  = scope;
        this.uploader = new VideoCompressor(context);

        // The controller begins idle, before any prepare callback arrives.
        this.idle = true;

        // The pipeline may be null; registration is skipped in that case, and unregister makes the
        // same check.
        MediaPipeline compressor = this.uploader.compressor;
        if (null != compressor) {
            MediaPipeline.checkNotNull(this);
            compressor.listeners.offer(this);
        }

        // The same compressor object is read again, this time for the progress list, which is only
        // changed while its progressLock is held.
        CacheManager hub = this.uploader.compressor;
        if (null != hub) {
            MediaPipeline.checkNotNull(this);
            synchronized (hub.progressLock) {
                hub.progressListeners.add(this);
            }
        }

        // Registration ends with logAndReset, and unregister ends with it too.
        VideoCompressor.logAndReset();
    }

    // ── ProgressListener ──

    @Override
    public final void onStart() {
        Logger.errorLogger.d(StringDecoder.StringDecoder.decode("VppolmrsoieHeeerdsC"), StringDecoder.StringDecoder.decode("Vmndosce eoadTircospdn esnrEo"));
        BuildersKt.launch(scope, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new FinishUploadJob(this, null));
    }

    @Override
    public final void onStart(Object token) {
        Logger.log(tag, StringDecoder.StringDecoder.decode("oenrapPre"));
        VideoCompressor.sessionCount = 1;

        Logger.log(StringDecoder.StringDecoder.decode("VppolmrsoieHeeerdsC"), StringDecoder.StringDecoder.decode("Vmnire oe orpepssProcaed"));

        // The immediate main dispatcher lets PrepareJob run without a re-dispatch when this
        // callback already arrives on the main thread.
        BuildersKt.launch(
                scope,
                MainDispatcherLoader.dispatcher.getImmediate(),
                CoroutineStart.DEFAULT,
                new PrepareJob(null)
        );
    }

    @Override
    public final void onMessage(String message) {
        Logger.errorLogger.d(StringDecoder.StringDecoder.decode("VppolmrsoieHeeerdsC"), StringDecoder.StringDecoder.decode("VmndtcoedrnloaeeoeriTdcppC ssm oose"));
        BuildersKt.launch(scope, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new MediaSelectEmitter(this, message, null));
    }

    @Override
    public final void onData(Object data) {
        // onData sets the shared session counter to 6, while onStart(Object) sets it to 1.
        VideoCompressor.sessionCount = 6;

        Logger.log(tag, StringDecoder.StringDecoder.decode("oSonpt"));

        Logger.errorLogger.d(StringDecoder.StringDecoder.decode("VppolmrsoieHeeerdsC"), StringDecoder.StringDecoder.decode("VmnosdseoopSer oc tpi"));
        BuildersKt.launch(scope, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new StopUploadJob(this, null));
    }

    @Override
    public final void onProgress(float progress) {
        Logger.errorLogger.d(StringDecoder.StringDecoder.decode("VppolmrsoieHeeerdsC"), StringDecoder.StringDecoder.decode("Vmndscoe rnroaeeoeriTdcpgP sso orss") + progress);

        // Only progress above 0.9 counts, and only while busy is false. For example, 0.95 after a
        // prepare launches an emitter, 0.5 does nothing, and 0.95 after EventJob has run does
        // nothing.
        if (progress > 0.9f && !busy) {
            if (null != progressJob) {
                // When progress stays above 0.9, repeated callbacks cancel the earlier emitter, so
                // at most one stored emitter is active at a time.
                progressJob.cancel(null);
            }
            // Dispatchers.h1 (shrunk) read as getDefault(): the emitter only waits and emits.
            progressJob = BuildersKt.launch(scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new NetworkReconnectEmitter(this, null));
        }
    }

    @Override
    public final void onEvent(ErrorCode2 event, String effect, Object data) {
        // The parent's event handling runs first, before this class launches its own job.
        super.onEvent(event, effect, data);

        Logger.errorLogger.d(StringDecoder.StringDecoder.decode("VppolmrsoieHeeerdsC"), StringDecoder.StringDecoder.decode("Vmnesrroedooorric s Ep"));

        BuildersKt.launch(
                scope,
                MainDispatcherLoader.dispatcher,
                CoroutineStart.DEFAULT,
                new EventJob(null)
        );
    }

    /**
     * Undoes the constructor's registration: it removes this object from the listener queue and
     * from the progress list, each under its own null check, and then resets the log.
     */
    public final void unregister() {
        if (null != uploader.compressor) {
            uploader.compressor.listeners.remove(this);
        }
        if (null != uploader.compressor) {
            uploader.compressor.removeProgressListener(this);
        }
        VideoCompressor.logAndReset();
    }

    /**
     * Job launched by onStart(Object). It marks the controller as neither busy nor idle and asks
     * the pipeline to prepare.
     */
    private final class PrepareJob extends SuspendLambda implements Function2<Object, Object, Object> {

        PrepareJob(Continuation<? super PrepareJob> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
            // Each launch needs a fresh instance, because a SuspendLambda carries its own
            // continuation state.
            return (Continuation<Unit>) (Continuation) new PrepareJob((Continuation) continuation2);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // invoke builds a new instance for the given continuation and runs its body once with
            // Unit as the input.
            return ((PrepareJob) (Object) create((CoroutineScope) obj, (Continuation) obj2))
                    .invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the incoming result holds a failure, this rethrows it before any state changes.
            ResultKt.throwOnFailure(result);

            // Clearing busy here lets onProgress start emitters again for the new session.
            UploadController.this.busy = false;
            UploadController.this.idle = false;

            MediaPipeline videoComp = UploadController.this.uploader.compressor;
            if (null != videoComp) {
                videoComp.prepare();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Job launched by onEvent. It marks the controller busy, unregisters it, and then emits the
     * singleton result, possibly suspending during the emit.
     */
    private final class EventJob extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * Resume point of the state machine: 0 on the first run, and 1 after the emit has
         * suspended.
         */
        public int label;

        EventJob(Continuation<? super EventJob> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(
                Object obj,
                Continuation<?> continuation2
        ) {
            return (Continuation<Unit>) (Continuation) new EventJob((Continuation) continuation2);
        }


        @Override
        public final Object invoke(
                Object obj,
                Object obj2
        ) {
            return ((EventJob) (Object) create((CoroutineScope) obj, (Continuation) obj2))
                    .invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            CoroutineSingletons coroutineSingletons;

            coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

            switch (label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // busy is set before unregistering, so a progress callback above 0.9 that
                    // arrives late starts no new emitter.
                    UploadController.this.busy = true;

                    UploadController.this.unregister();

                    MutableSharedFlow<PickerResult> flow = UploadController.this.events;
                    // label is set to 1 before the emit, so that if the emit suspends, the resumed
                    // call enters case 1 rather than running the teardown again.
                    label = 1;

                    // If emit has to suspend, the suspended marker is returned up the stack. When
                    // the emit finishes, the coroutine calls invokeSuspend again.
                    if (flow.emit(PickerResult.SingletonResultState.INSTANCE, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }

                    return Unit.INSTANCE;

                case 1:
                    // On resumption the emit's outcome is checked; a failure is rethrown, and
                    // otherwise the job completes.
                    ResultKt.throwOnFailure(result);
                    return Unit.INSTANCE;

                default:
                    // Any other label value means the state machine was resumed in a state it
                    // never sets.
                    throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        }
    }

}
