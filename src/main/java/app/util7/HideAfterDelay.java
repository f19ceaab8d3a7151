/*
 * Coroutine body that pauses for 100 ms, then looks up the controller's float video view and
 * writes a log entry. StateCollector launches it each time the controller is shown and keeps the
 * returned job. A newer show, or a pause or destroy in PlayerLifecycleObserver, cancels it before
 * the delay ends, and then the later steps never run.
 */
package app.util7;

import app.core4.Logger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;
import StringDecoder.StringDecoder;

public final class HideAfterDelay extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final FloatVideoController controller;

    public HideAfterDelay(FloatVideoController floatVideoController, Continuation<? super HideAfterDelay> continuation) {
        super(2, (Continuation) continuation);
        this.controller = floatVideoController;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new HideAfterDelay(this.controller, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((HideAfterDelay) (Object) create(receiver, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(value);
                // Advancing the step before the delay sends the resumed frame to case 1. That case
                // only rethrows a failure, including cancellation, before continuing.
                this.label = 1;
                if (DelayKt.delay(100L, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(value);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        this.controller.getFloatVideoView();
        Logger.log(StringDecoder.decode("xtiali-UdolVosheFt"), StringDecoder.decode("eo  ttauer wsrlloonnr uv tr clreur reinof"));
        return Unit.INSTANCE;
    }
}
