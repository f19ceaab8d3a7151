/*
 * Two-argument suspend lambda bound to a UserProfileActivity that clears the host's isTabsReady
 * flag after a delay. invoke builds a fresh copy through create and runs its invokeSuspend, which
 * is a two-state machine: state 0 starts the delay and moves to state 1, and state 1 resumes after
 * the delay and writes the flag.
 */
package app.call.preview;

import kotlinx.coroutines.DelayKt;
import StringDecoder.StringDecoder;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

// 等待一秒后清除宿主的 isTabsReady 标记。
public final class TimeoutJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the delay, 1 after it; any other value makes invokeSuspend throw.
     */
    public int state;
    public final UserProfileActivity host;

    public TimeoutJob(UserProfileActivity host, Continuation<? super TimeoutJob> continuation) {
        super(2, (Continuation) continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i != 1) throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // state is set before calling delay so that, if delay suspends, the resumed call takes
            // the state-1 branch instead of delaying again.
            this.state = 1;
            // If delay returns the suspended marker, control leaves here and the flag is cleared
            // only on resumption; if it completes at once, execution falls through to the same
            // write.
            if (DelayKt.delay(1000L, this) == coroutineSingletons) return coroutineSingletons;
        }
        this.host.isTabsReady = false;
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TimeoutJob(this.host, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((TimeoutJob) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
