/*
 * Starts compression of a picked media item, or reports that nothing can be compressed. With an
 * output path, it records the media on the controller and calls startCompression with the media's
 * duration, size and the path. Later pipeline progress then reaches the controller's callbacks.
 * With a null path, it emits the singleton picker state to the controller's flow instead, resuming
 * at label 1 if that emit must wait.
 */
package app.util7;

import com.luck.picture.lib.entity.LocalMedia;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;
import media.VideoCompressor;

public final class UploadMediaJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final String outputPath;
    public final LocalMedia media;
    public final UploadController controller;

    public UploadMediaJob(String str, UploadController uploadController, LocalMedia media,
                   Continuation<? super UploadMediaJob> continuation2) {
        super(2, (Continuation) continuation2);
        this.outputPath = str;
        this.controller = uploadController;
        this.media = media;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new UploadMediaJob(this.outputPath, this.controller, this.media, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadMediaJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                String str = this.outputPath;
                UploadController uploadController = this.controller;
                // A null output path skips compression entirely. For such a call, the only effect
                // is the emit in the else branch.
                if (null != str) {
                    LocalMedia media = this.media;
                    uploadController.currentMedia = media;
                    VideoCompressor videoComp = uploadController.uploader;

                    // This call is not wrapped in a try, so an exception from startCompression
                    // ends the job with that failure.
                    videoComp.startCompression(media.getDuration(), media.getSize(), str);
                } else {
                    MutableSharedFlow<PickerResult> flow = uploadController.events;
                    // The label is set before emitting so a suspended emit resumes in case 1
                    // rather than repeating case 0.
                    this.label = 1;
                    if (flow.emit(PickerResult.SingletonResultState.INSTANCE, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                break;

            case 1:
                // Resumed after the emit; only a failure result needs handling here.
                ResultKt.throwOnFailure(result);
                break;

            default:
                // Any other label means the job was resumed in a state it never sets.
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return Unit.INSTANCE;
    }
}
