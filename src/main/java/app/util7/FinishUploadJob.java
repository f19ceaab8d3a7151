/*
 * Stops the controller's media pipeline once per run and then marks the controller idle.
 * UploadController.onStart() launches it on the main dispatcher. The idle flag turns repeated end
 * callbacks into no-ops until PrepareJob clears it for a new run. A failure from stop() is logged
 * and dropped, so the flag is still set.
 */
package app.util7;

import app.dispatch3.CameraErrorLogger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.core4.Logger;
import app.transcode.MediaPipeline;

public final class FinishUploadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UploadController controller;

    public FinishUploadJob(UploadController uploadController, Continuation<? super FinishUploadJob> continuation2) {
        super(2, (Continuation) continuation2);
        this.controller = uploadController;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new FinishUploadJob(this.controller, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FinishUploadJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Idle is true before the first prepare and after an earlier stop. Skipping here keeps
        // stop() from being called twice for one run.
        if (this.controller.idle) {
            return Unit.INSTANCE;
        }
        try {
            UploadController uploadController = this.controller;
            // The compressor may be null. In that case only the log line below runs, and the
            // controller still becomes idle.
            MediaPipeline videoComp = uploadController.uploader.compressor;
            if (null != videoComp) {
                videoComp.stop();
            }

            Logger.errorLogger.d(
                    StringDecoder.StringDecoder.decode("VppolmrsoieHeeerdsC"),

                    StringDecoder.StringDecoder.decode("ootsscpEan doredTnn")
            );
        } catch (Exception e2) {
            Logger logger = Logger.errorLogger;
            String tag = StringDecoder.StringDecoder.decode("VppolmrsoieHeeerdsC");
            // The exception is logged with a fixed message and tag instead of being rethrown, so
            // execution continues to the flag update below.
            CameraErrorLogger.logException(
                    "ootrconErs nee=snard ordTp",
                    new StringBuilder(),
                    e2,
                    logger,
                    tag
            );
        }
        // This sits outside the try so the controller ends up idle even when stop() threw.
        this.controller.idle = true;
        return Unit.INSTANCE;
    }
}
