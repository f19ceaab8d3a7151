package app.call.ui3;

import J4B.Dz_2;

import JBq.FA;
import JBq.tg;

import KoV.ahU;

import io.agora.rtc2.video.VideoCanvas;

/**
 * Detaches the view of the given canvas, then clears owner.remoteCanvas whichever canvas that
 * field holds. canvas must not be null, since its view is read directly.
 */
public final class ClearLocalVideoTask extends JMr.mu implements Dz_2 {
    public final CallFragment owner;
    public final VideoCanvas canvas;


    public ClearLocalVideoTask(CallFragment callFragment, VideoCanvas videoCanvas, JNK.jf_2<? super ClearLocalVideoTask> continuation) {
        super(2, (JNK.jf_2) continuation);
        this.owner = callFragment;
        this.canvas = videoCanvas;
    }

    @Override
    public final JNK.jf_2<FA> create(final Object obj, final JNK.jf_2<?> continuation) {
        return (JNK.jf_2<FA>) (JNK.jf_2) new ClearLocalVideoTask(owner, canvas, (JNK.jf_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ClearLocalVideoTask) (Object) create((ahU) obj, (JNK.jf_2) continuation)).invokeSuspend(FA.h1);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        JQ3.L coroutineSingletons = JQ3.L.COROUTINE_SUSPENDED;
        tg.h1(obj);
        CallFragment.detachFromParent(this.owner, canvas.view);
        owner.remoteCanvas = null;
        return FA.h1;
    }
}
