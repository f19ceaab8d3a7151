/*
 * Coroutine body, built as a two-argument suspend lambda, that suspends for the presenter's
 * pollIntervalMillis and then calls queryOrderStatus on that same presenter. The label field
 * drives a resumable state machine. The first run starts the delay and returns the suspension
 * marker, and the resumed run goes straight on to the status query.
 */
package app.pay.callbacks;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.DelayKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import intrinsics.SuspendMarker;

import payment.ui.order.status.wait.PayWaitPresenter;

public final class DelayedStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the delay starts and 1 once it has been requested. Any other value
     * makes invokeSuspend throw IllegalStateException.
     */
    public int label;
    public final PayWaitPresenter presenter;

    public DelayedStartCoroutine(PayWaitPresenter presenter, Continuation<? super DelayedStartCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = presenter;
    }

    /**
     * Returns a fresh instance bound to the same presenter, so each launch starts at label 0. The
     * value argument is ignored.
     */
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedStartCoroutine(this.presenter, (Continuation) continuation);
    }

    /**
     * Builds a fresh instance through create and runs its first step with Unit as input.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DelayedStartCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    // Waits for the poll interval, then queries the order status.
    @Override
    public final Object invokeSuspend(Object $result) {
        Object intrinsic = SuspendMarker.COROUTINE_SUSPENDED;
        PayWaitPresenter cls = this.presenter;

        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                long delay = cls.pollIntervalMillis;
                this.label = 1;
                if (DelayKt.delay(delay, this) == intrinsic) {
                    return intrinsic;
                }
                break;
            case 1:
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        int flag = PayWaitPresenter.FLAG_NONE;
        cls.queryOrderStatus();

        return Unit.INSTANCE;
    }
}
