/*
 * Coroutine that posts a ValueBox with code 4132 and value TRUE on the app event bus, waits 10 ms,
 * then finishes the holder's host activity. At label 0 it posts and starts the delay, and label 1
 * is the resume after the delay. Any other label throws IllegalStateException. Both paths then
 * reach the shared finish step, so it runs once the delay is over, whether or not the delay
 * suspended.
 */
package app.live.gift2;

import android.app.Activity;

public final class FinishCallJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final RechargeRewardHolder holder;

    public FinishCallJob(RechargeRewardHolder rechargeRewardHolder, kotlin.coroutines.Continuation<? super FinishCallJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.holder = rechargeRewardHolder;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FinishCallJob(this.holder, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FinishCallJob) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            app.event2.AppEventBus bus = app.event2.AppEventBus.INSTANCE;
            // The event is posted before the delay and the finish, so it always goes out 10 ms
            // ahead of the activity closing.
            app.event2.AppEventBus.post(new app.live.ctrl.ValueBox(4132, Boolean.TRUE));
            this.label = 1;
            if (kotlinx.coroutines.DelayKt.delay(10L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        // host is read only after the delay, so the activity finished is the one held at that
        // moment.
        Activity activity = this.holder.host;
        if (activity == null) {
            activity = null;
        }
        activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
