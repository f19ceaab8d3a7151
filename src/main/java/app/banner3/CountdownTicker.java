/*
 * Runs the CountdownTimer countdown. Each second it lowers remaining, writes the formatted string
 * into tickState, and sets finished to true when remaining reaches zero. The number of ticks is
 * taken from remaining at start, and the timer, count and index are saved across each delay so the
 * loop can resume after suspension.
 */
package app.banner3;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import app.core4.AppResources;
import com.prirerex.lite.vibe.app.R;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

public final class CountdownTicker extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * I$0 holds the fixed tick count and I$1 holds ticks completed.
     */
    public int I$0;
    public int I$1;
    public CountdownTimer L$0;

    public final CountdownTimer this$0;

    public CountdownTicker(
            CountdownTimer countdownTimer,
            Continuation<? super CountdownTicker> continuation
    ) {
        super(2, (Continuation) continuation);
        this.this$0 = countdownTimer;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CountdownTicker(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CountdownTicker) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i;
        int i2;
        CountdownTimer countdownTimer;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                countdownTimer = this.this$0;
                // For example, remaining = 5 gives five ticks, formatting 4, 3, 2, 1 and 0.
                i2 = countdownTimer.remaining;
                i = 0;
                // A non-positive remaining returns immediately, so tickState and finished are left
                // unchanged.
                if (i >= i2)
                    return Unit.INSTANCE;
                this.L$0 = countdownTimer;
                this.I$0 = i2;
                this.I$1 = i;
                this.label = 1;
                // If suspended, execution continues later through case 1.
                if (DelayKt.delay(1000L, this) == suspended)
                    return suspended;
                break;
            case 1:
                i = this.I$1;
                i2 = this.I$0;
                countdownTimer = this.L$0;
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.StringDecoder.decode(
                        "c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"
                ));
        }
        // One tick per second: wait, then count down and publish the text.
        do {
            // The pre-decrement means the formatted number is the value after this tick.
            String formattedString = AppResources.getFormattedString(R.string.qz2, --countdownTimer.remaining);
            countdownTimer.tickState.setValue(formattedString);
            // finished is only set when the count lands exactly on zero.
            if (countdownTimer.remaining == 0) {
                final Boolean value = Boolean.TRUE;
                countdownTimer.finished.setValue(value);
            }
            // Exits after the captured tick count is reached.
            if (++i >= i2)
                return Unit.INSTANCE;
            this.L$0 = countdownTimer;
            this.I$0 = i2;
            this.I$1 = i;
            this.label = 1;
        } while (DelayKt.delay(1000L, this) != suspended);
        return suspended;
    }
}
