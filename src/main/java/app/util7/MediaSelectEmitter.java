/*
 * Finishes an upload on its controller. It unregisters the controller and cancels its progress
 * job, then emits the current media with the given JSON as a PickerResult.MediaResult on the
 * controller's events flow. invokeSuspend has one suspension point, the emit, which label 1 marks.
 */
package app.util7;

import com.luck.picture.lib.entity.LocalMedia;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class MediaSelectEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * The controller and the JSON are set by the constructor, and create copies both into each new
     * instance.
     */
    public final UploadController this$0;
    public final String $json;

    public MediaSelectEmitter(UploadController controller, String json, Continuation<? super MediaSelectEmitter> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = controller;
        this.$json = json;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MediaSelectEmitter(this$0, $json, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MediaSelectEmitter) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int step = this.label;
        if (step != 0) {
            if (step != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            UploadController controller = this.this$0;
            // The cleanup runs before the media check, so it happens even when there is no current
            // media and nothing is emitted.
            controller.unregister();
            kotlinx.coroutines.Job job = controller.progressJob;
            if (job != null) {
                job.cancel(null);
            }
            LocalMedia currentMedia = controller.currentMedia;
            if (currentMedia != null) {
                PickerResult.MediaResult mediaResult = new PickerResult.MediaResult(currentMedia, $json);
                this.label = 1;
                // If emit suspends, the next invokeSuspend arrives with label 1 and only returns
                // Unit, so the cleanup above is not repeated.
                if (controller.events.emit(mediaResult, this) == suspended) {
                    return suspended;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
