/*
 * Coroutine body that detaches the view of the given canvas from its parent through
 * CallFragment.detachFromParent, then clears the owner's remoteCanvas.
 */
package app.call.ui3;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import io.agora.rtc2.video.VideoCanvas;

public final class ClearLocalVideoTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final CallFragment owner;
    public final VideoCanvas canvas;


    public ClearLocalVideoTask(CallFragment callFragment, VideoCanvas videoCanvas, kotlin.coroutines.Continuation<? super ClearLocalVideoTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.owner = callFragment;
        this.canvas = videoCanvas;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(final Object obj, final kotlin.coroutines.Continuation<?> continuation) {
        // Copies owner and canvas into a fresh instance, as SuspendLambda needs for each start.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ClearLocalVideoTask(owner, canvas, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds that copy and runs its body at once; the body never suspends, so it returns Unit
        // directly.
        return ((ClearLocalVideoTask) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // canvas must be non-null, since its view is read without a check. The field cleared is
        // remoteCanvas, whichever canvas was passed.
        CallFragment.detachFromParent(this.owner, canvas.view);
        owner.remoteCanvas = null;
        return Unit.INSTANCE;
    }
}
