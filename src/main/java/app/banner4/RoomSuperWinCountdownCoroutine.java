/*
 * Counts RoomSuperWinCountdownView.remainingSeconds down once per second as a suspend state
 * machine. State 0 reads the starting value; zero or less ends at once. Otherwise it keeps the
 * view, the start value as total and index 0, waits one second, then each tick decrements
 * remainingSeconds and passes the new value to setRemainingTime, stopping after total ticks.
 * Fields hold what the loop needs across each suspension, and a resume enters case 1, which ticks
 * once and continues the same loop.
 */
package app.banner4;

import kotlinx.coroutines.DelayKt;

import com.prirerex.lite.vibe.app.live.view.RoomSuperWinCountdownView;

public final class RoomSuperWinCountdownCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RoomSuperWinCountdownView countdownView;
    public int state;
    /**
     * index is the tick count before the current delay; total is the start value and fixes how
     * many ticks run.
     */
    public int index;
    public int total;
    public RoomSuperWinCountdownView view;
    public RoomSuperWinCountdownCoroutine(RoomSuperWinCountdownView countdownView, kotlin.coroutines.Continuation<? super RoomSuperWinCountdownCoroutine> cont) { super(2, (kotlin.coroutines.Continuation) cont); this.countdownView = countdownView; }
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> cont) { return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RoomSuperWinCountdownCoroutine(countdownView, (kotlin.coroutines.Continuation) cont); }
    @Override
    public final Object invoke(Object a, Object b) { return ((RoomSuperWinCountdownCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) a, (kotlin.coroutines.Continuation) b)).invokeSuspend(kotlin.Unit.INSTANCE); }
    // Decrements the remaining seconds once per second
    @Override
    public final Object invokeSuspend(Object suspendResult) {
        kotlin.coroutines.intrinsics.CoroutineSingletons si = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(suspendResult);
                RoomSuperWinCountdownView rwView = this.countdownView;
                int count = rwView.remainingSeconds;
                int i = 0;
                if (0 >= count) {
                    return kotlin.Unit.INSTANCE;
                }
                this.view = rwView;
                this.total = count;
                this.index = 0;
                this.state = 1;
                // The first decrement waits a full second.
                if (DelayKt.delay(1000L, this) == si) {
                    return si;
                }
                RoomSuperWinCountdownView rwFinal = rwView;
                RoomSuperWinCountdownView rwForDelay = rwFinal;
                // Pre-decrement: the field is lowered first and setRemainingTime gets the new
                // value.
                rwFinal.setRemainingTime(--rwFinal.remainingSeconds);
                i = 0 + 1;
                // Example: a start of 2 sets total 2; after one second the field becomes 1 and i
                // is 1, after two it becomes 0 and i is 2, and 2 >= 2 ends the run.
                if (i >= count) {
                    return kotlin.Unit.INSTANCE;
                }
                // Reached only while delays return without suspending; each pass saves state,
                // waits and ticks again.
                for (;;) {
                    this.view = rwForDelay;
                    this.total = count;
                    this.index = i;
                    this.state = 1;
                    if (DelayKt.delay(1000L, this) == si) {
                        return si;
                    }
                    rwFinal = rwForDelay;
                    rwFinal.setRemainingTime(--rwFinal.remainingSeconds);
                    i++;
                    if (i >= count) {
                        return kotlin.Unit.INSTANCE;
                    }
                }
            }
            // Resume after a delay: the saved fields are read back before the failure check and
            // the tick.
            case 1: {
                RoomSuperWinCountdownView rwView = this.view;
                int idx = this.index;
                int count = this.total;
                // A failed or cancelled delay rethrows here, so no tick follows it.
                kotlin.ResultKt.throwOnFailure(suspendResult);
                RoomSuperWinCountdownView rwFinal = this.view;
                rwFinal.setRemainingTime(--rwFinal.remainingSeconds);
                int nextIdx = idx + 1;
                // The number of ticks, not the field's value, ends the loop, so a remainingSeconds
                // changed elsewhere does not shorten or lengthen the run.
                if (nextIdx >= count) {
                    return kotlin.Unit.INSTANCE;
                }
                for (;;) {
                    this.view = rwView;
                    this.total = count;
                    this.index = nextIdx;
                    this.state = 1;
                    if (DelayKt.delay(1000L, this) == si) {
                        return si;
                    }
                    rwFinal = rwView;
                    rwFinal.setRemainingTime(--rwFinal.remainingSeconds);
                    nextIdx++;
                    if (nextIdx >= count) {
                        return kotlin.Unit.INSTANCE;
                    }
                }
            }
            // Any other state throws IllegalStateException.
            default:
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
    }
}
