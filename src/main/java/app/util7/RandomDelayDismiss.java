/*
 * Coroutine body holding a callback and an RtlDialog. invokeSuspend runs in two steps: step 0
 * picks a delay and suspends, and step 1 resumes after it. The rest reports a random outcome
 * through the callback and then dismisses the dialog. Each launch gets its own copy from create.
 */
package app.util7;

import app.ui14.RtlDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.LongRange;
import kotlinx.coroutines.DelayKt;
import StringDecoder.StringDecoder;

// Waits one to three seconds, then reports true with a 95% chance and dismisses the dialog.
public final class RandomDelayDismiss extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final Function1<Boolean, Unit> callback;
    public final RtlDialog dialog;

    public RandomDelayDismiss(Function1<? super Boolean, Unit> function1, RtlDialog rtlDialog, Continuation<? super RandomDelayDismiss> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function1<Boolean, Unit>) function1;
        this.dialog = rtlDialog;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new RandomDelayDismiss(this.callback, this.dialog, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RandomDelayDismiss) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                LongRange delayRange = new LongRange(1000L, 3000L);
                // Both bounds of the LongRange are inclusive, so the delay is any whole
                // millisecond from 1000 to 3000.
                long delayMillis = RandomKt.nextLong(Random.Default, delayRange);
                this.label = 1;
                if (DelayKt.delay(delayMillis, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        IntRange percentRange = new IntRange(0, 99);
        // Of the 100 equally likely values 0 through 99, only 0 to 4 give false. For example, 4
        // gives false and 5 gives true.
        Boolean passed = RandomKt.nextInt(Random.Default, percentRange) > 4;
        // The callback runs before dismiss, so it sees the dialog still open. If the job is
        // cancelled during the delay, neither step happens.
        this.callback.invoke(passed);
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
