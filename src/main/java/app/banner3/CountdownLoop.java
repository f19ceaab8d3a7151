/*
 * Uses LiveSessionController's status as the number of one-second ticks. After each decrement it
 * passes the new value to logSessionEvent and sets roomState to true once status reaches zero. The
 * tick count is captured at start, and the controller, count and index are saved in fields across
 * each delay.
 */
package app.banner3;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Coroutine body that lowers LiveSessionController.status once per second and logs each new value.
 */
public final class CountdownLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 means a fresh start and 1 means resuming after a delay.
     */
    public int label;
    /**
     * I$0 holds the fixed tick count and I$1 holds ticks done, both saved across suspension.
     */
    public int I$0;
    public int I$1;
    public LiveSessionController L$0;

    public final LiveSessionController this$0;

    public CountdownLoop(LiveSessionController liveSessionController, Continuation<? super CountdownLoop> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = liveSessionController;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CountdownLoop(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(
            Object obj,
            Object obj2
    ) {
        return ((CountdownLoop) (Object) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i;
        int i2;
        LiveSessionController liveSessionController;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                liveSessionController = this.this$0;
                // For example, status 4 gives four ticks, setting 3, 2, 1 and 0.
                i2 = liveSessionController.getStatus();
                i = 0;
                // A status of zero or below ends at once without touching roomState.
                if (i >= i2)
                    return Unit.INSTANCE;
                this.L$0 = liveSessionController;
                this.I$0 = i2;
                this.I$1 = i;
                this.label = 1;
                // If the delay suspends, the loop resumes through case 1 with the saved values.
                if (DelayKt.delay(1000L, this) == suspended)
                    return suspended;
                break;

            case 1:
                i = this.I$1;
                i2 = this.I$0;
                liveSessionController = this.L$0;
                ResultKt.throwOnFailure(obj);
                break;

            default:
                throw new IllegalStateException(StringDecoder.StringDecoder.decode(
                        "c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"
                ));
        }
        // One tick per second: wait, then count down.
        do {
            int n = liveSessionController.getStatus() - 1;
            liveSessionController.setStatus(n);
            // The logged value is the new, already lowered status.
            liveSessionController.logSessionEvent(n);

            // The status is read back through the getter, so zero is checked against what
            // setStatus stored.
            if (liveSessionController.getStatus() == 0) {
                final Boolean msg = true;
                liveSessionController.roomState.setValue(msg);
            }
            // The loop stops after the captured number of ticks, even if status was changed
            // elsewhere meanwhile.
            if (++i >= i2)
                return Unit.INSTANCE;
            this.L$0 = liveSessionController;
            this.I$0 = i2;
            this.I$1 = i;
            this.label = 1;
        } while (DelayKt.delay(1000L, this) != suspended);
        return suspended;
    }
}
