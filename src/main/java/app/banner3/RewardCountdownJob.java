/*
 * Counts down LiveRoomViewModel2.seconds once per second as a coroutine state machine. Each new
 * value goes to countState, and finishedState is set to true when the count reaches zero. The
 * number of ticks is fixed from seconds at the start. The loop index, that limit and the view
 * model are kept in I$0, I$1 and current across each one-second delay.
 */
package app.banner3;

import StringDecoder.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class RewardCountdownJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public LiveRoomViewModel2 current;
    public int I$0;
    public int I$1;
    public int label;
    public final LiveRoomViewModel2 this$0;

    public RewardCountdownJob(LiveRoomViewModel2 liveRoomViewModel, Continuation<? super RewardCountdownJob> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = liveRoomViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new RewardCountdownJob(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RewardCountdownJob) (Object) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int index;
        int limit;
        LiveRoomViewModel2 liveRoomViewModel2;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                liveRoomViewModel2 = this.this$0;
                limit = liveRoomViewModel2.seconds;
                index = 0;
                // With seconds at zero or below, the job ends at once and finishedState is never
                // set.
                if (index >= limit) {
                    return Unit.INSTANCE;
                }
                this.current = liveRoomViewModel2;
                this.I$1 = limit;
                this.I$0 = index;
                this.label = 1;
                if (DelayKt.delay(1000L, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                index = this.I$0;
                limit = this.I$1;
                liveRoomViewModel2 = this.current;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        // one tick per second until the remaining seconds run out
        do {
            // Example: starting at 3, the ticks publish 2, 1 and 0, and the third tick also sets
            // finishedState.
            int remaining = --liveRoomViewModel2.seconds;
            liveRoomViewModel2.countState.setValue(new Integer(remaining));
            // The check reads the field again, so finishedState is set only when the count lands
            // exactly on 0.
            if (liveRoomViewModel2.seconds == 0) {
                liveRoomViewModel2.finishedState.setValue(Boolean.TRUE);
            }
            if (++index >= limit) {
                return Unit.INSTANCE;
            }
            this.current = liveRoomViewModel2;
            this.I$1 = limit;
            this.I$0 = index;
            this.label = 1;
        } while (DelayKt.delay(1000L, this) != coroutine_suspended);
        return coroutine_suspended;
    }
}
