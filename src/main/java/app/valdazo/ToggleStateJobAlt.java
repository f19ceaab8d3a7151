/*
 * Coroutine body with the same steps as ToggleStateJob: it waits 200 ms, stops the
 * MatchCallFragment's SVGA view and closes the fragment. label is 0 before the delay and 1 after
 * it. invokeSuspend returns the suspended marker while waiting and is entered again with label 1.
 * StateListenerAlt launches it from its call-result callback.
 */
package app.valdazo;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import StringDecoder.StringDecoder;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import com.opensource.svgaplayer.SVGAImageView;

import app.svga.LifecycleListener;

public final class ToggleStateJobAlt extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final MatchCallFragment host;

    public ToggleStateJobAlt(MatchCallFragment host, kotlin.coroutines.Continuation<? super ToggleStateJobAlt> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.host = host;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ToggleStateJobAlt(host, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ToggleStateJobAlt) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            kotlin.ResultKt.throwOnFailure(value);
        } else {
            kotlin.ResultKt.throwOnFailure(value);
            // Set before the delay so that resuming skips to the teardown instead of delaying
            // again.
            this.label = 1;
            if (DelayKt.delay(200L, this) == suspended) {
                return suspended;
            }
        }
        boolean visible = MatchCallFragment.visible;
        MatchCallFragment fragment = host;
        SVGAImageView imageView = (SVGAImageView) fragment.getSvgaView();
        // With no SVGA view, only the close step runs.
        if (imageView != null) {
            // Calls p1 with false on the view, then notifies the callback held in Dz of the pause
            // if one is set.
            imageView.p1(false);
            com.opensource.svgaplayer.SVGACallback e = imageView.Dz;
            if (e != null) {
                e.onPause();
            }
        }
        // Runs whether or not a view was found, so the fragment is always closed once the delay
        // completes.
        MatchCallFragment.closeFragment(fragment);
        return Unit.INSTANCE;
    }
}
