/*
 * Releases the controller's media pipeline after UploadController.onData fires, launched on the
 * main dispatcher. Unlike FinishUploadJob, it neither reads nor changes the idle flag, so it calls
 * release() on every such callback. An exception from release() is logged and swallowed, so the
 * coroutine always completes normally.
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

public final class StopUploadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UploadController controller;

    public StopUploadJob(UploadController uploadController, Continuation<? super StopUploadJob> continuation2) {
        super(2, (Continuation) continuation2);
        this.controller = uploadController;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new StopUploadJob(this.controller, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StopUploadJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        try {
            // A null compressor means there is nothing to release, and the job simply returns.
            MediaPipeline videoComp = this.controller.uploader.compressor;
            if (null != videoComp) {
                videoComp.release();
            }
        } catch (Exception e2) {
            Logger logger = Logger.errorLogger;
            String tag = StringDecoder.StringDecoder.decode("VppolmrsoieHeeerdsC");
            // The failure is passed to the shared error logger with a fixed message and tag rather
            // than propagated to the scope.
            CameraErrorLogger.logException(
                    "oenelrrsa oeRre=",
                    new StringBuilder(),
                    e2,
                    logger,
                    tag
            );
        }
        return Unit.INSTANCE;
    }
}
