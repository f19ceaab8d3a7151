/*
 * Coroutine that waits the owning PayDialogFragment's pollIntervalMillis and then calls its
 * queryOrder. It runs as a two-step state machine on label: step 0 starts the delay and may
 * suspend, and step 1 is the resumption after the delay.
 */
package app.selnorel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import StringDecoder.StringDecoder;

public final class DelayedRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PayDialogFragment this$0;

    public DelayedRefreshJob(PayDialogFragment payDialogFragment, Continuation<? super DelayedRefreshJob> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = payDialogFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedRefreshJob(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedRefreshJob) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The interval is read once when the job starts, so a later change to
                // pollIntervalMillis affects only jobs started afterwards.
                long j = this.this$0.pollIntervalMillis;
                this.label = 1;
                // delay returns without suspending for a non-positive interval. With 0 ms, for
                // example, control breaks straight to queryOrder in this same call.
                if (DelayKt.delay(j, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                // A cancellation during the delay arrives here as a failure and is rethrown, so
                // queryOrder is skipped.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Reached only if the coroutine is resumed with a label other than 0 or 1.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        int status = PayDialogFragment.status;
        this.this$0.queryOrder();
        return Unit.INSTANCE;
    }
}
