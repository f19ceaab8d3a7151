package app.call.ui3;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import io.agora.rtc2.video.VideoCanvas;

/**
 * Detaches the view of the given canvas, then clears owner.remoteCanvas whichever canvas that
 * field holds. canvas must not be null, since its view is read directly.
 */
public final class ClearLocalVideoTask extends JMr.mu implements Function2 {
    public final CallFragment owner;
    public final VideoCanvas canvas;


    public ClearLocalVideoTask(CallFragment callFragment, VideoCanvas videoCanvas, JNK.jf_2<? super ClearLocalVideoTask> continuation) {
        super(2, (JNK.jf_2) continuation);
        this.owner = callFragment;
        this.canvas = videoCanvas;
    }

    @Override
    public final JNK.jf_2<Unit> create(final Object obj, final JNK.jf_2<?> continuation) {
        return (JNK.jf_2<Unit>) (JNK.jf_2) new ClearLocalVideoTask(owner, canvas, (JNK.jf_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ClearLocalVideoTask) (Object) create((CoroutineScope) obj, (JNK.jf_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CallFragment.detachFromParent(this.owner, canvas.view);
        owner.remoteCanvas = null;
        return Unit.INSTANCE;
    }
}
